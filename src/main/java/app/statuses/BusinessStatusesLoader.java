/*
 * Background task that gathers business statuses for BusinessStatusesFragment and hands the result
 * to the main thread. Mode 0 resolves the saved tree URI to a DocumentFile and checks, in order,
 * that it exists, is a directory, has a read grant, has a mime type and can be read. It then turns
 * each child into an ImageItem unless its name is marked hidden. Any other mode lists
 * StatusSaver.businessStatusesDir, sorts it, builds FileItems with video thumbnails and drops the
 * hidden ones. Results are posted to mainHandler as BusinessStatusesUiUpdate or
 * BusinessFilesUiUpdate, with mode 0 for data and 1 for nothing found.
 */
package app.statuses;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import model.FileItem;
import model.ImageItem;
import lorlerio.StatusSaver;

public final class BusinessStatusesLoader implements Runnable {
    /**
     * 0 selects the document-tree path; every other value selects the plain-file path.
     */
    public final int mode;
    public final BusinessStatusesFragment owner;

    public BusinessStatusesLoader(BusinessStatusesFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        BusinessStatusesFragment fragment = owner;
        switch (currentMode) {
            case 0:
                // Read once at the start of the run; reloadStatuses sets the field just before it
                // starts this thread.
                String directory = fragment.statusesDirectory;
                // getContext() returns null once the fragment is detached; the application context
                // taken from it is used for every provider call below.
                Context applicationContext = fragment.getContext().getApplicationContext();
                Uri uri = Uri.parse(directory);

                // Yields the root document of the picked folder; getTreeDocumentId throws
                // IllegalArgumentException if the saved string is not a tree URI.
                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));

                DocumentFile treeFile = DocumentFile.fromTreeUri(applicationContext, documentUri);

                // both branches of each switch below run the same check
                boolean exists;
                switch (1) {
                    case 0:
                        exists = treeFile.exists();
                        break;
                    default:
                        exists = treeFile.exists();
                        break;
                }


                // Any failing step leaves statusFiles null and shows the empty view. The steps
                // are: document missing, not a directory, no read grant, blank mime_type, or unreadable.
                if (exists && treeFile.isDirectory()) {
                    int allowed;
                    switch (1) {
                        case 0:
                            allowed = applicationContext.checkCallingOrSelfUriPermission(documentUri, 1);
                            if (allowed == 0 && !TextUtils.isEmpty(applicationContext.getContentResolver().getType(documentUri))) {
                                allowed = 1;
                                break;
                            }
                            allowed = 0;
                            break;
                        default:
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION and 0 is
                            // PERMISSION_GRANTED; a granted URI whose resolver type is null or
                            // empty still counts as not allowed.
                            allowed = applicationContext.checkCallingOrSelfUriPermission(documentUri, 1);
                            if (allowed == 0 && !TextUtils.isEmpty(applicationContext.getContentResolver().getType(documentUri))) {
                                allowed = 1;
                                break;
                            }
                            allowed = 0;
                            break;
                    }

                    if (allowed != 0) {
                        boolean readable;
                        switch (1) {
                            case 0:
                                readable = treeFile.canRead();
                                break;
                            default:
                                readable = treeFile.canRead();
                                break;
                        }
                        if (readable) {
                            // listFiles queries the provider for every child on this background
                            // thread; it may return an empty array, which is handled like null
                            // below.
                            fragment.statusFiles = treeFile.listFiles();
                        } else {
                            fragment.statusFiles = null;
                        }
                    } else {
                        fragment.statusFiles = null;
                    }
                } else {
                    fragment.statusFiles = null;
                }

                Handler handler = fragment.mainHandler;

                // Example: 3 children with one hidden name give 2 ImageItems and a mode 0 post; no
                // children, or a null statusFiles, posts mode 1.
                if (fragment.statusFiles != null && fragment.statusFiles.length > 0) {
                    for (int i = 0; i < fragment.statusFiles.length; i++) {
                        String name = fragment.statusFiles[i].getName();
                        ImageItem imgModel = new ImageItem(name, fragment.statusFiles[i].getUri().toString());
                        // Hidden names are left out entirely here, while the file path below also
                        // records the flag on each FileItem.
                        if (!fragment.hiddenFilter.getBooleanPref(name)) {
                            fragment.statusesList.add(imgModel);
                        }
                    }

                    handler.post(new BusinessStatusesUiUpdate(this, 0));
                } else {
                    handler.post(new BusinessStatusesUiUpdate(this, 1));
                }
                break;
            default:
                // listFiles returns null when the directory is missing or cannot be read, and that
                // case posts mode 1.
                File[] files = StatusSaver.businessStatusesDir.listFiles();

                if (files != null && files.length > 0) {
                    // File compares by pathname, so entries come out in lexicographic order of
                    // their names.
                    Arrays.sort(files);
                    final ArrayList<FileItem> loaded = new ArrayList<>();
                    for (File file : files) {
                        Boolean fileHide = fragment.hiddenFilter.getBooleanPref(file.getName());
                        String name = file.getName();
                        file.getAbsolutePath();
                        FileItem statusModel = new FileItem(file, name, fileHide);
                        // A thumbnail is made for every file, hidden or not, before the hidden
                        // check below; createVideoThumbnail returns null for a file it cannot
                        // decode.
                        statusModel.thumbnail = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                        if (!fragment.hiddenFilter.getBooleanPref(name)) {
                            loaded.add(statusModel);
                        }
                    }

                    // The shared list is only replaced on the main thread, before the UI update runs.
                    fragment.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.filesList.clear();
                            fragment.filesList.addAll(loaded);
                        }
                    });

                    // Posted after the list replacement on the same handler, so it runs second and
                    // sees the new list.
                    fragment.mainHandler.post(new BusinessFilesUiUpdate(this, 0));
                } else {
                    fragment.mainHandler.post(new BusinessFilesUiUpdate(this, 1));
                }
                break;
        }
    }
}
