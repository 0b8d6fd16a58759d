package documentfile;

import android.content.Context;
import android.net.Uri;

/**
 * A document identified by a content {@link Uri}.
 */
public abstract class DocumentFile {
    public abstract boolean isDirectory();

    public abstract DocumentFile[] listFiles();

    public abstract Uri getUri();

    public abstract String getName();

    /**
     * Create a DocumentFile for the given document uri. The returned instance
     * cannot list children.
     */
    public static TreeDocumentFile fromTreeUri(Context context, Uri treeUri) {
        // Type 0 instances still answer isDirectory and getName through content queries.
        return new TreeDocumentFile(context, treeUri, 0);
    }
}
