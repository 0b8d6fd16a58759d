package model

import java.io.Serializable

/** A row of the History table: one page visited. */
data class HistoryItem(
    @JvmField var id: Int,
    @JvmField var url: String?,
    @JvmField var title: String?,
    @JvmField var time: String?,
) : Serializable
