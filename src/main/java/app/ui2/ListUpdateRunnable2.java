/*
 * Pushes a copy of a shared list into the wallet adapter and sets the empty view's visibility, as
 * a Runnable whose index picks one of three branches. Branch 1 shows the empty view only for an
 * empty list, while index 0 and every other index always show it. The list is read from its holder
 * when run executes, so it sees the latest element assigned before that.
 */
package app.ui2;

import android.view.View;
import app.ui.StatusAdapter;
import app.ui.binding.WalletBinding;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ListUpdateRunnable2 implements Runnable {
   /**
    * Fixed at construction: 1 picks the emptiness-dependent branch, and any other value picks an
    * always-visible one.
    */
   public final int index;
   public final WalletFragment fragment;
   /**
    * A mutable holder shared with the code that created this runnable. Its element must be a
    * non-null Collection when run executes, or the cast or the copy throws.
    */
   public final ObjectRef listWrapper;

   public ListUpdateRunnable2(WalletFragment fragment, ObjectRef listWrapper, int index) {
      this.index = index;
      this.fragment = fragment;
      this.listWrapper = listWrapper;
   }

   @Override
   public final void run() {
      int variant = this.index;
      int visibility = 0;
      ObjectRef listHolder = this.listWrapper;
      WalletFragment walletFragment = this.fragment;
      switch(variant) {
      case 0: {
         int startPosition = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(walletFragment,  "this$0");
         Intrinsics.checkNotNullParameter(listHolder,  "$listW");
         StatusAdapter adapter = walletFragment.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // A new ArrayList is handed over, so later changes to the holder's list do not alter the
         // list the adapter received.
         adapter.updateList(new ArrayList((Collection)listHolder.element));
         WalletBinding binding = walletFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Set to VISIBLE whether or not the list has items.
         binding.emptyView.setVisibility(View.VISIBLE);
         return;
      }
      case 1: {
         int startPosition = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(walletFragment,  "this$0");
         Intrinsics.checkNotNullParameter(listHolder,  "$listW");
         StatusAdapter adapter = walletFragment.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         adapter.updateList(new ArrayList((Collection)listHolder.element));
         // Emptiness is read after the adapter update. A non-empty list uses 8 (View.GONE);
         // otherwise visibility stays 0 (View.VISIBLE).
         boolean hasItems = !((Collection)listHolder.element).isEmpty();
         WalletBinding binding = walletFragment.binding;
         View emptyView;
         // Both arms check the binding separately; an unassigned binding throws after the adapter
         // was already updated.
         if (hasItems) {
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            emptyView = binding.emptyView;
            visibility = 8;
         } else {
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            emptyView = binding.emptyView;
         }

         emptyView.setVisibility(visibility);
         return;
      }
      default: {
         int startPosition = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(walletFragment,  "this$0");
         Intrinsics.checkNotNullParameter(listHolder,  "$listW");
         StatusAdapter adapter = walletFragment.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // Same steps as case 0: any index other than 0 or 1, for example 2 or -1, lands here.
         adapter.updateList(new ArrayList((Collection)listHolder.element));
         WalletBinding binding = walletFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.emptyView.setVisibility(View.VISIBLE);
         return;
      }
      }
   }
}
