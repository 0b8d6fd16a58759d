package app.ui2;

import continuations.Resumable;
import coroutines.SuspendBlock;
import app.dao.DownloadDao;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import model.MediaWindow;
import results.UnitResult;
import room.EntityUpdateAdapter;
import room.LocalDatabase;
import support.TaskScope;

/**
 * Writes one tab through the DAO's update adapter inside a transaction. The body finishes in one
 * pass without suspending.
 */
public final class SaveTabCoroutine extends SuspendBlock implements TwoArgFunction {
    public final TabsFragment fragment;
    public final MediaWindow tab;

    public SaveTabCoroutine(TabsFragment fragment_, MediaWindow mediaTab, Resumable completion) {
        super(completion);
        this.fragment = fragment_;
        this.tab = mediaTab;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new SaveTabCoroutine(this.fragment, this.tab, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveTabCoroutine coroutine = (SaveTabCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitResult castedScope = UnitResult.INSTANCE;
        coroutine.invokeSuspend(castedScope);
        return castedScope;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        DownloadDao dao = this.fragment.getWindowDao();
        MediaWindow media = this.tab;
        LocalDatabase db = (LocalDatabase) dao._db;
        // Must not run on the main thread, so launch this block on a background dispatcher.
        db.assertNotMainThread();
        db.beginTransaction();
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached. A
        // failing update therefore leaves the stored row unchanged.
        try {
            ((EntityUpdateAdapter) dao.__preparedStmtOfUpdateWalletFlag).handle(media);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return UnitResult.INSTANCE;
    }
}
