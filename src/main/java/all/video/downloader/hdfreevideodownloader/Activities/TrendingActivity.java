/*
 * Plays a trending short video in a WebView that can show video. onCreate shuffles a fixed list of
 * ten short-video URLs and takes the saved "FirstURL" preference, or the first shuffled URL when
 * the preference is empty. It writes that URL to AppConfig.FirstURL and loads it.
 * VideoWebViewClient, which is given this activity as its BrowserListener, handles the page, and
 * FullscreenChromeClient handles full-screen video. Every BrowserListener callback in this
 * activity is empty.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;
import all.video.downloader.hdfreevideodownloader.WebView.VideoEnabledWebView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import model.MediaWindow;

import app.core.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

import app.video.FullscreenChromeClient;
import app.video.VideoWebViewClient;

import app.core.CompositeHelper;

import browser.BrowserListener;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public final class TrendingActivity extends AppCompatActivity implements BrowserListener {

    public CompositeHelper tinyDB;

    public VideoEnabledWebView webView;
    /**
     * Refilled on each onCreate; the clear keeps it at ten entries if onCreate runs again on the
     * same instance.
     */
    public final ArrayList<String> videoUrls = new ArrayList<>();

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null if read before
     * onCreate assigns the view.
     */
    public final VideoEnabledWebView getWebView() {
        VideoEnabledWebView videoEnabledWebView = this.webView;
        if (videoEnabledWebView != null) {
            return videoEnabledWebView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
        this.tinyDB = new CompositeHelper(this, 0);
        ArrayList<String> arrayList = this.videoUrls;
        arrayList.clear();
        arrayList.add("https://www.youtube.com/shorts/npTxz9pi7Mo");
        arrayList.add("https://www.youtube.com/shorts/hAmbYf8d0Wo");
        arrayList.add("https://www.youtube.com/shorts/TQQEB_gPbUg");
        arrayList.add("https://www.youtube.com/shorts/hHXU2l7xJvg");
        arrayList.add("https://www.youtube.com/shorts/6_YvWEzC3ec");
        arrayList.add("https://www.youtube.com/shorts/Q9DSZ48jpu0");
        arrayList.add("https://www.youtube.com/shorts/XnGw5hal6Jg");
        arrayList.add("https://www.youtube.com/shorts/tGjy5JuWQAw");
        arrayList.add("https://www.youtube.com/shorts/f2a1X-rxMUU");
        arrayList.add("https://www.youtube.com/shorts/3k01apyZFlI");
        // The shuffle makes the fallback URL a random pick, so with no saved FirstURL each launch
        // can start on a different one of the ten.
        Collections.shuffle(arrayList);
        CompositeHelper compositeHelper = this.tinyDB;
        if (compositeHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
            throw null;
        }
        String stringPref = compositeHelper.getStringPref("FirstURL");
        AppConfig.FirstURL = stringPref;
        // TextUtils.equals treats null as unequal to "", so a null preference keeps
        // AppConfig.FirstURL null, and the null check below then throws.
        if (TextUtils.equals(stringPref, "")) {
            AppConfig.FirstURL = arrayList.get(0);
        }
        View findViewById = findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.webView)");
        this.webView = (VideoEnabledWebView) findViewById;
        // JavaScript and DOM storage are turned on, and pinch zoom works through the built-in
        // controls while their on-screen buttons stay hidden.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setSupportZoom(true);
        getWebView().getSettings().setAllowContentAccess(true);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setDisplayZoomControls(false);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().setWebViewClient(new VideoWebViewClient(this, new MediaWindow(0, AppConfig.FirstURL, "about:blank", "about:blank")));
        VideoEnabledWebView webView = getWebView();
        String str = AppConfig.FirstURL;
        Intrinsics.checkNotNullExpressionValue(str, "FirstURL");
        // Full-screen video goes over the whole window; there is no page listener for progress.
        webView.setWebChromeClient(new FullscreenChromeClient(null, this));
        getWebView().loadUrl(AppConfig.FirstURL);
    }

    // The trending page only plays its video: it keeps no tab, history or found-video list.
    @Override
    public final void onVideoFound(app.video.VideoInfo info) {
    }

    /**
     * Page start, progress, load and URL-change events are ignored for the same reason as found
     * videos.
     */
    @Override
    public final void onPageStarted(MediaWindow window) {
    }

    @Override
    public final void onProgressChanged(int progress) {
    }

    @Override
    public final void onPageLoaded(MediaWindow window, WebView webView) {
    }

    @Override
    public final void onUrlChanged(MediaWindow window) {
    }
}
