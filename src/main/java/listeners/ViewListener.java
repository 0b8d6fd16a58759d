package listeners;

/**
 * The host of the main pages, kept in HomeFragment.sharedListener (MainActivity).
 */
public interface ViewListener {
}
