// Stand-in for com.rensario.waveview.WaveView (the maker's own view, not served): draws a battery
// level as a coloured body of liquid with a wavy surface, filling the view from the bottom up to
// the progress it is given (0 to 100), and moves the surface smoothly to each new level.
package com.rensario.waveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

public class WaveView extends View {

    private static final long LEVEL_ANIMATION_DURATION = 600L;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int progress;
    // The level being drawn, in percent; it follows progress through the animation.
    private float shownLevel;
    private ValueAnimator animator;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary, Color.rgb(30, 136, 229));
        wavePaint.setColor(color);
        backPaint.setColor(color);
        backPaint.setAlpha(40);
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setProgress(int progress) {
        int level = Math.max(0, Math.min(100, progress));
        if (level == this.progress) {
            return;
        }
        this.progress = level;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownLevel, level);
        animator.setDuration(LEVEL_ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            shownLevel = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.drawRect(0, 0, width, height, backPaint);
        if (shownLevel > 0f) {
            // Two crests across the width; the waves flatten out as the level nears empty or full.
            float surface = height * (1f - shownLevel / 100f);
            float amplitude = Math.min(height / 20f, Math.min(surface, height - surface) / 2f + 1f);
            float wavelength = width / 2f;
            wavePath.reset();
            wavePath.moveTo(0, height);
            wavePath.lineTo(0, surface);
            for (float x = 0; x <= width; x += 4f) {
                wavePath.lineTo(x, surface + amplitude * (float) Math.sin(2 * Math.PI * x / wavelength));
            }
            wavePath.lineTo(width, surface + amplitude * (float) Math.sin(2 * Math.PI * width / wavelength));
            wavePath.lineTo(width, height);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
    }
}
