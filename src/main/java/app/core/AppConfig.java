/*
 * Holds app-wide state in public static fields that any class may read or write, with no
 * synchronization. It also has two helpers: a MIME lookup from a URL's extension and a screenshot
 * path builder keyed by domain. The static initializer fixes the two status-media folder paths
 * once, when the class loads, from the external storage root.
 */
package app.core;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;

import app.video.VideoInfo;

public abstract class AppConfig {
  public static Boolean isFirstRun = false;
  public static Boolean isDarkMode = true;
  public static Boolean isPremium = false;
  public static String lastSavedPath = "";
  public static String lastSavedName = "";
  public static String pastedLink = "";
  public static Uri shareUri;
  public static Integer lastIndex = 3;
  /**
   * InterstitialAdLoader resets this to 0 when an interstitial is dismissed, but not when one
   * fails to show.
   */
  public static Integer adCounter = 0;
  public static String lastSearch = "";
  /**
   * The list reference is final, but its contents are shared and can be changed by any caller.
   */
  public static final ArrayList<VideoInfo> recentItems = new ArrayList<>();
  public static final String logTag = AppConfig.class.getSimpleName();
  public static final java.io.File statusDirectory;
  public static final java.io.File statusDirectoryLegacy;
  public static boolean isVideo = false;
  public static Uri fileUri = Uri.parse("https://www.google.com.pk/");
  public static boolean isOnlineMedia = false;
  public static boolean isSelectMode = false;
  public static String onlineMediaLink = "";
  public static boolean isPaused = false;
  public static boolean isEnabled = true;
  public static final int historyIconRes = R.drawable.history_icon;
  public static final int shareIconRes = R.drawable.share_icon;
  public static final int rateIconRes = R.drawable.rate_icon;
  public static final int bookmarksIconRes = R.drawable.bookmarks;
  // PASTE
  /** Whether links of the video site named in the code may be resolved; off unless set. */
  public static Boolean YDownloadAllow = false;
  // BROWSER
  public static int adCount = 0;
  // TRENDING
  public static String FirstURL = "";
  // STATUS
  public static Integer clickCount = 0;

  public static String getMimeType(String url) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        : null;
  }

  /**
   * Only builds the path <app external files dir>/ScreenShot/<domain>/screenShot.jpeg. It neither
   * creates the folders nor checks that the file exists, so a given domain always maps to the same
   * file.
   */
  public static String getScreenShotPath(Context context, String domain) {
    File screenShot = new File(
        context.getExternalFilesDir(null) + "/ScreenShot/" + domain + "/screenShot.jpeg");
    String s = "getHomePageScreenShot: " + screenShot.getAbsolutePath();
    Log.i(logTag, s);
    return screenShot.getAbsolutePath();
  }

  static {
    // statusDirectory sits directly under the storage root and statusDirectoryLegacy under
    // Android/media. Both are computed once here and never reassigned.
    String separator = File.separator;
    String path = new StringBuilder().append(Environment.getExternalStorageDirectory())
        .append(separator).append("WhatsApp/Media/.Statuses").toString();
    statusDirectory = new File(path);
    statusDirectoryLegacy = new File(
        Environment.getExternalStorageDirectory() + separator
            + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
  }
}
