/*
 * Refills the fragment's items from a filtering coroutine run on the Default dispatcher, then
 * refreshes the adapter, hides the progress bar and shows the empty text only when no items
 * remain.
 */
package app.ui2

import android.view.View
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshListCoroutine(fragment: WhatsAppHigherFragment,adapterRef: DocumentFile?) {
    val list = withContext(Dispatchers.Default) { FilterMediaCoroutine(fragment,adapterRef,null).invokeSuspend(Unit) as Collection<Any> }
    // The list is replaced in place after the background work returns.
    with(fragment.items) {
        clear()
        addAll(list)
    }
    fragment.adapter.notifyDataSetChanged()
    fragment.binding.progressBar.visibility = View.GONE
    if (fragment.items.isEmpty()) fragment.binding.emptyText.visibility = View.VISIBLE
    else fragment.binding.emptyText.visibility = View.GONE
}
