/*
 * Shows one media item, video or image, chosen by static values in AppConfig. isOnlineMedia picks
 * between the onlineMediaLink string and the local fileUri. isVideo picks between the VideoView
 * and the ImageView, and the other view is hidden. Images are loaded with Glide into the status
 * image view. Online video shows a progress bar and hands over to PlayerPreparedListener, while
 * local video starts at once. The share button is given fileUri.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import android.view.View;

import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.dialog.ActionClickListener;
import app.dialog.PlayerPreparedListener;
import app.dialog.ShareClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.core.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class PlayActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView imageViewStatus;
    public ProgressBar progressBar;
    public ImageView shareButton;
    public VideoView videoView;

    @Override
    public final void onBackPressed() {
        // Closes the player with a slide-down exit animation and no entering animation, instead of
        // the default transition.
        finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_play);
        String str = AppConfig.onlineMediaLink;
        // Both AppConfig values are checked for null before any branch, so each must be set even
        // though a given item uses only one of them.
        Intrinsics.checkNotNullExpressionValue(str, "ImageLink");
        this.progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        Uri uri = AppConfig.fileUri;
        Intrinsics.checkNotNullExpressionValue(uri, "fileURI");
        this.imageViewStatus = (ImageView) findViewById(R.id.ImageViewStatus);
        this.videoView = (VideoView) findViewById(R.id.simpleVideoView);
        ImageView imageView = (ImageView) findViewById(R.id.ShareButton);
        this.shareButton = imageView;
        // Each view is null-checked because findViewById returns null when the layout lacks the
        // ID.
        if (imageView != null) {
            imageView.setOnClickListener(new ShareClickListener(uri, this, 0));
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.BackButton);
        if (imageView2 != null) {
            imageView2.setOnClickListener(new ActionClickListener(0, this));
        }
        RequestBuilder requestBuilder = null;
        // Online media is shown from onlineMediaLink and its share button is hidden; offline media is
        // shown from fileUri.
        if (AppConfig.isOnlineMedia) {
            ImageView imageView3 = this.shareButton;
            if (imageView3 != null) {
                imageView3.setVisibility(View.GONE);
            }
            // Online video: the path is set, the progress bar is shown, and the prepared listener
            // takes over once the player is ready. This branch returns without using Glide.
            if (AppConfig.isVideo) {
                ImageView imageView4 = this.imageViewStatus;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                }
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.setVideoPath(str);
                }
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.setOnPreparedListener(new PlayerPreparedListener(this));
                    return;
                }
                return;
            }
            VideoView videoView3 = this.videoView;
            if (videoView3 != null) {
                videoView3.setVisibility(View.GONE);
            }
            // Online image: the same URL is loaded both as the main request and as its thumbnail.
            RequestOptions imageOptions = new RequestOptions();
            requestBuilder = Glide.with(this).load(str).apply(imageOptions).thumbnail(Glide.with(this).load(str));
        } else if (AppConfig.isVideo) {
            ImageView imageView5 = this.imageViewStatus;
            if (imageView5 != null) {
                imageView5.setVisibility(View.GONE);
            }
            VideoView videoView4 = this.videoView;
            if (videoView4 != null) {
                videoView4.setVideoURI(uri);
            }
            VideoView videoView5 = this.videoView;
            if (videoView5 != null) {
                videoView5.start();
                return;
            }
            return;
        } else {
            VideoView videoView6 = this.videoView;
            if (videoView6 != null) {
                videoView6.setVisibility(View.GONE);
            }
            RequestManager requestManager = Glide.with(this);
            requestBuilder = requestManager.load(uri);
        }
        // Only the two image branches reach here, so requestBuilder is set; the check throws if
        // the layout has no ImageViewStatus.
        ImageView imageView6 = this.imageViewStatus;
        Intrinsics.checkNotNull(imageView6);
        requestBuilder.into(imageView6);
    }
}
