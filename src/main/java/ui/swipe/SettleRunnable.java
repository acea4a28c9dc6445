/*
 * Advances a swipe-dismiss settle frame by frame. Each run steps the behavior's drag helper, and
 * while the helper reports it is still settling, this runnable posts itself again on the view's
 * next animation frame. The loop ends when settling finishes or when the helper is null.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import compat.ViewPosting;
import compat.ViewRegistry;

import dragging.DragHelper;

public final class SettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void run() {
        DragHelper dragHelper = this.behavior.viewDragHelper;
        if (dragHelper != null) {
            boolean settling = dragHelper.continueSettling();
            if (settling) {
                WeakHashMap viewMap = ViewRegistry.viewMap;
                ViewPosting.postOnAnimation(this.view, this);
            }
        }
    }
}
