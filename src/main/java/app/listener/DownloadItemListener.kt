/*
 * Callbacks from a wallet-list row, each handed the row's MutableLiveData<DownloadItem>, so the
 * handler reads the item's current value rather than a snapshot.
 */
package app.listener

import androidx.lifecycle.MutableLiveData
import app.model.DownloadItem
import app.ui.BindingViewHolder

/** What a row of the wallet list asks of WalletFragment. */
interface DownloadItemListener {
    fun onSelected(lightDownload: MutableLiveData<DownloadItem>)
    fun onItemClick(lightDownload: MutableLiveData<DownloadItem>)
    /**
     * Only the long-click also receives the row's view holder.
     */
    fun onItemLongClick(lightDownload: MutableLiveData<DownloadItem>, holder: BindingViewHolder)
    fun onShare(lightDownload: MutableLiveData<DownloadItem>)
    fun onRename(lightDownload: MutableLiveData<DownloadItem>)
    fun onOpen(lightDownload: MutableLiveData<DownloadItem>)
}
