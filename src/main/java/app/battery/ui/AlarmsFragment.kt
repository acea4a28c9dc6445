package app.battery.ui

import a0.f0_2
import a0.g0_2
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import b1.t_2
import com.rensario.battery.R
import com.rensario.battery.databinding.FragmentAlarmsBinding
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity
import app.alarm2.AlarmListAdapter
import app.binding.ViewBindingFactory
import app.model.ViewMode
import app.receiver.ListUtils
import app.tasks.ThreadTask
import app.ui.PrefsHelper
import g1.b_2

class AlarmsFragment : t_2(R.layout.fragment_alarms) {

    val binding: FragmentAlarmsBinding by ListUtils.P(this, ViewBindingFactory(3))
    lateinit var alarmListAdapter: AlarmListAdapter private set
    private val broadcastReceiver = AlarmChangeReceiver(this,0)
    private val alarmChangeReceiver = AlarmChangeReceiver(this,1)


    override fun C() {
        super.C()
        val isAlarmServiceEnabled = f0_2.a(g0_2(P()).a)
        val isPermissionGranted = P().getSystemService("notification") as NotificationManager
        // A muted "Alarm Channel" counts as disabled notifications
        var channelEnabled = true
        // Notification channels exist only from API 26. A channel that is missing counts as
        // enabled.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = isPermissionGranted.getNotificationChannel("Alarm Channel")
            // Importance 0 is IMPORTANCE_NONE, the state of a channel the user has blocked.
            if (channel != null && channel.importance == 0) {
                channelEnabled = false
            }
        }
        val areNotificationsEnabled = channelEnabled && isPermissionGranted.areNotificationsEnabled()

        if (isAlarmServiceEnabled && areNotificationsEnabled) {
            binding.notificationWarning.visibility =View.GONE
            binding.alarmList.alpha = 1.0F
        }
        else {
            binding.notificationWarning.visibility = View.VISIBLE
            // Half alpha dims the list while the warning is visible; the other branch restores
            // 1.0.
            binding.alarmList.alpha  = 0.5F
            // Reaching here with the first check true means only the notification check failed, so
            // the channel-specific message is shown.
            if (isAlarmServiceEnabled) {
                binding.notificationWarningText.text = r(R.string.notification_channel_disabled_info)
            } else {
                binding.notificationWarningText.text = r(R.string.notification_disabled_info)
            }
        }
        binding.notificationButton.setOnClickListener(ServiceToggleClickListener(isAlarmServiceEnabled,this))




    }

    override fun G(view: View) {
        val gridMenuItem: MenuItem = binding.toolbar.menu.findItem(R.id.view_grid)
        val listMenuItem: MenuItem = binding.toolbar.menu.findItem(R.id.view_list)
        gridMenuItem.setOnMenuItemClickListener(ViewModeMenuListener(this,0))
        listMenuItem.setOnMenuItemClickListener(ViewModeMenuListener(this,1))
        // With no stored value the view type defaults to GRID.
        when( PrefsHelper.getStringPref("home_view_type", ViewMode.GRID, ViewMode::class.java) as ViewMode){
            ViewMode.GRID -> {
                this.applyViewType(ViewMode.GRID)
                gridMenuItem.isChecked = true
            }
            ViewMode.LIST -> {
                this.applyViewType(ViewMode.LIST)
                listMenuItem.isChecked = true
            }
        }

        binding.addAlarmButton.setOnClickListener(ViewModeSwitchMap(this,0))


        // Both receivers registered in G are unregistered in x; any receiver added here needs a
        // matching unregister there.
        val localBroadcastManager = b_2.a(this.P())
        val filter = IntentFilter()
        filter.addAction(ModifyAlarmActivity.ACTION_ALARM_CHANGE)
        localBroadcastManager.b(alarmChangeReceiver, filter)
        // The switch reads as on when "service_status" was never stored.
        binding.serviceSwitch.isChecked = PrefsHelper.getBooleanPref("service_status", true)
        binding.serviceToggle.setOnClickListener(ViewModeSwitchMap(this,1))


        val context = this.P()
        val actions = arrayOf("BROADCAST_ALARM_SERVICE_CHANGED")
        val broadcastReceiver = this.broadcastReceiver
        val filter2 = IntentFilter()
        filter2.addAction(actions.get(0))
        val localBroadcastManager2 = b_2.a(context)
        localBroadcastManager2.b(broadcastReceiver, filter2)


    }

    fun applyViewType(view: ViewMode) {

        // Branches on ordinal, not on the constant. Ordinal 0 gets a linear list with no padding
        // and ordinal 1 a grid with side padding, so reordering ViewMode changes which mode gets
        // which layout.
        when (view.ordinal) {
            0 -> {
                val context = this.P()
                binding.alarmList.setLayoutManager(LinearLayoutManager(1))
                binding.alarmList.setPadding(0,0,0,0)
            }
            1 -> {
                val context = this.P()
                binding.alarmList.setLayoutManager(GridLayoutManager())
                binding.alarmList.setPadding(ListUtils.k(P(), 8),0,ListUtils.k(P(), 8),0)

            }
        }

        // Every call builds a new adapter and starts a new loading thread, so switching the view
        // reloads the list.
        this.alarmListAdapter =  AlarmListAdapter(view)
        binding.alarmList.setAdapter(this.alarmListAdapter)
        val loadTask = ThreadTask(this,5)
        Thread(loadTask).start()
    }
    override fun x() {
        super.x()
        b_2.a(this.P()).d(broadcastReceiver)
        b_2.a(this.P()).d(this.alarmChangeReceiver)
    }

}
