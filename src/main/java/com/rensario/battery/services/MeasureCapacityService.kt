/*
 * A foreground service that shows an ongoing high-priority notification with a Skip action and,
 * while it runs, feeds ACTION_BATTERY_CHANGED broadcasts to batteryReceiver. onCreate builds the
 * notification, calls startForeground with id 99 and registers the receiver. onStartCommand reacts
 * only to ACTION_SKIP: it sets the battery_capacity_measured pref, sends a local
 * "measured_capacity" broadcast and stops the service. onDestroy undoes the setup by clearing the
 * handler, unregistering the receiver and cancelling notification 99.
 */
package com.rensario.battery.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensario.battery.R
import com.rensario.battery.ui.home.HomeActivity
import app.receiver.DispatchReceiver
import app.ui.PrefsHelper

class MeasureCapacityService : Service() {

  companion object {
    private const val ACTION_SKIP = "close_measure_service"

    // The status tab and the additional settings' "measure" row start the measurement here.
    @JvmStatic
    fun startMeasurement(context: Context) {
      // A foreground-service start obliges the service to call startForeground soon after it is
      // created, which onCreate does with id 99.
      ContextCompat.startForegroundService(context, Intent(context, MeasureCapacityService::class.java))
    }
  }

  lateinit var notificationManager: NotificationManager
  lateinit var notificationBuilder: NotificationCompat.Builder
  lateinit var batteryManager: BatteryManager
  lateinit var batteryReceiver: DispatchReceiver
  @JvmField
  var isCharging = false
  var startTimeMillis = 0L
  @JvmField
  var startLevel = 0
  @JvmField
  var lastLevel = 0
  @JvmField var chargeSum = 0L

  @JvmField val handler = Handler(Looper.getMainLooper())

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
    batteryReceiver = DispatchReceiver(this, 3)

    notificationBuilder = NotificationCompat.Builder(this, "Battery Capacity Measuring Channel")

    // The intent is explicit to this service, so tapping Skip comes back through onStartCommand
    // with ACTION_SKIP.
    val skipIntent = Intent(
      ACTION_SKIP,
      null,
      this,
      MeasureCapacityService::class.java
    )

    // The fixed request code 12345 together with FLAG_UPDATE_CURRENT means a repeated onCreate
    // updates the same PendingIntent instead of adding a new one.
    val pending: PendingIntent = PendingIntent.getService(
      this, 12345, skipIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val action = NotificationCompat.Action.Builder(R.drawable.ic_close, getString(R.string.skip), pending).build()

    notificationBuilder.apply {
      setPriority(NotificationCompat.PRIORITY_HIGH)
      // With FLAG_ONE_SHOT, tapping the notification body can open HomeActivity only once.
      setContentIntent(
        PendingIntent.getActivity(
          this@MeasureCapacityService, 0,
          Intent(this@MeasureCapacityService, HomeActivity::class.java),
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
      )
      setSmallIcon(R.drawable.ic_battery_alarm)
      setContentTitle(getString(R.string.measuring_battery_capacity))
      addAction(action)
      setContentText(getString(R.string.measuring_battery_capacity_desc))
      setOngoing(true)
    }

    // The same id 99 is cancelled in onDestroy, so the two must stay in step.
    startForeground(99, notificationBuilder.build())

    // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
    // straight away and then every later change.
    registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
  }

  override fun onDestroy() {
    // Pending handler callbacks are dropped first, so no posted work runs after the receiver is
    // unregistered.
    handler.removeCallbacksAndMessages(null)
    unregisterReceiver(batteryReceiver)
    notificationManager.cancel(99)
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val action = intent?.action
    when (action) {
      ACTION_SKIP -> {
        PrefsHelper.putBooleanPref("battery_capacity_measured", true)
        // The pref is written before the broadcast goes out.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("measured_capacity"))
        stopSelf()
      }
    }
    // Any other intent, including the one startMeasurement sends, falls through to the default
    // return.
    return super.onStartCommand(intent, flags, startId)
  }
}
