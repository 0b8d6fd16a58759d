package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import app.core.AppConfig;

/** Small helpers of the browser and the size dialogs. */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    /**
     * Saves a picture of the view as the screenshot named name (AppConfig.getScreenShotPath), which
     * the tabs list shows. A view that has no size yet is skipped.
     */
    public static void saveThumbnail(Context context, View view, String name) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(AppConfig.getScreenShotPath(context, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException ignored) {
        }
    }

    /** Makes the window with this id the one the browser page shows (HomeFragment listens for SELECTED_ID). */
    public static void selectWindow(Context context, int id) {
        context.getSharedPreferences("all.video.downloader.hdfreevideodownloader", Context.MODE_PRIVATE)
                .edit().putInt("SELECTED_ID", id).apply();
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A byte count as a size label: "512 B", "1.5 KB", "12.3 MB", "1.2 GB". */
    public static String formatSize(int bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.1f %s", size, units[unit]);
    }

    /** The folder downloads are saved in. */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The wallet's own folder, which exported files go to and the wallet lists. */
    public static String getExportPath(Context context) {
        return new File(context.getExternalFilesDir(null), "Wallet").getAbsolutePath();
    }
}
