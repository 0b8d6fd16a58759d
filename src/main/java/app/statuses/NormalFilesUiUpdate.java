/*
 * Main-thread step that shows the plain-file statuses of NormalStatusesFragment. Mode 0 builds a
 * click.StatusAdapter over filesList and attaches it to the grid; any other mode hides the
 * progress bar and shows the empty view.
 */
package app.statuses;

import android.view.View;

import app.click.StatusAdapter;

public final class NormalFilesUiUpdate implements Runnable {
    public final int mode;
    public final NormalStatusesLoader owner;

    public NormalFilesUiUpdate(NormalStatusesLoader loader, int mode) {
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
                // Mode 0 does nothing once the fragment has detached, since getActivity() would
                // then return null.
                if (fragment.isAdded()) {
                    // With an empty list the grid keeps its previous adapter, but the progress bar
                    // and the empty view are still hidden.
                    if (fragment.filesList.size() > 0) {
                        fragment.filesList.remove(0);
                        fragment.filesAdapter = new StatusAdapter(fragment.getActivity(), fragment.filesList, fragment.containerLayout);
                        fragment.recyclerView.setAdapter(fragment.filesAdapter);
                        fragment.filesAdapter.notifyDataSetChanged();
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
