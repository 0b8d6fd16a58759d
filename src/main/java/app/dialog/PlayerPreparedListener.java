package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayActivity activity;

    public PlayerPreparedListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    /**
     * Runs once the media is ready. The spinner is hidden (View.GONE) before playback starts,
     * and a null view is skipped.
     */
    @Override
    public final void onPrepared(MediaPlayer it) {
        int i = PlayActivity.DEFAULT_VALUE;
        PlayActivity playActivity = this.activity;
        View progressBar = playActivity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        VideoView videoView = playActivity.videoView;
        if (videoView != null) {
            videoView.start();
        }
    }
}
