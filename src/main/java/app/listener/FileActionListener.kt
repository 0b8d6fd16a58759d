package app.listener

import java.io.File

/** What a row of the saved-files grid asks of its fragment. */
interface FileActionListener {
    fun openVideo(file: File)
    fun openImage(file: File)
    fun shareVideo(file: File)
    fun shareImage(file: File)
    fun showDeleteDialog(file: File)
}
