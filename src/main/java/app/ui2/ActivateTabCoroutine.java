package app.ui2;

import checks.Checks;
import continuations.Resumable;
import coroutines.SuspendBlock;
import app.dao.DownloadDao;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import model.DownloadItem;
import results.UnitResult;
import support.TaskScope;

/**
 * Sets the wallet flag to true for the download item currently held in the live data, looked up by
 * its id.
 */
public final class ActivateTabCoroutine extends SuspendBlock implements TwoArgFunction {
    public final androidx.lifecycle.y_2 liveData;
    public final CompleteFragment host;

    public ActivateTabCoroutine(CompleteFragment host_, androidx.lifecycle.y_2 liveData_, Resumable completion) {
        super(completion);
        this.host = host_;
        this.liveData = liveData_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ActivateTabCoroutine(this.host, this.liveData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActivateTabCoroutine coroutine = (ActivateTabCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitResult castedScope = UnitResult.INSTANCE;
        coroutine.invokeSuspend(castedScope);
        return castedScope;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        DownloadDao dao = this.host.getWindowDao();
        Object current = this.liveData.d();
        // The value read must be non-null. Otherwise this throws before the DAO is called, so no
        // flag changes.
        Checks.checkNotNull(current);
        dao.updateWalletFlag(((DownloadItem) current).id, true);
        return UnitResult.INSTANCE;
    }
}
