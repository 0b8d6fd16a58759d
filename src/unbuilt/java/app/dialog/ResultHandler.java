// Not built: the kinds that left the merged class app.dialog.ResultHandler (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds (0, 2, 3, 4 and the default) stay in src/main/java.

import futures.FutureHolder;

import java.util.concurrent.CancellationException;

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
