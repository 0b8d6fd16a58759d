package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.q0_2;
import androidx.recyclerview.widget.s1_2;

import app.click.StatusAdapter;
import app.dialog.MenuButtonListener;
import app.listener.DownloadActionListener;
import app.model.DownloadItem;
import app.ui.binding.ItemBinding2;
import app.ui2.DownloadFragment;
import callbacks.ValueConsumer;
import functional.LambdaBase;
import imageoptions.BaseImageOptions;
import imageoptions.ImageOptions;
import results.NoResult;
import runtime.Checks;

import com.google.android.gms.internal.ads.qt;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

/**
 * Binds a DownloadItem to a row. Kind 0 expects StatusViewHolder with StatusAdapter, kind 1
 * GenericViewHolder with DownloadsAdapter, and any other kind DownloadViewHolder with
 * CompletedAdapter. A mismatch fails with ClassCastException on the first bind.
 */
public final class TabBindingLambda extends LambdaBase implements ValueConsumer {
    public final int kind;
    public final s1_2 holder;
    public final q0_2 adapter;
    public final androidx.lifecycle.y_2 liveData;

    public TabBindingLambda(s1_2 holder, q0_2 adapter, androidx.lifecycle.y_2 liveData, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
        this.liveData = liveData;
    }

    @Override // callbacks.ValueConsumer
    public final Object invoke(Object obj) {
        // Every kind binds through bind and returns NoResult.INSTANCE.
        NoResult result = NoResult.INSTANCE;
        switch (this.kind) {
            case 0:
                bind((DownloadItem) obj);
                return result;
            case 1:
                bind((DownloadItem) obj);
                return result;
            default:
                bind((DownloadItem) obj);
                return result;
        }
    }

    public final void bind(DownloadItem item) {
        int kind = this.kind;
        androidx.lifecycle.y_2 liveData = this.liveData;
        q0_2 adapter = this.adapter;
        s1_2 holder = this.holder;
        switch (kind) {
            case 0:
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                ((TextView) statusViewHolder.binding.Q).setText(item.name);
                qt binding = statusViewHolder.binding;
                ((TextView) binding.O).setText(item.size);
                // The file path joins path and name with a slash. Example: "/sdcard/X" and "a.mp4"
                // give "/sdcard/X/a.mp4".
                String path = item.path + "/" + item.name;
                StatusAdapter statusAdapter = (StatusAdapter) adapter;
                // The content uri is built even when the file is missing, and
                // StatusItemClickListener receives it either way.
                Uri uri = FileProvider.b(statusAdapter.context, new File(path));
                BaseImageOptions request;
                // Load from the remote url while the file is not on disk, otherwise from the local file
                if (!new File(path).exists()) {
                    ImageOptions imageOptions = new ImageOptions();
                    com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.f(statusAdapter.context);
                    String url = item.url;
                    request = requestManager.m(url).s(imageOptions).z(com.bumptech.glide.b_2.f(statusAdapter.context).m(url));
                } else {
                    com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.f(statusAdapter.context);
                    Context managerContext = requestManager.I;
                    com.bumptech.glide.b_2 glide = requestManager.H;
                    request = new com.bumptech.glide.n_2(glide, requestManager, Drawable.class, managerContext).x(uri);
                }
                ((com.bumptech.glide.n_2) request.placeholder(R.drawable.bt_black_bg)).v((ShapeableImageView) binding.K);
                ((FrameLayout) binding.N).setOnClickListener(new MenuButtonListener(statusAdapter, liveData, 1));
                ((ConstraintLayout) binding.J).setOnClickListener(new StatusItemClickListener(item, statusAdapter, liveData, holder, uri));
                ((ConstraintLayout) binding.J).setOnLongClickListener(new ConsumeLongClickListener(0));
                return;
            case 1:
                DownloadsAdapter downloadsAdapter = (DownloadsAdapter) adapter;
                Log.i((String) downloadsAdapter.tag, "onBindViewHolder: under");
                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                ((TextView) genericViewHolder.binding.title).setText(item.title);
                ItemBinding2 itemBinding2 = genericViewHolder.binding;
                ((TextView) itemBinding2.size).setText(item.size);
                // 8 is View.GONE. While the start button is hidden, every bind of this row calls
                // startDownload again.
                if (((FrameLayout) itemBinding2.resumeContainer).getVisibility() == 8) {
                    DownloadActionListener actionListener = (DownloadActionListener) downloadsAdapter.listener;
                    if (actionListener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    ((DownloadFragment) actionListener).startDownload(liveData, genericViewHolder);
                }
                ((FrameLayout) itemBinding2.resumeContainer).setOnClickListener(new DownloadStateListener(holder, downloadsAdapter, liveData, 0));
                ((FrameLayout) itemBinding2.pauseContainer).setOnClickListener(new DownloadStateListener(holder, downloadsAdapter, liveData, 1));
                ((FrameLayout) itemBinding2.moreContainer).setOnClickListener(new DownloadItemClickListener(item, liveData, downloadsAdapter, holder));
                return;
            default:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
                ((TextView) downloadViewHolder.binding.Q).setText(item.name);
                qt binding2 = downloadViewHolder.binding;
                ((TextView) binding2.O).setText(item.size);
                String path2 = item.path + "/" + item.name;
                CompletedAdapter completedAdapter = (CompletedAdapter) adapter;
                // Completed rows always load from the local uri, with no remote url fallback.
                Uri uri2 = FileProvider.b(completedAdapter.context, new File(path2));
                com.bumptech.glide.p_2 manager = com.bumptech.glide.b_2.f(completedAdapter.context);
                Context glideContext = manager.I;
                com.bumptech.glide.b_2 glideInstance = manager.H;
                ((com.bumptech.glide.n_2) new com.bumptech.glide.n_2(glideInstance, manager, Drawable.class, glideContext).x(uri2)
                        .placeholder(R.drawable.logo_icon)).v((ShapeableImageView) binding2.K);
                ((FrameLayout) binding2.N).setOnClickListener(new MenuButtonListener(completedAdapter, liveData, 3));
                ((ConstraintLayout) binding2.J).setOnClickListener(new SelectToggleListener(item, completedAdapter, liveData));
                ((ConstraintLayout) binding2.J).setOnLongClickListener(new ConsumeLongClickListener(1));
                return;
        }
    }

    /**
     * Constructor used for kind 1 only.
     */
    public TabBindingLambda(DownloadsAdapter downloadsAdapter, s1_2 holder, androidx.lifecycle.y_2 liveData) {
        super(1);
        this.kind = 1;
        this.adapter = downloadsAdapter;
        this.holder = holder;
        this.liveData = liveData;
    }
}
