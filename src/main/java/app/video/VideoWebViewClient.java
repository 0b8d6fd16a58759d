/*
 * Watches a WebView's page events, spots media files among the resources the page loads, and hands
 * each one to a coroutine job. On page start, page finish and every resource load it injects a
 * script that rewrites inline-video divs so a click calls browser.processVideo, which starts a
 * second kind of job with the clicked source. A resource URL is checked against several host and
 * path tests; any that matches raises a flag, and a flagged URL launches a ResourceLoadJob on the
 * main-thread scope. Navigation and load milestones go to the listener through the shared
 * MediaWindow.
 */
package app.video;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import browser.BrowserListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.MediaWindow;
import app.core.AppConfig;

import java.util.regex.Pattern;

/**
 * Holds the listener, the MediaWindow and one coroutine scope. The scope is shared by the jobs
 * that start from resource loads and from script callbacks.
 */
public final class VideoWebViewClient extends WebViewClient {
    /**
     * Receives page-started, page-loaded and URL-changed callbacks, each carrying the same page
     * object.
     */
    public final BrowserListener listener;
    /**
     * Passed to every listener callback and changed in place when a web URL is navigated to, so
     * the listener always sees one object whose url field tracks navigation.
     */
    public final MediaWindow page;
    public final String tag;
    /**
     * Tied to the main dispatcher, so both job types begin on the main thread, even when launched
     * from the JavaScript bridge thread.
     */
    public final CoroutineScope scope;

    public VideoWebViewClient(BrowserListener listener, MediaWindow mediaWindow) {
        this.listener = listener;
        this.page = mediaWindow;
        this.tag = VideoWebViewClient.class.getSimpleName();
        Log.i(this.tag, "init: start ");
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
        // Makes inline videos report their source to processVideo when clicked
        webView.loadUrl("javascript:(window.prepareVideo=function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'browser.processVideo('+JSON.stringify(String(jsonData['src']))+','+JSON.stringify(String(jsonData['videoID']))+');');}}})()");
        // Setting window.onload runs the rewrite again after the document loads, catching divs
        // added since the last injection. It replaces any onload handler the page set.
        webView.loadUrl("javascript:(function() { window.onload=window.prepareVideo; })()");
        // The page URL is held in a Ref holder so ResourceLoadJob can be given it. The placeholder
        // stays when the WebView has no URL yet.
        Ref.ObjectRef<String> pageUrl = new Ref.ObjectRef<>();
        pageUrl.element = "www.page.com";
        if (webView.getUrl() != null) {
            String url = webView.getUrl();
            pageUrl.element = url;
        }
        // Only the first host test can set this to false; every later test can only set it true. A
        // URL that matches any test is therefore flagged.
        boolean isVideo;
        // The URL must contain one of the listed CDN host prefixes and also ".mp4". A URL on a
        // listed host without ".mp4", or an ".mp4" on another host, leaves the flag false at this
        // step.
        if (!(str.contains("https://video.flyp9-1.fna.fbcdn.net") || str.contains("https://video.flyp9-2.fna.fbcdn.net") || str.contains("https://video.flyp8-1.fna.fbcdn.net") || str.contains("https://video.flyp8-2.fna.fbcdn.net") || str.contains("https://video.flyp7-1.fna.fbcdn.net") || str.contains("https://video.flyp7-2.fna.fbcdn.net") || str.contains("https://video.flyp6-1.fna.fbcdn.net") || str.contains("https://video.flyp6-2.fna.fbcdn.net") || str.contains("https://video.flyp5-1.fna.fbcdn.net") || str.contains("https://video.flyp5-2.fna.fbcdn.net") || str.contains("https://video.flyp4-1.fna.fbcdn.net") || str.contains("https://video.flyp4-2.fna.fbcdn.net") || str.contains("https://video.flyp3-1.fna.fbcdn.net") || str.contains("https://video.flyp3-2.fna.fbcdn.net") || str.contains("https://video.flyp2-1.fna.fbcdn.net") || str.contains("https://video.flyp2-2.fna.fbcdn.net") || str.contains("https://video.flyp1-1.fna.fbcdn.net") || str.contains("https://video.flyp1-2.fna.fbcdn.net") || str.contains("https://video.flyp0-1.fna.fbcdn.net") || str.contains("https://video.flyp0-2.fna.fbcdn.net") || str.contains("https://video.flyp20-1.fna.fbcdn.net") || str.contains("https://video.flyp20-2.fna.fbcdn.net") || str.contains("https://video.flyp19-1.fna.fbcdn.net") || str.contains("https://video.flyp19-2.fna.fbcdn.net") || str.contains("https://video.flyp18-1.fna.fbcdn.net") || str.contains("https://video.flyp18-2.fna.fbcdn.net") || str.contains("https://video.flyp17-1.fna.fbcdn.net") || str.contains("https://video.flyp17-2.fna.fbcdn.net") || str.contains("https://video.flyp16-1.fna.fbcdn.net") || str.contains("https://video.flyp16-2.fna.fbcdn.net") || str.contains("https://video.flyp15-1.fna.fbcdn.net") || str.contains("https://video.flyp15-2.fna.fbcdn.net") || str.contains("https://video.flyp14-1.fna.fbcdn.net") || str.contains("https://video.flyp14-2.fna.fbcdn.net") || str.contains("https://video.flyp13-1.fna.fbcdn.net") || str.contains("https://video.flyp13-2.fna.fbcdn.net") || str.contains("https://video.flyp12-1.fna.fbcdn.net") || str.contains("https://video.flyp12-2.fna.fbcdn.net") || str.contains("https://video.flyp11-1.fna.fbcdn.net") || str.contains("https://video.flyp11-2.fna.fbcdn.net") || str.contains("https://video.flyp10-1.fna.fbcdn.net") || str.contains("https://video.flyp10-2.fna.fbcdn.net")) || !str.contains(".mp4")) {
            isVideo = false;
        } else {
            // A byte-range URL is cut just before "bytestart" before its MIME type is looked up.
            // For example, "…/a.mp4?bytestart=0&byteend=99" becomes "…/a.mp4?". A plain URL is
            // looked up whole.
            if (!(str.contains("bytestart") || str.contains("byteend"))) {
                AppConfig.getMimeType(str);
                Log.i("url newfb else", " ".concat(str));
            } else {
                String substring = str.substring(0, str.indexOf("bytestart"));
                substring.replace("video", "scontent");
                Log.i("url newfb if", " ".concat(str));
                AppConfig.getMimeType(substring);
            }
            isVideo = true;
        }
        // This is the same check and handling as the first host group, for a second family of host
        // prefixes. It still requires ".mp4" in the URL.
        if ((str.contains("https://video.flhe9-1.fna.fbcdn.net") || str.contains("https://video.flhe9-2.fna.fbcdn.net") || str.contains("https://video.flhe8-1.fna.fbcdn.net") || str.contains("https://video.flhe8-2.fna.fbcdn.net") || str.contains("https://video.flhe7-1.fna.fbcdn.net") || str.contains("https://video.flhe7-2.fna.fbcdn.net") || str.contains("https://video.flhe6-1.fna.fbcdn.net") || str.contains("https://video.flhe6-2.fna.fbcdn.net") || str.contains("https://video.flhe5-1.fna.fbcdn.net") || str.contains("https://video.flhe5-2.fna.fbcdn.net") || str.contains("https://video.flhe4-1.fna.fbcdn.net") || str.contains("https://video.flhe4-2.fna.fbcdn.net") || str.contains("https://video.flhe3-1.fna.fbcdn.net") || str.contains("https://video.flhe3-2.fna.fbcdn.net") || str.contains("https://video.flhe2-1.fna.fbcdn.net") || str.contains("https://video.flhe2-2.fna.fbcdn.net") || str.contains("https://video.flhe1-1.fna.fbcdn.net") || str.contains("https://video.flhe1-2.fna.fbcdn.net") || str.contains("https://video.flhe0-1.fna.fbcdn.net") || str.contains("https://video.flhe0-2.fna.fbcdn.net") || str.contains("https://video.flhe20-1.fna.fbcdn.net") || str.contains("https://video.flhe20-2.fna.fbcdn.net") || str.contains("https://video.flhe19-1.fna.fbcdn.net") || str.contains("https://video.flhe19-2.fna.fbcdn.net") || str.contains("https://video.flhe18-1.fna.fbcdn.net") || str.contains("https://video.flhe18-2.fna.fbcdn.net") || str.contains("https://video.flhe17-1.fna.fbcdn.net") || str.contains("https://video.flhe17-2.fna.fbcdn.net") || str.contains("https://video.flhe16-1.fna.fbcdn.net") || str.contains("https://video.flhe16-2.fna.fbcdn.net") || str.contains("https://video.flhe15-1.fna.fbcdn.net") || str.contains("https://video.flhe15-2.fna.fbcdn.net") || str.contains("https://video.flhe14-1.fna.fbcdn.net") || str.contains("https://video.flhe14-2.fna.fbcdn.net") || str.contains("https://video.flhe13-1.fna.fbcdn.net") || str.contains("https://video.flhe13-2.fna.fbcdn.net") || str.contains("https://video.flhe12-1.fna.fbcdn.net") || str.contains("https://video.flhe12-2.fna.fbcdn.net") || str.contains("https://video.flhe11-1.fna.fbcdn.net") || str.contains("https://video.flhe11-2.fna.fbcdn.net") || str.contains("https://video.flhe10-1.fna.fbcdn.net") || str.contains("https://video.flhe10-2.fna.fbcdn.net")) && str.contains(".mp4")) {
            if (!(str.contains("bytestart") || str.contains("byteend"))) {
                AppConfig.getMimeType(str);
                Log.i("url newfb else", " ".concat(str));
            } else {
                String substring = str.substring(0, str.indexOf("bytestart"));
                substring.replace("video", "scontent");
                Log.i("url newfb if", " ".concat(str));
                AppConfig.getMimeType(substring);
            }
            isVideo = true;
        }
        // These player metadata and embed paths are flagged without any ".mp4" check, because they
        // describe a video rather than carry it.
        if (str.contains("www.dailymotion.com/player/metadata/video/") || str.contains("www.dailymotion.com/embed/video")) {
            isVideo = true;
        }
        // The URL must contain this host and ".mp4" for it to be flagged.
        if (str.contains("https://imdb-video.media-imdb.com") && str.contains(".mp4")) {
            isVideo = true;
        }
        // A config request counts only if splitting on "/" yields a segment exactly "video". For
        // example, "…/video/123/config" splits into segments that include "video".
        if (str.contains("player.vimeo.com/video/") && str.contains("config")) {
            for (String part : new Regex("/").split(str, 0).toArray(new String[0])) {
                if ("video".equals(part)) {
                    isVideo = true;
                    break;
                }
            }
        }
        // This is the third host family. It has the same ".mp4" requirement and the same
        // byte-range trimming as the first two groups.
        if ((str.contains("https://video.fisb9-1.fna.fbcdn.net") || str.contains("https://video.fisb9-2.fna.fbcdn.net") || str.contains("https://video.fisb8-1.fna.fbcdn.net") || str.contains("https://video.fisb8-2.fna.fbcdn.net") || str.contains("https://video.fisb7-1.fna.fbcdn.net") || str.contains("https://video.fisb7-2.fna.fbcdn.net") || str.contains("https://video.fisb6-1.fna.fbcdn.net") || str.contains("https://video.fisb6-2.fna.fbcdn.net") || str.contains("https://video.fisb5-1.fna.fbcdn.net") || str.contains("https://video.fisb5-2.fna.fbcdn.net") || str.contains("https://video.fisb4-1.fna.fbcdn.net") || str.contains("https://video.fisb4-2.fna.fbcdn.net") || str.contains("https://video.fisb3-1.fna.fbcdn.net") || str.contains("https://video.fisb3-2.fna.fbcdn.net") || str.contains("https://video.fisb2-1.fna.fbcdn.net") || str.contains("https://video.fisb2-2.fna.fbcdn.net") || str.contains("https://video.fisb1-1.fna.fbcdn.net") || str.contains("https://video.fisb1-2.fna.fbcdn.net") || str.contains("https://video.fisb0-1.fna.fbcdn.net") || str.contains("https://video.fisb0-2.fna.fbcdn.net") || str.contains("https://video.fisb20-1.fna.fbcdn.net") || str.contains("https://video.fisb20-2.fna.fbcdn.net") || str.contains("https://video.fisb19-1.fna.fbcdn.net") || str.contains("https://video.fisb19-2.fna.fbcdn.net") || str.contains("https://video.fisb18-1.fna.fbcdn.net") || str.contains("https://video.fisb18-2.fna.fbcdn.net") || str.contains("https://video.fisb17-1.fna.fbcdn.net") || str.contains("https://video.fisb17-2.fna.fbcdn.net") || str.contains("https://video.fisb16-1.fna.fbcdn.net") || str.contains("https://video.fisb16-2.fna.fbcdn.net") || str.contains("https://video.fisb15-1.fna.fbcdn.net") || str.contains("https://video.fisb15-2.fna.fbcdn.net") || str.contains("https://video.fisb14-1.fna.fbcdn.net") || str.contains("https://video.fisb14-2.fna.fbcdn.net") || str.contains("https://video.fisb13-1.fna.fbcdn.net") || str.contains("https://video.fisb13-2.fna.fbcdn.net") || str.contains("https://video.fisb12-1.fna.fbcdn.net") || str.contains("https://video.fisb12-2.fna.fbcdn.net") || str.contains("https://video.fisb11-1.fna.fbcdn.net") || str.contains("https://video.fisb11-2.fna.fbcdn.net") || str.contains("https://video.fisb10-1.fna.fbcdn.net") || str.contains("https://video.fisb10-2.fna.fbcdn.net")) && str.contains(".mp4")) {
            if (!(str.contains("bytestart") || str.contains("byteend"))) {
                AppConfig.getMimeType(str);
                Log.i("url newfb else", " ".concat(str));
            } else {
                String substring = str.substring(0, str.indexOf("bytestart"));
                substring.replace("video", "scontent");
                Log.i("url newfb if", " ".concat(str));
                AppConfig.getMimeType(substring);
            }
            isVideo = true;
        }
        // Each flagged resource starts its own job. The job gets the full resource URL, the page
        // URL holder and this client, so repeated loads of one URL start repeated jobs.
        if (isVideo) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResourceLoadJob(str, pageUrl, this));
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The same rewrite runs again once the page finishes, so divs that were rendered after the
        // last resource load still get their onClick handler.
        webView.loadUrl("javascript:(window.prepareVideo=function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;var jsonData = JSON.parse(el[i].dataset.store);console.log(i);el[i].setAttribute('onClick', 'browser.processVideo('+JSON.stringify(String(jsonData['src']))+','+JSON.stringify(String(jsonData['videoID']))+');');}}})()");
        webView.loadUrl("javascript:(function() { window.onload=window.prepareVideo; })()");
        // The loaded notice is sent only while the WebView is on screen, so a view that is hidden
        // when loading ends produces no onPageLoaded call.
        if (webView.isShown()) {
            this.listener.onPageLoaded(this.page, webView);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Injecting at page start defines prepareVideo before most resources arrive, so
        // window.onload has a function to call.
        webView.loadUrl("javascript:(window.prepareVideo=function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'browser.processVideo('+JSON.stringify(String(jsonData['src']))+','+JSON.stringify(String(jsonData['videoID']))+');');}}})()");
        webView.loadUrl("javascript:(function() { window.onload=window.prepareVideo; })()");
        // This is sent on every page start, whether or not the view is shown, unlike the loaded
        // notice.
        this.listener.onPageStarted(this.page);
    }

    /**
     * Errors are passed straight to the default handling. Nothing is sent to the listener.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * Called from page script through the JavaScript bridge, on a WebView background thread rather
     * than the main thread. Launching on the main-bound scope moves the work to the main thread.
     */
    @JavascriptInterface
    public final void processVideo(String vidData, String videoId) {
        StringBuilder stringBuilder = new StringBuilder("processVideo ");
        stringBuilder.append(vidData);
        Log.i("url", stringBuilder.toString());
        try {
            // TextUtils.isEmpty already rejects null and "". A source of "undefined" from the
            // injected script is non-empty and is still launched.
            if (!(TextUtils.isEmpty(vidData) || vidData.length() == 0)) {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResourceLoadTask(vidData, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the request-based overload, web URLs are only logged here. The decision is left to the
     * default implementation, which forwards to the String overload below, where the page URL is
     * updated.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Pattern pattern = Patterns.WEB_URL;
        // A null request becomes the text "null" before matching, so a null request never causes
        // an exception here.
        if (pattern.matcher(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null)).matches()) {
            StringBuilder stringBuilder = new StringBuilder("shouldOverrideUrlLoading: ");
            stringBuilder.append(webResourceRequest != null ? webResourceRequest.getUrl() : null);
            Log.i(this.tag, stringBuilder.toString());
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Only strings that match the platform web URL pattern update the page and notify the
        // listener. Other schemes are passed to the default handling unchanged.
        if (Patterns.WEB_URL.matcher(str).matches()) {
            MediaWindow currentPage = this.page;
            // The shared MediaWindow is changed in place before the listener is called, so the
            // listener reads the new URL from the object it already holds.
            currentPage.url = str;
            this.listener.onUrlChanged(currentPage);
        }
        // The default result is returned, so the WebView itself still loads the URL after the
        // listener is told.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
