package app.ui2;

public final class StartupCoroutine extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment owner;

    public StartupCoroutine(SavedVideoFragment owner, rc.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new StartupCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object x, Object x2) {
        StartupCoroutine coroutine = (StartupCoroutine) a((gd.s_2) x, (rc.e_2) x2);
        oc.f_2 unit = oc.f_2.a;
        coroutine.g(unit);
        return unit;
    }

    /**
     * Runs loadVideos, then schedules UI work on owner.scope. A RuntimeException is swallowed
     * after an error toast is scheduled; any other Throwable is rethrown once the loading view is
     * hidden.
     */
    @Override
    public final Object g(Object obj) {
        SavedVideoFragment owner = this.owner;
        b1_2_check(obj);
        try {
            try {
                int defaultKey = SavedVideoFragment.DEFAULT_KEY;
                owner.loadVideos();
                // Scheduled only when loadVideos returns normally.
                yd.a_2.t(owner.scope, null, new HideProgressBarTask(owner, null), 3);
            } catch (RuntimeException e) {
                id.c_2 scope = owner.scope;
                jd.d_2 backgroundDispatcher = gd.b0_2.a;
                yd.a_2.t(scope, id.n_2.a, new ShowErrorToast(owner, e, null), 2);
            }
        } catch (Throwable t) {
            // The loading view is hidden whether or not loading succeeded
            jd.d_2 backgroundDispatcher = gd.b0_2.a;
            yd.a_2.t(owner.scope, id.n_2.a, new HideLoadingCoroutine(owner, null), 2);
            throw t;
        }
        // Reached both after success and after a caught RuntimeException.
        yd.a_2.t(owner.scope, id.n_2.a, new HideLoadingCoroutine(owner, null), 2);
        return oc.f_2.a;
    }

    private static void b1_2_check(Object obj) {
        bb.b1_2.m(obj);
    }
}
