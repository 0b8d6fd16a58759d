package model

import java.io.Serializable

/** A row of the Bookmark table. */
data class Bookmark(
    @JvmField var id: Int,
    @JvmField var url: String?,
    @JvmField var title: String?,
) : Serializable
