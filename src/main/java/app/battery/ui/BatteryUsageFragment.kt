/*
 * Shows an app usage list that depends on the usage-access app op. onResume shows the permission
 * notice whenever the op is not MODE_ALLOWED, so it updates after the user comes back from
 * granting it. onViewCreated wires the ask-permission button and, only when the op is already
 * allowed, queries the last day of usage stats and attaches an adapter. On Android Q and later
 * both methods use unsafeCheckOpNoThrow, since checkOpNoThrow is deprecated there; neither variant
 * throws for a denied op.
 */
package app.battery.ui

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.format.DateUtils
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
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The op is checked for this app's own uid and package name, so the result reflects
            // whether this app has been granted usage access.
            mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        } else {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        }
        // Ignored, errored and default modes all show the notice.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            binding.permissionNotice.visibility = View.GONE
        } else {
            binding.permissionNotice.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         binding.mbAskPermission.setOnClickListener(ViewClickListener(this,9))
        val context = requireContext()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        } else {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
        }
        // Without usage access nothing else is set up, so the list stays without an adapter.
        if (mode != AppOpsManager.MODE_ALLOWED) {
        } else {
            val usageStatsManager = requireContext().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val end = System.currentTimeMillis()
            // The query covers the last day.
            val start = end - DateUtils.DAY_IN_MILLIS
            // INTERVAL_DAILY with a one-day range asks the system for its daily buckets that fall
            // within that window.
            val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end)
            // The adapter is built with no arguments and attached immediately.
            val adapter = BatteryUsageAdapter()
            binding.usageList.adapter = adapter

        }
    }
}
