package app.ui;

import android.view.View;

import app.error.KotlinIntrinsics;
import app.receiver.AppDialog;

import callbacks.NoArgCallback;

/**
 * Both variants behave the same. The callback, if any, runs first and the dialog is closed after
 * it, even when the callback is null.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int variant;
    public final NoArgCallback callback;
    public final AppDialog dialog;

    public DialogButtonListener(NoArgCallback callback, AppDialog dialog, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                NoArgCallback cancelCallback = this.callback;
                AppDialog cancelDialog = this.dialog;
                KotlinIntrinsics.checkNotNullParameter(cancelDialog, "$dialog");
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
                cancelDialog.close();
                break;
            default:
                NoArgCallback confirmCallback = this.callback;
                AppDialog confirmDialog = this.dialog;
                KotlinIntrinsics.checkNotNullParameter(confirmDialog, "$dialog");
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
                confirmDialog.close();
                break;
        }
    }
}
