/*
 * Handles taps on the home browser's controls, with the mode passed to the constructor choosing
 * the action. Modes 0 to 3 bump AppConfig.adCounter and then open OnBoardingActivity, show a
 * DownloadFragment dialog built from the fragment's items, or jump the main view pager to page 3
 * or 8. Mode 4 opens the browser popup menu at the tapped view. Any other mode replaces the
 * current WebView with a new one and loads the typed address. The reload path shares
 * HomeFragment's static currentWebView with the fragment's webViewCache and currentWindow.
 */
package app.ui2;

import app.core.AppConfig;
import app.core.LogTags;
import app.home.DownloadFragment;
import app.ui.binding.BrowserBinding;
import model.MediaWindow;
import bindings.DateHeaderBinding;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.List;

public final class BrowserClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click; 0 to 4 pick the branches below, and
     * every other value takes the reload branch.
     */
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
                // Counted before the activity starts; modes 0 to 3 all bump this static counter,
                // while mode 4 and the reload branch leave it alone.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                this.fragment.startActivity(new Intent(this.fragment.requireActivity(), (Class<?>) OnBoardingActivity.class));
                return;
            case 1:
                DateHeaderBinding dateHeaderBinding2 = HomeFragment.currentBinding;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                HomeFragment homeFragment = this.fragment;
                // This is the LiveData's value at click time, and it is null if nothing has been
                // set yet; the dialog is built with whatever it holds.
                List list = (List) homeFragment.itemsLiveData.getValue();
                DialogFragment dialog = new DownloadFragment(list);
                String str = LogTags.tag;
                FragmentManager fragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                // Shows the size dialog, replacing any fragment already tagged "dialog".
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment previous = fragmentManager.findFragmentByTag("dialog");
                if (previous != null) {
                    transaction.remove(previous);
                }
                // Adding to the back stack lets a back press reverse this transaction, which
                // dismisses the dialog.
                transaction.addToBackStack(null);
                dialog.show(transaction, "dialog");
                return;
            case 2:
                DateHeaderBinding dateHeaderBinding3 = HomeFragment.currentBinding;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // false skips the smooth scroll, so the pager jumps straight to page 3; the next
                // branch does the same for page 8.
                this.fragment.getMainBinding().viewPager.setCurrentItem(3, false);
                return;
            case 3:
                DateHeaderBinding dateHeaderBinding4 = HomeFragment.currentBinding;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                this.fragment.getMainBinding().viewPager.setCurrentItem(8, false);
                return;
            case 4:
                DateHeaderBinding dateHeaderBinding5 = HomeFragment.currentBinding;
                PopupMenu popupMenu = new PopupMenu(this.fragment.requireContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.browser_menu, popupMenu.getMenu());
                // 0 is Gravity.NO_GRAVITY, so the menu takes its default placement against the
                // anchor view.
                popupMenu.setGravity(0);
                popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(this.fragment));
                popupMenu.show();
                return;
            default:
                DateHeaderBinding dateHeaderBinding6 = HomeFragment.currentBinding;
                // The old WebView leaves the container first and is destroyed after that, and only
                // when the static reference is non-null.
                this.fragment.getBinding().homeBrowser.webViewContainer.removeView(HomeFragment.currentWebView);
                if (HomeFragment.currentWebView != null) {
                    HomeFragment.currentWebView.destroy();
                }
                // The new view replaces the static reference and is cached under the current
                // window's id, overwriting any view already stored for that id.
                HomeFragment.currentWebView = this.fragment.createWebView();
                HashMap hashMap = this.fragment.webViewCache;
                MediaWindow mediaWindow = this.fragment.currentWindow;
                Integer num = mediaWindow.id;
                WebView webView = HomeFragment.currentWebView;
                hashMap.put(num, webView);
                // Index 0 makes it the container's first child, so it is drawn beneath its
                // siblings.
                this.fragment.getBinding().homeBrowser.webViewContainer.addView(HomeFragment.currentWebView, 0);
                this.fragment.getBinding().homeBrowser.pbPageLoading.setVisibility(View.VISIBLE);
                MediaWindow mediaWindow2 = this.fragment.currentWindow;
                // The window's url becomes the address field's text exactly as typed, and that
                // same string is what loadUrl receives next.
                mediaWindow2.url = this.fragment.getBinding().homeBrowser.searchUrl.getText().toString();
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
