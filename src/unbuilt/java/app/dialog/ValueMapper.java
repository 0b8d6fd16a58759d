// Not built: the kinds that left the merged class app.dialog.ValueMapper (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds (0, 2 and the default) stay in src/main/java.

import async.AsyncOperation;
import async.AsyncStep;
import checks.Checks;
import coroutines.ContextElement;
import viewmodel.InitializerScope;

            case 1:
                Checks.checkNotNullParameter((InitializerScope) value, "$this$initializer");
                return new androidx.lifecycle.i0_2();
            case 3: ContextElement element = (ContextElement) value;
                return element instanceof AsyncOperation ? (AsyncOperation) element : null;
            case 4: ContextElement stepElement = (ContextElement) value;
                return stepElement instanceof AsyncStep ? (AsyncStep) stepElement : null;


    public static final ValueMapper viewModelFactory = new ValueMapper(1);
    public static final ValueMapper asAsyncOperation = new ValueMapper(3);
    public static final ValueMapper asAsyncStep = new ValueMapper(4);
