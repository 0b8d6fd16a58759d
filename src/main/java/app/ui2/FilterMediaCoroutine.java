/*
 * Builds the list of entries directly inside a DocumentFile folder that have a name ending in
 * "jpg" or ".mp4" and are not flagged true in the fragment's tinyDB. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit. invokeSuspend scans root.listFiles()
 * once and returns the filtered ArrayList. Only the fragment and root given to the constructor
 * carry from one run to the next.
 */
package app.ui2;

import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;

import app.core.CompositeHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FilterMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterMediaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterMediaCoroutine(this.fragment, this.root, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WhatsAppHigherFragment fragment = this.fragment;
        ArrayList<DocumentFile> playableDocuments = new ArrayList<>();
        DocumentFile root = this.root;
        // A root that is not a directory gives an empty list instead of an error; entries with a
        // null name are skipped.
        if (root.isDirectory()) {
            for (DocumentFile file : root.listFiles()) {
                if (file.getName() != null) {
                    String name = file.getName();
                    Intrinsics.checkNotNull(name);
                    // Names pass when they end in "jpg" or ".mp4": a.jpg and b.mp4 go on to the
                    // flag check, while c.png hits continue.
                    if (!name.endsWith("jpg")) {
                        String name2 = file.getName();
                        Intrinsics.checkNotNull(name2);
                        if (!name2.endsWith(".mp4")) {
                            continue;
                        }
                    }
                    file.getName();
                    CompositeHelper prefs = fragment.tinyDB;
                    // tinyDB must be set before any matching file is reached; if it is null,
                    // UninitializedPropertyAccessException aborts the whole scan.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                        throw null;
                    }
                    // The boolean stored under the file's name decides the result: a file flagged
                    // true is left out, and one read as false is added.
                    if (!prefs.getBooleanPref(file.getName())) {
                        playableDocuments.add(file);
                    }
                }
            }
        }
        return playableDocuments;
    }

    public final DocumentFile root;
    public final WhatsAppHigherFragment fragment;

    public FilterMediaCoroutine(WhatsAppHigherFragment whatsAppHigherFragment, DocumentFile documentFile, Continuation continuation) {
        super(2, continuation);
        this.fragment = whatsAppHigherFragment;
        this.root = documentFile;
    }
}
