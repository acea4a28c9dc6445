/*
 * Builds and shows a two-button dialog from the dialog_confirmation layout. The title is always
 * set, and the description view is hidden when description is null. Cancel only closes the dialog,
 * while Confirm runs onConfirm before closing. Required child views are looked up one by one, and
 * a missing one aborts the call with a NullPointerException that names it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensario.battery.R;

public final class ConfirmationDialog {

    public static void showConfirmation(Context context, String title, String description, Function0<Unit> onConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null, false);
        // missingId is set to each id just before its lookup, so when a lookup returns null it
        // holds that view's id; for example, if only tvTitle is absent, it ends as R.id.tvTitle.
        int missingId = R.id.mbCancel;
        MaterialButton mbCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.mbCancel);
        if (mbCancel != null) {
            missingId = R.id.mbConfirm;
            MaterialButton mbConfirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.mbConfirm);
            if (mbConfirm != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (tvDescription != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout rootView = (LinearLayout) view;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.CustomDialogue);
                        builder.setView(rootView);
                        AlertDialog dialog = builder.create();
                        // The texts are filled in after show(); views already on screen redraw
                        // with the new text.
                        dialog.show();
                        if (description == null) {
                            tvDescription.setVisibility(View.GONE);
                        } else {
                            tvDescription.setText(description);
                        }
                        tvTitle.setText(title);
                        mbCancel.setText("Cancel");
                        // Cancel gets no callback, so its listener only dismisses the dialog.
                        mbCancel.setOnClickListener(new DialogButtonListener(null, dialog, 0));
                        mbConfirm.setText("Confirm");
                        mbConfirm.setOnClickListener(new DialogButtonListener(onConfirm, dialog, 1));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
