package app.ui2;

/**
 * Hides the progress bar with GONE (8) when run.
 */
public final class HideLoaderLambda extends tc.h_2 implements xc.p_2 {
   public final SavedVideoFragment2 this$0;

   public HideLoaderLambda(SavedVideoFragment2 fragment, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new HideLoaderLambda(this.this$0, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      HideLoaderLambda lambda = (HideLoaderLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      // This needs the binding from view creation; before that getBinding returns null and this
      // throws.
      this.this$0.getBinding().progress.setVisibility(8);
      return oc.f_2.a;
   }
}
