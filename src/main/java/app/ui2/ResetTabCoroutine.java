package app.ui2;

import continuations.Resumable;
import coroutines.SuspendBlock;
import app.dao.DownloadDao;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import model.MediaWindow;
import results.UnitResult;
import support.TaskScope;

/**
 * Calls the DAO's deleteItem with a placeholder tab. The block finishes in one pass and returns
 * Unit.
 */
public final class ResetTabCoroutine extends SuspendBlock implements TwoArgFunction {
    public final TabsFragment fragment;

    public ResetTabCoroutine(TabsFragment fragment_, Resumable completion) {
        super(completion);
        this.fragment = fragment_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ResetTabCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetTabCoroutine coroutine = (ResetTabCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitResult result = UnitResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        DownloadDao dao = this.fragment.getWindowDao();
        // Placeholder values: id 0, and about:blank for every text field.
        MediaWindow blank = new MediaWindow(0, "about:blank", "about:blank", "about:blank");
        dao.deleteItem(blank);
        return UnitResult.INSTANCE;
    }
}
