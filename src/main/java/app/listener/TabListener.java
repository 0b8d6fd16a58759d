package app.listener;

/** The owner of the open-tabs grid (TabAdapter); TabClickListener hands tab clicks to it. */
public interface TabListener {
}
