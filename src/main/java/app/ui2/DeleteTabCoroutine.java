/*
 * Deletes the DownloadItem currently in a MutableLiveData from the DAO by its id, in one pass
 * through invokeSuspend without suspending. Unlike the sibling coroutines, both invoke and
 * invokeSuspend answer the string "Deleted" instead of Unit.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;
import app.dao.DownloadDao;
import app.model.DownloadItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData liveData;
    public final DownloadFragment host;

    public DeleteTabCoroutine(DownloadFragment host_, MutableLiveData liveData_, Continuation completion) {
        super(2, completion);
        this.host = host_;
        this.liveData = liveData_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies host and LiveData into a new instance, so each launch owns its own continuation.
        return new DeleteTabCoroutine(this.host, this.liveData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((DeleteTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return "Deleted";
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        DownloadDao dao = this.host.getWindowDao();
        Object current = this.liveData.getValue();
        // If the LiveData is empty this throws NullPointerException, and nothing is deleted.
        Intrinsics.checkNotNull(current);
        dao.deleteById(((DownloadItem) current).id);
        return "Deleted";
    }
}
