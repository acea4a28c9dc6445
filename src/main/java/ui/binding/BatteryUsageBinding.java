package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the battery usage screen: a LinearLayout root with the permission notice, its
 * button and the usage list.
 */
public final class BatteryUsageBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llPermissionRequired;
    public final MaterialButton mbAskPermission;
    public final RecyclerView rvBatteryUsage;

    public BatteryUsageBinding(LinearLayout root, LinearLayout llPermissionRequired, MaterialButton mbAskPermission, RecyclerView rvBatteryUsage) {
        this.root = root;
        this.llPermissionRequired = llPermissionRequired;
        this.mbAskPermission = mbAskPermission;
        this.rvBatteryUsage = rvBatteryUsage;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
