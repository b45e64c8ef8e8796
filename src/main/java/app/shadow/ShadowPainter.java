/*
 * Holds the paints, path and colors used to draw a shadow, with one base color giving three alpha
 * levels of it. The static color arrays are all zero here, and the stop arrays give fixed
 * positions from 0 to 1.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    public static final int[] triColors;
    public static final float[] triStops;
    public static final int[] quadColors;
    public static final float[] quadStops;

    static {
        triColors = new int[3];
        triStops = new float[]{0.0f, 0.5f, 1.0f};
        quadColors = new int[4];
        // quadStops repeats 0, so its first two entries share one position, unlike the three
        // evenly spaced triStops.
        quadStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint edgePaint = new Paint();
    public final Paint cornerPaint;
    public final Paint cornerPaintCopy;

    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;

    public ShadowPainter() {
        // This call works before cornerPaint is assigned because setBaseColor touches only
        // edgePaint and the color fields, which the field initializers have already set up.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after the style is set, so it also carries FILL and the dither flag.
        cornerPaintCopy = new Paint(cornerPaint);
    }

    // Derives the three shadow colors from the base color with alphas 68, 20 and 0.
    public void setBaseColor(int color) {
        this.primaryColor = ColorUtils.setAlphaComponent(color, 68);
        this.secondaryColor = ColorUtils.setAlphaComponent(color, 20);
        this.tertiaryColor = ColorUtils.setAlphaComponent(color, 0);
        this.edgePaint.setColor(this.primaryColor);
    }
}
