package model

/** One page of the home site grid: ten names, their site codes or URLs, and their icons. */
class MediaItem(
    @JvmField val names: ArrayList<String>,
    @JvmField val urls: ArrayList<String>,
    @JvmField val images: ArrayList<Int>,
)
