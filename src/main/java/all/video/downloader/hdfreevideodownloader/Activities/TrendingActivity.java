package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;
import all.video.downloader.hdfreevideodownloader.WebView.VideoEnabledWebView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.dialog.VideoChromeClient;

import app.core.AppConfig;

import app.util.Checks;

import java.util.ArrayList;
import java.util.Collections;

import app.video.VideoWebViewClient;

import app.core.CompositeHelper;

import app.compat.CompatActivity;

public final class TrendingActivity extends CompatActivity {

    public CompositeHelper tinyDB;

    public VideoEnabledWebView webView;
    public final ArrayList<String> videoUrls = new ArrayList<>();

    public final VideoEnabledWebView getWebView() {
        VideoEnabledWebView videoEnabledWebView = this.webView;
        if (videoEnabledWebView != null) {
            return videoEnabledWebView;
        }
        Checks.C("webView");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
        this.tinyDB = new CompositeHelper(this, 0);
        ArrayList<String> arrayList = this.videoUrls;
        // Clearing keeps the list at exactly the ten entries below if onCreate runs again on this
        // instance.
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
        // Shuffled before the fallback, so an empty start URL is replaced by a random entry on
        // each launch.
        Collections.shuffle(arrayList);
        CompositeHelper compositeHelper = this.tinyDB;
        if (compositeHelper == null) {
            Checks.C("tinyDB");
            throw null;
        }
        String stringPref = compositeHelper.getStringPref("FirstURL");
        AppConfig.FirstURL = stringPref;
        // Only an empty string triggers the fallback; TextUtils.equals(null, "") is false, so a
        // null pref is left as is.
        if (TextUtils.equals(stringPref, "")) {
            AppConfig.FirstURL = arrayList.get(0);
        }
        View findViewById = findViewById(R.id_2.webView);
        Checks.h(findViewById, "findViewById(R.id.webView)");
        this.webView = (VideoEnabledWebView) findViewById;
        // Scripts and DOM storage are on for the loaded pages; zoom works by pinch with the
        // on-screen buttons hidden.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setSupportZoom(true);
        getWebView().getSettings().setAllowContentAccess(true);
        getWebView().getSettings().setBuiltInZoomControls(true);
        getWebView().getSettings().setDisplayZoomControls(false);
        getWebView().getSettings().setDomStorageEnabled(true);
        getWebView().setWebViewClient(new VideoWebViewClient(this, getWebView()));
        VideoEnabledWebView webView = getWebView();
        String str = AppConfig.FirstURL;
        Checks.h(str, "FirstURL");
        // The chrome client receives the value FirstURL has at this point.
        webView.setWebChromeClient(new VideoChromeClient(str));
        getWebView().loadUrl(AppConfig.FirstURL);
    }
}
