package com.rensario.battery.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.rensario.battery.R
import com.rensario.battery.ui.home.HomeActivity
import events.BatteryEventSource
import app.alarm.AlarmNotifier
import app.alarm.BatteryNotifier
import kotlin.jvm.internal.Ref
import app.battery.alarm.DispatchLambda
import observers.Consumer
import tasks.ServiceTask
import app.ui.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BatteryAlarmService : Service() {

  companion object {

    // The action HomeActivity sends once notifications are allowed: the service starts (and
    // shows its notification).
    const val ACTION_START = "start"

    /**
     * Starts the service with action as the intent action; onStartCommand acts on it. From API
     * 26 this is a foreground-service start, and onCreate calls startForeground.
     */
    @JvmStatic
    fun changeState(context: Context, action: String) {
      val intent = Intent(context, BatteryAlarmService::class.java).setAction(action)
      ContextCompat.startForegroundService(context, intent)
    }

    // The battery state the home-screen widgets read, as the earlier service kept it; the battery
    // consumer sets it on each reading. nextAlarmCharge -1 means no alarm is pending, and
    // temperature is in °F when useFahrenheit, else in °C.
    @JvmField var currentCharge = 0
    @JvmField var startCharge = 0
    @JvmField var nextAlarmCharge = -1
    @JvmField var currentMilliamps = 0
    @JvmField var temperature = 0f
    @JvmField var isCharging = false
    @JvmField var useFahrenheit = false

    /**
     * Updates every placed instance of the provider's widget through its onUpdate, with the ids
     * the widget manager holds for that provider (none placed: an empty array).
     */
    @JvmStatic
    fun updateWidgets(context: Context, provider: AppWidgetProvider) {
      val manager = AppWidgetManager.getInstance(context)
      provider.onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, provider.javaClass)))
    }
  }

  lateinit var batteryManager: BatteryManager
  lateinit var serviceNotificationHelper: BatteryNotifier
  var alarmSubscription: Disposable? = null
  lateinit var alarmHelper: AlarmNotifier

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    serviceNotificationHelper = BatteryNotifier(this)
    alarmHelper = AlarmNotifier(this)
    batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager

    val activityIntent = Intent(this, HomeActivity::class.java).apply {
      // SINGLE_TOP with CLEAR_TOP brings back an existing HomeActivity instead of stacking a new
      // copy on top of it.
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
      this, 0, activityIntent,
      PendingIntent.FLAG_IMMUTABLE
    )

    val builder = NotificationCompat.Builder(this, "Notification Channel").apply {
      setSmallIcon(R.drawable.ic_battery_alarm)
      setContentTitle("Battery Alarm")
      setContentText("Battery Alarm is running")
      setOngoing(true)
      setOnlyAlertOnce(true)
      setContentIntent(pendingIntent)
      setCategory(NotificationCompat.CATEGORY_SERVICE)
    }

    // FLAG_NO_CLEAR is added to the ongoing and only-alert-once flags
    val notification = builder.build().apply {
      flags = flags or Notification.FLAG_NO_CLEAR
    }

    // Id 1 is the same id that onDestroy cancels through the helper's notification manager.
    startForeground(1, notification)

    // The helper gets the same builder used for the foreground notification, so its icon and style
    // updates change that notification.
    serviceNotificationHelper.notificationBuilder = builder
    serviceNotificationHelper.updateIcon()
    serviceNotificationHelper.updateStyle()

    val thread = Thread(ServiceTask(this, 2))
    thread.start()

    // Battery events: subscribed on the io scheduler, delivered on the main thread
    val receiverRef = Ref.ObjectRef<Any?>()
    val source = Flowable.create(BatteryEventSource(this, receiverRef), BackpressureStrategy.BUFFER)
    val alarmObservable = source.doOnCancel(BatteryEventSource(this, receiverRef)).subscribeOn(Schedulers.io())
    val mainThread = AndroidSchedulers.mainThread()

    alarmSubscription = alarmObservable
      .observeOn(mainThread)
      .subscribe(Consumer(0, DispatchLambda(this, 1)))
  }

  override fun onDestroy() {
    // This guard keeps onDestroy from throwing if onCreate failed before the helper was assigned.
    if (::serviceNotificationHelper.isInitialized) {
      serviceNotificationHelper.handler.removeCallbacksAndMessages(null)
      serviceNotificationHelper.context.unregisterReceiver(serviceNotificationHelper.dateChangedReceiver)
      serviceNotificationHelper.notificationManager.cancel(1)
      alarmHelper.stopRinging()
    }
    super.onDestroy()
    // The subscription is null if onCreate never reached the subscribe call.
    alarmSubscription?.dispose()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val action = intent?.action
    // A null intent or an unknown action does nothing.
    action?.let {
      when (action) {
        "temp_unit_changed" -> {
          serviceNotificationHelper.temperatureUnit = PrefsHelper.getIntPref("temperature_unit")
          serviceNotificationHelper.updateNotification(null)
        }

        "icon_type_changed" -> serviceNotificationHelper.updateIcon()
        "style_type_changed" -> serviceNotificationHelper.updateStyle()
        "alarm_changed" -> {
          val thread = Thread(ServiceTask(this, 2))
          thread.start()
          serviceNotificationHelper.updateNotification(null)
        }

        "stop_alarm_ringing" -> {
          alarmHelper.stopRinging()
        }

        "close_alarm" -> {
          alarmHelper.mainHandler.removeCallbacksAndMessages(null)
          alarmHelper.stopRinging()
          // The tag "alarm" keeps this separate from the untagged foreground notification, which
          // also uses id 1.
          alarmHelper.notificationManager.cancel("alarm", 1)
        }

        "stop_service" -> stopSelf()
      }
    }
    // Service's default result is START_STICKY, so after a restart the intent can be null.
    return super.onStartCommand(intent, flags, startId)
  }
}
