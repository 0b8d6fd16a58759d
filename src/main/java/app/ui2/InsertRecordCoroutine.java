package app.ui2;

import app.dao.DownloadDao;
import app.model.Bookmark;
import app.model.MediaWindow;

/**
 * Saves the current window's title and url as a Bookmark.
 */
public final class InsertRecordCoroutine extends tc.h_2 implements xc.p_2 {
    public final HomeFragment owner;

    public InsertRecordCoroutine(HomeFragment owner, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new InsertRecordCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ((InsertRecordCoroutine) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
        // "Added" is returned without looking at g's result.
        return "Added";
    }

    @Override
    public final Object g(Object $result) {
        bb.b1_2.m($result);
        HomeFragment homeFragment = owner;
        DownloadDao windowDao = homeFragment.getWindowDao();
        // currentWindow is read twice and must be non-null both times.
        MediaWindow mediaWindow = homeFragment.currentWindow;
        hb.c_2.f(mediaWindow);
        String str = mediaWindow.title;
        MediaWindow mediaWindow2 = homeFragment.currentWindow;
        hb.c_2.f(mediaWindow2);
        String url = mediaWindow2.url;
        Bookmark bookmark = new Bookmark(0, str, url);
        // insert the bookmark inside a database transaction
        d2.c0_2 database = (d2.c0_2) windowDao.database;
        // i() sits in finally, so it runs after l() on success and also when the insert throws;
        // l() is skipped on failure.
        database.b();
        database.c();
        try {
            ((d2.f_2) windowDao.insertAdapter).f(bookmark);
            database.l();
        } finally {
            database.i();
        }
        return "Added";
    }

}
