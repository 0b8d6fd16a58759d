package uiwidget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.LayoutListener;

/** Base class for views built on {@link ConstraintLayout}. */
public abstract class ConstraintBaseView extends ConstraintLayout implements LayoutListener {

  public static final int defaultState = 0;

  /**
   * No attributes are given, so they reach ConstraintLayout as null.
   */
  protected ConstraintBaseView(Context context) {
    super(context, null);
  }
}
