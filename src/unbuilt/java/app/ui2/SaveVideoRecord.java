/*
 * When g runs, it hands localUrl and the status of the observed DownloadItem to the
 * WalletFragment's window DAO updateStatus, then passes newFile and localUrl to
 * FileUtils.renameFile.
 */
package app.ui2;

import app.core.FileUtils;
import app.model.DownloadItem;

public final class SaveVideoRecord extends tc.h_2 implements xc.p_2 {
    public final String localUrl;
    public final androidx.lifecycle.y_2 observer;
    public final String newFile;
    public final WalletFragment fragment;

    public SaveVideoRecord(WalletFragment fragment, androidx.lifecycle.y_2 liveData, String str, String str2, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
        this.observer = liveData;
        this.localUrl = str;
        this.newFile = str2;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((SaveVideoRecord) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        // The value from observer.d() is read at run time and must be a non-null DownloadItem, or
        // this line throws before the rename.
        this.fragment.getWindowDao().updateStatus(this.localUrl, ((DownloadItem) this.observer.d()).status);
        FileUtils.renameFile(this.newFile, this.localUrl);
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        // The copy shares the same observer and strings, and only the frame differs.
        return new SaveVideoRecord(this.fragment, this.observer, this.localUrl, this.newFile, frame);
    }
}
