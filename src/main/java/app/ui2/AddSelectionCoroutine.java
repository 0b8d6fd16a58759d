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
 * Coroutine body of CompleteFragment.onSelect: every selected download loses its file, and its row
 * is deleted on the IO dispatcher by DeleteQueryCoroutine.
 */
public final class AddSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompleteFragment owner;

    public AddSelectionCoroutine(CompleteFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddSelectionCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddSelectionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (MutableLiveData lightDownload : this.owner.selectedDownloads) {
            DownloadItem item = (DownloadItem) lightDownload.getValue();
            FileUtils.deleteRecursively(item.path + "/" + item.name);
            BuildersKt.launch(this.owner.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteQueryCoroutine(this.owner, lightDownload, null));
        }
        // The deleted downloads leave the selection, so a later delete does not remove their paths again.
        this.owner.selectedDownloads.clear();
        // Pictures are listed from the folder, not the table, so the images tab is scanned again.
        if (!this.owner.videosTab && !this.owner.getMusicTab()) {
            this.owner.showImages();
        }
        return Unit.INSTANCE;
    }
}
