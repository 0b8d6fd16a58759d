package app.ui2;

import app.core.AppConfig;
import app.core.LogTags;
import app.dialog.DownloadFragment;
import app.model.MediaWindow;
import app.ui.binding.BrowserBinding;
import app.ui.header.DateHeaderBinding;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * switchingField picks the action. Values 0 to 4 are named cases; any other value rebuilds the web
 * view.
 */
public final class BrowserClickListener implements View.OnClickListener {
    public final int switchingField;
    public final HomeFragment fragment;

    public BrowserClickListener(HomeFragment fragment, int mode) {
        this.switchingField = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.switchingField) {
            case 0:
                DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
                // Cases 0 to 3 update AppConfig.adCounter before acting; case 4 and the rebuild
                // leave it alone.
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                this.fragment.m0(new Intent(this.fragment.f0(), (Class<?>) OnBoardingActivity.class));
                return;
            case 1:
                DateHeaderBinding dateHeaderBinding2 = HomeFragment.currentBinding;
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                HomeFragment homeFragment = this.fragment;
                // The list is read once, at click time, and handed to the new dialog.
                List list = (List) homeFragment.itemsLiveData.d();
                homeFragment.tabController = new DownloadFragment(list);
                String str = LogTags.tag;
                androidx.fragment.app.q0_2 fragmentManager = this.fragment.f0().i();
                androidx.fragment.app.n_2 dialog = this.fragment.tabController;
                // Shows the size dialog, replacing any fragment already tagged "dialog".
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // Lookup and add use the same "dialog" tag, so each click replaces the dialog
                // shown by an earlier click.
                androidx.fragment.app.v_2 previous = fragmentManager.C("dialog");
                if (previous != null) {
                    transaction.j(previous);
                }
                // This throws before any dialog field is set, so a rejected transaction leaves the
                // dialog unchanged.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = null;
                dialog.P0 = false;
                dialog.Q0 = true;
                transaction.f(0, dialog, "dialog", 1);
                dialog.O0 = false;
                dialog.K0 = transaction.d(false);
                return;
            case 2:
                DateHeaderBinding dateHeaderBinding3 = HomeFragment.currentBinding;
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                this.fragment.getMainBinding().viewPager.b(3, false);
                return;
            case 3:
                DateHeaderBinding dateHeaderBinding4 = HomeFragment.currentBinding;
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                this.fragment.getMainBinding().viewPager.b(8, false);
                return;
            case 4:
                DateHeaderBinding dateHeaderBinding5 = HomeFragment.currentBinding;
                // The menu is anchored to the clicked view, and item clicks go to
                // OverflowMenuListener for this fragment.
                PopupMenu popupMenu = new PopupMenu(this.fragment.g0(), view);
                popupMenu.getMenuInflater().inflate(R.menu.browser_menu, popupMenu.getMenu());
                popupMenu.setGravity(0);
                popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(this.fragment));
                popupMenu.show();
                return;
            default:
                DateHeaderBinding dateHeaderBinding6 = HomeFragment.currentBinding;
                ((FrameLayout) ((BrowserBinding) this.fragment.getBinding().browserBinding).webContainer).removeView(HomeFragment.currentWebView);
                HomeFragment.currentWebView = this.fragment.createWebView();
                HashMap hashMap = this.fragment.webViewCache;
                MediaWindow mediaWindow = this.fragment.currentWindow;
                Integer num = mediaWindow.id;
                WebView webView = HomeFragment.currentWebView;
                // This replaces any cached view under the current window id; currentWindow must be
                // non-null.
                hashMap.put(num, webView);
                ((FrameLayout) ((BrowserBinding) this.fragment.getBinding().browserBinding).webContainer).addView(HomeFragment.currentWebView, 0);
                ((ProgressBar) ((BrowserBinding) this.fragment.getBinding().browserBinding).progressBar).setVisibility(0);
                MediaWindow mediaWindow2 = this.fragment.currentWindow;
                // The window record takes the typed URL first, so the stored URL and the loaded
                // URL match.
                mediaWindow2.url = ((EditText) ((BrowserBinding) this.fragment.getBinding().browserBinding).urlInput).getText().toString();
                WebView webView2 = HomeFragment.currentWebView;
                MediaWindow mediaWindow3 = this.fragment.currentWindow;
                String str2 = mediaWindow3.url;
                webView2.loadUrl(str2);
                android.view.View view2 = HomeFragment.currentWebView;
                view2.requestFocus();
                return;
        }
    }
}
