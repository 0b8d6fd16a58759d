/*
 * Turns the responses of background requests, ad loads and window-list updates into changes on one
 * LinkPasteFragment: its progress dialog, its videoItems list, its ad slot and its current window
 * and web view. One DownloadCallback instance serves several listener interfaces at once, and the
 * fixed branch value picks which JSON keys onResponse reads and how onErrorResponse reacts. A
 * successful response clears and refills fragment.videoItems, then asks the fragment to show its
 * size dialog. A response that is not valid JSON, or a failed request, ends in the error_dialog
 * layout shown in an AlertDialog. Each UI step that needs the activity is guarded by
 * fragment.isAdded, because requireActivity throws when the fragment is detached.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.model.MediaItem
import model.MediaWindow
import app.video.WebViewHolder
import app.util.BrowserUtils
import androidx.lifecycle.Observer

/**
 * The fragment and branch are fixed for the life of each instance. Branch 3 selects the short
 * quality keys in onResponse, and branches 1, 4 and 6 select their own error handling. Any other
 * value takes the else paths in both methods.
 */
class DownloadCallback(
    val fragment: LinkPasteFragment,
    val branch: Int
) : Response.Listener<Any?>, NativeAd.OnNativeAdLoadedListener, Observer<List<MediaWindow>>,
    Response.ErrorListener, OnFailureListener {

    /**
     * The cast throws if Volley delivers null or anything other than a String, and nothing here
     * catches that.
     */
    override fun onResponse(o: Any?) {
        val s = o as String

        when (branch) {
            3 -> {
                // When the fragment is detached the response is dropped entirely, and the progress
                // dialog and item list are left as they were.
                if (fragment.isAdded) {
                    fragment.dialog.dismiss()
                    val items = fragment.videoItems
                    // Clearing first means the list holds only this response's entries. If a
                    // JSONException is thrown partway, entries added before it stay in the list
                    // and showSizeDialog is skipped.
                    items.clear()

                    try {
                        val obj = JSONObject(s)

                        // isNull is true for a missing key and for a JSON null, so absent
                        // qualities are skipped. Keys are read largest first: a body with only
                        // 720p and 360p yields two items, in that order. A present key whose value
                        // is not an object, or has no url string, throws JSONException into the
                        // catch below.
                        if (!obj.isNull("1080p")) {
                            val url = obj.getJSONObject("1080p").getString("url")
                            items.add(
                                MediaItem(
                                    "1080p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "1080p"
                                )
                            )
                        }

                        if (!obj.isNull("720p")) {
                            val url = obj.getJSONObject("720p").getString("url")
                            items.add(
                                MediaItem(
                                    "720p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "720p"
                                )
                            )
                        }

                        if (!obj.isNull("480p")) {
                            val url = obj.getJSONObject("480p").getString("url")
                            items.add(
                                MediaItem(
                                    "480p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "480p"
                                )
                            )
                        }

                        if (!obj.isNull("360p")) {
                            val url = obj.getJSONObject("360p").getString("url")
                            items.add(
                                MediaItem(
                                    "360p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "360p"
                                )
                            )
                        }

                        // This runs even when no key matched, so the size dialog can open over an
                        // empty list.
                        fragment.showSizeDialog()

                    } catch (ignored: JSONException) {
                        // Attachment is checked again before requireActivity, which would throw
                        // for a detached fragment.
                        if (fragment.isAdded) {
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            val alert = builder.create()
                            val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null)
                            alert.setView(view)
                            alert.show()
                        }
                    }
                }
            }

            else -> { // default case for all other branches
                // This follows the same flow as branch 3 but reads the long quality labels in the
                // order Full HD, HD 720p, DOWNLOAD HD, Medium, SD 480p.
                if (fragment.isAdded) {
                    fragment.dialog.dismiss()
                    val items = fragment.videoItems
                    items.clear()

                    try {
                        val obj = JSONObject(s)

                        // Unlike branch 3, every item here gets "sd" as its last argument,
                        // whatever the key. Only the file-name prefix reflects which key the URL
                        // came from.
                        if (!obj.isNull("Full HD Quality – 1080p")) {
                            val url = obj.getJSONObject("Full HD Quality – 1080p").getString("url")
                            items.add(
                                MediaItem(
                                    "1080p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "sd"
                                )
                            )
                        }

                        if (!obj.isNull("HD Quality – 720p")) {
                            val url = obj.getJSONObject("HD Quality – 720p").getString("url")
                            items.add(
                                MediaItem(
                                    "720p_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "sd"
                                )
                            )
                        }

                        if (!obj.isNull("DOWNLOAD HD")) {
                            val url = obj.getJSONObject("DOWNLOAD HD").getString("url")
                            items.add(
                                MediaItem(
                                    "HD_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "sd"
                                )
                            )
                        }

                        if (!obj.isNull("Medium Quality")) {
                            val url = obj.getJSONObject("Medium Quality").getString("url")
                            items.add(
                                MediaItem(
                                    "Medium_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "sd"
                                )
                            )
                        }

                        if (!obj.isNull("SD Quality – 480p")) {
                            val url = obj.getJSONObject("SD Quality – 480p").getString("url")
                            items.add(
                                MediaItem(
                                    "SD_${System.currentTimeMillis()}.mp4",
                                    "mp4",
                                    url,
                                    "sd"
                                )
                            )
                        }

                        // This runs even when none of the five keys was present, leaving
                        // videoItems empty.
                        fragment.showSizeDialog()

                    } catch (ignored: JSONException) {
                        if (fragment.isAdded) {
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            val alert = builder.create()
                            val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null)
                            alert.setView(view)
                            alert.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Branch 1 only dismisses the progress dialog. Branches 4 and 6 also show the error dialog,
     * but only while attached. All other branches always dismiss it and show the error dialog
     * only while attached.
     */
    override fun onErrorResponse(o: VolleyError?) {
        when (branch) {
            1 -> { // Simple case: just dismiss progress dialog
                // The dialog is dismissed without an isAdded check, and no error dialog is shown
                // for this branch.
                fragment.dialog.dismiss()
            }

            4 -> { // Variant with isAdded check
                // When detached, nothing runs here, so the progress dialog is not dismissed
                // either.
                if (fragment.isAdded) {
                    fragment.dialog.dismiss()
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    val alert = builder.create()
                    val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null)
                    alert.setView(view)
                    alert.show()
                }
            }

            6 -> { // Same handling as branch 4
                if (fragment.isAdded) {
                    fragment.dialog.dismiss()
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    val alert = builder.create()
                    val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null)
                    alert.setView(view)
                    alert.show()
                }
            }

            else -> { // default fallback
                // The dismiss comes before the attachment check, so the progress dialog closes
                // even for a detached fragment. Only the error dialog, which needs
                // requireActivity, is skipped.
                fragment.dialog.dismiss()
                if (fragment.isAdded) {
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    val alert = builder.create()
                    val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.error_dialog, null)
                    alert.setView(view)
                    alert.show()
                }
            }
        }
    }

    /**
     * The ad layout is inflated and the fragment fills it from nativeAd. It then replaces whatever
     * the placeholder held and the container card is made visible. Any exception on the way, such
     * as a failed cast of a binding view, hides the card instead, so a half-built ad is never
     * shown.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        try {
            val adView = fragment.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            fragment.populateNativeAd(nativeAd, adView)

            (fragment.binding.adPlaceholder as FrameLayout).removeAllViews()
            (fragment.binding.adPlaceholder as FrameLayout).addView(adView)
            (fragment.binding.downloadInserter as CardView).visibility = android.view.View.VISIBLE

        } catch (ignored: Exception) {
            (fragment.binding.downloadInserter as CardView).visibility = android.view.View.GONE
        }
    }

    /**
     * Shows a short "failed" toast, but only while the fragment is attached.
     */
    override fun onFailure(e: Exception) {
        // The progress dialog is closed even when the fragment is detached, and only the toast is
        // skipped.
        fragment.dialog.dismiss()
        if (fragment.isAdded) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.getString(R.string.failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only a list of exactly one window is applied, and lists of two or more are ignored. The
     * single window becomes currentWindow, gets a new WebViewHolder's web view when attached, and
     * is selected by its id. Exceptions are swallowed: when detached, webView is set to null and
     * the requireActivity call for selectWindow throws, leaving currentWindow updated but no
     * window selected.
     */
    override fun onChanged(value: List<MediaWindow>) {
        if (value.isNotEmpty()) {
            if (value.size == 1) {
                try {
                    fragment.currentWindow = value[0]
                    fragment.webView = if (fragment.isAdded) {
                        val webViewHolder = WebViewHolder(
                            fragment,
                            fragment.currentWindow,
                            fragment.requireActivity()
                        )
                        webViewHolder.webView
                    } else {
                        null
                    }
                    BrowserUtils.selectWindow(
                        fragment.requireActivity(),
                        fragment.currentWindow.id
                    )
                } catch (ignored: Exception) {
                    // ignored
                }
            }
        } else {
            // An empty list installs a placeholder window with id 0, so currentWindow is never
            // left pointing at a window from an earlier list.
            fragment.currentWindow = MediaWindow(0, "about:blank", "about:blank", "about:blank")

            fragment.webView = if (fragment.isAdded) {
                val webViewHolder = WebViewHolder(
                    fragment,
                    fragment.currentWindow,
                    fragment.requireActivity()
                )
                webViewHolder.webView
            } else {
                null
            }

            // The lambda is launched, not awaited, so onChanged returns before StopLoadingLambda
            // runs on a Default-dispatcher thread.
            fragment.scope.launch(
                Dispatchers.Default,
                block = { StopLoadingLambda(fragment, null).invoke(this, null) }
            )
        }
    }

}
