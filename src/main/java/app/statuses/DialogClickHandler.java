package app.statuses;

import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWABusiness;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.o_2;

import actions.Action;
import actions.DataHolder;
import actions.UriLauncher;

import app.core.AppConfig;

import java.util.concurrent.atomic.AtomicInteger;

import registry.AppHolder;

/**
 * One listener class serves several dialogs. The constructor's which selects the action, and
 * target must be the type that case casts to, or ClassCastException is thrown.
 */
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
                AppConfig.adCounter = o_2.o(AppConfig.adCounter, 1);
                NormalStatusesFragment fragment = (NormalStatusesFragment) arg;
                String[] permissions = NormalStatusesFragment.STORAGE_PERMISSIONS;
                // Throws IllegalStateException when a0 is null, before any request is queued.
                if (fragment.a0 == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                FragmentManager manager = fragment.F();
                if (manager.x != null) {
                    // Request code 1234 is the value
                    // NormalStatusesFragment.onRequestPermissionsResult checks for.
                    n0_2 request = new n0_2(fragment.M, 1234);
                    manager.y.addLast(request);
                    manager.x.a(permissions);
                } else {
                    manager.p.getClass();
                }
                break;
            case 1:
                ((MainActivityWA) arg).requestPermissions(MainActivityWA.PERMISSIONS, 1234);
                break;
            case 2:
                ((MainActivityWABusiness) arg).requestPermissions(MainActivityWABusiness.PERMISSIONS, 1234);
                break;
            // Stores the button or item index passed to onClick, not this.which.
            case 3:
                ((AtomicInteger) arg).set(which);
                break;
            case 4:
                ((Action) arg).perform();
                break;
            default:
                UriLauncher launcher = AppHolder.instance.uriLauncher;
                UriLauncher.launch(((DataHolder) arg).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
