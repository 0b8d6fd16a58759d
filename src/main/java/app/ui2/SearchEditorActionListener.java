/*
 * Handles the IME action of HomeFragment's two search fields, chosen by a code fixed at
 * construction: 0 for the home-page field and any other value for the in-browser field. Non-empty
 * home-page input is trimmed and then takes one of two routes. It is loaded into the current
 * window via buildUrl and loadWebView, or, when it is a valid URL mentioning one of the listed
 * sites, passed to a TabRunnable through AppConfig. Non-empty browser-field input always loads
 * into the current window after that window's cached entry is dropped. Both cases hide the
 * keyboard, clear focus and report the action consumed.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import app.core.AppConfig;
import app.core.LogTags;
import app.tabs.TabRunnable;
import app.util.BrowserUtils;
import bindings.DateHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final HomeFragment owner;

    public SearchEditorActionListener(HomeFragment homeFragment, int i) {
        this.actionId = i;
        this.owner = homeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // z starts true and each case resets it to false only when its field is empty, so z means
        // the field has text.
        boolean z = true;
        switch (this.actionId) {
            case 0: {
                DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CharSequence text = ((EditText) this.owner.getBinding().homePage.searchUrl).getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.homePage.searchUrl.text");
                // Emptiness is tested on the raw text, so input of only spaces passes and reaches
                // buildUrl as an empty string after trimming.
                if (text.length() <= 0) {
                    z = false;
                }
                if (z) {
                    String obj = StringsKt.trim((CharSequence) ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString()).toString();
                    if (obj.contains("facebook.com/profile.php?id") || TextUtils.equals(obj, "facebook.com") || TextUtils.equals(obj, "https://www.facebook.com") || TextUtils.equals(obj, "instagram.com") || TextUtils.equals(obj, "https://www.instagram.com") || TextUtils.equals(obj, "dailymotion.com") || TextUtils.equals(obj, "https://www.dailymotion.com") || TextUtils.equals(obj, "twitter.com") || TextUtils.equals(obj, "https://www.twitter.com") || TextUtils.equals(obj, "x.com") || TextUtils.equals(obj, "https://www.x.com") || TextUtils.equals(obj, "tiktok.com") || TextUtils.equals(obj, "https://www.tiktok.com") || TextUtils.equals(obj, "linkedin.com") || TextUtils.equals(obj, "https://www.linkedin.com") || TextUtils.equals(obj, "vimeo.com") || TextUtils.equals(obj, "https://www.vimeo.com") || TextUtils.equals(obj, "pinterest.com") || TextUtils.equals(obj, "https://www.pinterest.com") || TextUtils.equals(obj, "likee.com") || TextUtils.equals(obj, "https://www.likee.com")) {
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        // The title keeps the untrimmed field text, while the url is built from
                        // the trimmed value.
                        this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                        // Title, url and date are all set before loadWebView runs; the field is
                        // cleared only after it returns.
                        this.owner.loadWebView();
                        ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                    } else if (URLUtil.isValidUrl(obj)) {
                        if (obj.contains("threads") || obj.contains("tiktok") || obj.contains("instagram") || obj.contains("facebook") || obj.contains("pinterest") || obj.contains("fb.watch") || obj.contains("vimeo") || obj.contains("twitter") || obj.contains("x.com") || obj.contains("imdb") || obj.contains("likee") || obj.contains("douyin") || obj.contains("kuaishou") || obj.contains("ifunny") || obj.contains("reddit") || obj.contains("bilibili") || obj.contains("dailymotion") || obj.contains("sharechat") || obj.contains("linkedin") || obj.contains("tumbl") || obj.contains("mixcloud") || obj.contains("zingmp3") || obj.contains("pin.it") || obj.contains("youtube") || obj.contains("youtu.be")) {
                            // All AppConfig writes happen before TabRunnable(6) is posted, so they are
                            // in place when it runs. If MainActivity.viewPager is null, only these
                            // writes take effect.
                            AppConfig.adCounter = AppConfig.adCounter + 1;
                            AppConfig.lastSearch = "Link Paste";
                            AppConfig.isDarkMode = Boolean.FALSE;
                            AppConfig.pastedLink = obj;
                            View viewPager = MainActivity.viewPager;
                            if (viewPager != null) {
                                // TabRunnable(6) runs later on the UI thread, and on this route
                                // the search field keeps its text.
                                viewPager.post(new TabRunnable(6));
                            }
                        } else {
                            Intrinsics.checkNotNull(this.owner.currentWindow);
                            this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                            Intrinsics.checkNotNull(this.owner.currentWindow);
                            this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                            Intrinsics.checkNotNull(this.owner.currentWindow);
                            this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                            this.owner.loadWebView();
                            ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                        }
                    } else {
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                        Intrinsics.checkNotNull(this.owner.currentWindow);
                        this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                        this.owner.loadWebView();
                        ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                    }
                }
                String str = LogTags.tag;
                EditText editText = (EditText) this.owner.getBinding().homePage.searchUrl;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.homePage.searchUrl");
                // Reached after every outcome of this case, empty input included, so the action
                // key always hides the keyboard.
                BrowserUtils.hideKeyboard(editText, this.owner.requireContext());
                ((EditText) this.owner.getBinding().homePage.searchUrl).clearFocus();
                break;
            }
            default: {
                DateHeaderBinding dateHeaderBinding2 = HomeFragment.currentBinding;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                CharSequence text2 = ((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "binding.homeBrowser.searchUrl.text");
                if (text2.length() <= 0) {
                    z = false;
                }
                if (z) {
                    // This field consults no site list; any non-empty input goes straight to
                    // buildUrl.
                    String obj2 = StringsKt.trim((CharSequence) ((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText().toString()).toString();
                    Intrinsics.checkNotNull(this.owner.currentWindow);
                    this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText().toString();
                    Intrinsics.checkNotNull(this.owner.currentWindow);
                    this.owner.currentWindow.url = HomeFragment.buildUrl(obj2);
                    Intrinsics.checkNotNull(this.owner.currentWindow);
                    this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                    Intrinsics.checkNotNull(this.owner.currentWindow);
                    // The cache entry keyed by this window's id is removed before loadWebView; the
                    // home-page case removes no entry.
                    this.owner.webViewCache.remove(Integer.valueOf(this.owner.currentWindow.id));
                    this.owner.loadWebView();
                }
                String str2 = LogTags.tag;
                EditText editText2 = (EditText) this.owner.getBinding().homeBrowser.searchUrl;
                Intrinsics.checkNotNullExpressionValue(editText2, "binding.homeBrowser.searchUrl");
                BrowserUtils.hideKeyboard(editText2, this.owner.requireContext());
                ((EditText) this.owner.getBinding().homeBrowser.searchUrl).clearFocus();
                break;
            }
        }
        // Returning true consumes the editor action for every actionId and IME action.
        return true;
    }
}
