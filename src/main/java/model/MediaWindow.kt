package model

import java.io.Serializable

/** A row of the Window table: one browser tab. */
data class MediaWindow(
    @JvmField var id: Int,
    @JvmField var url: String?,
    @JvmField var title: String?,
    @JvmField var date: String?,
) : Serializable
