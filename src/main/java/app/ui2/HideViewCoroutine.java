package app.ui2;

/**
 * g reads the owner's binding directly, so this must run while that binding is available.
 */
public final class HideViewCoroutine extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment owner;

    public HideViewCoroutine(SavedVideoFragment owner, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new HideViewCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object x, Object x2) {
        HideViewCoroutine coroutine = (HideViewCoroutine) a((gd.s_2) x, (rc.e_2) x2);
        oc.f_2 unit = oc.f_2.a;
        coroutine.g(unit);
        return unit;
    }

    /**
     * View.GONE (8) hides noFilesText and frees its layout space.
     */
    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        owner.getBinding().noFilesText.setVisibility(8);
        return oc.f_2.a;
    }
}
