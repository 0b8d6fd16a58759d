/*
 * Applies a list to CompleteFragment's adapter and sets subtitleText visibility when posted to the
 * fragment's handler. The kind given at construction picks the branch in run. Kind 1 hides the
 * subtitle when the list has items and shows it when the list is empty, while kind 0 and every
 * other kind show it. listRef is shared with the code that filled it, and each branch copies its
 * current element into a new ArrayList before handing it to StatusAdapter.updateItems.
 */
package app.ui2;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import app.click.StatusAdapter;
import app.ui.binding.DetailScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ListUpdateRunnable implements Runnable {
    /**
     * Branch selector: TaskRunnable posts 1 after a scan and 2 when the folder listing is null or
     * empty.
     */
    public final int kind;
    public final CompleteFragment fragment;
    /**
     * Kotlin ObjectRef whose element is cast to Collection, so it must hold one by the time run
     * executes or the cast throws.
     */
    public final ObjectRef listRef;

    public ListUpdateRunnable( CompleteFragment completeFragment, ObjectRef listRef, int kind ) {
        this.kind = kind;
        this.fragment = completeFragment;
        this.listRef = listRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ObjectRef listRef = this.listRef;
        CompleteFragment completeFragment = this.fragment;
        switch( kind ) {
            case 0:
                boolean selection = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(completeFragment, "this$0");
                Intrinsics.checkNotNullParameter(listRef, "$listW");
                StatusAdapter statusAdapter = completeFragment.adapter;
                // adapter and binding must both be set before this runs; a null one throws
                // UninitializedPropertyAccessException naming that field.
                if (statusAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter gets a fresh copy, separate from listRef.element, so later additions
                // to the shared list are not seen through the list handed over here.
                statusAdapter.updateItems(new ArrayList((Collection) listRef.element));
                DetailScreenBinding detailScreenBinding = completeFragment.binding;
                if (detailScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailScreenBinding.subtitleText.setVisibility(View.VISIBLE);
                return;
            case 1:
                boolean selection2 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(completeFragment, "this$0");
                Intrinsics.checkNotNullParameter(listRef, "$listW");
                StatusAdapter statusAdapter2 = completeFragment.adapter;
                if (statusAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                statusAdapter2.updateItems(new ArrayList((Collection) listRef.element));
                // Example: a scan that kept three images hides the subtitle (8 is View.GONE),
                // while a scan that kept none shows it.
                if (!((Collection) listRef.element).isEmpty()) {
                    DetailScreenBinding detailScreenBinding2 = completeFragment.binding;
                    if (detailScreenBinding2 != null) {
                        detailScreenBinding2.subtitleText.setVisibility( 8 );
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DetailScreenBinding detailScreenBinding3 = completeFragment.binding;
                    if (detailScreenBinding3 != null) {
                        detailScreenBinding3.subtitleText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Reached for kind 2 from TaskRunnable's empty-folder path: the adapter gets a copy of
            // whatever listRef holds, and the subtitle is shown.
            default:
                boolean selection3 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(completeFragment, "this$0");
                Intrinsics.checkNotNullParameter(listRef, "$listW");
                StatusAdapter statusAdapter3 = completeFragment.adapter;
                if (statusAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                statusAdapter3.updateItems(new ArrayList((Collection) listRef.element));
                DetailScreenBinding detailScreenBinding4 = completeFragment.binding;
                if (detailScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailScreenBinding4.subtitleText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
