/*
 * Subclasses WebView so that a WebViewJsBridge is registered under the script name
 * "_VideoEnabledWebView" the first time any of the four load methods runs, and so that JavaScript
 * is switched on whenever a chrome client is set. Each load override calls
 * addJavascriptInterfaceOnce before handing off to the superclass, so the bridge is in place
 * before the page loads.
 */
package all.video.downloader.hdfreevideodownloader.WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

import app.video.WebViewJsBridge;

@SuppressWarnings({"HardCodedStringLiteral", "unused"})
public class VideoEnabledWebView extends WebView {
    public final static int DEFAULT_FLAG = 0;


    // Indicates if a JavascriptInterface has been added to WebView
    public boolean javascriptInterfaceAdded = false;



    // The flag makes later loads skip registration, so the bridge is added once per view; because
    // the field is public, outside code that sets it to true first stops the bridge from ever
    // being added.
    public final void addJavascriptInterfaceOnce() {
        if (!javascriptInterfaceAdded) {
            addJavascriptInterface(new WebViewJsBridge(this), "_VideoEnabledWebView"); // Added at most once, before any content is loaded
            javascriptInterfaceAdded = true;
        }
    }

    // The load overrides are final, so a subclass cannot skip the bridge registration step.
    @Override
    public final void loadUrl(String url) {
        addJavascriptInterfaceOnce();
        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(String url, Map<String,String> additionalHttpHeaders) {
        addJavascriptInterfaceOnce();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressWarnings("SameParameterValue")
    public VideoEnabledWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        addJavascriptInterfaceOnce();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJavascriptInterfaceOnce();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    // JavaScript is enabled here and nowhere else in this class.
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        super.setWebChromeClient(client);
    }

}
