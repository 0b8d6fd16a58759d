package app.video

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import model.MediaWindow
import browser.BrowserListener

/**
 * One browser tab's web view with its video-finding client and fullscreen chrome client. The page
 * script reaches the client as "browser" (processVideo).
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewHolder(val host: BrowserListener, window: MediaWindow, activity: FragmentActivity) {
    val client = VideoWebViewClient(host, window)
    val webView = WebView(activity)

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = client
        webView.webChromeClient = FullscreenChromeClient(this, activity)
        webView.addJavascriptInterface(client, "browser")
    }
}
