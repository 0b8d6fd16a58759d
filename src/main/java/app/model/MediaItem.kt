package app.model

import java.io.Serializable

/** One link found for a pasted page: file name, extension ("mp4", "jpg" ...), url and quality label. */
data class MediaItem(
    @JvmField var fileName: String?,
    @JvmField var extension: String?,
    @JvmField var url: String,
    @JvmField var quality: String?,
) : Serializable
