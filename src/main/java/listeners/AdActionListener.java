package listeners;

import app.model.DownloadItem;

/** The owner of a size list (SizeListAdapter): a tapped row is handed to it to download. */
public interface AdActionListener {
    void onDownloadClick(DownloadItem item);
}
