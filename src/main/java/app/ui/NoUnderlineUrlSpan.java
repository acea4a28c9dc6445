package app.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

import app.error.KotlinIntrinsics;

public final class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String str) {
        super(str);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        KotlinIntrinsics.checkNotNullParameter(textPaint, "ds");
        // super sets the link color and the underline, so turning the underline off must come
        // after it.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
