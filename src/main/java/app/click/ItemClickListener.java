package app.click;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.q0_2;

import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.x_2;

import app.core.AppConfig;

import model.ImageItem;
import model.VideoItem;

import app.ui.DownloadsAdapter;
import ui.StatusAdapter;

/**
 * The mode picks which type the holder is cast to, so a mode paired with the wrong holder type
 * throws ClassCastException on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final q0_2 holder;
    public final int position;

    public ItemClickListener(q0_2 holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int mode = this.mode;
        // pos is the index captured at construction. If the list has since shrunk to pos entries
        // or fewer, items.get(pos) throws.
        final int pos = this.position;
        final q0_2 holder = this.holder;
        switch (mode) {
            case 0: {
                DownloadsAdapter downadp = (DownloadsAdapter) holder;
                // The substring match accepts ".mp4" anywhere in the path: "a.mp4.jpg" counts. The
                // two branches differ only in the isBusy value.
                if (((VideoItem) downadp.items.get(pos)).path.contains(".mp4")) {
                    AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                    Uri uri = m1.a_2.a(downadp.context, Uri.parse(((VideoItem) downadp.items.get(pos)).path)).c;
                    // The Intent carries no extras, so these two static fields are the only data
                    // this click hands over, and they are written before startActivity.
                    AppConfig.isBusy = true;
                    AppConfig.googleUri = uri;
                    // The context must be an Activity, because the transition call that follows
                    // casts it.
                    downadp.context.startActivity(new Intent(downadp.context, PlayActivity.class));
                    ((Activity) downadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                Uri uri2 = m1.a_2.a(downadp.context, Uri.parse(((VideoItem) downadp.items.get(pos)).path)).c;
                AppConfig.isBusy = false;
                AppConfig.googleUri = uri2;
                downadp.context.startActivity(new Intent(downadp.context, PlayActivity.class));
                ((Activity) downadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
            }
            case 1: {
                StatusAdapter statadp = (StatusAdapter) holder;
                if (((ImageItem) statadp.items.get(pos)).path.contains(".mp4")) {
                    AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                    Uri uri = m1.a_2.a(statadp.context, Uri.parse(((ImageItem) statadp.items.get(pos)).path)).c;
                    AppConfig.isBusy = true;
                    AppConfig.googleUri = uri;
                    statadp.context.startActivity(new Intent(statadp.context, PlayActivity.class));
                    ((Activity) statadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
                Uri uri2 = m1.a_2.a(statadp.context, Uri.parse(((ImageItem) statadp.items.get(pos)).path)).c;
                AppConfig.isBusy = false;
                AppConfig.googleUri = uri2;
                statadp.context.startActivity(new Intent(statadp.context, PlayActivity.class));
                ((Activity) statadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
            }
            default: {
                // Every mode other than 0 and 1 lands here and needs an x_2 holder.
                x_2 XmlCalenderholder = (x_2) holder;
                com.google.android.material.datepicker.o_2 selected = com.google.android.material.datepicker.o_2.a(pos, XmlCalenderholder.d.F0.I);
                k_2 calendarFragment = XmlCalenderholder.d;
                com.google.android.material.datepicker.c_2 constraints = calendarFragment.E0;
                com.google.android.material.datepicker.o_2 start = constraints.H;
                // Clamp the picked month into the allowed start..end range.
                if (selected.H.compareTo(start.H) < 0) {
                    selected = start;
                } else {
                    com.google.android.material.datepicker.o_2 end = constraints.I;
                    if (selected.H.compareTo(end.H) > 0) {
                        selected = end;
                    }
                }
                calendarFragment.o0(selected);
                calendarFragment.p0(1);
                return;
            }
        }
    }
}
