package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import app.core.AppConfig;
import app.core.LogTags;
import app.header.DateHeaderBinding;
import app.tasks.UiTask;
import app.util.BrowserUtils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Date;

/**
 * actionId 0 serves the home page search field; any other value serves the browser bar field. Both
 * paths return true, consuming the editor action whatever its id.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final HomeFragment owner;

    public SearchEditorActionListener(HomeFragment homeFragment, int i) {
        this.actionId = i;
        this.owner = homeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = true;
        switch (this.actionId) {
            case 0: {
                DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
                hb.c_2.i(this.owner, "this$0");
                CharSequence text = ((EditText) this.owner.getBinding().homePage.searchUrl).getText();
                hb.c_2.h(text, "binding.homePage.searchUrl.text");
                // Empty text skips loading, but the keyboard is still hidden and focus cleared
                // below.
                if (text.length() <= 0) {
                    z = false;
                }
                if (z) {
                    String obj = fd.i_2.k0(((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString()).toString();
                    // These exact site names and home addresses are checked first, so they load in
                    // the current window and never reach the list below.
                    if (fd.i_2.K(obj, "facebook.com/profile.php?id") || TextUtils.equals(obj, "facebook.com") || TextUtils.equals(obj, "https://www.facebook.com") || TextUtils.equals(obj, "instagram.com") || TextUtils.equals(obj, "https://www.instagram.com") || TextUtils.equals(obj, "dailymotion.com") || TextUtils.equals(obj, "https://www.dailymotion.com") || TextUtils.equals(obj, "twitter.com") || TextUtils.equals(obj, "https://www.twitter.com") || TextUtils.equals(obj, "x.com") || TextUtils.equals(obj, "https://www.x.com") || TextUtils.equals(obj, "tiktok.com") || TextUtils.equals(obj, "https://www.tiktok.com") || TextUtils.equals(obj, "linkedin.com") || TextUtils.equals(obj, "https://www.linkedin.com") || TextUtils.equals(obj, "vimeo.com") || TextUtils.equals(obj, "https://www.vimeo.com") || TextUtils.equals(obj, "pinterest.com") || TextUtils.equals(obj, "https://www.pinterest.com") || TextUtils.equals(obj, "likee.com") || TextUtils.equals(obj, "https://www.likee.com")) {
                        // currentWindow must be non-null. The title keeps the field text as typed,
                        // while the url is built from obj.
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                        // The field is cleared only after loadWebView, once title and url have
                        // been copied out of it.
                        this.owner.loadWebView();
                        ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                    } else if (URLUtil.isValidUrl(obj)) {
                        // A valid URL matching one of these site names is handed off instead of
                        // loaded: the web view is not touched and the typed text stays in the
                        // field.
                        if (fd.i_2.K(obj, "threads") || fd.i_2.K(obj, "tiktok") || fd.i_2.K(obj, "instagram") || fd.i_2.K(obj, "facebook") || fd.i_2.K(obj, "pinterest") || fd.i_2.K(obj, "fb.watch") || fd.i_2.K(obj, "vimeo") || fd.i_2.K(obj, "twitter") || fd.i_2.K(obj, "x.com") || fd.i_2.K(obj, "imdb") || fd.i_2.K(obj, "likee") || fd.i_2.K(obj, "douyin") || fd.i_2.K(obj, "kuaishou") || fd.i_2.K(obj, "ifunny") || fd.i_2.K(obj, "reddit") || fd.i_2.K(obj, "bilibili") || fd.i_2.K(obj, "dailymotion") || fd.i_2.K(obj, "sharechat") || fd.i_2.K(obj, "linkedin") || fd.i_2.K(obj, "tumbl") || fd.i_2.K(obj, "mixcloud") || fd.i_2.K(obj, "zingmp3") || fd.i_2.K(obj, "pin.it") || fd.i_2.K(obj, "youtube") || fd.i_2.K(obj, "youtu.be")) {
                            // All AppConfig writes happen before UiTask(6) is posted, so they are
                            // in place when it runs. If MainActivity.viewPager is null, only these
                            // writes take effect.
                            AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                            AppConfig.lastSearch = "Link Paste";
                            AppConfig.isDarkMode = Boolean.FALSE;
                            AppConfig.lastSavedType = obj;
                            View viewPager = MainActivity.viewPager;
                            if (viewPager != null) {
                                viewPager.post(new UiTask(6));
                            }
                        } else {
                            hb.c_2.f(this.owner.currentWindow);
                            this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                            hb.c_2.f(this.owner.currentWindow);
                            this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                            hb.c_2.f(this.owner.currentWindow);
                            this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                            this.owner.loadWebView();
                            ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                        }
                    } else {
                        // Text that is not a valid URL still goes through buildUrl and is loaded
                        // the same way.
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homePage.searchUrl).getText().toString();
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.url = HomeFragment.buildUrl(obj);
                        hb.c_2.f(this.owner.currentWindow);
                        this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                        this.owner.loadWebView();
                        ((EditText) this.owner.getBinding().homePage.searchUrl).setText("");
                    }
                }
                String str = LogTags.tag;
                EditText editText = (EditText) this.owner.getBinding().homePage.searchUrl;
                hb.c_2.h(editText, "binding.homePage.searchUrl");
                // Runs for empty and non-empty input alike.
                BrowserUtils.hideKeyboard(editText, this.owner.g0());
                ((EditText) this.owner.getBinding().homePage.searchUrl).clearFocus();
                break;
            }
            default: {
                DateHeaderBinding dateHeaderBinding2 = HomeFragment.currentBinding;
                hb.c_2.i(this.owner, "this$0");
                CharSequence text2 = ((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText();
                hb.c_2.h(text2, "binding.homeBrowser.searchUrl.text");
                if (text2.length() <= 0) {
                    z = false;
                }
                if (z) {
                    String obj2 = fd.i_2.k0(((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText().toString()).toString();
                    hb.c_2.f(this.owner.currentWindow);
                    this.owner.currentWindow.title = ((EditText) this.owner.getBinding().homeBrowser.searchUrl).getText().toString();
                    hb.c_2.f(this.owner.currentWindow);
                    this.owner.currentWindow.url = HomeFragment.buildUrl(obj2);
                    hb.c_2.f(this.owner.currentWindow);
                    this.owner.currentWindow.date = this.owner.getDateFormat().format(new Date());
                    hb.c_2.f(this.owner.currentWindow);
                    // Removing this window's cache entry first means loadWebView runs with no
                    // cached entry for the window id.
                    this.owner.webViewCache.remove(Integer.valueOf(this.owner.currentWindow.id));
                    // Unlike the home page path, the browser field keeps its text after loading.
                    this.owner.loadWebView();
                }
                String str2 = LogTags.tag;
                EditText editText2 = (EditText) this.owner.getBinding().homeBrowser.searchUrl;
                hb.c_2.h(editText2, "binding.homeBrowser.searchUrl");
                BrowserUtils.hideKeyboard(editText2, this.owner.g0());
                ((EditText) this.owner.getBinding().homeBrowser.searchUrl).clearFocus();
                break;
            }
        }
        return true;
    }
}
