/*
 * Marks the DownloadItem currently held by a MutableLiveData by calling the DAO's updateWalletFlag
 * with its id and true. The coroutine body runs in one pass and never suspends. invoke builds a
 * fresh instance bound to the given continuation through create, then runs invokeSuspend once with
 * Unit as the resumed state.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class ActivateTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData liveData;
    public final CompleteFragment host;

    public ActivateTabCoroutine(CompleteFragment host_, MutableLiveData liveData_, Continuation completion) {
        super(2, completion);
        this.host = host_;
        this.liveData = liveData_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActivateTabCoroutine(this.host, this.liveData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActivateTabCoroutine coroutine = (ActivateTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit castedScope = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, and invoke always answers Unit.
        coroutine.invokeSuspend(castedScope);
        return castedScope;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // Unit is not a failed Result, so this only throws if the coroutine is resumed with a
        // failure.
        ResultKt.throwOnFailure(state);
        DownloadDao dao = this.host.getWindowDao();
        Object current = this.liveData.getValue();
        // Throws NullPointerException when the LiveData holds no item yet, before the DAO is
        // touched.
        Intrinsics.checkNotNull(current);
        dao.updateWalletFlag(((DownloadItem) current).id, true);
        return Unit.INSTANCE;
    }
}
