/*
 * Resolves a video address from this url alone on the IO dispatcher. If the owner's scope is
 * active and a url came back, it passes the result to the owner's listener.
 */
package app.video

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ResourceLoadTask(private val url: String?, private val owner: VideoWebViewClient) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // url must be non-null; a null url throws before any resolving starts.
        val resolver = VideoUrlResolver(url!!, url, null)
        val videoInfo = withContext(Dispatchers.IO, resolver as suspend CoroutineScope.() -> VideoInfo)
        // With no Job in the scope's context, the result is still reported.
        val active = owner.scope.coroutineContext[Job]?.isActive ?: true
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
