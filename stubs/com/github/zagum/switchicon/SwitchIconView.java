// Stand-in for the Android-SwitchIcon library (com.github.zagum.switchicon, not served): an image
// view whose icon is shown either enabled, or disabled (faded, with a slash drawn across it), with
// an optional animation between the two. Only the members the app calls are here.
package com.github.zagum.switchicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SwitchIconView extends AppCompatImageView {

    private static final long ANIMATION_DURATION = 300L;
    private static final int DISABLED_ALPHA = 100;

    private final Paint slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean iconEnabled = true;
    // 0 shows the icon enabled, 1 fully disabled; values between are animation frames.
    private float fraction = 0f;
    private ValueAnimator animator;

    public SwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slashPaint.setStyle(Paint.Style.STROKE);
        slashPaint.setStrokeCap(Paint.Cap.ROUND);
        slashPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public boolean isIconEnabled() {
        return iconEnabled;
    }

    /**
     * With animate the icon fades and the slash grows (or the reverse) over 300 ms; without it the
     * new state shows at once.
     */
    public void setIconEnabled(boolean enabled, boolean animate) {
        if (iconEnabled == enabled) {
            return;
        }
        iconEnabled = enabled;
        float target = enabled ? 0f : 1f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> setFraction((Float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setFraction(target);
        }
    }

    private void setFraction(float fraction) {
        this.fraction = fraction;
        setImageAlpha((int) (255 - (255 - DISABLED_ALPHA) * fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction <= 0f) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        // The slash runs from the top left corner towards the bottom right, as far as the fraction.
        slashPaint.setColor(getImageTintList() != null ? getImageTintList().getColorForState(getDrawableState(), Color.GRAY) : Color.GRAY);
        canvas.drawLine(left, top, left + width * fraction, top + height * fraction, slashPaint);
    }
}
