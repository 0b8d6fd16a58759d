/*
 * A coroutine body with no captured state: invoke makes a fresh instance through create and
 * resumes it with Unit, and it returns Unit right away.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * invokeSuspend does nothing of its own past throwOnFailure, so running this task changes no fragment state.
 */
public final class IdleSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleSuspendTask(Continuation frame) {
        super(2, frame);
    }

    protected IdleSuspendTask() {
        // This no-argument form is built with a null completion continuation.
        super(2, (Continuation) null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleSuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        // The first argument is ignored; only the continuation passes to the new instance.
        return new IdleSuspendTask(frame);
    }
}
