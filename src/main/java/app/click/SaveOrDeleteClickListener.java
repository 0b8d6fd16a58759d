/*
 * Copies one status file into a destination folder when a row's save button is clicked, then
 * updates the adapter's list. The mode given to the constructor decides what follows a successful
 * copy: mode 0 flags the list entry as selected so its check mark shows, and any other mode
 * removes the row. Each mode picks its destination from a StatusSaver path according to whether
 * the item is a video. The item's name is stored as true in the adapter's CompositeHelper before
 * copying, and stored back as false if the copy throws an IOException. Every click also raises the
 * shared AppConfig.adCounter by one.
 */
package app.click;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.core.CompositeHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.android.material.snackbar.Snackbar;

import model.FileItem;

import lorlerio.StatusSaver;

public final class SaveOrDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final FileItem item;
    /**
     * Adapter index captured when the row was bound. It indexes adapter.items on click, so it must
     * still point at this row when the click arrives.
     */
    public final int position;

    public SaveOrDeleteClickListener(RecyclerView.Adapter adapter, FileItem item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Copy the status into the save folder and mark it as saved
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // The casts need a StatusAdapter whose popupMenu holds a CompositeHelper and whose
                // host is a RelativeLayout. The mode 0 and mode 1 constructors supply both.
                StatusAdapter adapter0 = (StatusAdapter) this.adapter;
                FileItem item0 = this.item;
                ((CompositeHelper) adapter0.popupMenu).putBooleanPref(item0.name, true);
                // host is the RelativeLayout given to the adapter's constructor, and it anchors
                // every Snackbar shown here.
                Object parent = adapter0.host;
                boolean isVideo = item0.isVideo;
                File statusFile = item0.file;
                String targetFileName = item0.name;

                // Videos go to StatusSaver.businessDownloadPath and other files to
                // StatusSaver.whatsAppDownloadPath. Apart from the folder, the two branches run
                // the same steps.
                if (isVideo) {
                    RelativeLayout layout = (RelativeLayout) parent;
                    File statusesDir = StatusSaver.whatsAppStatusesDir;
                    File downloadDir = new File(StatusSaver.businessDownloadPath);
                    // If the folder still cannot be created, opening the output stream below
                    // throws FileNotFoundException, which is an IOException and takes the failure
                    // path.
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    // The target is the folder, a separator, then the item name. For example,
                    // folder /s/d and name a.mp4 give /s/d/a.mp4, so the same name always lands on
                    // the same target.
                    File targetFile = new File(new StringBuilder().append(downloadDir).append(File.separator).append(targetFileName).toString());
                    // A file left by an earlier save of the same name is removed, so the new copy
                    // replaces it.
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    if (!targetFile.getParentFile().exists()) {
                        targetFile.getParentFile().mkdirs();
                    }
                    // try-with-resources closes both streams on every exit from the block,
                    // including when read or write throws.
                    try (InputStream in0 = new FileInputStream(statusFile);
                         OutputStream out0 = new FileOutputStream(targetFile)) {
                        // Copies in 1024-byte chunks. A 2500-byte file takes reads of 1024, 1024
                        // and 452, and then read returns -1, which ends the loop. An empty source
                        // ends on the first read and leaves an empty target.
                        byte[] buffer0 = new byte[1024];

                        while (true) {
                            int read0 = in0.read(buffer0);
                            if (read0 <= 0) {
                                break;
                            }
                            out0.write(buffer0, 0, read0);
                        }
                        in0.close();
                        out0.close();
                        // Reached only after every chunk was written and both streams closed
                        // without an exception.
                        Snackbar.make(layout, "Saved to " + StatusSaver.businessDownloadPath, Snackbar.LENGTH_SHORT).show();
                    } catch (IOException exception) {
                        // On failure the stack trace is printed, the user is told and the row is
                        // not flagged as saved.
                        exception.printStackTrace();
                        ((CompositeHelper) adapter0.popupMenu).putBooleanPref(item0.name, false);
                        Snackbar.make(layout, "Could not save", Snackbar.LENGTH_SHORT).show();
                        // Returning here skips the selected flag and the list refresh, so the row
                        // keeps its previous look.
                        return;
                    }
                } else {
                    // Same steps as the video branch, with StatusSaver.whatsAppDownloadPath as the
                    // folder.
                    RelativeLayout layout = (RelativeLayout) parent;
                    File statusesDir = StatusSaver.whatsAppStatusesDir;
                    File downloadDir = new File(StatusSaver.whatsAppDownloadPath);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    File targetFile = new File(new StringBuilder().append(downloadDir).append(File.separator).append(targetFileName).toString());
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    if (!targetFile.getParentFile().exists()) {
                        targetFile.getParentFile().mkdirs();
                    }
                    try (InputStream in1 = new FileInputStream(statusFile);
                         OutputStream out1 = new FileOutputStream(targetFile)) {
                        byte[] buffer1 = new byte[1024];

                        while (true) {
                            int read1 = in1.read(buffer1);
                            if (read1 <= 0) {
                                break;
                            }
                            out1.write(buffer1, 0, read1);
                        }
                        in1.close();
                        out1.close();
                        Snackbar.make(layout, "Saved to " + StatusSaver.whatsAppDownloadPath, Snackbar.LENGTH_SHORT).show();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        ((CompositeHelper) adapter0.popupMenu).putBooleanPref(item0.name, false);
                        Snackbar.make(layout, "Could not save", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }

                ((FileItem) adapter0.items.get(this.position)).selected = true;
                // notifyDataSetChanged rebinds every row, which shows the check mark for the
                // flagged entry and hands each row a fresh listener.
                adapter0.notifyDataSetChanged();
                return;
            }
            default: {
                // Copy the status into the download folder and drop it from the list
                AppConfig.adCounter = AppConfig.adCounter + 1;
                StatusAdapter adapter1 = (StatusAdapter) this.adapter;
                FileItem item1 = this.item;
                ((CompositeHelper) adapter1.popupMenu).putBooleanPref(item1.name, true);
                Object parentView = adapter1.host;
                boolean isVideo0 = item1.isVideo;
                File mediaFile = item1.file;
                String mediaName = item1.name;

                // Videos go to StatusSaver.gbWhatsAppPath and other files to
                // StatusSaver.parallelPath. The copy itself matches mode 0 step for step.
                if (isVideo0) {
                    RelativeLayout layout = (RelativeLayout) parentView;
                    File sourceRoot = StatusSaver.whatsAppStatusesDir;
                    File targetDir = new File(StatusSaver.gbWhatsAppPath);
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    // For example, folder /p and name b.jpg give /p/b.jpg, replacing any file
                    // already there.
                    File destinationFile = new File(new StringBuilder().append(targetDir).append(File.separator).append(mediaName).toString());
                    if (destinationFile.exists()) {
                        destinationFile.delete();
                    }
                    if (!destinationFile.getParentFile().exists()) {
                        destinationFile.getParentFile().mkdirs();
                    }
                    try (InputStream fileInputStream = new FileInputStream(mediaFile);
                         OutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                        byte[] buffer = new byte[1024];

                        while (true) {
                            int bytesRead = fileInputStream.read(buffer);
                            if (bytesRead <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                        fileInputStream.close();
                        fileOutputStream.close();
                        Snackbar.make(layout, "Saved to " + StatusSaver.gbWhatsAppPath, Snackbar.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ((CompositeHelper) adapter1.popupMenu).putBooleanPref(item1.name, false);
                        Snackbar.make(layout, "Could not save", Snackbar.LENGTH_SHORT).show();
                        // On failure the row stays in the list and the adapter is not notified.
                        return;
                    }
                } else {
                    RelativeLayout layout = (RelativeLayout) parentView;
                    File sourceRoot = StatusSaver.whatsAppStatusesDir;
                    File targetDir = new File(StatusSaver.parallelPath);
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    File destinationFile = new File(new StringBuilder().append(targetDir).append(File.separator).append(mediaName).toString());
                    if (destinationFile.exists()) {
                        destinationFile.delete();
                    }
                    if (!destinationFile.getParentFile().exists()) {
                        destinationFile.getParentFile().mkdirs();
                    }
                    try (InputStream fileInputStream = new FileInputStream(mediaFile);
                         OutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                        byte[] buffer = new byte[1024];

                        while (true) {
                            int bytesRead = fileInputStream.read(buffer);
                            if (bytesRead <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                        fileInputStream.close();
                        fileOutputStream.close();
                        Snackbar.make(layout, "Saved to " + StatusSaver.parallelPath, Snackbar.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ((CompositeHelper) adapter1.popupMenu).putBooleanPref(item1.name, false);
                        Snackbar.make(layout, "Could not save", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }


                // The row is removed only once the copy has succeeded. Later items move down one
                // index, so positions held by listeners of other rows are only correct again once
                // those rows are bound anew.
                adapter1.items.remove(this.position);
                adapter1.notifyDataSetChanged();
                return;
            }
        }

    }
}
