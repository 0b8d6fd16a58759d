package app.ui2;

/**
 * Hides alertTitle with GONE (8) when run.
 */
public final class HideProgressLambda extends tc.h_2 implements xc.p_2 {
   public final SavedVideoFragment2 this$0;

   public HideProgressLambda(SavedVideoFragment2 fragment, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new HideProgressLambda(this.this$0, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      HideProgressLambda lambda = (HideProgressLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      // getBinding returns null until the view is created, so this must run only after that.
      this.this$0.getBinding().alertTitle.setVisibility(8);
      return oc.f_2.a;
   }
}
