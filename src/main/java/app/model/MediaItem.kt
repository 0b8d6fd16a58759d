package app.model

import java.io.Serializable

/** One link found for a pasted page: file name, extension ("mp4", "jpg" ...), url and quality label; title and thumbnail when known. */
data class MediaItem @JvmOverloads constructor(
    @JvmField var fileName: String?,
    @JvmField var extension: String?,
    @JvmField var url: String?,
    @JvmField var quality: String?,
    @JvmField var title: String? = null,
    @JvmField var thumbnail: String? = null,
) : Serializable
