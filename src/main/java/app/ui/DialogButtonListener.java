/*
 * Click handler for the confirmation dialog buttons: it runs the callback when one is set, then
 * dismisses the dialog. Both variant branches do the same work; ConfirmationDialog passes 0 for
 * Cancel and 1 for Confirm.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int variant;
    public final Function0<Unit> callback;
    public final AlertDialog dialog;

    public DialogButtonListener(Function0<Unit> callback, AlertDialog dialog, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Function0<Unit> cancelCallback = this.callback;
                AlertDialog cancelDialog = this.dialog;
                // Throws before the callback runs when dialog is null; because dismiss comes after
                // invoke, an exception from the callback leaves the dialog open.
                Intrinsics.checkNotNullParameter(cancelDialog, "$dialog");
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
                cancelDialog.dismiss();
                break;
            default:
                Function0<Unit> confirmCallback = this.callback;
                AlertDialog confirmDialog = this.dialog;
                Intrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
                confirmDialog.dismiss();
                break;
        }
    }
}
