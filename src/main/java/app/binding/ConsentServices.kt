/*
 * Holds the six views of fragment_size_dialog. Creating one takes two steps: inflate builds the
 * view tree and hands it to bind. bind checks each child in a fixed order and builds the holder
 * only if all are found. The view is attached to a parent only on request.
 */
package app.binding

import all.video.downloader.hdfreevideodownloader.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/** Binding of fragment_size_dialog, the qualities-and-sizes dialog: banner slot, native ad slot, list and spinner. */
class ConsentServices(
    @JvmField val root: ConstraintLayout,
    @JvmField val bannerParent: FrameLayout,
    @JvmField val nativeContainer: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val scrollView: ScrollView,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ConsentServices {
            val root = inflater.inflate(R.layout.fragment_size_dialog, parent, false)
            // With a null parent, the safe call skips attaching silently even when attachToParent
            // is true.
            if (attachToParent) parent?.addView(root)
            // Lookup lives in bind, so a view inflated elsewhere can be bound the same way.
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ConsentServices {
            // id is moved forward before every lookup, so on failure it names the first missing
            // child. If scrollView alone is absent, the message reports R.id.scrollView.
            var id = R.id.bannerParent
            val bannerParent = ViewBindings.findChildViewById<FrameLayout>(root, id)
            if (bannerParent != null) {
                id = R.id.nativeContainer
                val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(root, id)
                if (nativeContainer != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, id)
                    if (progressBar != null) {
                        id = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
                        if (recyclerView != null) {
                            id = R.id.scrollView
                            val scrollView = ViewBindings.findChildViewById<ScrollView>(root, id)
                            if (scrollView != null) {
                                // root must itself be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return ConsentServices(root as ConstraintLayout, bannerParent, nativeContainer, progressBar, recyclerView, scrollView)
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; it reports the resource name of the id stored
            // last.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
