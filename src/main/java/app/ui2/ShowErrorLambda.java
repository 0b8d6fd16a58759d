package app.ui2;

import android.widget.Toast;

/**
 * Shows alertTitle, then reacts to the message of an exception thrown by loadFiles.
 */
public final class ShowErrorLambda extends tc.h_2 implements xc.p_2 {
   public final RuntimeException $e;
   public final SavedVideoFragment2 this$0;

   public ShowErrorLambda(SavedVideoFragment2 fragment, RuntimeException e, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
      this.$e = e;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new ShowErrorLambda(this.this$0, this.$e, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ShowErrorLambda lambda = (ShowErrorLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      SavedVideoFragment2 fragment = this.this$0;
      // The title is shown for every message, including null and unknown ones.
      fragment.getBinding().alertTitle.setVisibility(0);
      String message = this.$e.getMessage();
      if(message != null) {
         // Dispatch on the message thrown while loading the files.
         int hash = message.hashCode();
         // Each hash match is confirmed with equals, so a branch runs only for the exact string
         // thrown in loadFiles.
         if(hash != -1874852564) {
            if(hash != 2439591) {
               if(hash == 1237879733 && message.equals("Length exception")) {
                  androidx.recyclerview.widget.q0_2 adapter = fragment.adapter;
                  adapter.d();
               }
            } else if(message.equals("Null")) {
               Toast.makeText(fragment.g0(), "Null", 1).show();
            }
         } else if(message.equals("Path don't exist")) {
            // The toast text differs from the thrown message. Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(fragment.g0(), "Path not exist", 1).show();
         }
      }

      return oc.f_2.a;
   }
}
