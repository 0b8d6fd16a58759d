package app.video

import android.util.Log
import app.media.util.e_2
import app.async.b0_2
import yd.a_2

class ResourceLoadTask(private val url: String?, private val owner: VideoWebViewClient) {

    suspend fun run() {
        // The URL must be non-null and is passed as both resolver arguments.
        val resolver = VideoUrlResolver(url!!, url)
        val videoInfo = a_2.H(b0_2.a, resolver)
        // A null lookup result counts as active.
        val active = owner.scope.c().e(e_2.d0)?.a() ?: true
        if (active) {
            if (videoInfo.url != null) {
                Log.i(owner.tag, "onLoadResource: active")
                owner.listener.onVideoFound(videoInfo)
            }
        } else {
            Log.i(owner.tag, "onLoadResource: not active")
        }
    }
}
