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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.k1_2;
import androidx.viewpager2.widget.ViewPager2;

import all.video.downloader.hdfreevideodownloader.R;

import ads.AdHolder;

import app.dialog.BaseActivity;
import app.dialog.DialogDelayTimer;
import app.dialog.ListenerRegistration;
import base.Logger;

import com.google.android.material.tabs.TabLayout;

import app.async.t_2;

import java.util.List;

import layouts.WhatsAppBinding;

import app.ui.TabPagerAdapter;

import r0.b_2;
import r0.e_2;

import v.g_2;
import v.k_2;

import z9.l_2;
import z9.m_2;

/**
 * Tab strip over a ViewPager2. On API 30 (R) and above the pager is filled without a storage
 * request. Below that, WRITE_EXTERNAL_STORAGE must be granted first.
 */
public final class WhatsAppActivity extends BaseActivity {
    public WhatsAppBinding binding;
    public boolean needsPermissionRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_whats_app, null, false);
        // id of the first view that is missing from the layout
        int missingId = R.id.back;
        // missingId is updated before each lookup, so the exception below names the first view not
        // found. Views are checked in the order they are passed to the binding.
        ImageView back = (ImageView) t_2.i(root, R.id.back);
        if (back != null) {
            missingId = R.id.back_container;
            FrameLayout backContainer = (FrameLayout) t_2.i(root, R.id.back_container);
            if (backContainer != null) {
                missingId = R.id.delete;
                ImageView delete = (ImageView) t_2.i(root, R.id.delete);
                if (delete != null) {
                    missingId = R.id.delete_container;
                    FrameLayout deleteContainer = (FrameLayout) t_2.i(root, R.id.delete_container);
                    if (deleteContainer != null) {
                        missingId = R.id.download_viewPager;
                        ViewPager2 viewPager = (ViewPager2) t_2.i(root, R.id.download_viewPager);
                        if (viewPager != null) {
                            missingId = R.id.header;
                            ConstraintLayout header = (ConstraintLayout) t_2.i(root, R.id.header);
                            if (header != null) {
                                missingId = R.id.tab_layout;
                                TabLayout tabLayout = (TabLayout) t_2.i(root, R.id.tab_layout);
                                if (tabLayout != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) t_2.i(root, R.id.title);
                                    if (title != null) {
                                        // Only reached when all eight views were found, so no
                                        // binding field is null.
                                        binding = new WhatsAppBinding((ConstraintLayout) root, back, backContainer,
                                                delete, deleteContainer, viewPager, header, tabLayout, title);
                                        setContentView((ConstraintLayout) binding.root);
                                        // While an interstitial is held, this path shows a
                                        // non-dismissable progress dialog and hands it to
                                        // DialogDelayTimer. The pager is not set up here on this
                                        // path.
                                        if (AdHolder.interstitialAd != null) {
                                            ProgressDialog progressDialog = new ProgressDialog(this);
                                            progressDialog.setMessage("Ad is loading...");
                                            progressDialog.setCanceledOnTouchOutside(false);
                                            progressDialog.show();
                                            new DialogDelayTimer(progressDialog, this, 0).start();
                                        } else {
                                            // Same version split as onStart; keep the two in step.
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                                setupViewPager();
                                            }else {
                                                checkStoragePermission();
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds that view's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Mode passed to the Logger used as the alert's OK listener.
     */
    public static final int DEFAULT_MODE = 0;
    @Override
    public final void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was interrupted. This is only logged: the screen stays
        // open and no dialog is shown.
        if (permissions.length == 0 || grantResults.length == 0) {
            Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission request cancelled");
            return;
        }
        // checkStoragePermission issues only code 34; any other code throws.
        if (requestCode != 34) {
            throw new RuntimeException("unhandled permissions request code " + requestCode);
        }
        // Only the first result is read. For the pair asked by checkStoragePermission, that is
        // WRITE_EXTERNAL_STORAGE.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission granted");
            setupViewPager();
        } else {
            String permission = permissions[0];
            int compatState = e_2.c;
            // For POST_NOTIFICATIONS, when t_2.s() is false, this is forced to false and the alert
            // path runs. Otherwise b_2.c decides.
            boolean canNavigateToSettings = !t_2.s() && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission) ?
                    false : b_2.c(this, permission);
            // A plain denial closes the screen. The other branch shows the alert and leaves the
            // activity open with an empty pager.
            if (canNavigateToSettings) {
                Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission denied");
                finish();
            } else {
                Log.i("WhatsAppActivity", "onRequestPermissionsResult: permission denied and don't ask again");
                k_2 builder = new k_2(this).setTitle(getString(R.string.alert));
                // message
                builder.a.f = getString(R.string.needper);
                String okText = getString(R.string.ok);
                Logger okListener = new Logger(this, DEFAULT_MODE);
                g_2 params = builder.a;
                // positive button and cancelable flag
                params.g = okText;
                params.h = okListener;
                params.m = true;
                builder.create().show();
            }
        }
    }

    /**
     * Called only below API 30. On a grant, setup runs at once; otherwise the result arrives in
     * onRequestPermissionsResult.
     */
    public final void checkStoragePermission() {
        int permissionCheck = s0.g_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Log.i("WhatsAppActivity", "onCreate: permission granted");
            setupViewPager();
        } else {
            // Both storage permissions go in one request; index 0 is the write permission checked
            // on return.
            e_2.c(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Requires binding to be set. The adapter is attached first because attaching the mediator
     * throws when the pager has no adapter.
     */
    public final void setupViewPager() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) binding.tabLayout;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        ListenerRegistration tabConfiguration = new ListenerRegistration(2, this);
        m_2 mediator = new m_2(tabLayout, viewPager, tabConfiguration);
        // link the tabs to the pager and keep both in sync
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        z9.k_2 pageChangeCallback = new z9.k_2(tabLayout);
        ((List) viewPager.J.b).add(pageChangeCallback);
        tabLayout.a(new l_2(viewPager, true));
        k1_2 adapterObserver = new k1_2(2, mediator);
        mediator.d.a.registerObserver(adapterObserver);
        // Builds the tabs from the adapter before the selection is synced below.
        mediator.a();
        // Selects the tab matching the pager's current page, so both start in agreement.
        tabLayout.m(viewPager.getCurrentItem(), 0.0F, true, true);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Cleared before use, so each time the flag is set the deferred setup runs once.
        if (needsPermissionRequest) {
            needsPermissionRequest = false;
            // 30 is Build.VERSION_CODES.R, matching the check in onCreate.
            if (Build.VERSION.SDK_INT >= 30){
                setupViewPager();
            }else {
                checkStoragePermission();
            }
        }
    }
}
