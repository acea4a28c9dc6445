// Stand-in for the RMSwitch library (com.rm.rmswitch, not served): a two-state switch view that
// draws a rounded track and a round thumb, toggles when clicked and tells its observers about each
// change of state. Only the members the app calls are here.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

public class RMSwitch extends View {

    /**
     * Told about every change of the checked state, whether it came from a click, toggle() or
     * setChecked().
     */
    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ArrayList<RMSwitchObserver> observers = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int checkedColor;
    private boolean checked;

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedColor = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSecondary, Color.rgb(30, 136, 229));
        // Clickable unless the layout says otherwise (a switch inside a clickable card leaves the
        // click to the card).
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "clickable") == null) {
            setClickable(true);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Observers hear of the new state only when it differs from the current one.
     */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // A copy, so an observer may add or remove observers while being told.
        for (RMSwitchObserver observer : new ArrayList<>(observers)) {
            observer.onCheckStateChange(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeSwitchObservers() {
        observers.clear();
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (48 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The thumb is as tall as the view; the track is a thinner pill behind it.
        float radius = Math.min(height, width / 2f) / 2f;
        float centerY = top + height / 2f;
        float trackHalf = radius * 0.6f;
        track.set(left + radius - trackHalf, centerY - trackHalf, left + width - radius + trackHalf, centerY + trackHalf);
        int trackColor = checked ? checkedColor : Color.rgb(189, 189, 189);
        trackPaint.setColor(trackColor);
        trackPaint.setAlpha(isEnabled() ? 128 : 60);
        canvas.drawRoundRect(track, trackHalf, trackHalf, trackPaint);
        float centerX = checked ? left + width - radius : left + radius;
        thumbPaint.setColor(checked ? checkedColor : Color.rgb(245, 245, 245));
        thumbPaint.setAlpha(isEnabled() ? 255 : 120);
        canvas.drawCircle(centerX, centerY, radius * 0.9f, thumbPaint);
        if (!checked) {
            // A thin outline keeps the white thumb visible on a light background.
            thumbPaint.setStyle(Paint.Style.STROKE);
            thumbPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            thumbPaint.setColor(Color.rgb(158, 158, 158));
            canvas.drawCircle(centerX, centerY, radius * 0.9f, thumbPaint);
            thumbPaint.setStyle(Paint.Style.FILL);
        }
    }
}
