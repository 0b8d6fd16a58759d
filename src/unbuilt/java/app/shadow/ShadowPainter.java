/*
 * Keeps the paints, a path and three alpha shades of one shadow color used to draw shadows. The
 * constructor creates the shadow paint before setShadowColor writes to it. The corner and edge
 * paints share dither and fill settings.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.ColorHelper;

public final class ShadowPainter
{
	// Public Static Final Fields

	public static final int[] ambientColors = new int[3];
	/**
	 * Each stop array has as many entries as its color array: 3 for ambient and 4 for spot.
	 */
	public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
	public static final int[] spotColors = new int[4];
	public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

	// Public Fields

	public int shadowColorDense;
	public int shadowColorLight;
	public int shadowColorClear;
	public final Paint shadowPaint;
	public final Path shadowPath = new Path();
	public final Paint clearPaint = new Paint();
	public final Paint cornerPaint;
	public final Paint edgePaint;

	// Constructors

	public ShadowPainter()
	{
		// Must be created before setShadowColor runs, because that call sets this paint's color.
		shadowPaint = new Paint();
		setShadowColor(Color.BLACK);
		clearPaint.setColor(Color.TRANSPARENT);
		
		cornerPaint = new Paint(Paint.DITHER_FLAG);
		cornerPaint.setStyle(Paint.Style.FILL);
		// Copies cornerPaint, so the edge paint also dithers and fills.
		edgePaint = new Paint(cornerPaint);
	}

	// Methods
	
	/**
	 * Derives the shadow shades from the given color at decreasing alpha.
	 */
	public final void setShadowColor(int color)
	{
		// Alpha values 68, 20 and 0 give the dense, light and clear shades. Only the dense shade
		// is applied to shadowPaint.
		this.shadowColorDense = ColorHelper.withAlpha(color, 68);
		this.shadowColorLight = ColorHelper.withAlpha(color, 20);
		this.shadowColorClear = ColorHelper.withAlpha(color, 0);
		shadowPaint.setColor(shadowColorDense);
	}
}
