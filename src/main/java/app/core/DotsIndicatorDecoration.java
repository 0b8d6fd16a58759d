/*
 * Draws a row of page-indicator dots over a horizontally paging RecyclerView. getItemOffsets
 * reserves a 16dp strip below every item. onDrawOver paints one faint dot per adapter item,
 * centred in that strip, then one stronger dot that slides between positions as the first visible
 * item scrolls. All sizes are pixels derived from the system display density.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {
  /**
   * Uses the system density rather than the view's own context, so the value is fixed when the
   * class loads.
   */
  public static final float density = Resources.getSystem().getDisplayMetrics().density;
  public final int bottomPadding;
  public final float strokeWidth;
  public final float dotSpacing;
  public final AccelerateDecelerateInterpolator interpolator;
  public final Paint paint;

  public DotsIndicatorDecoration() {
    this.bottomPadding = (int) (density * 16f);
    strokeWidth = 4f * density;
    dotSpacing = 8f * density;
    interpolator = new AccelerateDecelerateInterpolator();
    Paint paint2 = new Paint();
    paint2.setStrokeWidth(strokeWidth);
    paint2.setStyle(Paint.Style.STROKE);
    paint2.setAntiAlias(true);
    this.paint = paint2;
  }

  @Override
  public final void getItemOffsets(final Rect outRect, final View view,
      final RecyclerView parent, final RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    outRect.bottom = this.bottomPadding;
  }

  @Override
  public final void onDrawOver(final Canvas canvas, final RecyclerView parent) {
    int count = parent.getAdapter().getItemCount();
    // The stroke width doubles as the dot diameter. Example at density 2 with 3 items: diameter 8,
    // spacing 16, totalWidth 8*3 + 16*2 = 56. In a 400px-wide list startX = 172, so the dot
    // centres are 172, 196 and 220.
    float dotDiameter = this.strokeWidth;
    int totalCount = Math.max(0, count - 1);
    float totalWidth = dotDiameter * count + dotSpacing * totalCount;
    float startX = (parent.getWidth() - totalWidth) / 2.0f;
    // This is the vertical centre of the strip reserved by getItemOffsets.
    float y = parent.getHeight()
        - (float) this.bottomPadding / 2.0f;
    Paint paint2 = this.paint;
    // Inactive dots.
    paint2.setColor(855638016);
    float offsetX = dotDiameter + dotSpacing;
    float centerX = startX;
    for (int k = 0; k < count; k++) {
      canvas.drawCircle(centerX, y, dotDiameter / 2.0f, paint2);
      centerX += offsetX;
    }
    // The list must use a LinearLayoutManager, or this cast throws.
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    int position = layoutManager.findFirstVisibleItemPosition();
    // -1 means no item is visible, in which case only the faint dots are drawn.
    if (position == -1) {
      return;
    }
    // Active dot, moved along by how far the current page has scrolled.
    View activeView = layoutManager.findViewByPosition(position);
    int left = activeView.getLeft();
    int width = activeView.getWidth();
    activeView.getRight();
    // The fraction of the first visible item that has scrolled off to the left, eased by the
    // interpolator. Example: left -200 and width 400 give 0.5, which eases to 0.5. With the
    // numbers above at position 0, the active dot is drawn at 172 + 24*0.5 = 184.
    float interpolation = this.interpolator.getInterpolation((float) (left * -1) / width);
    paint2.setColor(-570425344);
    float activeX = startX + offsetX * position;
    if (interpolation == 0.0F) {
      canvas.drawCircle(activeX, y, dotDiameter / 2.0f, paint2);
    } else {
      canvas.drawCircle(dotSpacing * interpolation + dotDiameter * interpolation + activeX, y,
          dotDiameter / 2.0f, paint2);
    }
  }
}
