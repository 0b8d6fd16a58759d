package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;

import app.core.FileUtils;
import app.model.DownloadItem;

/**
 * Coroutine body of WalletFragment.onSelected: every selected download loses its file, and its row
 * is deleted on the IO dispatcher by CancelDownloadTask.
 */
public final class ItemCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletFragment fragment;

    public ItemCountLambda(WalletFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ItemCountLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ItemCountLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (MutableLiveData lightDownload : this.fragment.selectedDownloads) {
            DownloadItem item = (DownloadItem) lightDownload.getValue();
            FileUtils.deleteRecursively(item.path + "/" + item.name);
            BuildersKt.launch(this.fragment.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelDownloadTask(this.fragment, lightDownload, null));
        }
        // The deleted downloads leave the selection, so a later delete does not remove their paths again.
        this.fragment.selectedDownloads.clear();
        // Pictures are listed from the folder, not the table, so the images tab is scanned again.
        if (!this.fragment.showAds && !this.fragment.isLocalMode()) {
            this.fragment.switchToLocalTab();
        }
        return Unit.INSTANCE;
    }
}
