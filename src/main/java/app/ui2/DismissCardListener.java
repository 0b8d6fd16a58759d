package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import androidx.cardview.widget.CardView;
import databinding.FragmentLinkpasteBinding;
import kotlin.jvm.internal.Intrinsics;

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
      Intrinsics.checkNotNullParameter(var3,  "this$0");
      FragmentLinkpasteBinding var4 = var3.binding;
      // The binding must be set. If it is unset, the dismiss callback throws instead of ignoring
      // it.
      if (var4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((CardView)var4.downloadInserter).setVisibility(View.VISIBLE);
   }
}
