/*
 * Shows the download inserter card of LinkPasteFragment again when the dialog this listener is
 * attached to is dismissed.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import androidx.cardview.widget.CardView;
import databinding.FragmentLinkpasteBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DismissCardListener implements DialogInterface.OnDismissListener {
   public final LinkPasteFragment fragment;

   public DismissCardListener(LinkPasteFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int initialState = LinkPasteFragment.INITIAL_STATE;
      LinkPasteFragment pasteFragment = this.fragment;
      Intrinsics.checkNotNullParameter(pasteFragment,  "this$0");
      // The binding is read at dismiss time; if it was never assigned, Kotlin's
      // uninitialized-property exception is thrown and the card stays as it was.
      FragmentLinkpasteBinding binding = pasteFragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.downloadInserter.setVisibility(View.VISIBLE);
   }
}
