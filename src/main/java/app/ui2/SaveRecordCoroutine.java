package app.ui2;

import app.dao.DownloadDao;
import app.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveRecordCoroutine extends tc.h_2 implements xc.p_2 {
    public final SimpleDateFormat dateFormat;
    public final HomeFragment owner;

    public SaveRecordCoroutine(HomeFragment homeFragment, SimpleDateFormat simpleDateFormat, rc.e_2 completion) {
        super(completion);
        this.owner = homeFragment;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new SaveRecordCoroutine(this.owner, this.dateFormat, completion);
    }

    @Override
    public final Object e(Object x, Object x2) {
        SaveRecordCoroutine coroutine = (SaveRecordCoroutine) a((gd.s_2) x, (rc.e_2) x2);
        oc.f_2 unit = oc.f_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        DownloadDao windowDao = this.owner.getWindowDao();
        hb.c_2.f(this.owner.currentWindow);
        String str = this.owner.currentWindow.url;
        hb.c_2.f(str);
        hb.c_2.f(this.owner.currentWindow);
        String str2 = this.owner.currentWindow.title;
        hb.c_2.f(str2);
        // The timestamp is taken when this runs, not when the page was opened. currentWindow, its
        // url and its title must all be non-null by then.
        Date time = new Date();
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        String format = simpleDateFormat.format(time);
        hb.c_2.h(format, "dateFormat.format(Date())");
        HistoryItem historyItem = new HistoryItem(0, str, str2, format);
        // Inserts the entry inside a database transaction
        d2.c0_2 database = (d2.c0_2) windowDao.database;
        database.b();
        database.c();
        try {
            ((d2.f_2) windowDao.historyInsertAdapter).f(historyItem);
            database.l();
        } finally {
            // Sits in finally, so it runs even when the insert throws; database.l() is reached
            // only after a successful insert.
            database.i();
        }
        return oc.f_2.a;
    }
}
