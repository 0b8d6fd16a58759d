/*
 * Copies the file held in destination into the directory held in source, keeping its file name, as
 * a coroutine body that returns a Boolean. The result is true only after the whole copy ends, and
 * false when any IOException occurs.
 */
package app.ui2;

import android.util.Log;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;
   public final File source;
   public final File destination;

   public FileCopyTask(WhatsAppLowerFragment fragment, File source, File destination, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.source = source;
      this.destination = destination;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FileCopyTask(this.fragment, this.source, this.destination, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FileCopyTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean copied = false;
      int bytesRead = 0;
      // Throws a NullPointerException before any file is opened if the fragment is null; the
      // fragment is used for nothing else.
      this.fragment.getClass();
      File targetFile = new File(this.source.toString() + File.separator + this.destination.getName());

      // The input opens first, so a missing destination file throws FileNotFoundException before
      // the target is created. A missing source directory fails at the output instead. Both are
      // caught below.
      try (FileInputStream input = new FileInputStream(this.destination);
           FileOutputStream output = new FileOutputStream(targetFile)) {
         byte[] buffer = new byte[1024];

         while(true) {
            bytesRead = input.read(buffer);
            // read returns -1 at end of file. For a 2500-byte file the loop writes 1024, 1024 and
            // 452 bytes, logging once per block, and then ends.
            if (bytesRead <= 0) {
               input.close();
               output.close();
               copied = true;
               break;
            }

            Log.i("WhatsAppLowerFragment", "copyFile: working");
            output.write(buffer, 0, bytesRead);
         }
      } catch (IOException e) {
         e.printStackTrace();
         StringBuilder message = new StringBuilder();
         message.append("copyFile: ");
         message.append(e.getMessage());
         Log.i("WhatsAppLowerFragment", message.toString());
      }

      return copied;
   }
}
