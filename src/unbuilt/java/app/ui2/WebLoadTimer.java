/*
 * Seven-second countdown for LinkPasteFragment that, once it ends and the app is not on its first
 * run, hides the progress bar, stops the WebView and passes the value held in $URL to processUrl.
 * onTick is empty, so the 1000 ms ticks do nothing.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.core.AppConfig;
import app.dao.DownloadDao;

public final class WebLoadTimer extends CountDownTimer {
   public final int type;
   public final yc.j_2 $URL;
   public final LinkPasteFragment this$0;

   public WebLoadTimer(LinkPasteFragment fragment, yc.j_2 urlRef, int type) {
      super(7000L, 1000L);
      this.type = type;
      this.this$0 = fragment;
      this.$URL = urlRef;
   }

   @Override
   public final void onFinish() {
      // Both timer kinds stop the page and process the current URL.
      switch(this.type) {
         case 0:
            if(!AppConfig.isFirstRun) {
               // The next line hides the progress bar; 8 is View.GONE, so the bar also frees its
               // space.
               DownloadDao binding = this.this$0.binding;
               ((ProgressBar)binding.progressBar).setVisibility(8);
               WebView webView = this.this$0.webView;
               webView.stopLoading();
               // The field is read when the timer ends, not when it was built, so a value set
               // after construction is the one processed.
               Object url = this.$URL.H;
               this.this$0.processUrl((String)url);
            }
            return;
         default:
            if(!AppConfig.isFirstRun) {
               DownloadDao binding = this.this$0.binding;
               ((ProgressBar)binding.progressBar).setVisibility(8);
               WebView webView = this.this$0.webView;
               webView.stopLoading();
               Object url = this.$URL.H;
               this.this$0.processUrl((String)url);
            }
            return;
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
