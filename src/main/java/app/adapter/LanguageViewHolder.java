/*
 * Ties one language row's binding to its RecyclerView holder, using the binding's root as the item
 * view so the adapter can reach the row's views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.CardHolderBinding;

/**
 * A language row of the language screen.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final CardHolderBinding binding;

    public LanguageViewHolder(CardHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
