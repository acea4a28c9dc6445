package app.battery.ui

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.adapter.BatteryUsageAdapter
import app.binding.ViewBindingFactory
import app.ui.ViewClickListener
import ui.binding.BatteryUsageBinding
import com.rensario.battery.R

class BatteryUsageFragment : Fragment(R.layout.fragment_battery_usage)  {

    val binding : BatteryUsageBinding by viewBinding(ViewBindingFactory(4) as (BatteryUsageFragment) -> BatteryUsageBinding)
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val mode: Int
        val appOps = context.getSystemService("appops") as AppOpsManager
        // Below API 29 the usage-stats op is checked by name with checkOpNoThrow, which returns a
        // mode instead of throwing.
        if (Build.VERSION.SDK_INT >= 29) {
            mode = appOps.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName())
        } else {
            mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName())
        }
        // 0 is AppOpsManager.MODE_ALLOWED. Ignored, errored and default modes all show the notice.
        if (mode == 0) {
            binding.permissionNotice.visibility = View.GONE
        } else {
            binding.permissionNotice.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         binding.mbAskPermission.setOnClickListener(ViewClickListener(this,9))
        val context = requireContext()
        val appOps = context.getSystemService("appops") as AppOpsManager
        val mode: Int
        if (Build.VERSION.SDK_INT >= 29) {
            mode = appOps.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName())
        } else {
            mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName())
        }
        // The list is built only when access is allowed.
        if (mode != 0) {
        } else {
            val usageStatsManager = requireContext().getSystemService("usagestats") as UsageStatsManager
            val end = System.currentTimeMillis()
            // 86,400,000 ms is 24 hours, so the query covers the last day. Interval type 0 is
            // INTERVAL_DAILY.
            val start = end - 86400000L
            val usageStatsList = usageStatsManager.queryUsageStats(0, start, end)
            val adapter = BatteryUsageAdapter()
            binding.usageList.adapter = adapter

        }
    }
}
