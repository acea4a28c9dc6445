/*
 * Runs once before the next draw to bring an expandable component back in line with its anchor
 * view. It unregisters itself first. Then, only if the behavior's current state equals the stored
 * hint, it asks the behavior to apply the component's expanded flag without animation.
 */
package ui.expandable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import component.ExpandableComponent;

public final class ExpandableAnchorListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expandedComponentIdHint;
    public final ExpandableComponent expandedComponent;

    public ExpandableAnchorListener(ExpandableBehavior behavior, View anchor, int expandedComponentIdHint, ExpandableComponent expandedComponent) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself before anything else makes this a one-shot callback, so later frames do
        // not repeat the state change.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.expandedComponentIdHint) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableComponent component = this.expandedComponent;
            // The component is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton, and its helper's expanded flag is the state applied.
            expandableBehavior.onExpandedStateChange((View) component, this.anchor,
                    ((FloatingActionButton) component).expandableWidgetHelper.expanded, false);
        }

        // Returning false cancels the current draw pass, so the frame is drawn again after the
        // state change.
        return false;
    }
}
