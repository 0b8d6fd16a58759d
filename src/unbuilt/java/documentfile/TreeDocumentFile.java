/*
 * Wraps a document URI and answers name, directory and listing questions by querying the documents
 * provider on every call, caching nothing. Names and directory status come from single columns
 * read through DocumentUtils.queryForString. Listing asks the provider for the children of the
 * document within its tree and wraps each child as a new instance of type 1, so children can be
 * listed in turn, while a type 0 instance refuses to list.
 */
package documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

import documents.DocumentUtils;

/**
 * Implementation of {@link DocumentFile} that works with
 * {@link DocumentsContract}. Type 0 cannot list children; other types list
 * the children of a document tree.
 */
public final class TreeDocumentFile extends DocumentFile {
    public final Context context;
    public final Uri uri;
    /**
     * 0 forbids listing; any other value allows it. isDirectory and getName behave the same for
     * every type.
     */
    public final int type;

    public TreeDocumentFile(Context context, Uri uri, int type) {
        super();
        this.type = type;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean isDirectory() {
        int out = this.type;
        Uri uri = this.uri;
        Context context = this.context;
        switch (out) {
            case 0:
                // A document counts as a directory only when its mime_type column equals the
                // provider's directory MIME type; a null value yields false.
                return "vnd.android.document/directory".equals(DocumentUtils.queryForString(context, uri, "mime_type"));
            default:
                return "vnd.android.document/directory".equals(DocumentUtils.queryForString(context, uri, "mime_type"));
        }
    }

    @Override
    public final DocumentFile[] listFiles() {
        int out = this.type;
        Context context = this.context;
        switch (out) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ContentResolver resolver = context.getContentResolver();
                // This URI building happens outside the try, so failures here reach the caller
                // instead of producing an empty array.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                        DocumentsContract.getDocumentId(uri));
                ArrayList<Uri> results = new ArrayList<Uri>();

                Cursor c = null;
                try {
                    c = resolver.query(childrenUri, new String[] {
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID
                    }, null, null, null);
                    // If the query returns a null cursor or throws, the exception is logged and
                    // the children gathered so far, possibly none, are returned.
                    while (c.moveToNext()) {
                        final String documentId = c.getString(0);
                        final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                        results.add(documentUri);
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    if (c != null) {
                        try {
                            c.close();
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignore) {
                        }
                    }
                }

                final Uri[] result = results.toArray(new Uri[results.size()]);
                final DocumentFile[] resultFiles = new DocumentFile[result.length];
                for (int i = 0; i < result.length; i++) {
                    // Type 1 lets each child list its own children.
                    resultFiles[i] = new TreeDocumentFile(context, result[i], 1);
                }
                return resultFiles;
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final String getName() {
        int out = this.type;
        Uri uri = this.uri;
        Context context = this.context;
        switch (out) {
            case 0:
                return DocumentUtils.queryForString(context, uri, "_display_name");
            default:
                return DocumentUtils.queryForString(context, uri, "_display_name");
        }
    }
}
