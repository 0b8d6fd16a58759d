package app.video

import android.util.Log
import app.media.util.e_2
import app.async.b0_2
import yc.j_2
import yd.a_2

class ResourceLoadJob(private val url: String, private val source: j_2<String>, private val owner: VideoWebViewClient) {

    suspend fun run() {
        val resolver = VideoUrlResolver(source.H, url)
        val videoInfo = a_2.H(b0_2.a, resolver)
        // When the scope lookup yields null, the job counts as active and may still report.
        val active = owner.scope.c().e(e_2.d0)?.a() ?: true
        if (active) {
            // A video is reported only when resolution produced a URL.
            if (videoInfo.url != null) {
                Log.i(owner.tag, "onLoadResource: active")
                owner.listener.onVideoFound(videoInfo)
            }
        } else {
            Log.i(owner.tag, "onLoadResource: not active")
        }
    }
}
