/*
 * Drives swipe-to-dismiss for one child. A view is captured if the behavior allows it, dragged
 * only horizontally within one child width of where it started, and faded by distance. On release
 * it settles either back to its start or one width away. The callback keeps the captured pointer
 * and the start left between onViewCaptured and onViewReleased, and it reads the direction, fade
 * distances and dismiss threshold from the shared SwipeDismissBehavior. Settling is handed to
 * SettleRunnable, which keeps posting itself while the drag helper moves the view.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import compat.ViewDirection;
import compat.ViewPosting;
import compat.ViewRegistry;

import drag.DragCallback;

public final class SwipeDismissCallback extends DragCallback {

    /**
     * The behavior whose fields configure clamping, fading and release, and whose drag helper
     * performs the settle.
     */
    public final SwipeDismissBehavior viewState$delegate;
    /**
     * Left edge at capture time; every clamp bound, fade distance and settle target is measured
     * from it.
     */
    public int originalLeft;
    /**
     * -1 means no pointer currently holds the view.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.viewState$delegate = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        int activePointer = this.activePointerId;
        // While one pointer owns the view, every other pointer is refused. A free view, or the
        // same pointer again, is left to the behavior to decide.
        if (activePointer != -1 && activePointer != pointerId) {
            return false;
        } else {
            return this.viewState$delegate.canSwipeDismissView(child);
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        WeakHashMap viewMap = ViewRegistry.viewMap;
        boolean isRtl;
        // Layout direction 1 counts as right-to-left, which mirrors the allowed side for
        // directions 0 and 1.
        if (ViewDirection.getLayoutDirection(child) == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }

        int min;
        int max;
        int swipeDirection = this.viewState$delegate.swipeDirection;
        // Direction 0 allows travel toward the end side only. With originalLeft 100 and width 300,
        // left is kept in 100..400, or in -200..100 when right-to-left.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = min + child.getWidth();
            }
        } else if (swipeDirection != 1) {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        } else if (isRtl) {
            min = this.originalLeft;
            max = min + child.getWidth();
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft;
        }

        // With bounds 100..400, a requested left of 50 returns 100 and one of 450 returns 400.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top pins the view vertically during the drag.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The full width is reported as the horizontal drag range, matching the one-width clamp
        // above.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View capturedChild) {
        // Both values are read later by tryCaptureView, the clamp, the fade and onViewReleased.
        this.activePointerId = pointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.viewState$delegate;
            // The behavior's flag is raised only while the parent call runs and is cleared right
            // after it.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.viewState$delegate.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.viewState$delegate;
        // Fade distances are fractions of the width. With width 200, a start of 0.1 and an end of
        // 0.6, alpha stays 1 up to 20 px of travel and reaches 0 at 120 px.
        float startDistance = width * behavior.alphaStartSwipeDistance;
        float endDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
        float distance = (float) Math.abs(left - this.originalLeft);
        if (distance <= startDistance) {
            child.setAlpha(1.0F);
        } else if (distance >= endDistance) {
            child.setAlpha(0.0F);
        } else {
            // Linear fade between the two distances: at 70 px in that example alpha is 1 -
            // (70-20)/100 = 0.5, and the clamp keeps the result within 0..1.
            float alpha = 1.0F - (distance - startDistance) / (endDistance - startDistance);
            child.setAlpha(Math.min(Math.max(0.0F, alpha), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        // Clearing the pointer frees the view so that any pointer can capture it next.
        this.activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior behavior = this.viewState$delegate;
        int targetLeft;
        settle: {
            // A fling is judged by its direction alone, while a release without velocity is judged
            // by distance.
            if (xVelocity != 0.0F) {
                WeakHashMap viewMap = ViewRegistry.viewMap;
                boolean isRtl;
                if (ViewDirection.getLayoutDirection(child) == 1) {
                    isRtl = true;
                } else {
                    isRtl = false;
                }
                int swipeDirection = behavior.swipeDirection;
                // A fling against the allowed swipe direction settles back in place
                if (swipeDirection != 2 && (swipeDirection == 0
                        ? (isRtl ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F))
                        : (swipeDirection != 1 || (isRtl ? !(xVelocity > 0.0F) : !(xVelocity < 0.0F))))) {
                    targetLeft = this.originalLeft;
                    dismiss = false;
                    break settle;
                }
            } else {
                int distance = child.getLeft() - this.originalLeft;
                // With width 300 and a threshold of 0.5 the limit is 150, so a 100 px drag settles
                // back and a 160 px drag dismisses.
                int threshold = Math.round(child.getWidth() * behavior.dragDismissThreshold);
                // Not dragged far enough: settle back in place
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.originalLeft;
                    dismiss = false;
                    break settle;
                }
            }

            // For a dismissal, a leftward fling goes one width left. Otherwise the side the view
            // now sits on decides, and a view exactly at its start goes right.
            if (!(xVelocity < 0.0F)) {
                int currentLeft = child.getLeft();
                int startLeft = this.originalLeft;
                if (currentLeft >= startLeft) {
                    targetLeft = startLeft + width;
                } else {
                    targetLeft = this.originalLeft - width;
                }
            } else {
                targetLeft = this.originalLeft - width;
            }
        }

        // When the helper reports that the view still has to move, SettleRunnable is posted so the
        // settle keeps advancing each frame.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(behavior, child, dismiss);
            WeakHashMap viewMap = ViewRegistry.viewMap;
            ViewPosting.postOnAnimation(child, settleRunnable);
        }
    }
}
