package listeners;

/**
 * The page that takes MainActivity's back presses (and the home button on the home page) while it
 * shows content of its own. One interface for the names AdController, AdHelper and RateDialog.
 */
public interface AdController {
    void onBackPressed();
}
