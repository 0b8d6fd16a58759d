package app.ui2;

import android.view.View;
import app.ui.StatusAdapter;
import app.ui.binding.WalletBinding;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Runnable that pushes the list held in listWrapper into the adapter and then sets the empty view.
 * The index picks the variant.
 */
public final class ListUpdateRunnable2 implements Runnable {
   public final int index;
   public final WalletFragment fragment;
   public final ObjectRef listWrapper;

   public ListUpdateRunnable2(WalletFragment fragment, ObjectRef listWrapper, int index) {
      this.index = index;
      this.fragment = fragment;
      this.listWrapper = listWrapper;
   }

   @Override
   public final void run() {
      // With index 1, emptyView is shown only when the list is empty. With 0 or any other value,
      // it is always shown after the update.
      int var2 = this.index;
      int var3 = 0;
      ObjectRef var5 = this.listWrapper;
      WalletFragment var16 = this.fragment;
      switch(var2) {
      case 0: {
         int var7 = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(var16,  "this$0");
         Intrinsics.checkNotNullParameter(var5,  "$listW");
         StatusAdapter var15 = var16.adapter;
         // Both adapter and binding must be set before run. An unset adapter throws before the
         // list is updated, and an unset binding throws after it.
         if (var15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         var15.updateList(new ArrayList((Collection)var5.element));
         WalletBinding var19 = var16.binding;
         if (var19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         var19.emptyView.setVisibility(View.VISIBLE);
         return;
      }
      case 1: {
         int var8 = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(var16,  "this$0");
         Intrinsics.checkNotNullParameter(var5,  "$listW");
         StatusAdapter var14 = var16.adapter;
         if (var14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         var14.updateList(new ArrayList((Collection)var5.element));
         // Emptiness is read after the adapter update. A non-empty list uses 8 (View.GONE);
         // otherwise var3 stays 0 (View.VISIBLE).
         boolean var18 = !((Collection)var5.element).isEmpty();
         WalletBinding var19 = var16.binding;
         View var4;
         if (var18) {
            if (var19 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            var4 = var19.emptyView;
            var3 = 8;
         } else {
            if (var19 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            var4 = var19.emptyView;
         }

         var4.setVisibility(var3);
         return;
      }
      default: {
         int var6 = WalletFragment.startPosition;
         Intrinsics.checkNotNullParameter(var16,  "this$0");
         Intrinsics.checkNotNullParameter(var5,  "$listW");
         StatusAdapter var17 = var16.adapter;
         if (var17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         var17.updateList(new ArrayList((Collection)var5.element));
         WalletBinding var19 = var16.binding;
         if (var19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         var19.emptyView.setVisibility(View.VISIBLE);
         return;
      }
      }
   }
}
