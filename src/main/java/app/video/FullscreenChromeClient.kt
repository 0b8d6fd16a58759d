/*
 * Shows a web page's fullscreen video view over the whole activity window, later restores the
 * window, and forwards page load progress to the holder's host. enterFullscreen saves the current
 * system UI flags and requested orientation, then adds the page's view to the decor FrameLayout.
 * exitFullscreen removes that view, writes the saved values back and calls the stored callback.
 * customView and customViewCallback are the state the two methods share, so an exit expects an
 * earlier enter.
 */
package app.video

import all.video.downloader.hdfreevideodownloader.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class FullscreenChromeClient(val owner: WebViewHolder?, activity: FragmentActivity): WebChromeClient() {
    val context: Context = activity

    init {
        FullscreenChromeClient::class.simpleName
    }

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var savedUiVisibility: Int = 0
    private var savedOrientation: Int = 0

    override fun getDefaultVideoPoster(): Bitmap? {
        return createPosterBitmap()
    }

    fun createPosterBitmap(): Bitmap? {
        // The play icon is returned as the poster only while a fullscreen view is shown; otherwise
        // null is returned.
        customView ?: return null
        val appContext = context.applicationContext
        return BitmapFactory.decodeResource(appContext.resources, R.drawable.ic_play)
    }

    override fun onHideCustomView() {
        exitFullscreen()
    }

    fun exitFullscreen() {
        val mainActivity = context as FragmentActivity
        val decorView = mainActivity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
        mainActivity.window.decorView.systemUiVisibility = savedUiVisibility
        mainActivity.requestedOrientation = savedOrientation
        // customViewCallback is set only by enterFullscreen, so this call needs a fullscreen view
        // to have been shown first.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        enterFullscreen(view, callback)
    }

    /**
     * Called when the current web page initiates fullscreen mode.
     */
    fun enterFullscreen(view: View, callback: CustomViewCallback) {
        // A second request while a view is shown closes the current one and does not show the new
        // view.
        if (customView != null) {
            exitFullscreen()
            return
        }

        customView = view

        val mainActivity = context as FragmentActivity
        // Saved before any change so that exitFullscreen can put the window back as it was.
        savedUiVisibility = mainActivity.window.decorView.systemUiVisibility
        savedOrientation = mainActivity.requestedOrientation
        customViewCallback = callback

        val decorView = mainActivity.window.decorView as FrameLayout
        decorView.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Hides the status and navigation bars in immersive mode, and the layout flags let the
        // content extend under where the bars were.
        mainActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Without a holder (the trending page) there is no page listener to tell.
        owner?.host?.onProgressChanged(newProgress)
    }
}
