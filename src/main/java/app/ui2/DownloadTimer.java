/*
 * One-shot countdown that acts on a LinkPasteFragment when it expires; onTick is empty, so only
 * the total delay matters and the 1000 ms interval has no effect. The type field picks the action:
 * 0 stops the fragment's WebView and hands the URL to processUrl, while any other value starts a
 * download request, with URLs containing youtube or youtu.be routed to requestVideoData.
 */
package app.ui2;

import android.view.View;

import all.video.downloader.hdfreevideodownloader.R;

import android.os.CountDownTimer;
import android.webkit.WebView;
import android.widget.Toast;

import app.core.AppConfig;
import databinding.FragmentLinkpasteBinding;

public final class DownloadTimer extends CountDownTimer {
   public final int type;
   public final String $url;
   public final LinkPasteFragment this$0;

   public DownloadTimer(long millis, LinkPasteFragment fragment, String url, int type) {
      // millis is the whole delay, so 7000 fires onFinish about seven seconds after start() is
      // called.
      super(millis, 1000L);
      this.type = type;
      this.this$0 = fragment;
      this.$url = url;
   }

   @Override
   public final void onFinish() {
      String url = this.$url;
      LinkPasteFragment fragment = this.this$0;
      switch(this.type) {
         case 0:
            // On first run type 0 does nothing at all, leaving the progress bar visible and the
            // page loading.
            if(!AppConfig.isFirstRun) {
               FragmentLinkpasteBinding binding = fragment.binding;
               binding.progBar.setVisibility(View.GONE);
               WebView webView = fragment.webView;
               webView.stopLoading();
               fragment.processUrl(url);
            }
            return;
         default:
            // This branch is skipped entirely unless fragment.isAdded() is true and stopped is false.
            if(fragment.isAdded() && !fragment.requestFinished) {
               // YouTube links are only downloaded when the remote setting allows it.
               if(!url.contains("youtu.be") && !url.contains("youtube")) {
                  if(!fragment.getProgressDialog().isShowing()) {
                     fragment.getProgressDialog().show();
                  }

                  // The flag is raised only on this non-YouTube path; the YouTube path leaves it
                  // unchanged.
                  fragment.requestCancelled = true;
                  fragment.requestStepToDown(url);
               } else {
                  Boolean allowed = AppConfig.YDownloadAllow;
                  if(allowed) {
                     if(!fragment.getProgressDialog().isShowing()) {
                        fragment.getProgressDialog().show();
                     }

                     fragment.requestVideoData(url);
                  } else {
                     Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.notallowed), Toast.LENGTH_SHORT).show();
                  }
               }
            }
            return;
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
