/*
 * Ad listener that tidies a screen when an ad fails to load, so the page does not stay waiting on
 * it. The type passed in must match the fragment's class: 0 casts it to LinkPasteFragment and
 * hides the ad slot, any other value casts it to WalletFragment, hides the loader and shows the
 * content.
 */
package app.ui2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import databinding.FragmentLinkpasteBinding;
import app.ui.binding.WalletBinding;

import java.util.Arrays;

public final class ErrorCallback extends AdListener {
   public final int type;
   public final BaseTabFragment fragment;

   public ErrorCallback(BaseTabFragment fragment, int type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // Type 0 belongs to the link paste screen, any other to the wallet screen.
      switch(this.type) {
         case 0: {
            // Type 0 with any fragment other than LinkPasteFragment throws ClassCastException at
            // this cast, and the reverse holds for the WalletFragment cast below.
            FragmentLinkpasteBinding binding = ((LinkPasteFragment)this.fragment).binding;
            binding.downloadInserter.setVisibility(View.GONE);
            String message = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{error.getDomain(), Integer.valueOf(error.getCode()), error.getMessage()}, 3));
            return;
         }
         default: {
            WalletFragment fragment = (WalletFragment)this.fragment;
            WalletBinding binding = fragment.binding;
            binding.loader.setVisibility(View.GONE);
            WalletBinding sameBinding = fragment.binding;
            sameBinding.content.setVisibility(View.VISIBLE);
            return;
         }
      }
   }
}
