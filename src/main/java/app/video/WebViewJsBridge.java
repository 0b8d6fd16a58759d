package app.video;

import all.video.downloader.hdfreevideodownloader.WebView.VideoEnabledWebView;

/** The object VideoEnabledWebView adds once to its pages as "_VideoEnabledWebView". */
public class WebViewJsBridge {
    public final VideoEnabledWebView webView;

    public WebViewJsBridge(VideoEnabledWebView webView) {
        this.webView = webView;
    }
}
