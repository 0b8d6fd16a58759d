/*
 * A coroutine body for a WalletFragment that passes localUrl and the observed DownloadItem's id to
 * the window DAO's updateStatus, then hands newFile and localUrl to FileUtils.renameFile.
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

import app.core.FileUtils;
import app.model.DownloadItem;

public final class SaveVideoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used twice: as the first argument of updateStatus and as the second argument of renameFile.
     */
    public final String localUrl;
    /**
     * Read when the task runs, not when it is built, so it sees the value current at that moment;
     * copies made by create share this same object.
     */
    public final MutableLiveData observer;
    public final String newFile;
    public final WalletFragment fragment;

    public SaveVideoAction(WalletFragment fragment, MutableLiveData liveData, String str, String str2, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
        this.observer = liveData;
        this.localUrl = str;
        this.newFile = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh task for the given continuation and runs it at once with Unit.
        return ((SaveVideoAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The observed value must be a non-null DownloadItem, read once here. The new name is stored
        // under its id before the rename, so a failing rename leaves it stored.
        this.fragment.getWindowDao().updateStatus(this.localUrl, ((DownloadItem) this.observer.getValue()).id);
        FileUtils.renameFile(this.newFile, this.localUrl);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new SaveVideoAction(this.fragment, this.observer, this.localUrl, this.newFile, frame);
    }
}
