/*
 * Lists the vibration patterns as radio rows and keeps one selection by position. The caller gives
 * the patterns and the starting position, and reads selectedPosition back later. A tap moves the
 * selection and redraws only the previous and the tapped rows. Unlike SoundAdapter, no callback is
 * told of the choice.
 */
package app.alarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.types.VibrationPattern;

import com.rensario.battery.R;

import java.util.List;

/**
 * The vibration screen's list of patterns; a tap selects one. selectedPosition is -1 while no row
 * is selected.
 */
public final class VibrationAdapter extends RecyclerView.Adapter<VibrationAdapter.PatternViewHolder> {
    /**
     * The adapter only reads this list; positions in it are what selectedPosition counts.
     */
    public final List<VibrationPattern> items;
    public int selectedPosition;

    public VibrationAdapter(List<VibrationPattern> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatternViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_vibration, parent, false));
    }

    @Override
    public final void onBindViewHolder(PatternViewHolder holder, int position) {
        holder.radioButton.setText(items.get(position).displayName);
        holder.radioButton.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            int oldPosition = selectedPosition;
            // Read at click time, so it matches the row's current place rather than its place when
            // bound.
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        });
    }

    public static final class PatternViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public PatternViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }
}
