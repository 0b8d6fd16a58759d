/*
 * Inflates the screen, looks up each required child view in a fixed order, and builds a
 * WhatsAppBinding only when all of them are present; otherwise it throws, naming the first missing
 * one. Once bound, it either shows a progress dialog when an interstitial ad is held, or goes
 * straight to storage access. On API 30 and above, storage access means building the pager and its
 * tabs at once. Below that, WRITE_EXTERNAL_STORAGE is checked and, if needed, requested with code
 * 34; the result callback then builds the pager, closes the activity or shows an alert. onStart
 * repeats the same version check once whenever needsPermissionRequest is set.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import all.video.downloader.hdfreevideodownloader.R;

import app.ads.AdHolder;

import app.dialog.BaseActivity;
import app.dialog.DialogDelayTimer;
import app.dialog.ListenerRegistration;
import base.Logger;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import layouts.WhatsAppBinding;

import app.ui.TabPagerAdapter;

public final class WhatsAppActivity extends BaseActivity {
    /**
     * Assigned in onCreate only after every child view was found; requestStorageAccess
     * dereferences it, so it must not run before onCreate has bound the views.
     */
    public WhatsAppBinding binding;
    /**
     * Read and cleared in onStart: when true, the next onStart runs the version-dependent storage
     * step exactly once.
     */
    public boolean needsPermissionRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root can be handed to the binding and
        // then to setContentView as is.
        View root = getLayoutInflater().inflate(R.layout.activity_whats_app, null, false);
        // id of the first view that is missing from the layout
        int missingId = R.id.back;
        // Each step sets missingId before the lookup it guards, so a null names the first absent
        // view; e.g. with back and back_container present but delete absent, missingId is
        // R.id.delete when the throw is reached.
        ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
        if (back != null) {
            missingId = R.id.back_container;
            FrameLayout backContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.back_container);
            if (backContainer != null) {
                missingId = R.id.delete;
                ImageView delete = (ImageView) ViewBindings.findChildViewById(root, R.id.delete);
                if (delete != null) {
                    missingId = R.id.delete_container;
                    FrameLayout deleteContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.delete_container);
                    if (deleteContainer != null) {
                        missingId = R.id.download_viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.download_viewPager);
                        if (viewPager != null) {
                            missingId = R.id.header;
                            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.header);
                            if (header != null) {
                                missingId = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout);
                                if (tabLayout != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                    if (title != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top-level view must be one or this throws
                                        // ClassCastException.
                                        binding = new WhatsAppBinding((ConstraintLayout) root, back, backContainer,
                                                delete, deleteContainer, viewPager, header, tabLayout, title);
                                        setContentView((ConstraintLayout) binding.root);
                                        // With an ad held, storage setup is not started from here;
                                        // the dialog ignores outside touches and is handed, with
                                        // this activity, to DialogDelayTimer.
                                        if (AdHolder.interstitialAd != null) {
                                            ProgressDialog progressDialog = new ProgressDialog(this);
                                            progressDialog.setMessage("Ad is loading...");
                                            progressDialog.setCanceledOnTouchOutside(false);
                                            progressDialog.show();
                                            new DialogDelayTimer(progressDialog, this, 0).start();
                                        } else {
                                            // API 30 (R) and above skip the runtime request
                                            // entirely; older versions check the write permission
                                            // first.
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                requestStorageAccess();
                                            }else {
                                                requestLegacyAccess();
                                            }
                                        }
                                        // Leaves before the throw below, which is reached only
                                        // when some lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:id/entry form, so the message shows which
        // view the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passed as the mode of the Logger that handles the alert's OK button.
     */
    public static final int DEFAULT_MODE = 0;
    @Override
    public final void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request arrives with empty arrays; it is only logged, so no pager is
        // built and the activity stays open.
        if (permissions.length == 0 || grantResults.length == 0) {
            Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission request cancelled");
            return;
        }
        // requestLegacyAccess issues only code 34; any other code throws.
        if (requestCode != 34) {
            throw new RuntimeException("unhandled permissions request code " + requestCode);
        }
        // Only the first result is read. For the pair asked by requestLegacyAccess, that is
        // WRITE_EXTERNAL_STORAGE.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission granted");
            // Granted: the pager and tabs are built now, the same step API 30 and above take
            // directly.
            requestStorageAccess();
        } else {
            String permission = permissions[0];
            // A rationale is due only after a plain denial; "don't ask again" gives false.
            boolean canNavigateToSettings = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            // True after a plain denial, and then the activity just closes; false leads to the
            // alert below instead.
            if (canNavigateToSettings) {
                Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission denied");
                finish();
            } else {
                Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission denied and don't ask again");
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.alert));
                // message
                builder.setMessage(getString(R.string.needper));
                String okText = getString(R.string.ok);
                Logger okListener = new Logger(this, DEFAULT_MODE);
                // positive button and cancelable flag
                builder.setPositiveButton(okText, okListener);
                // Cancelable, so back or an outside touch dismisses the alert without running the
                // OK listener.
                builder.setCancelable(true);
                builder.create().show();
            }
        }
    }

    public final void requestLegacyAccess() {
        // Already granted means no system dialog; otherwise both permissions are asked together
        // under code 34, and the answer comes back through onRequestPermissionsResult.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Log.i("WhatsAppActivity", "onCreate: permission granted");
            requestStorageAccess();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    public final void requestStorageAccess() {
        // Builds a new adapter on every call and needs binding to be set.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) binding.tabLayout;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        // The mediator calls this strategy once per tab to configure that tab; it is built with
        // mode 2 and this activity.
        ListenerRegistration tabConfiguration = new ListenerRegistration(2, this);
        // link the tabs to the pager and keep both in sync
        // (attach builds the tabs from the adapter and selects the tab of the pager's current page)
        new TabLayoutMediator(tabLayout, viewPager, tabConfiguration).attach();
    }


    @Override
    public final void onStart() {
        super.onStart();
        if (needsPermissionRequest) {
            // Cleared before the request, so a later onStart does not repeat it.
            needsPermissionRequest = false;
            if (Build.VERSION.SDK_INT >= 30){
                requestStorageAccess();
            }else {
                requestLegacyAccess();
            }
        }
    }
}
