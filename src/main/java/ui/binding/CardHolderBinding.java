/*
 * Holds the views of one inflated layout together with an int type that decides how the container
 * is returned as the root. getRoot returns the same container object in every branch. The type
 * only picks whether it is cast to MaterialCardView or to LinearLayout, so a container of the
 * wrong class throws ClassCastException.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardHolderBinding implements ViewBinding {
    public final ViewGroup container;
    public final View card;
    public final TextView radioButton;
    /**
     * Fixed at construction, so a mismatch between type and the container's class only shows up
     * when getRoot is called.
     */
    public final int type;

    public CardHolderBinding(ViewGroup container, View card, TextView radioButton, int type) {
        this.type = type;
        this.container = container;
        this.card = card;
        this.radioButton = radioButton;
    }

    // Types 0 and 1 are card layouts, any other type is a linear layout
    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0: {
                MaterialCardView root;
                switch (this.type) {
                    case 0:
                        root = (MaterialCardView) this.container;
                        break;
                    default:
                        root = (MaterialCardView) this.container;
                        break;
                }
                return root;
            }
            case 1: {
                MaterialCardView root;
                switch (this.type) {
                    case 0:
                        root = (MaterialCardView) this.container;
                        break;
                    default:
                        root = (MaterialCardView) this.container;
                        break;
                }

                return root;
            }
            default:
                // Reached for type 2, any negative value or any larger value, and the container
                // must then be a LinearLayout.
                return (LinearLayout) this.container;
        }
    }
}
