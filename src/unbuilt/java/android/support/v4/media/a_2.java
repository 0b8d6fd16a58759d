/*
 * Builds many Parcelable types from one Parcelable.Creator, choosing the type by an int kind fixed
 * when the creator is constructed. createFromParcel and newArray switch over the same kinds, 0
 * through 28 plus a default, so the object and array types stay in step. Most kinds pass the
 * Parcel straight to the target's constructor. Kind 1 first reads a platform MediaDescription and
 * converts it to MediaDescriptionCompat, unpacking a media URI stored in its extras. Kinds 3 and
 * 23 read their fields inline, so the read order must match the order in which they were written.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.y1_2;
import androidx.recyclerview.widget.z1_2;
import androidx.versionedparcelable.ParcelImpl;

import java.util.Objects;

import snapshot.ParcelSnapshot;
import snapshot.ParcelSnapshotHolder;

import support.result.e_2;

import bundles.BundleCompatHelper;

public final class a_2 implements Parcelable.Creator {
    /**
     * Kind selector read by both methods; for example, new a_2(3) yields RatingCompat objects and
     * RatingCompat[] arrays.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(source);
            case 1:
                // If the platform creator returns null, mediaDescriptionCompat stays null and null
                // is returned.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(source);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String mediaId = b_2.g(mediaDescription);
                    CharSequence title = b_2.i(mediaDescription);
                    CharSequence subtitle = b_2.h(mediaDescription);
                    CharSequence description = b_2.c(mediaDescription);
                    Bitmap iconBitmap = b_2.e(mediaDescription);
                    Uri iconUri = b_2.f(mediaDescription);
                    Bundle extras = b_2.d(mediaDescription);
                    if (extras != null) {
                        // The extras go through BundleCompatHelper.setClassLoader before any key
                        // is read from them, including the Uri lookup below.
                        extras = BundleCompatHelper.setClassLoader(extras);
                    }
                    // A media URI may travel inside the extras under the MEDIA_URI key; with no
                    // extras, uri starts as null.
                    Uri uri = extras == null ? null : (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    if (uri != null) {
                        // With the URI present, a size of 2 plus the flag means the bundle holds
                        // only those two keys, so it existed only to carry the URI and extras
                        // becomes null; for example, {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null,
                        // while {MEDIA_URI, "k"} keeps just "k".
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    if (uri == null) {
                        // When the extras carried no URI, it is taken from c_2.a applied to the
                        // platform description.
                        uri = c_2.a(mediaDescription);
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    // The platform MediaDescription just read is kept in field P of the new
                    // object.
                    mediaDescriptionCompat.P = mediaDescription;
                }
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(source);
            case 3:
                // Reads an int and then a float, in that order, for the two RatingCompat
                // constructor arguments.
                return new RatingCompat(source.readInt(), source.readFloat());
            case 4:
                return new e_2(source);
            case 5:
                return new androidx.activity.result.a_2(source);
            case 6:
                return new j_2(source);
            case 7:
                return new m_2(source);
            case 8:
                return new r0_2(source);
            case 9:
                return new parcels.ParcelEntry(source);
            case 10:
                return new androidx.fragment.app.b_2(source);
            case 11:
                return new n0_2(source);
            case 12:
                return new androidx.fragment.app.r0_2(source);
            case 13:
                return new v0_2(source);
            case 14:
                return new h0_2(source);
            case 15:
                return new y1_2(source);
            case 16:
                return new z1_2(source);
            case 17:
                return new ParcelImpl(source);
            case 18:
                return new state.ParcelableSavedState(source);
            case 19:
                return new state.ParcelableSavedStateHolder(source);
            case 20:
                return new ParcelSnapshotHolder(source);
            case 21:
                return new ParcelSnapshot(source);
            case 22:
                return new data.ParcelableDataHolder(source);
            case 23: {
                // The key must be present in the parcel
                String key = source.readString();
                // A missing key, read as null, throws NullPointerException here, so a
                // ParcelableKeyedValue is never built with a null key.
                Objects.requireNonNull(key);
                return new keyed.ParcelableKeyedValue(key, source.readInt());
            }
            case 24:
                return new record.ParcelableRecord(source);
            case 25:
                return new entry.ParcelableEntry(source);
            case 26:
                return new entry.ParcelableEntryHolder(source);
            case 27:
                return new item.ParcelableItem(source);
            case 28:
                return new item.ParcelableItemHolder(source);
            // Any kind outside 0 to 28, negatives included, falls through to ParcelableValue.
            default:
                return new value.ParcelableValue(source);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new e_2[size];
            case 5:
                return new androidx.activity.result.a_2[size];
            case 6:
                return new j_2[size];
            case 7:
                return new m_2[size];
            case 8:
                return new r0_2[size];
            case 9:
                return new parcels.ParcelEntry[size];
            case 10:
                return new androidx.fragment.app.b_2[size];
            case 11:
                return new n0_2[size];
            case 12:
                return new androidx.fragment.app.r0_2[size];
            case 13:
                return new v0_2[size];
            case 14:
                return new h0_2[size];
            case 15:
                return new y1_2[size];
            case 16:
                return new z1_2[size];
            case 17:
                return new ParcelImpl[size];
            case 18:
                return new state.ParcelableSavedState[size];
            case 19:
                return new state.ParcelableSavedStateHolder[size];
            case 20:
                return new ParcelSnapshotHolder[size];
            case 21:
                return new ParcelSnapshot[size];
            case 22:
                return new data.ParcelableDataHolder[size];
            case 23:
                return new keyed.ParcelableKeyedValue[size];
            case 24:
                return new record.ParcelableRecord[size];
            case 25:
                return new entry.ParcelableEntry[size];
            case 26:
                return new entry.ParcelableEntryHolder[size];
            case 27:
                return new item.ParcelableItem[size];
            case 28:
                return new item.ParcelableItemHolder[size];
            // Same fallback as createFromParcel, so a kind outside 0 to 28 gets ParcelableValue
            // arrays.
            default:
                return new value.ParcelableValue[size];
        }
    }
}
