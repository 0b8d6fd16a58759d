/*
 * Main-thread step that shows the tree-based normal statuses. Mode 0 wraps statusesList in a
 * DownloadsAdapter tied to containerLayout and attaches it to the grid; any other mode hides the
 * progress bar and shows the empty view.
 */
package app.statuses;

import android.view.View;

import app.ui.DownloadsAdapter;

public final class NormalStatusesUiUpdate implements Runnable {
    public final int mode;
    public final NormalStatusesLoader owner;

    public NormalStatusesUiUpdate(NormalStatusesLoader loader, int mode) {
        this.mode = mode;
        this.owner = loader;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        NormalStatusesLoader loader = owner;
        NormalStatusesFragment fragment = loader.owner;
        switch (currentMode) {
            case 0:
                // Checked again here because the fragment can detach between the loader's post and
                // this run.
                if (fragment.isAdded()) {
                    // An empty list leaves in place whatever adapter the grid already had.
                    if (fragment.statusesList.size() > 0) {
                        fragment.statusesList.remove(0);
                        fragment.statusesAdapter = new DownloadsAdapter(fragment.getActivity(), fragment.statusesList, fragment.containerLayout);
                        fragment.recyclerView.setAdapter(fragment.statusesAdapter);
                        fragment.statusesAdapter.notifyDataSetChanged();
                    }
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.GONE);
                }
                break;
            default:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
