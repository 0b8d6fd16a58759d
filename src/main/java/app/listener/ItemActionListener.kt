/*
 * Callbacks from a completed-list row; each receives the row's MutableLiveData<DownloadItem>, so
 * the handler reads the item's current value and can set a new one.
 */
package app.listener

import androidx.lifecycle.MutableLiveData
import app.model.DownloadItem
import app.ui.BindingViewHolder

/** What a row of the completed list asks of CompleteFragment. */
interface ItemActionListener {
    fun onSelect(lightDownload: MutableLiveData<DownloadItem>)
    fun onExport(clicked: MutableLiveData<DownloadItem>)
    /**
     * Only the long-click also receives the row's view holder.
     */
    fun onLongClick(lightDownload: MutableLiveData<DownloadItem>, holder: BindingViewHolder)
    fun onShare(clicked: MutableLiveData<DownloadItem>)
    fun onRename(clicked: MutableLiveData<DownloadItem>)
    fun onPlay(lightDownload: MutableLiveData<DownloadItem>)
}
