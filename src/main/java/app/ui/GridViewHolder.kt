/*
 * Holds the views for one grid row of ten slots, each a name TextView paired with an ImageView.
 * They are looked up once when the holder is built, so binding code can set them without repeated
 * lookups.
 */
package app.ui

import all.video.downloader.hdfreevideodownloader.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * GridViewHolder.kt
 * ===========
 * View holder with ten name/image pairs.
 */

class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * JvmField exposes each view to Java callers as a plain field, without a getter. Every
     * property is non-null, so a layout lacking any of the ids name1 to name10 or img1 to img10
     * throws when the holder is constructed.
     */
    @JvmField
    val title1: TextView = itemView.findViewById(R.id.name1)
    @JvmField
    val thumb1: ImageView = itemView.findViewById(R.id.img1)
    @JvmField
    val title2: TextView = itemView.findViewById(R.id.name2)
    @JvmField
    val thumb2: ImageView = itemView.findViewById(R.id.img2)
    @JvmField
    val title3: TextView = itemView.findViewById(R.id.name3)
    @JvmField
    val thumb3: ImageView = itemView.findViewById(R.id.img3)
    @JvmField
    val title4: TextView = itemView.findViewById(R.id.name4)
    @JvmField
    val thumb4: ImageView = itemView.findViewById(R.id.img4)
    @JvmField
    val title5: TextView = itemView.findViewById(R.id.name5)
    @JvmField
    val thumb5: ImageView = itemView.findViewById(R.id.img5)
    @JvmField
    val title6: TextView = itemView.findViewById(R.id.name6)
    @JvmField
    val thumb6: ImageView = itemView.findViewById(R.id.img6)
    @JvmField
    val title7: TextView = itemView.findViewById(R.id.name7)
    @JvmField
    val thumb7: ImageView = itemView.findViewById(R.id.img7)
    @JvmField
    val title8: TextView = itemView.findViewById(R.id.name8)
    @JvmField
    val thumb8: ImageView = itemView.findViewById(R.id.img8)
    @JvmField
    val title9: TextView = itemView.findViewById(R.id.name9)
    @JvmField
    val thumb9: ImageView = itemView.findViewById(R.id.img9)
    /**
     * Slot numbering follows the id suffix, so title10 and thumb10 are the last pair read from the
     * layout.
     */
    @JvmField
    val title10: TextView = itemView.findViewById(R.id.name10)
    @JvmField
    val thumb10: ImageView = itemView.findViewById(R.id.img10)
}
