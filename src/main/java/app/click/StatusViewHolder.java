/*
 * Holds the five ImageViews of an item_status row, looked up once by id so that
 * StatusAdapter.bindItem can fill them and attach listeners without searching the view again.
 */
package app.click;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final ImageView shareButton;
    public final ImageView saveButton;
    public final ImageView thumbnail;
    public final ImageView typeIcon;
    public StatusViewHolder(View itemView) {
        super(itemView);

        // The row layout must contain each id. A missing id leaves its field null.
        this.checkIcon = (ImageView)itemView.findViewById(R.id.Check);
        this.thumbnail = (ImageView)itemView.findViewById(R.id.ivThumbnail);
        this.typeIcon = (ImageView)itemView.findViewById(R.id.typeIcon);
        this.saveButton = (ImageView)itemView.findViewById(R.id.save);
        this.shareButton = (ImageView)itemView.findViewById(R.id.share);

    }

}
