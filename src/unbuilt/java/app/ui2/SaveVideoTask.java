/*
 * When g runs, it hands uniqueUrl and the status of the observed DownloadItem to the
 * WalletFragment's window DAO updateStatus, then passes fileName and uniqueUrl to
 * FileUtils.renameFile.
 */
package app.ui2;

import app.core.FileUtils;
import app.model.DownloadItem;

public final class SaveVideoTask extends tc.h_2 implements xc.p_2 {
    public final String uniqueUrl;
    public final androidx.lifecycle.y_2 observer;
    public final String fileName;
    public final WalletFragment fragment;

    public SaveVideoTask(WalletFragment fragment, androidx.lifecycle.y_2 liveData, String str, String str2, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
        this.observer = liveData;
        this.uniqueUrl = str;
        this.fileName = str2;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        // Builds a fresh instance through a from the cast arguments and returns the result of that
        // instance's g.
        return ((SaveVideoTask) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        // The value from observer.d() must be a DownloadItem; a null value fails at the status
        // read, before any rename takes place.
        this.fragment.getWindowDao().updateStatus(this.uniqueUrl, ((DownloadItem) this.observer.d()).status);
        FileUtils.renameFile(this.fileName, this.uniqueUrl);
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new SaveVideoTask(this.fragment, this.observer, this.uniqueUrl, this.fileName, frame);
    }
}
