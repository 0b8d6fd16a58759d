package uiwidget;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.LayoutListener;

/** Base class for views built on {@link ConstraintLayout}. */
public abstract class ConstraintBaseView extends ConstraintLayout implements LayoutListener {

  public static final int defaultState = 0;

  /**
   * No context or attributes are given, so both reach ConstraintLayout as null.
   */
  protected ConstraintBaseView() {
    super(null, null);
  }
}
