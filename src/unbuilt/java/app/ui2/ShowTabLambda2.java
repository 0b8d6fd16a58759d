/*
 * Coroutine body that records a finished item for WalletFragment and renames its file. g casts the
 * object $liveData.d() returns to DownloadItem, passes url and its id to the DAO's updateStatus,
 * then calls FileUtils.renameFile with title and url. e builds a copy through a and runs g once.
 */
package app.ui2;

import app.core.FileUtils;
import app.dao.DownloadDao;
import model.DownloadItem;

public final class ShowTabLambda2 extends tc.h_2 implements xc.p_2 {
   public final androidx.lifecycle.y_2 $liveData;
   public final WalletFragment this$0;
   public final String title;
   public final String url;

   public ShowTabLambda2(WalletFragment fragment, androidx.lifecycle.y_2 liveData, String url, String title, rc.e_2 completion) {
      super(completion);
      this.this$0 = fragment;
      this.$liveData = liveData;
      this.url = url;
      this.title = title;
   }

   @Override
   public final rc.e_2 a(Object value, rc.e_2 completion) {
      return new ShowTabLambda2(this.this$0, this.$liveData, this.url, this.title, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ShowTabLambda2 lambda = (ShowTabLambda2)this.a(scope, (rc.e_2)completion);
      oc.f_2 unit = oc.f_2.a;
      lambda.g(unit);
      return unit;
   }

   @Override
   public final Object g(Object result) {
      DownloadDao windowDao = this.this$0.getWindowDao();
      Object item = this.$liveData.d();
      // The same url fills both the status record and the rename, so both refer to one file.
      windowDao.updateStatus(this.url, ((DownloadItem)item).id);
      FileUtils.renameFile(this.title, this.url);
      return oc.f_2.a;
   }
}
