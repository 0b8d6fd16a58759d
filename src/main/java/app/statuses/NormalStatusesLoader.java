/*
 * Background task that loads normal statuses for NormalStatusesFragment and returns control to the
 * main thread through its mainHandler. Mode 0 turns the saved tree URI into a DocumentFile, runs
 * the existence, directory, grant, mime type and readability checks, and adds a VideoItem per
 * child to statusesList. Any other mode lists StatusSaver.whatsAppStatusesDir, sorts it and builds
 * FileItems with video thumbnails, keeping hidden files along with their flag. Each path posts a
 * UI update, with mode 0 for data and 1 for nothing found.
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
import model.VideoItem;
import lorlerio.StatusSaver;

public final class NormalStatusesLoader implements Runnable {
    /**
     * 0 selects the document-tree path; every other value selects the plain-file path.
     */
    public final int mode;
    public final NormalStatusesFragment owner;

    public NormalStatusesLoader(NormalStatusesFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        NormalStatusesFragment fragment = owner;
        switch (currentMode) {
            case 0:
                // Read once at the start of the run; reloadStatuses sets it just before it starts
                // this thread.
                String directory = fragment.statusesDirectory;
                // getContext() returns null once the fragment is detached; the application context
                // taken from it serves every provider call below.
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


                // Any failing step leaves statusFiles null, which posts mode 1 and shows the empty
                // view. The steps are: document missing, not a directory, no read grant, blank
                // mime_type, or unreadable.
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
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION and 0 is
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
                            // listFiles queries the provider for every child; an empty array is
                            // treated like null below.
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

                // Example: 4 children, one with a hidden name, give 4 VideoItems with that one
                // flagged true, followed by a mode 0 post.
                if (fragment.statusFiles != null && fragment.statusFiles.length > 0) {

                    // Hidden entries are kept. Their hide flag travels with each VideoItem.
                    for (int i = 0; i < fragment.statusFiles.length; i++) {
                        Boolean fileHide = fragment.hiddenFilter.getBooleanPref(fragment.statusFiles[i].getName());
                        fragment.statusesList.add(new VideoItem(fragment.statusFiles[i].getName(), fragment.statusFiles[i].getUri().toString(), fileHide));
                    }

                    // When isAdded() is false nothing is posted, and the progress bar is left as it was.
                    if (fragment.isAdded()) {
                        handler.post(new NormalStatusesUiUpdate(this, 0));
                    }
                } else {
                    handler.post(new NormalStatusesUiUpdate(this, 1));
                }
                break;
            default:
                // listFiles returns null when the directory is missing or unreadable; that case
                // and an empty folder both post mode 1.
                File[] files = StatusSaver.whatsAppStatusesDir.listFiles();

                if (files != null && files.length > 0) {
                    // File compares by pathname, so entries come out in lexicographic order of
                    // their names.
                    Arrays.sort(files);
                    final ArrayList<FileItem> loaded = new ArrayList<>();
                    for (File whatsappStatus : files) {
                        Boolean fileHide = fragment.hiddenFilter.getBooleanPref(whatsappStatus.getName());
                        String name = whatsappStatus.getName();
                        whatsappStatus.getAbsolutePath();
                        FileItem whatsappModel = new FileItem(whatsappStatus, name, fileHide);
                        // A thumbnail is made for every file on this thread; createVideoThumbnail
                        // returns null for a file it cannot decode.
                        whatsappModel.thumbnail = ThumbnailUtils.createVideoThumbnail(whatsappStatus.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                        loaded.add(whatsappModel);
                    }

                    // The shared list is only replaced on the main thread, before the UI update runs.
                    fragment.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.filesList.clear();
                            fragment.filesList.addAll(loaded);
                        }
                    });

                    // Mode 0 is posted only while the fragment is attached, but the list
                    // replacement above is posted either way.
                    if (fragment.isAdded()) {
                        fragment.mainHandler.post(new NormalFilesUiUpdate(this, 0));
                    }
                } else {
                    fragment.mainHandler.post(new NormalFilesUiUpdate(this, 1));
                }
                break;
        }
    }
}
