package app.ui2;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CopyFileCoroutine extends tc.h_2 implements xc.p_2 {

    public final WhatsAppHigherFragment fragment;

    /**
     * Despite its name this holds the directory argument; the copy is written inside it.
     */
    public final File sourceFile;

    public final m1.a_2 document;

    public CopyFileCoroutine(WhatsAppHigherFragment fragment, m1.a_2 document, File directory, rc.e_2 completion) {
        super(completion);
        this.fragment = fragment;
        this.sourceFile = directory;
        this.document = document;
    }

    @Override
    public final rc.e_2 a(Object obj, rc.e_2 completion) {
        return new CopyFileCoroutine(fragment, document, sourceFile, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((CopyFileCoroutine) a((gd.s_2) obj, (rc.e_2) obj2)).g(oc.f_2.a);
    }

    @Override
    public final Object g(Object $result) {
        bb.b1_2.m($result);
        WhatsAppHigherFragment owner = fragment;
        // The target name comes from the document, so a file of that name already in the directory
        // is replaced.
        File target = new File(androidx.fragment.app.o_2.t(sourceFile.toString(), File.separator, document.b()));
        boolean z = false;
        try {
            InputStream input = owner.f0().getContentResolver().openInputStream(document.c());
            // The output file is created before the input is checked, so a null input stream
            // leaves an empty file and still returns true.
            OutputStream output = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            if (input != null) {
                while (true) {
                    int count = input.read(buf);
                    // read gives -1 at end of stream; 0 is treated the same way and also stops the
                    // loop.
                    if (count <= 0) {
                        break;
                    }
                    // Logs once per read of at most 1024 bytes, so a 10240-byte file logs at least
                    // 10 times.
                    Log.i("WhatsAppHigherFragment", "copyFile: working");
                    output.write(buf, 0, count);
                }
            }
            if (input != null) {
                input.close();
            }
            output.close();
            // True only if copying and both closes finish without IOException; an IOException
            // returns false, and other exceptions leave this method.
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("WhatsAppHigherFragment", "copyFile: " + e.getMessage());
        }
        return z;
    }

}
