/*
 * Keeps one widget's look as mutable fields, loads them from that widget's prefs file in the
 * constructor and writes them back with save under the same keys. render turns each fractional
 * setting into pixels by multiplying it by the side length. Its output therefore depends only on
 * these fields, the two text strings and its two arguments. The settings screen's listeners change
 * the fields directly and call render to redraw the preview.
 */
package batterywidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import com.rensario.battery.R;

import java.util.Locale;

/**
 * Draws one battery-level widget: a rounded background, a ring whose arc shows the level, the
 * level in its middle with a charging or discharging dot above it and a line of text below. The
 * sizes are fractions of the bitmap's side; the settings of widget id are kept in prefs file
 * "BL" + id, each under its field's name.
 */
public final class WidgetRenderer {
    /** The side of the square bitmap in pixels. */
    private static final int SIZE = 400;

    /**
     * Both texts are loaded once, in the constructor, so later locale changes reach only renderers
     * created after them.
     */
    private final String chargingText;
    private final String dischargingText;

    /**
     * Level text size as a fraction of the side. The default 0.25 gives 100 px text.
     */
    public float textSizeFactor;
    /**
     * Stroke widths are fractions of the side, so 0.06 is 24 px.
     */
    public float progressWidth;
    public float progressBackgroundWidth;
    // Corner radius as a fraction of half the side: 1 makes the background a circle.
    public float radius;
    /**
     * Inset of the ring from the bitmap's edge, as a fraction of the side, so 0.1 is 40 px.
     */
    public float padding;
    /**
     * When set, the arc gets a shadow in its first colour, half the stroke width wide.
     */
    public boolean glow;
    public int progressColor1;
    public int progressColor2;
    public int progressBackColor;
    public int chargeIndicatorColor;
    public int dischargeIndicatorColor;
    /**
     * Three colour settings live in these paints, and backgroundPaint also carries the
     * transparency, so save reads them back from the paints.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint chargeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint infoTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WidgetRenderer(Context context, int widgetId) {
        // Each widget id has its own file. A new id finds none of the keys, so every field takes
        // its default.
        SharedPreferences prefs = context.getSharedPreferences("BL" + widgetId, Context.MODE_PRIVATE);
        chargingText = context.getString(R.string.widget_charging);
        dischargingText = context.getString(R.string.widget_discharging);
        textSizeFactor = prefs.getFloat("textSizeFactor", 0.25f);
        progressWidth = prefs.getFloat("progressWidth", 0.06f);
        progressBackgroundWidth = prefs.getFloat("progressBackgroundWidth", 0.06f);
        radius = prefs.getFloat("radius", 0.3f);
        padding = prefs.getFloat("padding", 0.1f);
        glow = prefs.getBoolean("glow", false);
        progressColor1 = prefs.getInt("progressColor1", context.getColor(R.color.widgetProgress1));
        progressColor2 = prefs.getInt("progressColor2", context.getColor(R.color.widgetProgress2));
        progressBackColor = prefs.getInt("progressBackColor", context.getColor(R.color.widgetProgressBack));
        chargeIndicatorColor = prefs.getInt("chargeIndicatorColor", context.getColor(R.color.widgetChargeIndicator));
        dischargeIndicatorColor = prefs.getInt("dischargeIndicatorColor", context.getColor(R.color.widgetDischargeIndicator));
        // The stored colour int includes its alpha, so the background's transparency survives a
        // reload.
        backgroundPaint.setColor(prefs.getInt("backgroundColor", context.getColor(R.color.widgetBackground)));
        chargeTextPaint.setColor(prefs.getInt("chargeTextColor", context.getColor(R.color.widgetChargeText)));
        infoTextPaint.setColor(prefs.getInt("infoTextColor", context.getColor(R.color.widgetInfoText)));
        // With centred alignment, render can pass the centre x straight to drawText.
        chargeTextPaint.setTextAlign(Paint.Align.CENTER);
        infoTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Stores every setting under the keys the constructor reads. */
    public void save(SharedPreferences prefs) {
        // A renderer built right after this from the same file sees the new values, because
        // SharedPreferences updates its in-memory copy at once.
        prefs.edit()
            .putFloat("textSizeFactor", textSizeFactor)
            .putFloat("progressWidth", progressWidth)
            .putFloat("progressBackgroundWidth", progressBackgroundWidth)
            .putFloat("radius", radius)
            .putFloat("padding", padding)
            .putBoolean("glow", glow)
            .putInt("progressColor1", progressColor1)
            .putInt("progressColor2", progressColor2)
            .putInt("progressBackColor", progressBackColor)
            .putInt("chargeIndicatorColor", chargeIndicatorColor)
            .putInt("dischargeIndicatorColor", dischargeIndicatorColor)
            .putInt("backgroundColor", backgroundPaint.getColor())
            .putInt("chargeTextColor", chargeTextPaint.getColor())
            .putInt("infoTextColor", infoTextPaint.getColor())
            .apply();
    }

    public Bitmap render(int level, boolean charging) {
        // Each call makes a new bitmap, and nothing is cached between renders.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float center = SIZE / 2f;
        // With radius 0.3 and a centre of 200, the corners are 60 px; a radius of 1 gives 200 px,
        // a circle.
        float corner = radius * center;
        canvas.drawRoundRect(new RectF(0, 0, SIZE, SIZE), corner, corner, backgroundPaint);

        // The ring lies inside the padding, far enough in for the wider of its two strokes.
        float ringRadius = center - padding * SIZE - Math.max(progressWidth, progressBackgroundWidth) * SIZE / 2;
        RectF ring = new RectF(center - ringRadius, center - ringRadius, center + ringRadius, center + ringRadius);
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(progressBackColor);
        ringPaint.setStrokeWidth(progressBackgroundWidth * SIZE);
        // The full background ring is drawn first, so the level arc lies on top of it.
        canvas.drawOval(ring, ringPaint);

        // The arc starts at the top and runs clockwise, shading from the first progress colour to
        // the second at its end; 100% is the full circle.
        SweepGradient gradient = new SweepGradient(center, center, new int[]{progressColor1, progressColor2},
            new float[]{0, Math.max(level, 1) / 100f});
        // The gradient stops end at the level's share of a turn, for example 0.4 at 40%, and
        // Math.max keeps that stop above 0 at level 0. A sweep gradient starts at the three
        // o'clock position, so this -90° rotation moves its start to the top, where the arc
        // begins.
        Matrix rotation = new Matrix();
        rotation.setRotate(-90, center, center);
        gradient.setLocalMatrix(rotation);
        // The shader supplies the arc's pixels, but the paint's alpha from progressColor1 still
        // scales them.
        ringPaint.setColor(progressColor1);
        ringPaint.setShader(gradient);
        ringPaint.setStrokeWidth(progressWidth * SIZE);
        if (glow) {
            ringPaint.setShadowLayer(progressWidth * SIZE / 2, 0, 0, progressColor1);
        }
        // The sweep is level × 3.6 degrees, so 50 gives 180 and 100 gives the full 360.
        canvas.drawArc(ring, -90, level * 3.6f, false, ringPaint);

        float textSize = textSizeFactor * SIZE;
        chargeTextPaint.setTextSize(textSize);
        // Locale.ENGLISH keeps ASCII digits whatever the device language. The baseline sits a
        // third of the text size below the centre, 33 px at the default size.
        canvas.drawText(String.format(Locale.ENGLISH, "%d%%", level), center, center + textSize / 3, chargeTextPaint);

        Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(charging ? chargeIndicatorColor : dischargeIndicatorColor);
        // The dot sits three quarters of the text size above the centre, 75 px at the default
        // size, with a radius of a tenth of it, 10 px.
        canvas.drawCircle(center, center - textSize * 0.75f, textSize / 10, indicatorPaint);

        // The info text is 35% of the level text size, 35 px at the default, with its baseline one
        // text size below the centre.
        infoTextPaint.setTextSize(textSize * 0.35f);
        canvas.drawText(charging ? chargingText : dischargingText, center, center + textSize, infoTextPaint);
        return bitmap;
    }
}
