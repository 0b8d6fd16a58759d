/*
 * Queues a system download of a media item's URL into a file under a given directory and reports
 * the outcome with a short toast. It runs as a Runnable and takes its Context from the list
 * adapter. The integer action type picks a branch of a when, but the three branches hold identical
 * code, so any value behaves alike.
 */
package app.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.io.File
import app.model.MediaItem

/**
 * DownloadRunnable enqueues a DownloadManager request for a given MediaItem
 * and shows a toast. Every action type does the same work.
 */
class DownloadRunnable(private val mediaItem: MediaItem, private val adapter: MediaListAdapter,
                       private val fileName: String, private val externalDir: String,
                       private val actionType: Int) : Runnable {

 /**
  * The Context is read from the adapter when this runs, so the adapter must still hold a usable
  * one at that time.
  */
 override fun run() {
  val context = adapter.context
  return when (actionType) {
   0 -> {
    // Any failure here shows an error toast instead.
    try {
     val uri = Uri.parse(mediaItem.url)
     val downloadmanager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
     // The destination joins the directory and the name, so externalDir "/sdcard/x" with fileName
     // "a.jpg" saves to /sdcard/x/a.jpg, and the same name titles the notification.
     val request = DownloadManager.Request(uri)
      .setTitle(fileName)
      .setDescription("Downloading")
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
      .setDestinationUri(Uri.fromFile(File(externalDir, fileName)))
     // enqueue returns as soon as the request is queued, so the toast below reports queueing, not
     // a finished file.
     downloadmanager.enqueue(request)
     Toast.makeText(context, "Saving Image", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
     Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
    }
   }
   1 -> {
    try {
     val uri = Uri.parse(mediaItem.url)
     val downloadmanager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
     val request = DownloadManager.Request(uri)
      .setTitle(fileName)
      .setDescription("Downloading")
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
      .setDestinationUri(Uri.fromFile(File(externalDir, fileName)))
     downloadmanager.enqueue(request)
     Toast.makeText(context, "Saving Image", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
     Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
    }
   }
   else -> {
    try {
     val uri = Uri.parse(mediaItem.url)
     val downloadmanager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
     val request = DownloadManager.Request(uri)
      .setTitle(fileName)
      .setDescription("Downloading")
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
      .setDestinationUri(Uri.fromFile(File(externalDir, fileName)))
     downloadmanager.enqueue(request)
     Toast.makeText(context, "Saving Image", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
     Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
    }
   }
  }
 }
}
