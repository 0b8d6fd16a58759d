package app.ui2;

import checks.Checks;
import continuations.Resumable;
import coroutines.SuspendBlock;
import app.dao.DownloadDao;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import model.MediaWindow;
import results.UnitResult;
import support.TaskScope;

/**
 * Copies the host's current window id, title, URL and icon URL into the stored row.
 */
public final class UpdateTabCoroutine extends SuspendBlock implements TwoArgFunction {
    public final HomeFragment host;

    public UpdateTabCoroutine(HomeFragment host_, Resumable completion) {
        super(completion);
        this.host = host_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new UpdateTabCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateTabCoroutine coroutine = (UpdateTabCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitResult result = UnitResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        // Any failure, including a null window or a null field, is swallowed. The update is
        // skipped, and the block still returns Unit.
        try {
            DownloadDao dao = this.host.getWindowDao();
            // currentWindow is read again for each field. If it changes meanwhile, the four values
            // can come from different windows.
            MediaWindow current = this.host.currentWindow;
            Checks.checkNotNull(current);
            int id = current.id;
            MediaWindow tab = this.host.currentWindow;
            Checks.checkNotNull(tab);
            String title = tab.title;
            Checks.checkNotNull(title);
            MediaWindow page = this.host.currentWindow;
            Checks.checkNotNull(page);
            String url = page.url;
            Checks.checkNotNull(url);
            MediaWindow icon = this.host.currentWindow;
            Checks.checkNotNull(icon);
            String iconUrl = icon.iconUrl;
            Checks.checkNotNull(iconUrl);
            dao.updateDetails(id, title, url, iconUrl);
        } catch (Exception e) {
        }
        return UnitResult.INSTANCE;
    }
}
