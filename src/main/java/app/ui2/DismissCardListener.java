package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import androidx.cardview.widget.CardView;
import app.checks.Checks;
import app.dao.DownloadDao;

/**
 * When the dialog is dismissed, the fragment's card becomes visible again.
 */
public final class DismissCardListener implements DialogInterface.OnDismissListener {
   public final LinkPasteFragment fragment;

   public DismissCardListener(LinkPasteFragment var1) {
      super();
      this.fragment = var1;
   }

   @Override
   public final void onDismiss(DialogInterface var1) {
      int var2 = LinkPasteFragment.INITIAL_STATE;
      LinkPasteFragment var3 = this.fragment;
      Checks.checkParameter(var3,  "this$0");
      DownloadDao var4 = var3.binding;
      // The binding must be set. If it is unset, the dismiss callback throws instead of ignoring
      // it.
      if (var4 == null) {
         Checks.throwUninitialized("binding");
         throw null;
      }

      ((CardView)var4.card).setVisibility(View.VISIBLE);
   }
}
