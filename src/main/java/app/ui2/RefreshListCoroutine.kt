package app.ui2

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshListCoroutine(fragment: WhatsAppHigherFragment,adapterRef: m1.a_2) {
    // Filtering runs on Default; items is swapped and the adapter notified back on the caller's
    // context.
    val list = withContext(Dispatchers.Default) { filterMediaCoroutine(fragment,adapterRef) }
    with(fragment.items) {
        clear()
        addAll(list)
    }
    fragment.adapter.notifyDataSetChanged()
    fragment.binding.progressBar.visibility = View.GONE
    if (fragment.items.isEmpty()) fragment.binding.emptyText.visibility = View.VISIBLE
    else fragment.binding.emptyText.visibility = View.GONE
}
