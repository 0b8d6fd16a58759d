package app.ui2;

import app.dao.DownloadDao;
import model.MediaWindow;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes one tab's Window row through the DAO's delete adapter inside a transaction. The body finishes in one
 * pass without suspending.
 */
public final class SaveTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsFragment fragment;
    public final MediaWindow tab;

    public SaveTabCoroutine(TabsFragment fragment_, MediaWindow mediaTab, Continuation completion) {
        super(2, completion);
        this.fragment = fragment_;
        this.tab = mediaTab;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveTabCoroutine(this.fragment, this.tab, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveTabCoroutine coroutine = (SaveTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit castedScope = Unit.INSTANCE;
        coroutine.invokeSuspend(castedScope);
        return castedScope;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        DownloadDao dao = this.fragment.getWindowDao();
        MediaWindow media = this.tab;
        RoomDatabase db = (RoomDatabase) dao.database;
        // Must not run on the main thread, so launch this block on a background dispatcher.
        db.assertNotMainThread();
        db.beginTransaction();
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached. A
        // failing delete therefore leaves the stored row unchanged.
        try {
            // statusUpdater is the DAO's Window delete adapter (DeleteAdapter kind 0).
            ((EntityDeletionOrUpdateAdapter) dao.statusUpdater).handle(media);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
