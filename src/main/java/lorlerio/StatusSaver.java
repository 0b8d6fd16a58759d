/*
 * Copies one status media item, given as a content URI string, into a folder under the public
 * Downloads directory and asks the media scanner to index the copy. The two save methods differ
 * only in the target folder name, and both return true only when copying and broadcasting
 * finished. Streams are released through closeQuietly whatever happens. The static initializer
 * fixes the two status folder fields when the class loads.
 */
package lorlerio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;


import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StatusSaver {
    public static String businessDownloadPath;
    public static String gbWhatsAppPath;
    public static String parallelPath;
    public static String whatsAppDownloadPath;
    public static final File whatsAppStatusesDir;
    public static final File businessStatusesDir;

    public static boolean saveBusinessStatus(Activity context, String statusPath) {
        InputStream is = null;
        OutputStream os = null;
        String fileName;
        boolean z = false;
        // The folder sits in a "Download" subfolder of the Downloads directory, so if that
        // directory is /storage/emulated/0/Download the copies land in
        // /storage/emulated/0/Download/Download/AllDownloader StatusesB/.
        File destinationFolder2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader StatusesB/");
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader StatusesB/");

        // The folder, and any missing parents, must exist before the output file can be created in
        // it.
        if (!destinationFolder2.exists()) {
            destinationFolder2.mkdirs();
        }

        // The saved file's name is whatever follows the last '%' in the URI string, e.g.
        // "...%2Fa.jpg" gives "2Fa.jpg"; a string with no '%' is used whole.
        String[] array = statusPath.split("%");
        fileName = array[array.length - 1];

        // The same file URI serves as the copy target and as the scanner broadcast's data.
        Uri saveFilePath = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader StatusesB/" + fileName));
        if (!destinationFolder2.exists()) {
            destinationFolder2.mkdirs();
        }

        try {
            is = context.getContentResolver().openInputStream(Uri.parse(statusPath));
            os = context.getContentResolver().openOutputStream(saveFilePath, "w");
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies in 1 KB chunks; read returns -1 at end of stream, which the length <= 0
                // test catches.
                int length = is.read(buffer);
                if (length <= 0) {
                    break;
                }
                os.write(buffer, 0, length);
            }

            // Closing before the broadcast writes out all bytes before the scanner reads the file;
            // the later closeQuietly call then has no effect.
            is.close();
            os.flush();
            os.close();

            Intent media = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            media.setData(saveFilePath);
            context.sendBroadcast(media);
            // Any IOException, including a missing source, leaves this false; other exceptions
            // reach the caller.
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        return z;
    }

    /**
     * Same steps as saveBusinessStatus, writing to "AllDownloader Statuses" instead.
     */
    public static boolean saveWhatsAppStatus(Activity context, String statusPath) {
        InputStream is = null;
        OutputStream os = null;
        String fileName;
        boolean z = false;
        File destinationFolder2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader Statuses/");
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader Statuses/");

        if (!destinationFolder2.exists()) {
            destinationFolder2.mkdirs();
        }

        String[] array = statusPath.split("%");
        fileName = array[array.length - 1];

        Uri saveFilePath = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Download/AllDownloader Statuses/" + fileName));
        if (!destinationFolder2.exists()) {
            destinationFolder2.mkdirs();
        }

        try {
            is = context.getContentResolver().openInputStream(Uri.parse(statusPath));
            os = context.getContentResolver().openOutputStream(saveFilePath, "w");
            byte[] buffer = new byte[1024];
            while (true) {
                int length = is.read(buffer);
                if (length <= 0) {
                    break;
                }
                os.write(buffer, 0, length);
            }

            is.close();
            os.flush();
            os.close();
            Intent media = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            media.setData(saveFilePath);
            context.sendBroadcast(media);
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        return z;
    }

    /**
     * Null is skipped because a stream stays null when opening it failed; a close failure is only
     * printed, so it cannot replace the method's result.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static {
        String separator;
        // For a storage root of /storage/emulated/0 this gives
        // /storage/emulated/0/WhatsApp/Media/.Statuses; the business field gets the same layout
        // under "WhatsApp Business".
        whatsAppStatusesDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory())
                .append(separator = File.separator).append("WhatsApp/Media/.Statuses").toString());
        new File(Environment.getExternalStorageDirectory() + separator + "parallel_intl/0/WhatsApp/Media/.Statuses");
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "parallel_intl/0/WhatsApp Business/Media/.Statuses");
        businessStatusesDir = new File(Environment.getExternalStorageDirectory() + separator + "WhatsApp Business/Media/.Statuses");
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "GBWhatsApp/Media/.Statuses");
    }
}
