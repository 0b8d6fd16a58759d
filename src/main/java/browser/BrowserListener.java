package browser;

import android.webkit.WebView;

import model.MediaWindow;
import app.video.VideoInfo;

/** What a browser page hears from its web view: videos found, page start, progress, page end, URL change. */
public interface BrowserListener {
    void onVideoFound(VideoInfo info);

    void onPageStarted(MediaWindow window);

    void onProgressChanged(int progress);

    void onPageLoaded(MediaWindow window, WebView webView);

    void onUrlChanged(MediaWindow window);
}
