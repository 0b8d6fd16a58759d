/*
 * Passes a placeholder window to the tabs fragment's DAO deleteItem as a single non-suspending
 * coroutine step. invoke creates a fresh instance through create and resumes it with Unit.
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

public final class ResetTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabsFragment fragment;

    public ResetTabCoroutine(TabsFragment fragment_, Continuation completion) {
        super(2, completion);
        this.fragment = fragment_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetTabCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetTabCoroutine coroutine = (ResetTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // Throws only when resumed with a failed Result; the Unit passed by invoke never fails.
        ResultKt.throwOnFailure(state);
        DownloadDao dao = this.fragment.getWindowDao();
        // A freshly built object with id 0 and about:blank in all three string fields, not one
        // read from the database, is what deleteItem receives.
        MediaWindow blank = new MediaWindow(0, "about:blank", "about:blank", "about:blank");
        dao.deleteItem(blank);
        return Unit.INSTANCE;
    }
}
