/*
 * Static wrappers over newer platform calls, each passing fixed arguments: the SDK extension
 * version for SDK level 30, the process's past exit reasons, and showing, hiding or toggling the
 * light appearance of system bars through a WindowInsetsController.
 */
package app.dialog;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SystemBarsHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void showSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.show(7);
    }

    /**
     * Uses the same type mask 7 as showSystemBars, so hiding and then showing brings back the same
     * bars.
     */
    public static void hideSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.hide(7);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Only the bits in the second argument, the mask, take their values from the first, so 8,8
        // sets that bit and 0,8 clears it while other appearance bits stay unchanged.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
