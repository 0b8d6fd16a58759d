/*
 * Holds the language picker's views so a caller reaches each one by field rather than by id
 * lookup. The constructor stores every argument as given, in one fixed positional order, and the
 * fields never change after that.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The activity_language binding: the root, the eleven language buttons, their group, the Submit
 * text and the title and bottom bars. Fields are named after the layout ids.
 */
public final class ActivityLanguageBinding {
    public final LinearLayout root;
    public final RadioButton Arabic;
    public final RadioButton Bangali;
    public final RadioButton Deutsch;
    public final RadioButton English;
    public final RadioButton Farsi;
    public final RadioButton French;
    public final RadioButton Hindi;
    public final RadioButton Indonesian;
    public final RadioButton Italian;
    /**
     * This field has the same simple name as its type. Inside this class, an expression such as
     * RadioGroup.x therefore resolves to the field, not to the widget class, while the type is
     * still found where only a type can stand.
     */
    public final RadioGroup RadioGroup;
    public final RadioButton Spenish;
    public final TextView Submit;
    public final RadioButton Thai;
    public final LinearLayout bottomBar;
    public final TextView titleBar;

    /**
     * The arguments are positional and eleven of them share the RadioButton type, so passing two
     * of them out of order still compiles but binds the wrong button.
     */
    public ActivityLanguageBinding(LinearLayout root, RadioButton Arabic, RadioButton Bangali,
            RadioButton Deutsch, RadioButton English, RadioButton Farsi, RadioButton French,
            RadioButton Hindi, RadioButton Indonesian, RadioButton Italian, RadioGroup RadioGroup,
            RadioButton Spenish, TextView Submit, RadioButton Thai, LinearLayout bottomBar,
            TextView titleBar) {
        this.root = root;
        this.Arabic = Arabic;
        this.Bangali = Bangali;
        this.Deutsch = Deutsch;
        this.English = English;
        this.Farsi = Farsi;
        this.French = French;
        this.Hindi = Hindi;
        this.Indonesian = Indonesian;
        this.Italian = Italian;
        this.RadioGroup = RadioGroup;
        this.Spenish = Spenish;
        this.Submit = Submit;
        this.Thai = Thai;
        this.bottomBar = bottomBar;
        this.titleBar = titleBar;
    }
}
