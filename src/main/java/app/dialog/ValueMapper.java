/*
 * A one-argument Kotlin function whose kind picks its behaviour; the two shared instances cover
 * kinds 0 and 2. Kind 0 sets the global AppConfig.isPremium flag to TRUE when given one of six
 * exact country names and otherwise leaves it untouched, so it can turn the flag on but never off.
 */
package app.dialog;

import android.text.TextUtils;

import app.core.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueMapper extends Lambda implements Function1 {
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
                // A null country is ignored. Matching is exact and case-sensitive, so "egypt" does
                // not set the flag.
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
            case 2:
                String  line = (String) value;
                Intrinsics.checkNotNullParameter(line, "line");
                // Returns the line unchanged after the null check, which throws for null.
                return line;

            // Every other kind returns null whatever the value, but a non-null value that is not a
            // Throwable fails the cast first.
            default: Throwable it = (Throwable)value;
                return null;
        }
    }


    public static final ValueMapper egyptFilter = new ValueMapper(0);
    public static final ValueMapper lineIdentity = new ValueMapper(2);

}
