package app.ui2;

public final class HideProgressBarTask extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment fragment;

    public HideProgressBarTask(SavedVideoFragment fragment, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((HideProgressBarTask) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        // 8 is View.GONE, so the bar stops taking layout space instead of only being hidden.
        this.fragment.getBinding().progressBar.setVisibility(8);
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new HideProgressBarTask(this.fragment, frame);
    }
}
