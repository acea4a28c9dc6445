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
    public final View divider;

    /**
     * Root and card are separate fields even though both are MaterialCardViews.
     */
    public RadioCardBinding(MaterialCardView root, MaterialCardView card, RadioButton radio, View divider) {
        this.root = root;
        this.card = card;
        this.radio = radio;
        this.divider = divider;
    }

    /**
     * Argument order differs from the other constructor: the second argument becomes divider, a
     * MaterialButton here, and the third becomes card.
     */
    public RadioCardBinding(final MaterialCardView rootView2, final MaterialButton mcv2, final MaterialCardView mcv, final RadioButton sbRadioButton) {
        root = rootView2;
        this.divider = mcv2;
        card = mcv;
        this.radio = sbRadioButton;
    }
}
