/*
 * Hosts three tabs in one container: alarms is shown at start, and status and settings are created
 * and added only when first needed, then switched by hiding and showing. currentFragment records
 * the visible tab; showFragment updates it and onResume reads it to keep the bottom bar in step.
 * On first launch a one-time prompt sends the user to an auto-start screen or to the
 * battery-optimization exemption request. Startup also starts the alarm service, asks for
 * notification permission, checks past purchases through the billing client and applies the saved
 * language.
 */
package com.rensario.battery.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow

import base.BaseActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rensario.battery.R
import com.rensario.battery.services.BatteryAlarmService

import app.binding.ViewBindingFactory
import app.battery.ui.AlarmsFragment
import app.battery.ui.SettingsFragment
import app.battery.ui.StatusFragment

import locale.applyLocale

import app.ui.BillingQueryHelper
import app.ui.Language
import premium.PremiumStatus
import ui.binding.BottomNavBinding
import ui.binding.DialogIgnoreBatteryOptimizationBinding
import utils.PermissionHelper
import utils.readPref
import utils.writePref

class HomeActivity : BaseActivity(R.layout.activity_home) {

    /**
     * The delegate builds the binding when first read, which is the setContentView call in
     * onCreate.
     */
    private val binding: BottomNavBinding by viewBinding(ViewBindingFactory(2) as (HomeActivity) -> BottomNavBinding)
    private val handler = Handler(Looper.getMainLooper())

    private val alarmsFragment = AlarmsFragment()
    private lateinit var settingsFragment: SettingsFragment
    private lateinit var statusFragment: StatusFragment
    /**
     * Starts as alarmsFragment because that is the tab put into mainFrame at startup, so the first
     * showFragment call hides it.
     */
    private var currentFragment: Fragment = alarmsFragment

    /**
     * Holds the latest purchase-check result: true when a purchase was found.
     */
    private var isSelectionPending = false

    /**
     * Marked for API 33 because the POST_NOTIFICATIONS permission it checks and requests exists
     * only from that level.
     */
    @SuppressLint("BatteryLife")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        supportFragmentManager.commitNow(allowStateLoss = true) {
            // Tabs restored with a recreated activity are replaced, not stacked under.
            replace(R.id.mainFrame, alarmsFragment)
        }


        // Creates the status tab 500 ms after start unless selecting the tab already did so, which
        // keeps an added instance from being swapped for a new, detached one.
        handler.postDelayed({
            if (!::statusFragment.isInitialized) {
                statusFragment = StatusFragment()
            }
        }, 500)



        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_status -> {
                    if (!::statusFragment.isInitialized) {
                        statusFragment = StatusFragment()
                    }
                    // Adds the tab to the container only once; later selections just hide and show
                    // it.
                    if (!statusFragment.isAdded) {
                        supportFragmentManager.commitNow(allowStateLoss = true) {
                            add(R.id.mainFrame, statusFragment)
                        }
                    }
                    showFragment(statusFragment)
                }
                R.id.action_alarms -> {
                    showFragment(alarmsFragment)
                }
                R.id.action_settings -> {
                    if (!::settingsFragment.isInitialized) {
                        settingsFragment = SettingsFragment()
                    }
                    if (!settingsFragment.isAdded) {
                        supportFragmentManager.commitNow(allowStateLoss = true) {
                            add(R.id.mainFrame, settingsFragment)
                        }
                    }
                    showFragment(settingsFragment)
                }
            }
            // Returning true lets the bottom bar mark the tapped item as selected.
            true
        }



        // The default of true makes this branch run only on the first launch; the flag is cleared
        // at once, so the prompt is not repeated even if the user leaves it unanswered.
        if ("is_first_timer".readPref(true)) {
            "is_first_timer".writePref(false)

            val customAlertDialog = DialogIgnoreBatteryOptimizationBinding.inflate(layoutInflater)
            val customDialog = MaterialAlertDialogBuilder(this, R.style.CustomDialogue)
                .setView(customAlertDialog.root)
                .create()
            val manufacturerToAutoStart = mapOf(
                "xiaomi" to ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                ),
                "oppo" to ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                ),
                "vivo" to ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                ),
                "letv" to ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                ),
                "honor" to ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            )

            // The lowercase manufacturer name is the map key; a device not listed gives null and
            // takes the battery-optimization path.
            var autoStartActivityName = manufacturerToAutoStart[Build.MANUFACTURER.lowercase()]


            if (autoStartActivityName != null) {
                // The dialog's confirm button dismisses it and opens the matched auto-start
                // screen.
                customDialog.show()
                Intent().apply {
                    component = autoStartActivityName
                }.also { intent ->
                    customAlertDialog.mbConfirm.setOnClickListener {
                        customDialog.dismiss()
                        startActivity(intent)
                    }
                }
            } else {
                // Fallback: direct user to battery optimization settings

                Intent().also { intent ->
                    val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                    val packageName = "com.rensario.battery"
                    // The exemption request is sent only when the app is not already exempt;
                    // otherwise nothing is shown.
                    if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        // Already ignoring battery optimizations, no need to do anything
                    } else {
                        // Not ignoring battery optimizations, ask the user to disable it
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                }

            }
        }


        // Starts the service whether or not notifications are allowed; it is started again once
        // the permission is granted.
        BatteryAlarmService.changeState(this, BatteryAlarmService.ACTION_START)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The launcher forwards the result to PermissionHelper.onPermissionResult, which is
            // assigned further down; that order works because the result arrives after onCreate
            // has returned.
            val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                PermissionHelper.onPermissionResult?.invoke(PermissionHelper.REQUEST_CODE, it)
            }
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Restores previous purchases; the callback reports whether a purchase was found
        val onPurchaseChecked: (Boolean) -> Unit = { isSelectionPending = it; if (it) app.ui.BannerAdManager.destroyAll() }
        // A stored premium flag fires the callback at once, before the billing query, which may
        // call it again with its own result.
        if (PremiumStatus.purchased) {
            onPurchaseChecked(true)
        }
        val billingClient = BillingClient.newBuilder(applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val subsParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // BillingQueryHelper receives the connection callbacks along with both query settings, one
        // for one-time products and one for subscriptions, and the purchase callback.
        billingClient.startConnection(
            BillingQueryHelper(billingClient, inAppParams, subsParams, onPurchaseChecked)
        )

        // Only the shared request code counts; a grant restarts the service and a denial does
        // nothing.
        PermissionHelper.onPermissionResult = { requestCode, enabled ->
            if (requestCode == PermissionHelper.REQUEST_CODE) {
                when (enabled) {
                    true -> {
                        // User allowed permission
                        BatteryAlarmService.changeState(
                            this,
                            BatteryAlarmService.ACTION_START
                        )
                    }

                    false -> {
                        // User denied the permission
                    }
                }
            }
        }

        // Back closes every activity in the task instead of stepping between tabs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })


        // first throws when no entry matches, so the stored code, or its "-" default, must equal
        // one of the Language codes.
        applyLocale(Language.entries.first {
            it.code == "language".readPref("-")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        PermissionHelper.unregister(this)
        // statusFragment may never have been set if the activity ends within 500 ms and the tab
        // was never opened; reading it then throws, and the catch swallows that.
        try {
            statusFragment.release()
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Setting selectedItemId runs the item listener, so the tab shown in currentFragment is
        // shown again and the bar matches it.
        when (currentFragment) {
            is AlarmsFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_alarms
            }

            is SettingsFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_settings

            }

            is StatusFragment -> {
                binding.bottomNavigation.selectedItemId = R.id.action_status

            }
        }

    }

    /**
     * Hide and show run in one synchronous commit, so the next call sees currentFragment already
     * updated; if the fragment is already current, it is hidden and shown in the same commit.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.commitNow(allowStateLoss = true) {
            hide(currentFragment)
            show(fragment)
        }
        currentFragment = fragment
    }
}
