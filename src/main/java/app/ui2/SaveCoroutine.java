/*
 * Passes HomeFragment's currentWindow to the DAO's deleteItem inside a coroutine body, then
 * returns Unit.
 */
package app.ui2;

import app.dao.DownloadDao;
import model.MediaWindow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores the fragment's currentWindow as a new Window row through the DAO (deleteItem inserts).
 */
public final class SaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            DownloadDao windowDao = this.fragment.getWindowDao();
            MediaWindow mediaWindow = this.fragment.currentWindow;
            // currentWindow must be set first; a null here throws inside the try, so it is dropped
            // like any other Exception and Unit is still returned.
            Intrinsics.checkNotNull(mediaWindow);
            windowDao.deleteItem(mediaWindow);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public final HomeFragment fragment;

    /**
     * Arity 2 matches invoke's scope and continuation pair. create copies only the fragment, so
     * each run reads currentWindow when it executes.
     */
    public SaveCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }
}
