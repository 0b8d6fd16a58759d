/*
 * Main-thread step that shows the tree-based business statuses. Mode 0 wraps the fragment's
 * statusesList in a ui.StatusAdapter, attaches it to the grid and hides both the progress bar and
 * the empty view; any other mode hides the progress bar and shows the empty view.
 */
package app.statuses;

import android.view.View;

import app.ui.StatusAdapter;

public final class BusinessStatusesUiUpdate implements Runnable {
    public final int mode;
    public final BusinessStatusesLoader owner;

    public BusinessStatusesUiUpdate(BusinessStatusesLoader loader, int mode) {
        this.mode = mode;
        this.owner = loader;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        BusinessStatusesLoader loader = owner;
        BusinessStatusesFragment fragment = loader.owner;
        switch (currentMode) {
            case 0:
                // statusesList was filled by the loader thread before this runnable was posted, so
                // its contents are complete by the time it runs.
                fragment.statusesList.remove(0);

                fragment.statusesAdapter = new StatusAdapter(fragment.getActivity(), fragment.statusesList);
                fragment.recyclerView.setAdapter(fragment.statusesAdapter);
                fragment.statusesAdapter.notifyDataSetChanged();

                fragment.progressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                break;
            default:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
