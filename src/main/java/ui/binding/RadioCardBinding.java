/*
 * Holds a MaterialCardView root, an inner card, a RadioButton and a swatch view from one inflated
 * layout, and getRoot returns the root. The two constructors fill the same four fields from
 * arguments in different orders. A caller must match the argument order of the constructor it
 * picks.
 */
package ui.binding;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class RadioCardBinding implements ViewBinding {
    public final MaterialCardView root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final MaterialCardView card;
    public final RadioButton radio;
    /**
     * Typed as View so it can also hold the MaterialButton passed to the second constructor.
     */
    public final View swatch;

    public RadioCardBinding(MaterialCardView root, MaterialCardView card, RadioButton radio, View swatch) {
        this.root = root;
        this.card = card;
        this.radio = radio;
        this.swatch = swatch;
    }

    /**
     * Argument order differs from the other constructor: the second argument becomes swatch, a
     * MaterialButton here, and the third becomes card.
     */
    public RadioCardBinding(final MaterialCardView root, final MaterialButton swatch, final MaterialCardView card, final RadioButton radio) {
        this.root = root;
        this.swatch = swatch;
        this.card = card;
        this.radio = radio;
    }
}
