/*
 * Deletes the download row whose id comes from the DownloadItem held by queryLiveData, logs, and
 * returns "Deleted". a builds a new instance with the same fragment and LiveData, and e runs g on
 * it.
 */
package app.ui2;

import android.util.Log;

import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class CancelDownloadCoroutine extends tc.h_2 implements xc.p_2 {

    public final CompleteFragment owner;

    public final androidx.lifecycle.y_2 queryLiveData;

    public CancelDownloadCoroutine(CompleteFragment owner, androidx.lifecycle.y_2 queryLiveData, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
        this.queryLiveData = queryLiveData;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new CancelDownloadCoroutine(owner, queryLiveData, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ((CancelDownloadCoroutine) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
        // e returns "Deleted" without using g's result.
        return "Deleted";
    }

    @Override
    public final Object g(Object $result) {
        bb.b1_2.m($result);
        CompleteFragment completeFragment = owner;
        DownloadDao windowDao = completeFragment.getWindowDao();
        // The item is fetched when g runs, not at construction, and is passed to hb.c_2.f before
        // the cast.
        Object item = queryLiveData.d();
        hb.c_2.f(item);
        // The cast needs a DownloadItem; any other value throws ClassCastException before the
        // delete.
        windowDao.deleteById(((DownloadItem) item).id);
        Log.i(completeFragment.tag3, "cancelDownloading: delete query");
        return "Deleted";
    }

}
