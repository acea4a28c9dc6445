/*
 * Wraps a battery-usage row's root view and keeps no child references.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BatteryUsageViewHolder extends RecyclerView.ViewHolder {

    public BatteryUsageViewHolder(View view) {
        super(view);
    }
}
