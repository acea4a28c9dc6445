/*
 * Shows the added tones as radio rows and keeps one selection by position. setItems swaps the list
 * and finds the selected tone again by id. Each row's click moves the selection and redraws the
 * two affected rows. The callbacks passed in do everything else. getSelectedTone turns the
 * position back into a tone, or gives null when the position is out of range.
 */
package app.alarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.data.ToneListDataHolder;

import com.rensario.battery.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The tone screen's list of added tones. A tap selects a row and hands its tone to onSelect; the
 * row's remove button hands it to onRemove. selectedPosition is -1 while no row is selected.
 */
public final class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ToneViewHolder> {
    public final Function1 onSelect;
    public final Function1 onRemove;
    public List<ToneListDataHolder> items = new ArrayList<>();
    public int selectedPosition = -1;

    public SoundAdapter(Function1 onSelect, Function1 onRemove) {
        this.onSelect = onSelect;
        this.onRemove = onRemove;
    }

    public final ToneListDataHolder getSelectedTone() {
        // Covers the -1 of no selection and a position left over from a longer list.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        return items.get(selectedPosition);
    }

    /**
     * The selected tone stays selected (matched by id) when it is still in the new list.
     */
    public final void setItems(List<ToneListDataHolder> tones) {
        ToneListDataHolder selectedTone = getSelectedTone();
        items = tones;
        // Reset first, so nothing is selected when the old selection's id is absent from the new
        // list.
        selectedPosition = -1;
        // The loop doesn't stop at the first match, so with duplicate ids the last wins. Example:
        // selected id 7 at position 0; a new list [id 3, id 7] selects position 1.
        for (int i = 0; selectedTone != null && i < tones.size(); i++) {
            if (tones.get(i).id == selectedTone.id) {
                selectedPosition = i;
            }
        }
        // The whole list is redrawn because rows may have moved or vanished.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_alarm_tone, parent, false));
    }

    @Override
    public final void onBindViewHolder(ToneViewHolder holder, int position) {
        ToneListDataHolder tone = items.get(position);
        holder.radioButton.setText(tone.toneName);
        holder.radioButton.setChecked(position == selectedPosition);
        // The listener is rebuilt on every bind. tone comes from this bind, but the position is
        // read from the holder at click time, so it is current even if rows shifted since binding.
        holder.itemView.setOnClickListener(view -> {
            int oldPosition = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            // Both rows rebind, so the previous radio unchecks and the tapped one checks.
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
            onSelect.invoke(tone);
        });
        // Remove only hands the tone to onRemove; the list changes when the owner calls setItems
        // again.
        holder.removeButton.setOnClickListener(view -> onRemove.invoke(tone));
    }

    public static final class ToneViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;
        public final ImageButton removeButton;

        public ToneViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            removeButton = itemView.findViewById(R.id.btnRemove);
        }
    }
}
