/*
 * Both branches run the same steps: list the folder, sort the files, build items, keep matching
 * names, check isAdded, and post an update runnable. The untyped slots are cast in run according
 * to kind, so a wrong type for the kind fails with ClassCastException. Results reach the fragment
 * only through its handler: ListUpdateRunnable for CompleteFragment and ListUpdateRunnable2 for
 * WalletFragment.
 */
package app.ui2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.model.DownloadItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Scans a folder for .jpg files off the main thread and posts the list back: kind 0 for
 * CompleteFragment, kind 1 for WalletFragment. first is the folder, second the list to fill, third
 * the fragment; any other kind does nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable( Object first, Object second, Object third, int kind ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        // Loop counter used by whichever branch runs; only one branch executes per call.
        int index = 0;
        Object first = this.first;
        switch( kind ) {
            case 0:
                ObjectRef pathRef = (ObjectRef) first;
                ObjectRef listRef = (ObjectRef) second;
                CompleteFragment completeFragment = (CompleteFragment) third;
                boolean selection = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(pathRef, "$path");
                Intrinsics.checkNotNullParameter(listRef, "$listW");
                Intrinsics.checkNotNullParameter(completeFragment, "this$0");
                // listFiles returns null for a path that is not a directory or cannot be read. A
                // null listing and an empty folder both post kind 2 and skip the scan.
                File[] listFiles = ( (File) pathRef.element).listFiles();
                if (listFiles == null || listFiles.length <= 0) {
                    completeFragment.handler.post(new ListUpdateRunnable(completeFragment, listRef, 2));
                    return;
                }
                // File's natural order compares pathnames, so items are added in name order; for
                // example, a.jpg comes before b.jpg.
                Arrays.sort(listFiles);
                int length = listFiles.length;
                while (index < length) {
                    File file = listFiles[index];
                    index++;
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                    String absolutePath2 = ( (File) pathRef.element).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "path.absolutePath");
                    // An item is built for every file but kept only if the name check below
                    // passes. Each item stores the file's path, its name, and the folder's path.
                    DownloadItem downloadItem = new DownloadItem(0, absolutePath, name, absolutePath2, "", 0, false, false, false);
                    String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                    // Only names ending in ".jpg" are accepted.
                    if (name2.endsWith(".jpg")) {
                        ((ArrayList) listRef.element).add(downloadItem);
                    }
                }
                // If the fragment was detached during the scan, nothing is posted, so its adapter
                // and binding are left untouched even though the shared list was filled.
                if (!completeFragment.isAdded()) {
                    return;
                }
                // Kind 1 lets ListUpdateRunnable hide the subtitle if any .jpg was kept, or show
                // it if none was.
                completeFragment.handler.post(new ListUpdateRunnable(completeFragment, listRef, 1));
                return;
            // WalletFragment gets the same steps; its empty path and result path post
            // ListUpdateRunnable2 with kinds 2 and 1.
            case 1:
                ObjectRef pathRef2 = (ObjectRef) first;
                ObjectRef listRef2 = (ObjectRef) second;
                WalletFragment walletFragment = (WalletFragment) third;
                int defaultIndex = WalletFragment.startPosition;
                Intrinsics.checkNotNullParameter(pathRef2, "$path");
                Intrinsics.checkNotNullParameter(listRef2, "$listW");
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                File[] listFiles2 = ( (File) pathRef2.element).listFiles();
                if (listFiles2 == null || listFiles2.length <= 0) {
                    walletFragment.handler.post(new ListUpdateRunnable2(walletFragment, listRef2, 2));
                    return;
                }
                Arrays.sort(listFiles2);
                int length2 = listFiles2.length;
                while (index < length2) {
                    File file2 = listFiles2[index];
                    index++;
                    String absolutePath3 = file2.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath3, "file.absolutePath");
                    String name3 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "file.name");
                    String absolutePath4 = ( (File) pathRef2.element).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath4, "path.absolutePath");
                    DownloadItem downloadItem2 = new DownloadItem(0, absolutePath3, name3, absolutePath4, "", 0, false, false, false);
                    String name4 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name4, "file.name");
                    // endsWith is case-sensitive, so photo.JPG is skipped.
                    if (name4.endsWith(".jpg")) {
                        ((ArrayList) listRef2.element).add(downloadItem2);
                    }
                }
                if (!walletFragment.isAdded()) {
                    return;
                }
                walletFragment.handler.post(new ListUpdateRunnable2(walletFragment, listRef2, 1));
                return;
        }
    }
}
