package app.ui2;

import app.dao.DownloadDao;
import model.MediaWindow;

/**
 * Deletes the fragment's current window record, if there is one.
 */
public final class StopLoadingLambda extends tc.h_2 implements xc.p_2 {
   public final LinkPasteFragment this$0;

   public StopLoadingLambda(LinkPasteFragment fragment, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new StopLoadingLambda(this.this$0, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      StopLoadingLambda lambda = (StopLoadingLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      LinkPasteFragment fragment = this.this$0;
      // Any exception from the delete is swallowed, so a failed delete leaves the record in place
      // and the caller is never told.
      try {
         DownloadDao windowDao = fragment.getWindowDao();
         MediaWindow window = fragment.currentWindow;
         if(window != null) {
            windowDao.deleteItem(window);
         }
      } catch (Exception ignored) {
      }

      return oc.f_2.a;
   }
}
