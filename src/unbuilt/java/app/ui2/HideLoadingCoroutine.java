/*
 * Coroutine body for SavedVideoFragment that sets the binding's progressBar visibility to 8. a
 * copies the owner into a fresh instance, and e runs that instance's g at once.
 */
package app.ui2;

public final class HideLoadingCoroutine extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment owner;

    public HideLoadingCoroutine(SavedVideoFragment owner, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new HideLoadingCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object x, Object x2) {
        // Each call builds a new instance, so no state carries over between runs.
        HideLoadingCoroutine coroutine = (HideLoadingCoroutine) a((gd.s_2) x, (rc.e_2) x2);
        oc.f_2 unit = oc.f_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        owner.getBinding().progressBar.setVisibility(8);
        return oc.f_2.a;
    }
}
