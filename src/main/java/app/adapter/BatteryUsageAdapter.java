/*
 * A RecyclerView adapter for battery-usage rows with a fixed count of ten. Each holder is inflated
 * from rv_battery_usage after checking that the info layout, logo, name and package views exist.
 * Only the root card is kept in the holder. Binding checks that a holder was passed and writes
 * nothing to the row, so every row shows the layout as inflated.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewLookup;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.rensario.battery.R;

public final class BatteryUsageAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any data.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BatteryUsageViewHolder batteryUsageViewHolder = (BatteryUsageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(batteryUsageViewHolder, "holder");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_battery_usage, viewGroup, false);
        // Tracks the id being looked up so that the exception names whichever required child was
        // absent.
        int missingId = R.id.infoLL;
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildView(missingId, itemView);
        if (linearLayout != null) {
            missingId = R.id.ivLogo;
            ImageView imageView = (ImageView) ViewLookup.findChildView(missingId, itemView);
            if (imageView != null) {
                MaterialCardView materialCardView = (MaterialCardView) itemView;
                missingId = R.id.tvName;
                TextView textView = (TextView) ViewLookup.findChildView(missingId, itemView);
                if (textView != null) {
                    missingId = R.id.tvPackage;
                    // tvName and tvPackage are only checked for presence. The same local is reused
                    // and neither view is passed to the holder.
                    textView = (TextView) ViewLookup.findChildView(missingId, itemView);
                    if (textView != null) {
                        return new BatteryUsageViewHolder(materialCardView);
                    }
                }
            }
        }
        // Reached when any lookup returns null, since each successful step only nests deeper.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
