/*
 * A floating action button implementation that uses platform elevation and a StateListAnimator
 * instead of drawn compat shadows. setBackground builds a tinted shape drawable, optionally under
 * a border layer, and wraps it in a RippleDrawable that becomes the background. setElevations
 * installs per-state elevation animators, but only while the view still uses the animator this
 * class last installed. Padding applies only with compat padding or when the button is smaller
 * than minSize.
 */
package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import compat.ColorCompat;
import compat.ResourceHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensario.battery.R;
import ripple.RippleUtils;
import shadow.ShadowViewDelegate;
import shape.ShapeableDrawable;
import shape.ShapeAppearanceModel;

import java.util.ArrayList;

public final class FabImplLollipop extends FabImpl {
    /**
     * The animator this class last installed. setElevations compares it with the view's current
     * one to decide whether to rebuild.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float getElevation() {
        return view.getElevation();
    }

    @Override
    public final void getPadding(Rect padding) {
        // Compat padding defers to the base class padding.
        if (((FloatingActionButton) delegate.target).compatPadding) {
            super.getPadding(padding);
        } else if (shouldPad && view.getSizeDimension() < minSize) {
            // Centres the button inside the minimum touch size. For example, minSize 48 and size
            // 40 give an offset of 4 on each side.
            int offset = (minSize - view.getSizeDimension()) / 2;
            padding.set(offset, offset, offset, offset);
        } else {
            padding.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void onCompatShadowChanged() {
    }

    @Override
    public final void onAttached() {
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] state) {
    }

    @Override
    public final void setBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        Drawable rippleContent;
        ShapeableDrawable inner = createShapeDrawable();
        // Stored in the field before tinting, so the tint mode, border tint and layers below all
        // use this new drawable.
        shapeDrawable = inner;
        inner.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        shapeDrawable.initializeFor(view.getContext());
        // A border layer is built only when the width is positive. Otherwise the ripple wraps the
        // shape alone.
        if (borderWidth > 0) {
            Context context = view.getContext();
            ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
            shapeAppearance.getClass();
            BorderDrawable borderDrawable = new BorderDrawable(shapeAppearance);
            Object lock = ColorCompat.lock;
            int color = ResourceHolder.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int color2 = ResourceHolder.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int color3 = ResourceHolder.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int color4 = ResourceHolder.getColor(context, R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterColor = color;
            borderDrawable.topInnerColor = color2;
            borderDrawable.endInnerColor = color3;
            borderDrawable.endOuterColor = color4;
            float f = borderWidth;
            // Skips work when the width is unchanged. The stroke is 1.3333 times the width, so a
            // width of 3 strokes at 4.0.
            if (borderDrawable.borderWidth != f) {
                borderDrawable.borderWidth = f;
                borderDrawable.paint.setStrokeWidth(f * 1.3333f);
                borderDrawable.dirty = true;
                borderDrawable.invalidateSelf();
            }
            if (backgroundTint != null) {
                // Resolves the tint for the border's current state, keeping the previous colour
                // when the state has no entry.
                borderDrawable.tintColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.tintColor);
            }
            borderDrawable.tint = backgroundTint;
            borderDrawable.dirty = true;
            borderDrawable.invalidateSelf();
            borderDrawableInner = borderDrawable;
            // Index 0 is drawn first, so the shape drawable is painted over the border.
            Drawable[] layers = new Drawable[2];
            borderDrawableInner.getClass();
            layers[0] = borderDrawableInner;
            shapeDrawable.getClass();
            layers[1] = shapeDrawable;
            rippleContent = new LayerDrawable(layers);
        } else {
            borderDrawableInner = null;
            rippleContent = shapeDrawable;
        }
        // With a null mask, the ripple is masked by its content layers.
        RippleDrawable rippleDrawableInner = new RippleDrawable(RippleUtils.sanitizeRippleColor(rippleColor), rippleContent, null);
        this.rippleDrawableInner = rippleDrawableInner;
        backgroundDrawable = rippleDrawableInner;
    }

    @Override
    public final void onPaddingChanged() {
    }

    @Override
    public final void setElevations(float elevation, float focusedZ, float pressedZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Rebuilds only when the view's animator is the one this class set, so an animator
        // installed elsewhere is kept.
        if (view.getStateListAnimator() == stateListAnimator) {
            StateListAnimator animator = new StateListAnimator();
            AnimatorSet createAnimator = createAnimator(elevation, pressedZ);
            // StateListAnimator uses the first state that matches, so pressed is checked before
            // focused, hovered and enabled.
            animator.addState(FabImpl.PRESSED_STATE, createAnimator);
            AnimatorSet createAnimator2 = createAnimator(elevation, focusedZ);
            animator.addState(FabImpl.FOCUSED_STATE, createAnimator2);
            AnimatorSet createAnimator3 = createAnimator(elevation, focusedZ);
            animator.addState(FabImpl.HOVERED_STATE, createAnimator3);
            AnimatorSet createAnimator4 = createAnimator(elevation, focusedZ);
            animator.addState(FabImpl.ENABLED_STATE, createAnimator4);
            AnimatorSet set = new AnimatorSet();
            ArrayList items = new ArrayList();
            // Elevation is set at once. On SDK 24 and below, translationZ is first animated to its
            // current value for 100 ms, then it eases to 0 over 100 ms.
            Animator elevation2 = ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L);
            items.add(elevation2);
            if (sdkInt <= 24) {
                Animator translationZ = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L);
                items.add(translationZ);
            }
            Animator translationZ2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100L);
            items.add(translationZ2);
            set.playSequentially((Animator[]) items.toArray(new Animator[0]));
            set.setInterpolator(FabImpl.MOTION_INTERPOLATOR);
            animator.addState(FabImpl.ENABLED_ANIMATOR_STATE, set);
            AnimatorSet createAnimator5 = createAnimator(0.0f, 0.0f);
            // Disabled buttons drop elevation and translationZ to 0.
            animator.addState(FabImpl.DISABLED_STATE, createAnimator5);
            stateListAnimator = animator;
            view.setStateListAnimator(animator);
        }
        // Recomputes padding only when getPadding would produce a non-zero inset.
        if (requiresPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        Drawable rippleDrawableInner = this.rippleDrawableInner;
        // When a ripple exists its colour is changed in place. Otherwise the base class handles
        // it.
        if (rippleDrawableInner instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawableInner).setColor(RippleUtils.sanitizeRippleColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final boolean requiresPadding() {
        // Uses the same conditions as getPadding.
        return ((FloatingActionButton) delegate.target).compatPadding || (shouldPad && view.getSizeDimension() < minSize);
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ animates over 100 ms alongside it.
     */
    public final AnimatorSet createAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        Animator ofFloat = ObjectAnimator.ofFloat(view, "elevation", elevation);
        ofFloat.setDuration(0L);
        Animator ofFloat2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ);
        AnimatorSet animatorSet = set;
        animatorSet.play(ofFloat).with(ofFloat2);
        ofFloat2.setDuration(100L);
        animatorSet.setInterpolator(FabImpl.MOTION_INTERPOLATOR);
        return animatorSet;
    }

    public final ShapeableDrawable createShapeDrawable() {
        ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
        // getClass throws if no shape appearance is set, before the drawable is built.
        shapeAppearance.getClass();
        return new FabShapeDrawable(shapeAppearance);
    }

    public FabImplLollipop(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }
}
