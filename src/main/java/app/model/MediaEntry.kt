package app.model

/** An entry of ItemRegistry.items: the PRDownloader id of a started download and the id of its LightDownload row. */
class MediaEntry(
    @JvmField val downloadId: Int,
    @JvmField val id: Int,
)
