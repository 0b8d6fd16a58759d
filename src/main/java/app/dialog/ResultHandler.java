package app.dialog;

import android.location.Location;

import results.ResultUtils;

import checks.Checks;
import app.core.ConstraintBinding;
import app.core.GeocodeTask;
import core.Failure;
import core.Unit;
import collections.AbstractCollection;
import futures.FutureHolder;
import functions.ValueConsumer;
import lambdas.FunctionBase;
import text.StringUtils;
import ranges.Delimiter;

import java.util.concurrent.CancellationException;

public final class ResultHandler extends FunctionBase implements ValueConsumer {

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
                if (location != null) {
                    ConstraintBinding binding = (ConstraintBinding) payload;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    binding.getClass();
                    (new Thread((Runnable)(new GeocodeTask(binding , latitude, longitude)))).start();

                }

                return unit;
            case 1: Throwable throwable = (Throwable)value;
                if (throwable != null) {
                    if (!(throwable instanceof CancellationException)) {
                        ((FutureHolder) payload).future.completeExceptionally(throwable.getCause() != null ? (Throwable)throwable.getCause() : throwable);
                    } else {
                        ((FutureHolder) payload).future.cancel(true);
                    }
                } else if (!((FutureHolder) payload).future.isDone()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                return unit;
            case 2:
                return value == (AbstractCollection)payload ? "(this Collection)" : String.valueOf(value);
            case 3:
                String line = (String)value;
                Checks.checkNotNullParameter(line, "line");
                return androidx.fragment.app.o_2.v(new StringBuilder(), (String) payload, line);
            case 4:
                Delimiter range = (Delimiter)value;
                Checks.checkNotNullParameter(range, "it");
                return StringUtils.substring((CharSequence)payload, range);

            default:
                Throwable original = (Throwable) value;
                ValueConsumer factory = (ValueConsumer) payload;
                Object fallback = null;
                Object result;
                try {
                    Throwable created = (Throwable) factory.invoke(original);
                    result = created;
                    if (!Checks.areEqual(original.getMessage(), created.getMessage())
                            && !Checks.areEqual(created.getMessage(), original.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = ResultUtils.createFailure(failure);
                }
                return (Throwable) (!(result instanceof Failure) ? result : fallback);

        }

    }


}
