/*
 * Holds one theme row's radio-card binding, whose root becomes the RecyclerView item view so the
 * adapter can set that row's text and check.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.RadioCardBinding;

/**
 * A theme row of the theme screen.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final RadioCardBinding binding;

    public ThemeViewHolder(RadioCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
