package app.video

import java.io.Serializable

/** One video found in a page or returned for a pasted link. */
data class VideoInfo(
    @JvmField var size: String?,
    @JvmField var format: String?,
    @JvmField var url: String?,
    @JvmField var type: String?,
    @JvmField var pageUrl: String?,
    @JvmField var site: String?,
) : Serializable
