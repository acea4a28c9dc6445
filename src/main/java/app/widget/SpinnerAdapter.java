/*
 * Feeds string labels to a spinner and shows each dropdown row as a single-choice item.
 * getDropDownView ticks the row whose position matches the spinner's selected position. So spinner
 * must be set before the dropdown opens, or no row is ticked.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Spinner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter of the settings spinners. The spinner itself stays hidden behind its row; the dropdown
 * marks the option the spinner currently holds.
 */
public final class SpinnerAdapter extends ArrayAdapter<String> {
    /**
     * The spinner this adapter feeds. It is set by the caller after construction.
     */
    public Spinner spinner;

    public SpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        // Rows of simple_list_item_single_choice are CheckedTextViews, which the check in
        // getDropDownView relies on to tick a row.
        setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Recycled rows keep their old state, so every row is set, ticked or unticked, not just
        // the chosen one.
        if (spinner != null && view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(position == spinner.getSelectedItemPosition());
        }
        return view;
    }
}
