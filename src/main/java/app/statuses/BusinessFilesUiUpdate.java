/*
 * Runs on the main thread once BusinessStatusesLoader's plain-file path finishes, and shows its
 * result in the owning fragment. Mode 0 builds a click.StatusAdapter over the fragment's filesList
 * and attaches it to the grid; any other mode hides the progress bar and shows the empty view.
 */
package app.statuses;

import android.view.View;

import app.click.StatusAdapter;

public final class BusinessFilesUiUpdate implements Runnable {
    public final int mode;
    public final BusinessStatusesLoader owner;

    public BusinessFilesUiUpdate(BusinessStatusesLoader loader, int mode) {
        this.mode = mode;
        this.owner = loader;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        BusinessStatusesLoader loader = owner;
        BusinessStatusesFragment fragment = loader.owner;
        // Mode 0 is posted right after the loader's list-replacing runnable on the same handler,
        // so filesList already holds the new items here.
        switch (currentMode) {
            case 0:
                fragment.filesList.remove(0);

                fragment.filesAdapter = new StatusAdapter(fragment.hiddenFilter, fragment.getActivity(), fragment.filesList, fragment.containerLayout);
                fragment.recyclerView.setAdapter(fragment.filesAdapter);
                fragment.filesAdapter.notifyDataSetChanged();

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
