package app.model

import java.io.Serializable

/** A row of the LightDownload table: one download, queued, finished or moved to the wallet. */
data class DownloadItem(
    @JvmField var id: Int,
    @JvmField var url: String?,
    @JvmField var name: String,
    @JvmField var path: String?,
    @JvmField var size: String?,
    @JvmField var bytes: Int,
    @JvmField var selected: Boolean,
    @JvmField var status: Boolean,
    @JvmField var iswallet: Boolean,
) : Serializable
