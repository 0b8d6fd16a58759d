package app.statuses;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

import model.FileItem;
import model.ImageItem;
import lorlerio.StatusSaver;
import storage.DocumentUtils;

/**
 * Background work for BusinessStatusesFragment. Mode 0 walks the saved document tree, and any
 * other mode lists businessStatusesDir. Unlike NormalStatusesLoader, entries whose hide pref is
 * set are dropped, and results are posted without a K() check.
 */
public final class BusinessStatusesLoader implements Runnable {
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
                String directory = fragment.statusesDirectory;
                Context applicationContext = fragment.C().getApplicationContext();
                // statusesDirectory must hold a tree URI. getTreeDocumentId rejects any other URI
                // with IllegalArgumentException on this thread.
                Uri uri = Uri.parse(directory);

                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));

                m1.b_2 treeFile = new m1.b_2(applicationContext, documentUri, 1);

                // both branches of each switch below run the same check
                boolean exists;
                switch (1) {
                    case 0:
                        exists = DocumentUtils.exists(applicationContext, documentUri);
                        break;
                    default:
                        exists = DocumentUtils.exists(applicationContext, documentUri);
                        break;
                }


                // Any failing step leaves statusFiles null and shows the empty view. The steps
                // are: document missing, d() false, no read grant, blank mime_type, or unreadable.
                if (exists && treeFile.d()) {
                    // allowed becomes 1 only when the read flag (1) is granted (result 0) and the
                    // document reports a non-empty mime_type.
                    int allowed;
                    switch (1) {
                        case 0:
                            allowed = applicationContext.checkCallingOrSelfUriPermission(documentUri, 1);
                            if (allowed == 0 && !TextUtils.isEmpty(DocumentUtils.queryString(applicationContext, documentUri, "mime_type"))) {
                                allowed = 1;
                                break;
                            }
                            allowed = 0;
                            break;
                        default:
                            allowed = applicationContext.checkCallingOrSelfUriPermission(documentUri, 1);
                            if (allowed == 0 && !TextUtils.isEmpty(DocumentUtils.queryString(applicationContext, documentUri, "mime_type"))) {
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
                                readable = DocumentUtils.canRead(applicationContext, documentUri);
                                break;
                            default:
                                readable = DocumentUtils.canRead(applicationContext, documentUri);
                                break;
                        }
                        if (readable) {
                            fragment.statusFiles = treeFile.e();
                        } else {
                            fragment.statusFiles = null;
                        }
                    } else {
                        fragment.statusFiles = null;
                    }
                } else {
                    fragment.statusFiles = null;
                }

                // All view changes go through mainHandler, which is bound to the thread that
                // created the fragment.
                Handler handler = fragment.mainHandler;

                if (fragment.statusFiles != null && fragment.statusFiles.length > 0) {
                    for (int i = 0; i < fragment.statusFiles.length; i++) {
                        String name = fragment.statusFiles[i].b();
                        // Each entry is cast to m1.b_2, so another a_2 subtype would throw
                        // ClassCastException.
                        ImageItem imgModel = new ImageItem(name, ((m1.b_2) fragment.statusFiles[i]).c.toString());
                        if (!fragment.hiddenFilter.getBooleanPref(name)) {
                            fragment.statusesList.add(imgModel);
                        }
                    }

                    // Posted whenever the tree had entries, even if every one was hidden and
                    // skipped.
                    handler.post(new BusinessStatusesUiUpdate(this, 0));
                } else {
                    handler.post(new BusinessStatusesUiUpdate(this, 1));
                }
                break;
            default:
                // listFiles returns null when the directory is missing or cannot be listed. That
                // and an empty listing both post mode 1.
                File[] files = StatusSaver.businessStatusesDir.listFiles();

                if (files != null && files.length > 0) {
                    // Sorted by pathname, so by file name within this one directory.
                    Arrays.sort(files);
                    for (File file : files) {
                        Boolean fileHide = fragment.hiddenFilter.getBooleanPref(file.getName());
                        String name = file.getName();
                        file.getAbsolutePath();
                        FileItem statusModel = new FileItem(file, name, fileHide);
                        statusModel.thumbnail = com.bumptech.glide.e_2.w(file.getAbsolutePath());
                        if (!fragment.hiddenFilter.getBooleanPref(name)) {
                            fragment.filesList.add(statusModel);
                        }
                    }

                    fragment.mainHandler.post(new BusinessFilesUiUpdate(this, 0));
                } else {
                    fragment.mainHandler.post(new BusinessFilesUiUpdate(this, 1));
                }
                break;
        }
    }
}
