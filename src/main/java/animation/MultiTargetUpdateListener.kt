/*
 * Forwards each animation frame to one of four target types picked by an integer kind, so one
 * listener class can serve several animations.
 */
package animation

import android.animation.ValueAnimator
import com.github.zagum.switchicon.SwitchIconView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

class MultiTargetUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any kind other than 0, 1 or 2 falls through to TextInputLayout, and a target of the
        // wrong type throws ClassCastException on the first frame.
        when (kind) {
            0 -> (target as InvalidatingView).postInvalidate()
            1 -> SwitchIconView.c(target as SwitchIconView, animation.animatedValue as Float)
            2 -> {
                val value = animation.animatedValue as Float
                (target as BottomSheetBehavior<*>).i?.o(value)
            }
            else -> (target as TextInputLayout).E0.k(animation.animatedValue as Float)
        }
    }
}
