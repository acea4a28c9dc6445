// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): a view that
// draws the line of each data set of its LineData over the data's value range, with the value
// labels of the left / right axis, the x labels, the legend and the description while each of those
// is enabled, and that grows the line in from 0 when animateXY runs. It has no gestures: with touch
// disabled it lets touches through, and the drag and scale switches only record the choice.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    // The library's Bezier intensity for CUBIC_BEZIER lines.
    private static final float CUBIC_INTENSITY = 0.2f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Path path = new Path();
    private final float density;
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    // The range the plot shows; taken from the data by notifyDataSetChanged.
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextSize(10f * density);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density / 2f);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // Only stored in this stub and never read, so a drag does nothing; the library's chart
        // pans the plot while dragging is enabled.
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Also only stored here and never read, so the plot never zooms; the library's chart zooms
        // on pinch and double tap while scaling is enabled.
        this.scaleEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Takes the plot's range from the data again; call it after the data's bounds changed
     * (LineData.notifyDataChanged), then invalidate to redraw.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        xMin = data.getXMin();
        xMax = data.getXMax();
        yMin = data.getYMin();
        yMax = data.getYMax();
        // A flat range is widened so a constant line is drawn in the middle.
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
    }

    /**
     * Draws the line from the start to the end (x) while its values grow from 0 (y), linearly over
     * the given milliseconds.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(animation -> phaseX = (Float) animation.getAnimatedValue());
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(animation -> {
            phaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float margin = 4f * density;
        if (data == null || xMin > xMax) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float labelWidth = Math.max(textPaint.measureText(label(yMin)), textPaint.measureText(label(yMax)));
        float left = axisLeft.isEnabled() ? labelWidth + 2 * margin : margin;
        float right = getWidth() - (axisRight.isEnabled() ? labelWidth + 2 * margin : margin);
        float top = margin + textHeight / 2f;
        float bottom = getHeight() - margin;
        if (description.isEnabled() || legend.isEnabled()) {
            bottom -= textHeight + margin;
        }
        if (xAxis.isEnabled()) {
            bottom -= textHeight + margin;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        drawAxes(canvas, left, top, right, bottom, textHeight, margin);
        float xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        float yRange = yMax - yMin;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            // phaseX limits how many points are drawn, phaseY scales their values.
            int count = Math.min(entries.size(), (int) Math.ceil((entries.size() - 1) * phaseX) + 1);
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry entry = entries.get(i);
                xs[i] = left + (entry.getX() - xMin) / xRange * (right - left);
                ys[i] = bottom - (entry.getY() * phaseY - yMin) / yRange * (bottom - top);
            }
            path.reset();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int before = Math.max(i - 2, 0);
                    int after = Math.min(i + 1, count - 1);
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * CUBIC_INTENSITY,
                            ys[i - 1] + (ys[i] - ys[before]) * CUBIC_INTENSITY,
                            xs[i] - (xs[after] - xs[i - 1]) * CUBIC_INTENSITY,
                            ys[i] - (ys[after] - ys[i - 1]) * CUBIC_INTENSITY, xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(xs[i], ys[i], 4f * density, linePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(label(entries.get(i).getY()), xs[i], ys[i] - margin, textPaint);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, float left, float top, float right, float bottom, float textHeight, float margin) {
        // This stub always draws just three y labels (bottom, middle and top), and below the plot
        // only the x values of its two ends; the library picks its own number of labels for each
        // axis.
        float[] values = {yMin, (yMin + yMax) / 2f, yMax};
        for (float value : values) {
            float y = bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
            canvas.drawLine(left, y, right, y, gridPaint);
            if (axisLeft.isEnabled()) {
                textPaint.setColor(axisLeft.getTextColor());
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(value), left - margin, y + textHeight / 3f, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setColor(axisRight.getTextColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(value), right + margin, y + textHeight / 3f, textPaint);
            }
        }
        float below = bottom + margin + textHeight;
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(xMin), left, below, textPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(xMax), right, below, textPaint);
            below += textHeight + margin;
        }
        if (legend.isEnabled()) {
            float x = left;
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                linePaint.setColor(set.getColor());
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, below - textHeight * 0.8f, x + textHeight * 0.8f, below, linePaint);
                x += textHeight + margin;
                canvas.drawText(set.getLabel(), x, below, textPaint);
                x += textPaint.measureText(set.getLabel()) + 2 * margin;
            }
        }
        if (description.isEnabled()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - margin, getHeight() - margin, textPaint);
        }
    }

    private static String label(float value) {
        return Math.abs(value - Math.round(value)) < 0.05f ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
