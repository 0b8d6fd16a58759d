/*
 * Resolves a video address on the IO dispatcher and passes it to the owning VideoWebViewClient's
 * listener. It does so only if the owner's scope is still active and the result has a url.
 */
package app.video

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ResourceLoadJob(private val url: String, private val source: Ref.ObjectRef<String>, private val owner: VideoWebViewClient) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val resolver = VideoUrlResolver(source.element, url, null)
        val videoInfo = withContext(Dispatchers.IO, resolver as suspend CoroutineScope.() -> VideoInfo)
        // A scope with no Job in its context counts as active, so the result is still delivered.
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
