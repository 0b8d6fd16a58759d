package app.ui2;

public final class ClearDownloadsTask extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment fragment;

    public ClearDownloadsTask(SavedVideoFragment fragment, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((ClearDownloadsTask) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        // This is the same adapter call ShowErrorToast makes for a "Length exception" message, but
        // here it runs with no condition.
        this.fragment.getAdapter().d();
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new ClearDownloadsTask(this.fragment, frame);
    }
}
