package app.ui2;

public final class LaunchDownloadJobs extends tc.h_2 implements xc.p_2 {
    public final SavedVideoFragment2 fragment;

    public LaunchDownloadJobs(SavedVideoFragment2 fragment, rc.e_2 frame) {
        super(frame);
        this.fragment = fragment;
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((LaunchDownloadJobs) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        try {
            // HideProgressLambda is only handed on when loadVideos returns normally. A
            // RuntimeException instead sends ShowErrorLambda, carrying that exception, to
            // id.n_2.a. Other throwables skip both, but the finally block still runs.
            this.fragment.loadVideos();
            yd.a_2.t(this.fragment.scope, null, new HideProgressLambda(this.fragment, null), 3);
        } catch (RuntimeException e3) {
            id.c_2 scope = this.fragment.scope;
            jd.d_2 dispatcher = gd.b0_2.a;
            yd.a_2.t(scope, id.n_2.a, new ShowErrorLambda(this.fragment, e3, null), 2);
        } finally {
            // The loader is hidden on the main dispatcher whatever the outcome.
            yd.a_2.t(this.fragment.scope, id.n_2.a, new HideLoaderLambda(this.fragment, null), 2);
        }
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new LaunchDownloadJobs(this.fragment, frame);
    }
}
