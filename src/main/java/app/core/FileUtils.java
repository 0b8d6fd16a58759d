/*
 * Two helpers that work on plain path strings: one deletes a file or a whole directory tree, the
 * other renames a file within its own directory. Neither reports failure, because the results of
 * File.delete and renameTo are dropped.
 */
package app.core;

import java.io.File;
import java.text.Collator;

public abstract class FileUtils {

  /**
   * A missing path, an unwritable file or an unreadable directory is left alone. Subdirectories
   * are emptied by recursion before the directory itself is removed, since a non-empty directory
   * cannot be deleted.
   */
  public static void deleteRecursively(String path) {
    File file = new File(path);
    String absolutePath;
    if (file.exists() && file.isFile() && file.canWrite()) {
      file.delete();
    } else if (file.exists() && file.isDirectory() && file.canRead()) {
      String[] children = file.list();
      if (children != null && children.length == 0) {
        file.delete();
        return;
      } else if (children != null && children.length > 0) {
        int index = 0;

        for (int count = children.length; index < count; ++index) {
          File child = new File(file.getAbsolutePath() + "/" + children[index]);
          if (child.isDirectory()) {
            absolutePath = child.getAbsolutePath();
            deleteRecursively(absolutePath);
          } else if (child.isFile()) {
            child.delete();
          }
        }
      }

      if (file.exists()) {
        file.delete();
      }
    }
  }

  public static void renameFile(String originalFile, String newFileName) {
    File file = new File(originalFile);
    if (file.isFile()) {
      int strIndex = originalFile.lastIndexOf(".");
      if (strIndex >= 0) {
        originalFile.substring(strIndex, originalFile.length());
      }
    }

    if (newFileName.length() < 1) {
      return;
    }

    // originalFile must contain '/'; otherwise lastIndexOf returns -1 and substring throws.
    // Example: "/a/b/c.mp4" with "d.mp4" becomes "/a/b/d.mp4". The new name is used exactly as
    // given, extension included.
    int index = originalFile.lastIndexOf("/");
    String parent = originalFile.substring(0, index);
    File newFile = new File(parent + "/" + newFileName);
    file.renameTo(newFile);
  }

  static {
    Collator.getInstance();
  }
}
