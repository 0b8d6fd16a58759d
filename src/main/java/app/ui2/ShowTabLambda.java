package app.ui2;

import app.dao.DownloadDao;
import model.DownloadItem;

/**
 * Clears the wallet flag of the item the live data currently holds.
 */
public final class ShowTabLambda extends tc.h_2 implements xc.p_2 {
   public final androidx.lifecycle.y_2 $liveData;
   public final WalletFragment this$0;

   public ShowTabLambda(WalletFragment fragment, androidx.lifecycle.y_2 liveData, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
      this.$liveData = liveData;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new ShowTabLambda(this.this$0, this.$liveData, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ShowTabLambda lambda = (ShowTabLambda)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      DownloadDao windowDao = this.this$0.getWindowDao();
      Object item = this.$liveData.d();
      // The value is read when the body runs and must be a non-null DownloadItem, or the cast or
      // id read fails.
      windowDao.updateWalletFlag(((DownloadItem)item).id, false);
      return oc.f_2.a;
   }
}
