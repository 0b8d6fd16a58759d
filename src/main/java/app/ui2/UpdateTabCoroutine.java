/*
 * Writes the host fragment's current window back to the DAO by passing its id, title, url and date
 * fields to updateDetails. The body runs in one pass without suspending. invoke starts a fresh
 * instance through create and resumes it with Unit.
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

public final class UpdateTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment host;

    public UpdateTabCoroutine(HomeFragment host_, Continuation completion) {
        super(2, completion);
        this.host = host_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateTabCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateTabCoroutine coroutine = (UpdateTabCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        // Any exception in this block is caught and dropped, including a NullPointerException from
        // the null checks below or a DAO failure. The coroutine then still returns Unit and
        // nothing is written.
        try {
            DownloadDao dao = this.host.getWindowDao();
            // currentWindow is read again before each field, so each value comes from whatever the
            // field holds at that read.
            MediaWindow current = this.host.currentWindow;
            Intrinsics.checkNotNull(current);
            int id = current.id;
            MediaWindow tab = this.host.currentWindow;
            Intrinsics.checkNotNull(tab);
            String title = tab.title;
            Intrinsics.checkNotNull(title);
            MediaWindow page = this.host.currentWindow;
            Intrinsics.checkNotNull(page);
            String url = page.url;
            Intrinsics.checkNotNull(url);
            MediaWindow icon = this.host.currentWindow;
            Intrinsics.checkNotNull(icon);
            // The date field is what updateDetails receives as its fourth argument.
            String iconUrl = icon.date;
            Intrinsics.checkNotNull(iconUrl);
            // Reached only when the window and its title, url and date are all non-null.
            dao.updateDetails(id, title, url, iconUrl);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
