/*
 * Binds one download row when a DownloadItem arrives, acting as a Kotlin Function1 whose kind
 * picks the row type. Kind 0 and any value other than 1 fill a CompletedItemBinding row for one of
 * the two StatusAdapter classes, with a thumbnail loaded through a FileProvider URI. Kind 1 fills
 * an ItemBinding2 row in DownloadsAdapter and may start the download. In every kind, the row's
 * click targets get fresh listeners carrying the same holder, adapter and LiveData.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.click.StatusAdapter;
import app.dialog.MenuButtonListener;
import app.listener.DownloadActionListener;
import app.model.DownloadItem;
import app.ui.binding.CompletedItemBinding;
import app.ui.binding.ItemBinding2;
import app.ui2.DownloadFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

public final class TabBindingLambda extends Lambda implements Function1 {
    /**
     * 0 binds a BindingViewHolder for app.click.StatusAdapter, 1 a GenericViewHolder for
     * DownloadsAdapter, and any other value a DownloadViewHolder for app.ui.StatusAdapter.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final MutableLiveData liveData;

    public TabBindingLambda(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, MutableLiveData liveData, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
        this.liveData = liveData;
    }

    @Override // callbacks.ValueConsumer
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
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
        MutableLiveData liveData = this.liveData;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                BindingViewHolder statusViewHolder = (BindingViewHolder) holder;
                statusViewHolder.binding.nameText.setText(item.name);
                CompletedItemBinding binding = statusViewHolder.binding;
                binding.sizeText.setText(item.size);
                // The file on disk is the item's folder joined with its name; for example, path /x
                // and name a.mp4 give /x/a.mp4.
                String path = item.path + "/" + item.name;
                StatusAdapter statusAdapter = (StatusAdapter) adapter;
                // The URI is built even when the file is missing; getUriForFile throws if the path
                // lies outside the provider's configured roots.
                Uri uri = FileProvider.getUriForFile(statusAdapter.context, statusAdapter.context.getString(R.string.file_provider_authority), new File(path));
                RequestBuilder<Drawable> request;
                // Load from the remote url while the file is not on disk, otherwise from the local file
                if (!new File(path).exists()) {
                    RequestOptions imageOptions = new RequestOptions();
                    String url = item.url;
                    // A missing local file means the image comes from the item's url, with the
                    // same url also requested as the thumbnail.
                    request = Glide.with(statusAdapter.context).load(url).apply(imageOptions).thumbnail(Glide.with(statusAdapter.context).load(url));
                } else {
                    request = Glide.with(statusAdapter.context).load(uri);
                }
                request.placeholder(R.drawable.bt_black_bg).into(binding.thumbnail);
                // The popup button gets MenuButtonListener kind 1 for this adapter.
                binding.menuButton.setOnClickListener(new MenuButtonListener(statusAdapter, liveData, 1));
                // Taps go to ItemClickHandler, which gets the item, adapter, LiveData, holder and
                // the URI built above.
                binding.itemLayout.setOnClickListener(new ItemClickHandler(item, statusAdapter, liveData, holder, uri));
                // Long clicks are consumed so they trigger nothing.
                binding.itemLayout.setOnLongClickListener(new ConsumeLongClickListener(0));
                return;
            case 1:
                DownloadsAdapter downloadsAdapter = (DownloadsAdapter) adapter;
                // The adapter's tag is cast to String for the log call, so it must hold a String.
                Log.i((String) downloadsAdapter.tag, "onBindViewHolder: under");
                GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                ((TextView) genericViewHolder.binding.title).setText(item.name);
                ItemBinding2 itemBinding2 = genericViewHolder.binding;
                ((TextView) itemBinding2.size).setText(item.size);
                // While the start button is hidden, every bind of this row calls
                // startDownload again.
                if (itemBinding2.resumeContainer.getVisibility() == View.GONE) {
                    // Requires the listener to be set and to be a DownloadFragment, since
                    // startDownload is called on that class directly.
                    DownloadActionListener actionListener = (DownloadActionListener) downloadsAdapter.listener;
                    if (actionListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    ((DownloadFragment) actionListener).startDownload(liveData, genericViewHolder);
                }
                // Resume and pause share DownloadStateListener and are told apart by kind 0 and 1.
                itemBinding2.resumeContainer.setOnClickListener(new DownloadStateListener(holder, downloadsAdapter, liveData, 0));
                itemBinding2.pauseContainer.setOnClickListener(new DownloadStateListener(holder, downloadsAdapter, liveData, 1));
                // The more button gets the item as well as the LiveData.
                itemBinding2.moreContainer.setOnClickListener(new DownloadItemClickListener(item, liveData, downloadsAdapter, holder));
                return;
            default:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
                downloadViewHolder.binding.nameText.setText(item.name);
                CompletedItemBinding binding2 = downloadViewHolder.binding;
                binding2.sizeText.setText(item.size);
                String path2 = item.path + "/" + item.name;
                app.ui.StatusAdapter completedAdapter = (app.ui.StatusAdapter) adapter;
                Uri uri2 = FileProvider.getUriForFile(completedAdapter.context, completedAdapter.context.getString(R.string.file_provider_authority), new File(path2));
                // Unlike kind 0, this path always loads the local file URI, with no fallback to
                // the remote url.
                Glide.with(completedAdapter.context).load(uri2)
                        .placeholder(R.drawable.logo_icon).into(binding2.thumbnail);
                // Same popup handling as kind 0, but with MenuButtonListener kind 3.
                binding2.menuButton.setOnClickListener(new MenuButtonListener(completedAdapter, liveData, 3));
                // Taps toggle selection or open the item through SelectToggleListener.
                binding2.itemLayout.setOnClickListener(new SelectToggleListener(item, completedAdapter, liveData));
                binding2.itemLayout.setOnLongClickListener(new ConsumeLongClickListener(1));
                return;
        }
    }

    /**
     * Shortcut for the DownloadsAdapter case that fixes kind at 1.
     */
    public TabBindingLambda(DownloadsAdapter downloadsAdapter, RecyclerView.ViewHolder holder, MutableLiveData liveData) {
        super(1);
        this.kind = 1;
        this.adapter = downloadsAdapter;
        this.holder = holder;
        this.liveData = liveData;
    }
}
