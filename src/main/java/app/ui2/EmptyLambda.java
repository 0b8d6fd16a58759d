package app.ui2;

/**
 * Does nothing when run and returns unit.
 */
public final class EmptyLambda extends tc.h_2 implements xc.p_2 {
   public EmptyLambda(rc.e_2 completion) {
      super(completion);
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new EmptyLambda(completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      // This is built directly from the completion rather than through a(), with the same result.
      EmptyLambda lambda = new EmptyLambda((rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      return oc.f_2.a;
   }
}
