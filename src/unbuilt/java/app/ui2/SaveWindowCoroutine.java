/*
 * Coroutine body for WalletFragment that reads a value from liveData and casts it to DownloadItem.
 * It then calls the DAO's updateStatus with this url and the item's id, and afterwards calls
 * FileUtils.renameFile with the tab title and url. e creates a fresh instance and runs g at once.
 */
package app.ui2;

import app.core.FileUtils;
import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class SaveWindowCoroutine extends tc.h_2 implements xc.p_2 {
    public final androidx.lifecycle.y_2 liveData;
    public final WalletFragment owner;
    public final String tabTitle;
    public final String url;

    public SaveWindowCoroutine(WalletFragment walletFragment, androidx.lifecycle.y_2 liveData, String url, String tabTitle, rc.e_2 completion) {
        super(completion);
        this.owner = walletFragment;
        this.liveData = liveData;
        this.url = url;
        this.tabTitle = tabTitle;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new SaveWindowCoroutine(this.owner, this.liveData, this.url, this.tabTitle, completion);
    }

    @Override
    public final Object e(Object x, Object x2) {
        SaveWindowCoroutine coroutine = (SaveWindowCoroutine) a((gd.s_2) x, (rc.e_2) x2);
        oc.f_2 unit = oc.f_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        DownloadDao windowDao = this.owner.getWindowDao();
        Object value = this.liveData.d();
        hb.c_2.f(value);
        // The cast throws ClassCastException if liveData yields anything other than a
        // DownloadItem, before either write happens.
        int id = ((DownloadItem) value).id;
        String url = this.url;
        // The url is passed first and the id second.
        windowDao.updateStatus(url, id);
        // The rename runs only after updateStatus returns, so an exception from the DAO skips it.
        FileUtils.renameFile(this.tabTitle, url);
        return oc.f_2.a;
    }
}
