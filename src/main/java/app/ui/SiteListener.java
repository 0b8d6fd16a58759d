package app.ui;

/** The owner of the home site grid; UrlClickListener hands the clicked site to it. */
public interface SiteListener {
}
