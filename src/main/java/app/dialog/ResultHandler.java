/*
 * A one-argument Kotlin function whose behaviour is picked by kind, with payload holding the data
 * that kind needs. Depending on kind, that is a GPSState for geocoding, a collection for element
 * formatting, a prefix string, a source string to slice, or a Throwable factory. invoke casts both
 * value and payload to the types its kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
package app.dialog;

import android.location.Location;

import app.core.GeocodeTask;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import utils.GPSState;

public final class ResultHandler extends Lambda implements Function1 {

    public final int kind;

    public final Object payload;

    public ResultHandler(int kind,  Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }


    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind){
            case 0:
                Location location = (Location) value;
                // A null location is skipped and still yields Unit. Otherwise geocoding runs on a
                // new thread, so invoke returns at once.
                if (location != null) {
                    GPSState binding = (GPSState) payload;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // getClass() acts as a null check here: a null payload throws
                    // NullPointerException before the thread starts.
                    binding.getClass();
                    (new Thread((Runnable)(new GeocodeTask(binding , latitude, longitude)))).start();

                }

                return unit;
            case 2:
                // When the element is the collection itself, the placeholder stops a
                // self-containing collection's toString from recursing forever.
                return value == (AbstractCollection)payload ? "(this Collection)" : String.valueOf(value);
            case 3:
                String line = (String)value;
                Intrinsics.checkNotNullParameter(line, "line");
                // Prefixes each line; for example, payload "> " and line "abc" give "> abc".
                return (String) payload + line;
            case 4:
                IntRange range = (IntRange)value;
                Intrinsics.checkNotNullParameter(range, "it");
                // The range is inclusive: source "hello" with 1..3 gives "ell".
                return StringsKt.substring((CharSequence)payload, range);

            default:
                // Kind 1 and any unlisted kind land here. The factory's result is kept only if its
                // message equals the original's message or the original's toString(). For
                // IllegalStateException("boom"), a copy whose message is "boom" or
                // "java.lang.IllegalStateException: boom" is kept, while one whose message is
                // "other" becomes null.
                Throwable original = (Throwable) value;
                Function1 factory = (Function1) payload;
                Object fallback = null;
                Object result;
                try {
                    Throwable created = (Throwable) factory.invoke(original);
                    result = created;
                    if (!Intrinsics.areEqual(original.getMessage(), created.getMessage())
                            && !Intrinsics.areEqual(created.getMessage(), original.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // If the factory throws, or returns null so that getMessage fails, control
                    // ends here and the method returns null.
                    result = ResultKt.createFailure(failure);
                }
                return (Throwable) (!(result instanceof Result.Failure) ? result : fallback);

        }

    }


}
