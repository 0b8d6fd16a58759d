package app.ui2;

import androidx.cardview.widget.CardView;

import app.dao.DownloadDao;
import databinding.WalletBinding;

import java.util.Arrays;

/**
 * On failure it hides the ad card, or swaps the wallet loader for the content.
 */
public final class ErrorCallback extends f7.b_2 {
   public final int type;
   public final BaseTabFragment this$0;

   public ErrorCallback(BaseTabFragment fragment, int type) {
      super();
      this.type = type;
      this.this$0 = fragment;
   }

   @Override
   public final void b(f7.k_2 error) {
      // Type 0 belongs to the link paste screen, any other to the wallet screen.
      switch(this.type) {
         case 0: {
            // The cast requires a LinkPasteFragment for type 0; any other fragment throws
            // ClassCastException.
            DownloadDao binding = ((LinkPasteFragment)this.this$0).binding;
            ((CardView)binding.adCard).setVisibility(8);
            String message = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{(String)error.d, Integer.valueOf(error.b), (String)error.c}, 3));
            return;
         }
         default: {
            WalletFragment fragment = (WalletFragment)this.this$0;
            WalletBinding binding = fragment.binding;
            // The loader goes GONE and the content VISIBLE, so the wallet screen is not left on
            // the loader.
            binding.loader.setVisibility(8);
            WalletBinding sameBinding = fragment.binding;
            sameBinding.content.setVisibility(0);
            return;
         }
      }
   }
}
