package app.ui2;

public final class ClearAdapterLambda extends tc.h_2 implements xc.p_2 {
   public final SavedVideoFragment2 this$0;

   public ClearAdapterLambda(SavedVideoFragment2 fragment, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new ClearAdapterLambda(this.this$0, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ClearAdapterLambda lambda = (ClearAdapterLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      // The adapter is read from the fragment when the body runs, so it must already be assigned
      // or this throws.
      androidx.recyclerview.widget.q0_2 adapter = this.this$0.adapter;
      adapter.d();
      return oc.f_2.a;
   }
}
