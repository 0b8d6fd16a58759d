package app.ui2;

import all.video.downloader.hdfreevideodownloader.R;
import android.util.Log;
import android.widget.Toast;
import androidx.lifecycle.MutableLiveData;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds a liveData together with its DownloadFragment. Both fields are final and set only in the
 * constructor.
 * It is the download listener of the row's request: a completed download is marked done in the
 * database (RatingCountUpdater), a failed one is told.
 */
public final class LiveDataPair implements OnDownloadListener {
   public final MutableLiveData liveData;
   public final DownloadFragment fragment;

   public LiveDataPair(MutableLiveData liveData, DownloadFragment fragment) {
      this.liveData = liveData;
      this.fragment = fragment;
   }

   @Override
   public void onDownloadComplete() {
      BuildersKt.launch(fragment.fragmentScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RatingCountUpdater(fragment, liveData, null));
   }

   @Override
   public void onError(Error error) {
      Log.e(fragment.getLogTag(), "onError: " + error);
      if (fragment.isAdded()) {
         Toast.makeText(fragment.requireContext(), R.string.progress_download_failed, Toast.LENGTH_SHORT).show();
      }
   }
}
