package app.ui2;

import android.util.Log;

import app.dao.DownloadDao;
import app.model.DownloadItem;

/**
 * Deletes the download row whose id is held in queryLiveData.
 */
public final class DeleteQueryCoroutine extends tc.h_2 implements xc.p_2 {

    public final CompleteFragment owner;

    public final androidx.lifecycle.y_2 queryLiveData;

    public DeleteQueryCoroutine(CompleteFragment owner, androidx.lifecycle.y_2 queryLiveData, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
        this.queryLiveData = queryLiveData;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new DeleteQueryCoroutine(owner, queryLiveData, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ((DeleteQueryCoroutine) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
        // The string is returned whatever g produces; g runs at once on the copy made by a.
        return "Deleted";
    }

    @Override
    public final Object g(Object $result) {
        bb.b1_2.m($result);
        CompleteFragment completeFragment = owner;
        DownloadDao windowDao = completeFragment.getWindowDao();
        // The live data's current value is read once and cast to DownloadItem; only its id is
        // used.
        Object item = queryLiveData.d();
        hb.c_2.f(item);
        windowDao.deleteById(((DownloadItem) item).id);
        // Logged only after deleteById returns without throwing.
        Log.i(completeFragment.tag3, "cancelDownloading: delete query");
        return "Deleted";
    }

}
