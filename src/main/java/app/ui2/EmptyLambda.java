/*
 * Coroutine body that does nothing: invokeSuspend ignores its argument and returns Unit, so
 * launching it just completes at once. invoke builds the new instance directly rather than through
 * create, with the same effect.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyLambda(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EmptyLambda(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is unused; only the completion is kept.
      EmptyLambda lambda = new EmptyLambda((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      return Unit.INSTANCE;
   }
}
