package app.ui2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchDownloadJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideoFragment2 fragment;

    public LaunchDownloadJobs(SavedVideoFragment2 fragment, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchDownloadJobs) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // HideProgressLambda is only handed on when loadVideos returns normally. A
            // RuntimeException instead sends ShowErrorLambda, carrying that exception, to
            // the main dispatcher. Other throwables skip both, but the finally block still runs.
            this.fragment.loadVideos();
            BuildersKt.launch(this.fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressLambda(this.fragment, null));
        } catch (RuntimeException e3) {
            CoroutineScope scope = this.fragment.scope;
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowErrorLambda(this.fragment, e3, null));
        } finally {
            // The loader is hidden on the main dispatcher whatever the outcome.
            BuildersKt.launch(this.fragment.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideLoaderLambda(this.fragment, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new LaunchDownloadJobs(this.fragment, frame);
    }
}
