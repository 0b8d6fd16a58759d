/*
 * Coroutine body that reports a failure from loading files on SavedVideoFragment2. It always shows
 * the title view, then picks a reaction from the exception's exact message: an adapter refresh for
 * one message, or a long toast for two others. A null or unrecognised message leaves only the
 * title shown.
 */
package app.ui2;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

public final class ShowErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RuntimeException error;
   public final SavedVideoFragment2 fragment;

   public ShowErrorLambda(SavedVideoFragment2 fragment, RuntimeException error, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowErrorLambda(this.fragment, this.error, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowErrorLambda lambda = (ShowErrorLambda)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SavedVideoFragment2 fragment = this.fragment;
      fragment.getBinding().titleView.setVisibility(View.VISIBLE);
      // A RuntimeException built without a message returns null here, which skips every branch
      // below.
      String message = this.error.getMessage();
      if(message != null) {
         // Dispatch on the message thrown while loading the files.
         int hash = message.hashCode();
         // Each hash test is paired with equals on the literal, so a different string sharing a
         // hash code takes no action; a message of "Null", for example, ends in a long "Null"
         // toast.
         if(hash != -1874852564) {
            if(hash != 2439591) {
               if(hash == 1237879733 && message.equals("Length exception")) {
                  androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                  adapter.notifyDataSetChanged();
               }
            } else if(message.equals("Null")) {
               Toast.makeText(fragment.requireContext(), "Null", Toast.LENGTH_LONG).show();
            }
         } else if(message.equals("Path don't exist")) {
            Toast.makeText(fragment.requireContext(), "Path not exist", Toast.LENGTH_LONG).show();
         }
      }

      return Unit.INSTANCE;
   }
}
