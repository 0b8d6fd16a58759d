package model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A status file from the .Statuses folder: the file, its name, a video thumbnail, and whether it
 * is saved already.
 */
public final class FileItem {
    public final File file;
    public final String name;
    public final boolean isVideo;
    public Bitmap thumbnail;
    public boolean selected;

    public FileItem(File file, String name, Boolean saved) {
        this.file = file;
        this.name = name;
        this.isVideo = name.endsWith(".mp4");
        this.selected = saved;
    }
}
