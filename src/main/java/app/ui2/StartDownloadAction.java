/*
 * A coroutine body for a LinkPasteFragment that inserts its first pending DownloadItem through the
 * window DAO and reports the text Download Start.
 */
package app.ui2;

import app.model.DownloadItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartDownloadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkPasteFragment fragment;

    public StartDownloadAction(LinkPasteFragment fragment, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StartDownloadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invoke drops the result of invokeSuspend and returns the same text itself.
        return "Download Start";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only index 0 is read and the list is not changed here, so an empty list makes get(0)
        // throw.
        this.fragment.getWindowDao().insertEntry((DownloadItem) this.fragment.pendingItems.get(0));
        return "Download Start";
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new StartDownloadAction(this.fragment, frame);
    }
}
