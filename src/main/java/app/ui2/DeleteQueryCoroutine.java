/*
 * Deletes the download row whose id is in the current value of a LiveData, as a coroutine body run
 * for a CompleteFragment. create copies the fragment and LiveData into a new instance for a new
 * continuation. invoke runs that instance's invokeSuspend and returns "Deleted" itself.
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

import android.util.Log;

import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class DeleteQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompleteFragment owner;

    public final MutableLiveData queryLiveData;

    public DeleteQueryCoroutine(CompleteFragment owner, MutableLiveData queryLiveData, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.queryLiveData = queryLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteQueryCoroutine(owner, queryLiveData, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DeleteQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The string is returned whatever invokeSuspend produced.
        return "Deleted";
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CompleteFragment completeFragment = owner;
        DownloadDao windowDao = completeFragment.getWindowDao();
        // The item is read when the coroutine runs, not when it was built, so a later change to
        // the LiveData decides which row is deleted.
        Object item = queryLiveData.getValue();
        // An empty LiveData throws NullPointerException here, so no row is deleted and nothing is
        // logged.
        Intrinsics.checkNotNull(item);
        windowDao.deleteById(((DownloadItem) item).id);
        Log.i(completeFragment.tag3, "cancelDownloading: delete query");
        return "Deleted";
    }

}
