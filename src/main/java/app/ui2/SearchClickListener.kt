/*
 * Handles clicks on the link-paste screen, with the integer given at construction choosing the
 * behaviour: open a feedback dialog, reset the input and results, paste clipboard text into the
 * input, or start fetching the entered link. The reset and fetch branches change lists owned by
 * the fragment, the fetch branch also empties AppConfig's shared recent items, and both of those
 * branches bump AppConfig's ad counter.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import app.core.AppConfig
import app.dialog.ClickHandler
import app.ui.MediaListAdapter

/**
 * Click handler for the search screen; [action] selects which view was clicked.
 */
class SearchClickListener(
    private val fragment: LinkPasteFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // feedback dialog
            0 -> {
                try {
                    // The error dialog is dismissed before the feedback dialog is built, so the
                    // two are never on screen together.
                    fragment.dialogInstaError.dismiss()
                    val alert = AlertDialog.Builder(fragment.requireActivity())
                    val inflater = LayoutInflater.from(fragment.requireActivity())
                    val viewGroup2 = inflater.inflate(R.layout.popup_feedback, null)
                    alert.setView(viewGroup2)
                    val alertDialog: Dialog = alert.create()
                    val window: Window = alertDialog.getWindow()!!
                    // A transparent window background means only the inflated layout's own
                    // background shows around the feedback form.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val emailEditText = viewGroup2.findViewById<EditText>(R.id.etDetail)
                    val btnSend = viewGroup2.findViewById<AppCompatButton>(R.id.Submit)
                    // The feedback write shows, then closes, the activity's progress dialog: this screen's.
                    fragment.mainActivity.dialog = fragment.dialog
                    // The submit handler receives the dialog as an AlertDialog; the cast holds
                    // because it was built by the platform AlertDialog.Builder.
                    btnSend.setOnClickListener(
                        ClickHandler(emailEditText, fragment.requireActivity(), fragment.mainActivity, alertDialog as AlertDialog)
                    )
                    alertDialog.show()
                } catch (anfe: ActivityNotFoundException) {
                }
            }

            // refresh: clear the input and the results
            1 -> {
                AppConfig.adCounter = AppConfig.adCounter + 1
                (fragment.binding.input as EditText).setText("")
                val videoItems = fragment.videoItems
                videoItems.clear()
                // A fresh adapter over the same, now empty list replaces the old one, and the
                // pager returns to page 0 without a scroll animation.
                val adapter1 = MediaListAdapter(fragment.requireActivity(), videoItems, fragment)
                (fragment.binding.detailsUpdater as RecyclerView).setAdapter(adapter1)
                MainActivity.viewPager!!.setCurrentItem(0, false)
            }

            // paste from the clipboard
            2 -> {
                try {
                    val clipboard = fragment.requireActivity().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // An empty clipboard makes the !! throw, which the catch swallows silently,
                    // while a clip with non-text content gives null text and a toast; only the
                    // first clip item is read.
                    val clipboard1 = clipboard.getPrimaryClip()!!
                    val item = clipboard1.getItemAt(0)
                    val pasteData = item.getText()
                    if (pasteData == null) {
                        Toast.makeText(fragment.requireActivity(), "Cope Text First", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        (fragment.binding.input as EditText).setText(pasteData.toString())
                    }
                } catch (ignored: Exception) {
                }
            }

            // start loading the entered link
            else -> {
                val url = (fragment.binding.input as EditText).text.toString().trim()
                (fragment.binding.detailsUpdater as RecyclerView).setVisibility(View.GONE)
                (fragment.binding.downloadInserter as CardView).setVisibility(View.VISIBLE)
                AppConfig.adCounter = AppConfig.adCounter + 1
                // The results lists, including the app-wide recent items, are emptied before a new
                // fetch so nothing from the previous link remains.
                fragment.videoItems.clear()
                fragment.pendingItems.clear()
                AppConfig.recentItems.clear()
                // Links containing either short-link host are loaded in the fragment's WebView and
                // followed by a DownloadTimer given 7000L and the URL; any other link, or these
                // when no WebView exists, go straight to processUrl.
                if ((url.contains("fb.watch/") || url.contains("dai.ly/")) && fragment.webView != null) {
                    (fragment.binding.progBar as ProgressBar).setVisibility(View.VISIBLE)
                    fragment.webView!!.loadUrl(url)
                    AppConfig.isFirstRun = false
                    DownloadTimer(7000L, fragment, url, 0).start()
                } else {
                    fragment.processUrl(url)
                }
            }
        }
    }
}
