/*
 * Holds the views of a main screen layout rooted at a FrameLayout: a toolbar, a settings button, a
 * floating action button, two status cards, a notification text, an RMSwitch and a RecyclerView.
 * The constructor stores each argument in its matching field, and getRoot returns the FrameLayout
 * for attaching the whole layout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rm.rmswitch.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final FrameLayout root;
    public final MaterialButton btnOpenSettings;
    public final FloatingActionButton fab;
    public final MaterialCardView mcvBatteryAlarmEnabled;
    public final MaterialCardView mcvNotificationEnabled;
    public final RecyclerView alarmList;
    public final RMSwitch serviceSwitch;
    public final MaterialToolbar toolbar;
    public final TextView tvNotificationInfo;

    public MainBinding(FrameLayout root, MaterialButton btnOpenSettings, FloatingActionButton fab, MaterialCardView mcvBatteryAlarmEnabled, MaterialCardView mcvNotificationEnabled, RecyclerView recycler, RMSwitch switchView, MaterialToolbar toolbar, TextView tvNotificationInfo) {
        this.root = root;
        this.btnOpenSettings = btnOpenSettings;
        this.fab = fab;
        this.mcvBatteryAlarmEnabled = mcvBatteryAlarmEnabled;
        this.mcvNotificationEnabled = mcvNotificationEnabled;
        // The constructor's recycler and switchView parameters are stored under the names
        // alarmList and serviceSwitch.
        this.alarmList = recycler;
        this.serviceSwitch = switchView;
        this.toolbar = toolbar;
        this.tvNotificationInfo = tvNotificationInfo;
    }
}
