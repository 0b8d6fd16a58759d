/*
 * Holds one conditional user property as a parcelable record: name, origin, UserAttribute value,
 * creation timestamp, active flag, a trigger event name with its timeout, three EventParams and a
 * time to live. writeToParcel writes each field under its own numeric id inside a header block,
 * and CREATOR reads records back. The copy constructor gives a second instance that shares the
 * same value and event objects.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.ParcelWriter;
import common.Validation;
import creators.ParcelableCreator;
import parcel.AbstractSafeParcelable;

// Parcelable record of a conditional user property
public final class ConditionalUserProperty extends AbstractSafeParcelable {

      /**
       * Rebuilds instances from a parcel, so reading must match the field ids that writeToParcel
       * uses.
       */
      public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ParcelableCreator(4);

      /**
       * Final, like timedOutEvent and expiredEvent, so it is fixed at construction; the other
       * fields may change afterwards.
       */
      public final long timeToLive;

      public boolean active;
      public String name;
      public String origin;
      public UserAttribute value;
      public long creationTimestamp;
      public String triggerEventName;
      public final EventParams timedOutEvent;
      public long triggerTimeout;
      public EventParams triggerEvent;
      public final EventParams expiredEvent;

      @Override
      public final void writeToParcel(Parcel dest, int flags) {
            // The header position returned here goes to finishHeader, so every field write must
            // sit between the two calls; ids 2 to 12 follow the constructor's parameter order and
            // must stay stable for parcels to read back.
            int header = ParcelWriter.beginHeader(dest, 20293);
            ParcelWriter.writeString(dest, 2, this.name);
            ParcelWriter.writeString(dest, 3, this.origin);
            ParcelWriter.writeParcelable(dest, 4, this.value, flags);
            ParcelWriter.writeLong(dest, 5, this.creationTimestamp);
            ParcelWriter.writeBoolean(dest, 6, this.active);
            ParcelWriter.writeString(dest, 7, this.triggerEventName);
            ParcelWriter.writeParcelable(dest, 8, this.timedOutEvent, flags);
            ParcelWriter.writeLong(dest, 9, this.triggerTimeout);
            ParcelWriter.writeParcelable(dest, 10, this.triggerEvent, flags);
            ParcelWriter.writeLong(dest, 11, this.timeToLive);
            ParcelWriter.writeParcelable(dest, 12, this.expiredEvent, flags);
            ParcelWriter.finishHeader(dest, header);
      }

      public ConditionalUserProperty(String name, String origin, UserAttribute value, long creationTimestamp, boolean active, String triggerEventName, EventParams timedOutEvent, long triggerTimeout, EventParams triggerEvent, long timeToLive, EventParams expiredEvent) {
            super();
            this.name = name;
            this.origin = origin;
            this.value = value;
            this.creationTimestamp = creationTimestamp;
            this.active = active;
            this.triggerEventName = triggerEventName;
            this.timedOutEvent = timedOutEvent;
            this.triggerTimeout = triggerTimeout;
            this.triggerEvent = triggerEvent;
            this.timeToLive = timeToLive;
            this.expiredEvent = expiredEvent;
      }

      /**
       * Only references are copied, so the UserAttribute and EventParams objects are shared with
       * other, which is checked before any field is read.
       */
      public ConditionalUserProperty(ConditionalUserProperty other) {
            super();
            Validation.checkNotNull(other);
            this.name = other.name;
            this.origin = other.origin;
            this.value = other.value;
            this.creationTimestamp = other.creationTimestamp;
            this.active = other.active;
            this.triggerEventName = other.triggerEventName;
            this.timedOutEvent = other.timedOutEvent;
            this.triggerTimeout = other.triggerTimeout;
            this.triggerEvent = other.triggerEvent;
            this.timeToLive = other.timeToLive;
            this.expiredEvent = other.expiredEvent;
      }

}
