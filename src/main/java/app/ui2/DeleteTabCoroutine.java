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
 * Deletes the download item currently held in the live data, by its id. Both invoke and
 * invokeSuspend return the string "Deleted".
 */
public final class DeleteTabCoroutine extends SuspendBlock implements TwoArgFunction {
    public final androidx.lifecycle.y_2 liveData;
    public final DownloadFragment host;

    public DeleteTabCoroutine(DownloadFragment host_, androidx.lifecycle.y_2 liveData_, Resumable completion) {
        super(completion);
        this.host = host_;
        this.liveData = liveData_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new DeleteTabCoroutine(this.host, this.liveData, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((DeleteTabCoroutine) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(UnitResult.INSTANCE);
        return "Deleted";
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        DownloadDao dao = this.host.getWindowDao();
        Object current = this.liveData.d();
        // The value read must be non-null. Otherwise this throws before the DAO is called, and
        // nothing is deleted.
        Checks.checkNotNull(current);
        dao.deleteById(((DownloadItem) current).id);
        return "Deleted";
    }
}
