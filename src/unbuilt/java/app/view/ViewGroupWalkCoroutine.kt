/*
 * Depth-first, pre-order walk yielding a view, then each descendant in child order.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

suspend fun SequenceScope<View>.viewGroupWalk(view: View) {
    yield(view)
    if (view is ViewGroup) {
        view.children.forEach { child ->
            viewGroupWalk(child)
        }
    }
}
