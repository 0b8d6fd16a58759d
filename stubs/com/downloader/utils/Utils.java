// Stand-in for PRDownloader's com.downloader.utils.Utils: where a download is written until it completes.
package com.downloader.utils;

import java.io.File;

public final class Utils {

    private Utils() {
    }

    public static String getTempPath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName + ".temp";
    }
}
