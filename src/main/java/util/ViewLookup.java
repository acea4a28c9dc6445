/*
 * Exposes two view lookups as static methods on a class that can't be created.
 */
package util;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

/**
 * The view lookups the view bindings are built with.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The child of root with this id, or null. */
    public static View findChildView(int id, View root) {
        // Takes the id first, the reverse of ViewBindings.findChildViewById, which receives the
        // root first.
        return ViewBindings.findChildViewById(root, id);
    }

    /** The root view of the activity's content. */
    public static View findRootView(Activity activity) {
        return UtilsKt.findRootView(activity);
    }
}
