/*
 * Dialog button listener whose stored selector decides what a click does. Cases 0 to 2 request
 * storage permissions again with code 1234, on a NormalStatusesFragment or on one of two
 * activities, and case 3 records the clicked button in an AtomicInteger; other selectors do
 * nothing. The target is cast to the type its case expects, so the selector and target must be
 * passed as a matching pair.
 */
package app.statuses;

import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWABusiness;

import android.content.DialogInterface;


import app.core.AppConfig;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public DialogClickHandler(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int option = this.which;
        Object arg = this.target;
        switch (option) {
            case 0:
                // Each press of this option adds one to the shared AppConfig.adCounter before
                // permissions are requested.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                NormalStatusesFragment fragment = (NormalStatusesFragment) arg;
                String[] permissions = NormalStatusesFragment.STORAGE_PERMISSIONS;
                fragment.requestPermissions(permissions, 1234);
                break;
            case 1:
                ((MainActivityWA) arg).requestPermissions(MainActivityWA.PERMISSIONS, 1234);
                break;
            case 2:
                ((MainActivityWABusiness) arg).requestPermissions(MainActivityWABusiness.PERMISSIONS, 1234);
                break;
            case 3:
                ((AtomicInteger) arg).set(which);
                break;
        }
    }
}
