/*
 * Shows the alarm list together with a warning card that appears when alarm notifications cannot
 * reach the user. onResume works out whether notifications are allowed for the app and, from
 * Android O, whether the "Alarm Channel" channel is blocked; it then shows or hides the card, dims
 * the list and picks the card's message. onViewCreated wires the toolbar view-mode items, restores
 * the saved view mode, sets the service switch from preferences and registers two local broadcast
 * receivers, which onDestroyView unregisters. applyViewType chooses the layout manager, installs a
 * fresh adapter and starts a background load of the alarms.
 */
package app.battery.ui

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rensario.battery.R
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity
import app.adapter.AlarmListAdapter
import app.binding.ViewBindingFactory
import app.model.ViewMode
import app.tasks.AlarmListLoadTask
import app.ui.PrefsHelper
import ui.binding.MainBinding

class AlarmsFragment : Fragment(R.layout.fragment_alarms) {

    val binding: MainBinding by viewBinding(ViewBindingFactory(3) as (AlarmsFragment) -> MainBinding)
    /**
     * Assigned only by applyViewType, so reading it before the first applyViewType call throws
     * UninitializedPropertyAccessException; other classes can read it but not replace it.
     */
    lateinit var alarmListAdapter: AlarmListAdapter private set
    /**
     * Both receivers are created once per fragment instance and outlive its view, so they are
     * registered again each time onViewCreated runs; this one listens for
     * "BROADCAST_ALARM_SERVICE_CHANGED".
     */
    private val serviceStatusReceiver = AlarmChangeReceiver(this,0)
    /**
     * Registered for ModifyAlarmActivity.ACTION_ALARM_CHANGE; it is a separate instance from
     * serviceStatusReceiver so each can be unregistered on its own.
     */
    private val alarmChangeReceiver = AlarmChangeReceiver(this,1)


    override fun onResume() {
        super.onResume()
        val appNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A muted "Alarm Channel" counts as disabled notifications
        var channelEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel that has not been created yet comes back null and is treated as enabled.
            val channel = notificationManager.getNotificationChannel("Alarm Channel")
            // The user has blocked the alarm channel.
            if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                channelEnabled = false
            }
        }
        val areNotificationsEnabled = channelEnabled && notificationManager.areNotificationsEnabled()

        // For example, app notifications on but the channel set to IMPORTANCE_NONE gives false
        // here, so the card shows and the list drops to half opacity.
        if (appNotificationsEnabled && areNotificationsEnabled) {
            binding.mcvNotificationEnabled.visibility =View.GONE
            binding.alarmList.alpha = 1.0F
        }
        else {
            binding.mcvNotificationEnabled.visibility = View.VISIBLE
            binding.alarmList.alpha  = 0.5F
            // The message names the cause: with app notifications on, the blocked channel must be
            // why the card is showing.
            if (appNotificationsEnabled) {
                binding.tvNotificationInfo.text = getString(R.string.notification_channel_disabled_info)
            } else {
                binding.tvNotificationInfo.text = getString(R.string.notification_disabled_info)
            }
        }
        // A new listener is set on every resume so that it carries the notification state just
        // computed.
        binding.btnOpenSettings.setOnClickListener(ServiceToggleClickListener(appNotificationsEnabled,this))




    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val gridMenuItem: MenuItem = binding.toolbar.menu.findItem(R.id.view_grid)
        val listMenuItem: MenuItem = binding.toolbar.menu.findItem(R.id.view_list)
        gridMenuItem.setOnMenuItemClickListener(ViewModeMenuListener(this,0))
        listMenuItem.setOnMenuItemClickListener(ViewModeMenuListener(this,1))
        // The saved mode defaults to GRID when "home_view_type" has never been stored; each branch
        // also checks the matching menu item so the toolbar shows the restored mode.
        when( PrefsHelper.getJsonPref("home_view_type", ViewMode.GRID, ViewMode::class.java)){
            ViewMode.GRID -> {
                this.applyViewType(ViewMode.GRID)
                gridMenuItem.isChecked = true
            }
            ViewMode.LIST -> {
                this.applyViewType(ViewMode.LIST)
                listMenuItem.isChecked = true
            }
        }

        binding.fab.setOnClickListener(ServiceToggleClickListener(this,0))


        // Both receivers registered here are unregistered in onDestroyView; any receiver added here
        // needs a matching unregister there.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this.requireContext())
        val filter = IntentFilter()
        filter.addAction(ModifyAlarmActivity.ACTION_ALARM_CHANGE)
        localBroadcastManager.registerReceiver(alarmChangeReceiver, filter)
        // The switch defaults to on when "service_status" has never been written.
        binding.serviceSwitch.isChecked = PrefsHelper.getBooleanPref("service_status", true)
        binding.mcvBatteryAlarmEnabled.setOnClickListener(ServiceToggleClickListener(this,1))


        localBroadcastManager.registerReceiver(serviceStatusReceiver, IntentFilter("BROADCAST_ALARM_SERVICE_CHANGED"))


    }

    fun applyViewType(viewMode: ViewMode) {

        // Branches on the enum's ordinal rather than its name: ordinal 0 gets a single-column list
        // with no padding, ordinal 1 a two-column grid.
        when (viewMode.ordinal) {
            0 -> {
                val context = this.requireContext()
                binding.alarmList.setLayoutManager(LinearLayoutManager(context))
                binding.alarmList.setPadding(0,0,0,0)
            }
            1 -> {
                val context = this.requireContext()
                binding.alarmList.setLayoutManager(GridLayoutManager(context, 2))
                // Converts 8 dp to pixels and truncates, e.g. density 3.0 gives 24 px of left and
                // right padding.
                val padding = (8 * resources.displayMetrics.density).toInt()
                binding.alarmList.setPadding(padding,0,padding,0)

            }
        }

        // Every call builds a new adapter and starts a new loading thread, so switching the view
        // mode reloads the list.
        this.alarmListAdapter =  AlarmListAdapter(viewMode)
        binding.alarmList.setAdapter(this.alarmListAdapter)
        val loadTask = AlarmListLoadTask(this)
        // The load runs on a plain new thread that is neither kept nor joined, so it can still be
        // running after the view is gone.
        Thread(loadTask).start()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(serviceStatusReceiver)
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.alarmChangeReceiver)
    }

}
