/*
 * When g runs, it inserts the first entry of the LinkPasteFragment's pendingItems, cast to
 * DownloadItem, through the window DAO and returns the text Download Start.
 */
package app.ui2;

import app.model.DownloadItem;

public final class StartDownloadTask extends tc.h_2 implements xc.p_2 {
    public final LinkPasteFragment fragment;

    public StartDownloadTask(LinkPasteFragment fragment, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        ((StartDownloadTask) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
        // e drops the result of g and returns the same text itself.
        return "Download Start";
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        // Only index 0 is read and the list is left unchanged, so an empty list makes get(0)
        // throw.
        this.fragment.getWindowDao().insert((DownloadItem) this.fragment.pendingItems.get(0));
        return "Download Start";
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new StartDownloadTask(this.fragment, frame);
    }
}
