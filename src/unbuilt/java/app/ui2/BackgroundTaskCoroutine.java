/*
 * Coroutine body for a SavedVideoFragment that calls loadVideos and then hands follow-up coroutine
 * objects to yd.a_2.t on the fragment's scope. a rebuilds the instance for a new completion, and e
 * runs g on that instance.
 */
package app.ui2;

public final class BackgroundTaskCoroutine extends tc.h_2 implements xc.p_2 {

    public final SavedVideoFragment owner;

    public BackgroundTaskCoroutine(SavedVideoFragment owner, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new BackgroundTaskCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((BackgroundTaskCoroutine) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object $result) {
        SavedVideoFragment savedVideoFragment = owner;
        bb.b1_2.m($result);
        try {
            try {
                // If loadVideos throws a RuntimeException, HideViewCoroutine is never created, and
                // ErrorToastCoroutine receives the exception instead.
                savedVideoFragment.loadVideos();
                yd.a_2.t(savedVideoFragment.scope, null, new HideViewCoroutine(savedVideoFragment, null), 3);
            } catch (RuntimeException ex) {
                yd.a_2.t(savedVideoFragment.scope, id.n_2.a, new ErrorToastCoroutine(savedVideoFragment, ex, null), 2);
            }
        } finally {
            // HideViewCoroutine2 is handed over on every path, including success, a
            // RuntimeException and any other throwable.
            yd.a_2.t(savedVideoFragment.scope, id.n_2.a, new HideViewCoroutine2(savedVideoFragment, null), 2);
        }
        // g returns the same oc.f_2.a value that e passes in.
        return oc.f_2.a;
    }

}
