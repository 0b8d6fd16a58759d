package app.ui2;

import app.model.DownloadItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartDownloadAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final LinkPasteFragment fragment;

    public StartDownloadAction(LinkPasteFragment fragment, Continuation<? super StartDownloadAction> frame) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super String> obj2) {
        ((StartDownloadAction) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
        return "Download Start";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the first pending item is inserted, so pendingItems must hold at least one. This
        // call does not change the list.
        this.fragment.getWindowDao().insertEntry((DownloadItem) this.fragment.pendingItems.get(0));
        return "Download Start";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> frame) {
        return new StartDownloadAction(this.fragment, (Continuation) frame);
    }
}
