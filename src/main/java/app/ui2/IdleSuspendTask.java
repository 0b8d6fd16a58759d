package app.ui2;

/**
 * g does nothing of its own past bb.b1_2.m, so running this task changes no fragment state.
 */
public final class IdleSuspendTask extends tc.h_2 implements xc.p_2 {
    public IdleSuspendTask(rc.e_2 frame) {
        super(frame);
    }

    /**
     * The no-argument form passes a null frame.
     */
    protected IdleSuspendTask() {
        super(null);
    }

    @Override // xc.p_2
    public final Object e(Object obj, Object obj2) {
        return ((IdleSuspendTask) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object obj) {
        bb.b1_2.m(obj);
        return oc.f_2.a;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 frame) {
        return new IdleSuspendTask(frame);
    }
}
