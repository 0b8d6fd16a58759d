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

/**
 * Coroutine body that copies a file in 1024-byte chunks. It returns true only when the copy
 * reaches end of stream.
 */
public final class FileCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;
   public final File source;
   public final File destination;

   public FileCopyTask(WhatsAppLowerFragment var1, File var2, File var3, Continuation var4) {
      super(2, var4);
      this.fragment = var1;
      this.source = var2;
      this.destination = var3;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new FileCopyTask(this.fragment, this.source, this.destination, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((FileCopyTask)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      boolean var3 = false;
      int var2 = 0;
      this.fragment.getClass();
      // Bytes are read from destination and written to a file of the same name inside the source
      // path.
      File var4 = new File(this.source.toString() + File.separator + this.destination.getName());

      try (FileInputStream var5 = new FileInputStream(this.destination);
           FileOutputStream var6 = new FileOutputStream(var4)) {
         byte[] var8 = new byte[1024];

         while(true) {
            var2 = var5.read(var8);
            // read returns -1 at end of stream. The success flag is set only after both streams
            // close without an exception.
            if (var2 <= 0) {
               var5.close();
               var6.close();
               var3 = true;
               break;
            }

            Log.i("WhatsAppLowerFragment", "copyFile: working");
            var6.write(var8, 0, var2);
         }
      } catch (IOException var7) {
         var7.printStackTrace();
         StringBuilder var9 = new StringBuilder();
         var9.append("copyFile: ");
         var9.append(var7.getMessage());
         Log.i("WhatsAppLowerFragment", var9.toString());
      }

      return var3;
   }
}
