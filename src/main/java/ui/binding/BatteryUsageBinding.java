/*
 * Keeps the LinearLayout root of the battery usage screen and its three child views in final
 * fields that the constructor sets once, and returns that root from getRoot.
 */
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
    /**
     * permissionNotice is a LinearLayout separate from root, so it can be shown or hidden as a
     * group without touching usageList.
     */
    public final LinearLayout permissionNotice;
    public final MaterialButton mbAskPermission;
    public final RecyclerView usageList;

    public BatteryUsageBinding(LinearLayout root, LinearLayout permissionNotice, MaterialButton mbAskPermission, RecyclerView usageList) {
        this.root = root;
        this.permissionNotice = permissionNotice;
        this.mbAskPermission = mbAskPermission;
        this.usageList = usageList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
