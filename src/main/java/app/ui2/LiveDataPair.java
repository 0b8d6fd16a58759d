package app.ui2;

import androidx.lifecycle.y_2;

/**
 * Holds a liveData together with its DownloadFragment. Both fields are final and set only in the
 * constructor.
 */
public final class LiveDataPair {
   public final y_2 liveData;
   public final DownloadFragment fragment;

   public LiveDataPair(y_2 liveData, DownloadFragment fragment) {
      this.liveData = liveData;
      this.fragment = fragment;
   }
}
