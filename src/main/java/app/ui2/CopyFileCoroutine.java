/*
 * Copies the bytes of a DocumentFile into a new file of the same name inside a local directory, as
 * a coroutine body whose result is a Boolean. create builds a fresh instance with the same
 * fragment, document and directory for a new continuation, and invoke runs invokeSuspend on that
 * instance. invokeSuspend opens the document through the fragment's activity ContentResolver and
 * streams it in 1024-byte chunks. It yields true only when every read, write and close finished
 * without an IOException.
 */
package app.ui2;

import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lorlerio.StatusSaver;

public final class CopyFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhatsAppHigherFragment fragment;

    /**
     * Holds the destination directory passed to the constructor, not the file being copied; the
     * target file is built inside it.
     */
    public final File sourceFile;

    public final DocumentFile document;

    /**
     * The constructor takes the document before the directory, the reverse of the field order, so
     * callers and create must keep this order.
     */
    public CopyFileCoroutine(WhatsAppHigherFragment fragment, DocumentFile document, File directory, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.sourceFile = directory;
        this.document = document;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CopyFileCoroutine(fragment, document, sourceFile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance's invokeSuspend result, true or false,
        // is what invoke returns.
        return ((CopyFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        WhatsAppHigherFragment owner = fragment;
        // For a directory "/x/Status" and a document named "a.jpg" the target is
        // "/x/Status/a.jpg"; FileOutputStream overwrites any existing file there.
        File target = new File(sourceFile.toString() + File.separator + document.getName());
        boolean z = false;
        InputStream input = null;
        OutputStream output = null;
        try {
            // requireActivity throws IllegalStateException when the fragment is detached; it is
            // not an IOException, so it propagates, though the finally block still runs.
            input = owner.requireActivity().getContentResolver().openInputStream(document.getUri());
            // A null input stream returns false before the output file is created.
            if (input == null) {
                return z;
            }
            output = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            if (input != null) {
                while (true) {
                    int count = input.read(buf);
                    // read returns -1 at end of stream; the test also stops on 0, so a zero-length
                    // read ends the copy.
                    if (count <= 0) {
                        break;
                    }
                    // Logged once per chunk, so a 10240-byte file gives 10 log lines.
                    Log.i("WhatsAppHigherFragment", "copyFile: working");
                    output.write(buf, 0, count);
                }
            }
            if (input != null) {
                input.close();
            }
            // Closing here, inside the try, means a failing flush or close is caught and z stays
            // false.
            output.close();
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("WhatsAppHigherFragment", "copyFile: " + e.getMessage());
        } finally {
            // Both streams reach closeQuietly on every path, including the early return, where
            // output is still null.
            StatusSaver.closeQuietly(input);
            StatusSaver.closeQuietly(output);
        }
        return z;
    }

}
