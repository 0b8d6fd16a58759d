// Not built: the modes that left the merged class app.ui2.MultiModeCallback (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app modes (0-2, the download listeners) stay in src/main/java.

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import common.ContextBuilder;
import eventstore.EventStore;
import eventstore.StoreFunction;
import mappers.ValueMapper;
import media.AdsSettings;
import media.BundleCreator;
import media.BundleableItem;
import media.ClipRange;
import media.ClipSettings;
import media.ClipSettingsBuilder;
import media.LikeRating;
import media.MediaDetails;
import media.MediaEntry;
import media.PlaybackError;
import media.PlaybackSettings;
import media.PlayerImpl;
import media.PlayerListener;
import media.PlayerTimeoutException;
import media.PlaylistDetails;
import media.RatingBase;
import media.RequestDetails;
import media.TrackFormat;
import media.TrackFormatBuilder;
import mediautil.ListenerEvent;
import mediautil.Platform;
import metadata.ParcelableDataHolder;
import parcels.ParcelSnapshotHolder;
import priorities.PriorityMapping;
import runtime.DeliveryContext;
import sqlstore.SqlDatabase;
import sqlstore.SqlStatement;
import synchronization.SynchronizationException;
import transport.FailureHandler;
import transport.PayloadEncoding;
import validation.Validation;
import video.ColorDetails;


    /**
     * The exception is ignored: no mode logs it, records it or rethrows it.
     */
    @Override
    public final void onError(Exception exc) {
    }

    /**
     * Picks the action by mode, and each action takes one argument and returns a value. What that
     * argument must be depends on the mode: a SqlDatabase, SqlStatement, Cursor, SQLiteDatabase or
     * Throwable, and a wrong kind fails at the cast with ClassCastException. Modes 10 and 11 and
     * any mode without its own label share the default branch, wherever it sits in the switch.
     */
    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 3:
                // Modes 3 to 7 each take a database object; modes 3, 4, 5 and 7 read one of its
                // properties and return it unchanged.
                return ((SqlDatabase) obj).readVersion();
            case 4: {
                SqlDatabase db = (SqlDatabase) obj;
                return db.readPageSize();
            }
            case 5: {
                SqlDatabase db = (SqlDatabase) obj;
                return db.readMaximumSize();
            }
            case 6: {
                SqlDatabase db = (SqlDatabase) obj;
                return null;
            }
            case 7: {
                SqlDatabase db = (SqlDatabase) obj;
                return db.readPath();
            }
            case 8: {
                SqlStatement statement = (SqlStatement) obj;
                // Returns the result of executeInsert on the statement; mode 9 does the same with
                // executeUpdateDelete.
                return statement.executeInsert();
            }
            case 9: {
                SqlStatement statement = (SqlStatement) obj;
                return statement.executeUpdateDelete();
            }
            case 10:
            case 11:
            // Reads column 0 of the next row as a Long. A cursor with no further row gives null,
            // so a caller can tell a missing row from a stored 0, which mode 14 cannot.
            default: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 12: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                // The query joins contexts to events, so it lists only contexts that at least one
                // event points to, and DISTINCT folds a context with many events into one row. The
                // cursor is passed to tryWithCursor with a new instance in mode 16, whose branch
                // turns each row into a context; the resulting list is returned.
                Object result = EventStore.tryWithCursor(
                        database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                        new MultiModeCallback(16));
                return (List) result;
            }
            case 13: {
                Throwable th = (Throwable) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                // The throwable becomes the cause of a SynchronizationException about opening the
                // database; mode 15 does the same for acquiring the lock. Neither mode returns
                // normally.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            }
            case 14: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                // Like the default branch, but with no next row it yields 0 instead of null; for
                // example, a query with an empty result returns 0.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
            }
            case 15: {
                Throwable th = (Throwable) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            }
            case 16: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                ArrayList<Object> contexts = new ArrayList<>();
                // Column positions follow the mode 12 query: 0 is _id and is not read, 1 is the
                // backend name, 2 the numeric priority and 3 the Base64 extras.
                while (cursor.moveToNext()) {
                    ContextBuilder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // The stored integer is turned back into a priority through
                    // PriorityMapping.fromValue.
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0, which is
                    // Base64.DEFAULT; a null column stays null rather than becoming an empty
                    // array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            case 17: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                boolean hasRows = false;
                // Tests the row count without moving the cursor, so its position is left as it
                // was; mode 18 instead advances it by one row.
                if (cursor.getCount() > 0) {
                    hasRows = true;
                }
                return Boolean.valueOf(hasRows);
            }
            case 18:
                // True when the cursor moved onto a further row; a call uses up that row for any
                // later reader of the cursor.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 19: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.PROTO_ENCODING;
                ArrayList<byte[]> chunks = new ArrayList<>();
                int totalLength = 0;
                // The first pass collects every chunk and adds up their lengths, so the result can
                // be allocated once at its exact size.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // joins all blob chunks in row order
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = chunks.get(index);
                    // Each chunk is copied right after the one before it: chunks of 3 and 2 bytes
                    // give a 5-byte array with the second chunk at offset 3. With no rows the
                    // result is an empty array.
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
        }
    }

    /**
     * Mode 23 reports a PlaybackError wrapping a PlayerTimeoutException to the listener; every
     * other mode only tells the listener that a seek was processed.
     */
    @Override
    public final void onReady(Object obj) {
        switch (mode) {
            case 23:
                PlayerListener player = (PlayerListener) obj;
                int defaultMode = PlayerImpl.DEFAULT_MODE;
                PlayerTimeoutException timeout = new PlayerTimeoutException(1);
                player.onPlayerError(new PlaybackError(2, timeout, 1003));
                return;
            default:
                ((PlayerListener) obj).onSeekProcessed();
                return;
        }
    }

    /**
     * Rebuilds an object from a Bundle, with the type chosen by mode: 25 gives a TrackFormat, 26 a
     * LikeRating, 27 a MediaEntry, 28 AdsSettings, and 29 or any unlisted mode a ClipRange.
     */
    @Override
    public final BundleableItem restoreState(Bundle bundle) {
        switch (mode) {
            case 25: {
                // Each absent key falls back to the matching field of TrackFormat.DEFAULT, so a
                // bundle that holds only an id yields the default format carrying that id.
                TrackFormat value = TrackFormat.DEFAULT;
                TrackFormatBuilder builder = new TrackFormatBuilder();
                if (bundle != null) {
                    ClassLoader classLoader = Validation.class.getClassLoader();
                    int sdkInt = Platform.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                // index is both the number of initialization-data arrays read so far and the key
                // number to try next.
                int index = 0;
                String id = bundle.getString(TrackFormat.KEY_ID);
                // getString gives null for an absent key, and null selects the default value; the
                // same pattern is used for every string field.
                builder.id = id == null ? value.id : id;
                String label = bundle.getString(TrackFormat.KEY_LABEL);
                builder.label = label == null ? value.label : label;
                String language = bundle.getString(TrackFormat.KEY_LANGUAGE);
                builder.language = language == null ? value.language : language;
                builder.selectionFlags = bundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, value.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.KEY_ROLE_FLAGS, value.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.KEY_AVERAGE_BITRATE, value.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.KEY_PEAK_BITRATE, value.peakBitrate);
                String codecs = bundle.getString(TrackFormat.KEY_CODECS);
                builder.codecs = codecs == null ? value.codecs : codecs;
                ParcelableDataHolder holder = (ParcelableDataHolder) bundle.getParcelable(TrackFormat.KEY_METADATA);
                builder.metadata = holder == null ? value.metadata : holder;
                String containerMimeType = bundle.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = containerMimeType == null ? value.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = sampleMimeType == null ? value.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, value.maxInputSize);
                ArrayList<byte[]> initializationData = new ArrayList<>();
                // Reads initializationDataKey(0), then (1), and so on until the first missing
                // index. With keys 0 and 1 present the list holds two arrays, and any entry after
                // a gap is never read.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(TrackFormat.initializationDataKey(index));
                    if (byteArray == null) {
                        builder.initializationData = initializationData;
                        // DRM data and projection data have no default fallback, unlike most
                        // fields, so an absent key leaves them null.
                        builder.drmInitData = (ParcelSnapshotHolder) bundle.getParcelable(TrackFormat.KEY_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, value.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.KEY_WIDTH, value.width);
                        builder.height = bundle.getInt(TrackFormat.KEY_HEIGHT, value.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.KEY_FRAME_RATE, value.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.KEY_ROTATION_DEGREES, value.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.KEY_PIXEL_WIDTH_HEIGHT_RATIO, value.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.KEY_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(TrackFormat.KEY_STEREO_MODE, value.stereoMode);
                        Bundle colorBundle = bundle.getBundle(TrackFormat.KEY_COLOR_INFO);
                        // Color info is restored only when its nested bundle is present; otherwise
                        // the builder keeps whatever value it already had.
                        if (colorBundle != null) {
                            builder.colorInfo = (ColorDetails) ColorDetails.FROM_BUNDLE.restoreState(colorBundle);
                        }
                        builder.channelCount = bundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, value.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.KEY_SAMPLE_RATE, value.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.KEY_PCM_ENCODING, value.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.KEY_ENCODER_DELAY, value.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.KEY_ENCODER_PADDING, value.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, value.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, value.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, value.tileCountVertical);
                        builder.cryptoType = bundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, value.cryptoType);
                        return new TrackFormat(builder);
                    }
                    initializationData.add(byteArray);
                    index++;
                }
            }
            case 26: {
                String ratedKey = LikeRating.KEY_IS_RATED;
                // A missing rating type reads as -1. That value, like any type other than 0, sets
                // isLikeRating to false before it is passed on.
                int ratingType = bundle.getInt(RatingBase.KEY_RATING_TYPE, -1);
                boolean isLikeRating = true;
                if (ratingType != 0) {
                    isLikeRating = false;
                }
                com.bumptech.glide.c_2.d(isLikeRating);
                // An unrated bundle gives the no-argument LikeRating; a rated one carries the
                // liked flag, which defaults to false when absent.
                if (bundle.getBoolean(LikeRating.KEY_IS_RATED, false)) {
                    return new LikeRating(bundle.getBoolean(LikeRating.KEY_IS_LIKED, false));
                }
                return new LikeRating();
            }
            case 27: {
                String mediaId = bundle.getString(MediaEntry.KEY_MEDIA_ID, "");
                mediaId.getClass();
                Bundle detailsBundle = bundle.getBundle(MediaEntry.KEY_DETAILS);
                // Each nested part is optional. A missing sub-bundle gives that part's fixed
                // fallback (UNSET or EMPTY), while a missing playback-settings bundle gives null.
                MediaDetails mediaMetadata = detailsBundle == null ? MediaDetails.UNSET : (MediaDetails) MediaDetails.FROM_BUNDLE.restoreState(detailsBundle);
                Bundle playlistBundle = bundle.getBundle(MediaEntry.KEY_PLAYLIST_DETAILS);
                PlaylistDetails playlistMetadata = playlistBundle == null ? PlaylistDetails.EMPTY : (PlaylistDetails) PlaylistDetails.FROM_BUNDLE.restoreState(playlistBundle);
                Bundle clipBundle = bundle.getBundle(MediaEntry.KEY_CLIP_RANGE);
                ClipRange clippingProperties = clipBundle == null ? ClipRange.UNSET : (ClipRange) ClipSettings.FROM_BUNDLE.restoreState(clipBundle);
                Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_DETAILS);
                RequestDetails requestMetadata = requestBundle == null ? RequestDetails.EMPTY : (RequestDetails) RequestDetails.FROM_BUNDLE.restoreState(requestBundle);
                Bundle playbackBundle = bundle.getBundle(MediaEntry.KEY_PLAYBACK_SETTINGS);
                return new MediaEntry(mediaId, clippingProperties, (PlaybackSettings) (playbackBundle == null ? null : (PlaybackSettings) PlaybackSettings.FROM_BUNDLE.restoreState(playbackBundle)), mediaMetadata, playlistMetadata, requestMetadata);
            }
            case 28: {
                Uri uri = (Uri) bundle.getParcelable(AdsSettings.KEY_AD_TAG_URI);
                // A missing ad tag URI makes getClass throw NullPointerException, so no
                // AdsSettings is built without one.
                uri.getClass();
                return new AdsSettings(new com.google.android.gms.internal.measurement.n3_2(uri));
            }
            case 29:
            default: {
                ClipSettingsBuilder builder = new ClipSettingsBuilder();
                ClipSettings props = ClipSettings.DEFAULT;
                long startPositionMs = bundle.getLong(ClipSettings.KEY_START_POSITION_MS, props.startPositionMs);
                // The expression passed on is true only for a start position of 0 or more; for
                // example, a stored -1 gives false.
                com.bumptech.glide.c_2.d(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(ClipSettings.KEY_END_POSITION_MS, props.endPositionMs);
                // Long.MIN_VALUE is exempt from the non-negative test on the end position. The
                // expression is true for it and for any value of 0 or more, and false for a value
                // such as -5.
                com.bumptech.glide.c_2.d(!(endPositionMs != Long.MIN_VALUE && endPositionMs < 0L));
                builder.endPositionMs = endPositionMs;
                // Each of the three flags takes its value from ClipSettings.DEFAULT when its key
                // is absent.
                builder.relativeToLiveWindow = bundle.getBoolean(ClipSettings.KEY_RELATIVE_TO_LIVE_WINDOW, props.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(ClipSettings.KEY_RELATIVE_TO_DEFAULT_POSITION, props.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(ClipSettings.KEY_STARTS_AT_KEY_FRAME, props.startsAtKeyFrame);
                return new ClipRange(builder);
            }
        }
    }
