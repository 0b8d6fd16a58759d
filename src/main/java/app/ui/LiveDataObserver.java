package app.ui;

import checks.Checks;
import functions.ValueConsumer;

/**
 * Forwards each observed value to the consumer. kind does not change behaviour: every branch calls
 * accept.
 */
public final class LiveDataObserver implements androidx.lifecycle.z_2 {
    public final int kind;
    public final ValueConsumer function;

    public LiveDataObserver(TabBindingLambda tabBindingLambda, int i) {
        this.kind = i;
        this.function = tabBindingLambda;
    }

    @Override // androidx.lifecycle.z_2
    public final void o(Object obj) {
        switch (this.kind) {
            case 0:
                ValueConsumer valueConsumer = this.function;
                // The consumer is null-checked on every delivery, not at construction.
                Checks.checkParameter(valueConsumer, "$tmp0");
                valueConsumer.accept(obj);
                return;
            case 1:
                ValueConsumer valueConsumer2 = this.function;
                Checks.checkParameter(valueConsumer2, "$tmp0");
                valueConsumer2.accept(obj);
                return;
            default:
                ValueConsumer valueConsumer3 = this.function;
                Checks.checkParameter(valueConsumer3, "$tmp0");
                valueConsumer3.accept(obj);
                return;
        }
    }
}
