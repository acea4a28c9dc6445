/*
 * Makes this row's item the adapter's single selection and asks RecyclerView to redraw only the
 * old and the new rows. kind is stored, but onClick handles every kind the same way.
 */
package app.adapter;

import android.view.View;

/**
 * A click on a language (kind 1) or theme (kind 2) row makes that row's item the adapter's
 * selection and redraws the rows whose check changed.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final AlarmListAdapter adapter;
    public final Enum item;
    public final int kind;

    public SelectionClickListener(AlarmListAdapter adapter, Enum item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Enum previous = adapter.selected;
        adapter.selected = item;
        // The old row is redrawn to clear its check and the new one to show it; tapping the row
        // already selected redraws it twice.
        adapter.notifyItemChanged(adapter.items.indexOf(previous));
        adapter.notifyItemChanged(adapter.items.indexOf(item));
    }
}
