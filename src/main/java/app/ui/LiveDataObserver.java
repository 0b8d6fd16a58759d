/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each emitted value, null
 * included, is passed to the function and its result is discarded.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each observed value to the consumer. kind does not change behaviour: every branch calls
 * invoke.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Function1 function;

    /**
     * The TabBindingLambda is stored as the Function1, so it must implement Function1; the int
     * only sets kind.
     */
    public LiveDataObserver(TabBindingLambda tabBindingLambda, int i) {
        this.kind = i;
        this.function = tabBindingLambda;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 valueConsumer = this.function;
                // Throws before invoke if function is null, so a null lambda fails on the first
                // emitted value rather than at construction.
                Intrinsics.checkNotNullParameter(valueConsumer, "$tmp0");
                valueConsumer.invoke(obj);
                return;
            case 1:
                Function1 valueConsumer2 = this.function;
                Intrinsics.checkNotNullParameter(valueConsumer2, "$tmp0");
                valueConsumer2.invoke(obj);
                return;
            default:
                Function1 valueConsumer3 = this.function;
                Intrinsics.checkNotNullParameter(valueConsumer3, "$tmp0");
                valueConsumer3.invoke(obj);
                return;
        }
    }
}
