package app.ui2;

import app.async.CoroutineScope;
import app.base.Unit;
import app.continuations.Continuation;
import app.coroutines.SuspendLambda;
import app.core.MediaWindow;
import app.dao.DownloadDao;
import app.functions.Function2;
import app.jvm.Checks;
import app.results.ResultKt;

/**
 * Deletes the fragment's currentWindow through the window DAO.
 */
public final class SaveCoroutine extends SuspendLambda implements Function2 {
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
        // Any failure is swallowed, including a null currentWindow rejected by checkNotNull, so
        // the coroutine always completes with Unit.
        try {
            DownloadDao windowDao = this.fragment.getWindowDao();
            // currentWindow is read when the coroutine runs, not when it is created.
            MediaWindow mediaWindow = this.fragment.currentWindow;
            Checks.checkNotNull(mediaWindow);
            windowDao.deleteItem(mediaWindow);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public final HomeFragment fragment;

    public SaveCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }
}
