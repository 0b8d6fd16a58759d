package app.dialog;

import android.text.TextUtils;

import functions.ValueConsumer;

import lambdas.FunctionBase;

import async.AsyncOperation;
import async.AsyncStep;
import checks.Checks;
import core.Unit;
import coroutines.ContextElement;
import app.core.AppConfig;
import viewmodel.InitializerScope;

public final class ValueMapper extends FunctionBase implements ValueConsumer {
    public final int kind;

    public ValueMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind){
            case 0:
                String  country = (String) value;
                if (country != null) {
                    if (TextUtils.equals((CharSequence)country, (CharSequence)"Egypt") ||
                            TextUtils.equals((CharSequence)country, (CharSequence)"Algeria") ||
                            TextUtils.equals((CharSequence)country, (CharSequence)"Yemen") ||
                            TextUtils.equals((CharSequence)country, (CharSequence)"Iraq") ||
                            TextUtils.equals((CharSequence)country, (CharSequence)"Libya") ||
                            TextUtils.equals((CharSequence)country, (CharSequence)"Morocco")){
                        AppConfig.isPremium = Boolean.TRUE;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Checks.checkNotNullParameter((InitializerScope) value, "$this$initializer");
                return new androidx.lifecycle.i0_2();
            case 2:
                String  line = (String) value;
                Checks.checkNotNullParameter(line, "line");
                return line;
            case 3: ContextElement element = (ContextElement) value;
                return element instanceof AsyncOperation ? (AsyncOperation) element : null;
            case 4: ContextElement stepElement = (ContextElement) value;
                return stepElement instanceof AsyncStep ? (AsyncStep) stepElement : null;

            default: Throwable it = (Throwable)value;
                return null;
        }
    }


    public static final ValueMapper egyptFilter = new ValueMapper(0);
    public static final ValueMapper viewModelFactory = new ValueMapper(1);
    public static final ValueMapper lineIdentity = new ValueMapper(2);
    public static final ValueMapper asAsyncOperation = new ValueMapper(3);
    public static final ValueMapper asAsyncStep = new ValueMapper(4);

}
