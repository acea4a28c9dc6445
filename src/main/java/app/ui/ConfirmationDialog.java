package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.receiver.AppDialog;
import app.receiver.DialogParams;

import androidx.recyclerview.widget.n0_2;

import callbacks.NoArgCallback;

import com.google.android.material.button.MaterialButton;
import com.rensario.battery.R;

import helpers.ListUtils;

public final class ConfirmationDialog {

    /**
     * missingId always holds the ID currently being looked up. If any lookup returns null, the
     * exception names that view. For example, a layout without mbConfirm fails with "Missing
     * required view with ID: " plus mbConfirm's resource name.
     */
    public static void showConfirmation(Context context, String title, String description, NoArgCallback onConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null, false);
        int missingId = R.id.mbCancel;
        MaterialButton mbCancel = (MaterialButton) ListUtils.findChildViewById(R.id.mbCancel, view);
        if (mbCancel != null) {
            missingId = R.id.mbConfirm;
            MaterialButton mbConfirm = (MaterialButton) ListUtils.findChildViewById(R.id.mbConfirm, view);
            if (mbConfirm != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) ListUtils.findChildViewById(R.id.tvDescription, view);
                if (tvDescription != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ListUtils.findChildViewById(R.id.tvTitle, view);
                    if (tvTitle != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout rootView = (LinearLayout) view;
                        n0_2 builder = new n0_2(R.style.CustomDialogue, context);
                        ((DialogParams) builder.b).customView = rootView;
                        AppDialog dialog = builder.d();
                        // The dialog is shown before the texts are set. The bound views are
                        // already part of it, so later changes still appear.
                        dialog.show();
                        // A null description hides the TextView (GONE) instead of showing an empty
                        // line.
                        if (description == null) {
                            tvDescription.setVisibility(8);
                        } else {
                            tvDescription.setText(description);
                        }
                        tvTitle.setText(title);
                        mbCancel.setText("Cancel");
                        // Cancel gets no callback, so it only closes the dialog. onConfirm runs
                        // only on Confirm.
                        mbCancel.setOnClickListener(new DialogButtonListener((NoArgCallback) null, dialog, 0));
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
