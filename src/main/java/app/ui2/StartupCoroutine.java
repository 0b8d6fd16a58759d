/*
 * Coroutine body that loads SavedVideoFragment's videos and then schedules UI follow-ups in the
 * owner's scope. If loadVideos throws a RuntimeException, a ShowErrorToast carrying it is launched
 * on the main dispatcher. On success, HideProgressBarTask is launched twice: once inside the try
 * with the scope's own context, and once after it on the main dispatcher. After a RuntimeException
 * only the second launch happens, and any other Throwable escaping the try launches
 * HideProgressBarTask on main before being rethrown.
 */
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

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideoFragment owner;

    public StartupCoroutine(SavedVideoFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StartupCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object x, Object x2) {
        StartupCoroutine coroutine = (StartupCoroutine) create((CoroutineScope) x, (Continuation) x2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SavedVideoFragment owner = this.owner;
        throwOnFailure(obj);
        try {
            try {
                owner.loadVideos();
                BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressBarTask(owner, null));
            } catch (RuntimeException e) {
                CoroutineScope scope = owner.scope;
                CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
                // The caught exception is handed to ShowErrorToast; execution then continues to
                // the final HideProgressBarTask launch.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowErrorToast(owner, e, null));
            }
        } catch (Throwable t) {
            // The loading view is hidden whether or not loading succeeded
            CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
            BuildersKt.launch(owner.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideProgressBarTask(owner, null));
            // Rethrown after the hide task is scheduled, so the failure still completes this
            // coroutine exceptionally.
            throw t;
        }
        BuildersKt.launch(owner.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HideProgressBarTask(owner, null));
        return Unit.INSTANCE;
    }

    /**
     * Delegates to Kotlin's ResultKt.throwOnFailure, which rethrows when obj is a failure result
     * and otherwise returns.
     */
    private static void throwOnFailure(Object obj) {
        ResultKt.throwOnFailure(obj);
    }
}
