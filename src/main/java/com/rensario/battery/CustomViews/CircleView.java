/*
 * Draws a filled circle, centred and sized to the shorter side of the view, with an optional
 * shadow ring beneath it and an optional check mark on top. The constructor reads the cv_checked,
 * cv_shadow and cv_color attributes and renders the check icon into a bitmap once, and onDraw
 * reuses that bitmap. setChecked and setColor change state and call invalidate so the next draw
 * shows the change.
 */
package com.rensario.battery.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rensario.battery.R;

public class CircleView extends View {
    public Paint fillPaint;
    public Paint shadowPaint;
    public boolean checked;
    public Bitmap checkBitmap;
    public boolean shadowEnabled;
    /**
     * Pixels taken off the radius. It is 5 when the shadow is on, so the shadow ring fits inside
     * the view.
     */
    public int inset = 0;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        shadowPaint = new Paint();

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleView,0,0);
        checked = attributes.getBoolean(R.styleable.CircleView_cv_checked, false);
        shadowEnabled = attributes.getBoolean(R.styleable.CircleView_cv_shadow, false);

        fillPaint.setColor(attributes.getColor(R.styleable.CircleView_cv_color, context.getColor(R.color.Blue)));
        fillPaint.setAntiAlias(true);

        shadowPaint.setColor(0x33000000);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(4f, 0f, 0f, 0x44000000);
        if (shadowEnabled) inset = 5;

        // Recycle only after every attribute has been read, because the TypedArray is not usable
        // afterwards.
        attributes.recycle();

        Drawable checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check);
        // The icon is drawn once at a fixed 96 by 96 pixels, whatever the view size.
        checkBitmap = Bitmap.createBitmap(96,96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(checkBitmap);
        checkDrawable.setBounds(0,0, canvas.getWidth(), canvas.getHeight());
        checkDrawable.draw(canvas);
    }

    public int getColor()
    {
        return fillPaint.getColor();
    }

    @Override
    public void onDraw(Canvas canvas) {


        if (shadowEnabled)
        {
            // The shadow radius is one pixel larger than the fill. In a 100 by 80 view with the
            // shadow on, the shorter side 80 gives 40 - 5 + 1 = 36 here and 35 for the fill.
            canvas.drawCircle(getWidth()/2f, getHeight()/2f, Math.min(getWidth(), getHeight()) / 2f - inset + 1, shadowPaint);
        }
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, Math.min(getWidth(), getHeight()) / 2f - inset, fillPaint);

        if (checked)
        {
            // Centres the bitmap: a view 120 pixels wide gives left = (120 - 96) / 2 = 12.
            canvas.drawBitmap(checkBitmap, (getWidth() - checkBitmap.getWidth())/2f, (getHeight() - checkBitmap.getHeight())/2f, null);
        }

        super.onDraw(canvas);
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }
    public void setColor(int color){
        fillPaint.setColor(color);
        invalidate();
    }
}
