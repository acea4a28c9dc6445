/*
 * A full-screen alarm screen shown over the lock screen with the screen kept on. onCreate reads
 * the alarm data and start times from the intent, shows an MREC banner, subscribes to battery
 * events delivered on the main thread to AlarmLevelObserver, wires the stop and close buttons, and
 * starts the scale animations. When tone or vibration is enabled, a one-second countdown on the
 * stop label runs alongside a ServiceTask posted for the end of the alarm duration. The handler is
 * shared by all of this work, and onDestroy clears it, disposes the subscription, releases the ad
 * and sends "close_alarm" to BatteryAlarmService.
 */
package com.rensario.battery.ui.alarm

import alarmscreen.ActionClickListener
import alarmscreen.AlarmLevelObserver
import alarmscreen.AnimationStarter
import app.binding.ViewBindingFactory
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.rensario.battery.R
import com.rensario.battery.services.BatteryAlarmService
import ui.binding.BatteryActivityBinding
import app.alarm.data.AlarmDataHolder
import events.BatteryEventSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import observers.Consumer
import tasks.ServiceTask
import app.ui.AdType
import app.ui.BannerAdManager
import app.ui.PrefsHelper
import app.ui.ThemeHelper

class AlarmActivity : BaseActivity(R.layout.activity_alarm) {

  companion object {

    /**
     * Integer division truncates each field. For example, 3,725,000 ms gives 3725 s, which formats
     * as "01:02:05", while 125,000 ms has no hours and gives "02:05".
     */
    fun formatElapsedTime(elapsedMillis: Long): String {
      val totalSeconds = elapsedMillis / 1000

      val hours = totalSeconds / 60 / 60
      val minutes = totalSeconds / 60 % 60
      val seconds = totalSeconds % 60

      return if (hours == 0L) {
        String.format("%02d:%02d", minutes, seconds)
      } else {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
      }
    }
  }

  val binding: BatteryActivityBinding by viewBinding(ViewBindingFactory(0) as (AlarmActivity) -> BatteryActivityBinding)
  lateinit var dataHolder: AlarmDataHolder
  lateinit var batteryManager: BatteryManager
  var disposable: Disposable? = null
  var previousLevel = -99
  var alarmStartTime = 0L
  var chargeStartTime = 0L
  var initialCharge = 0
  val handler = Handler(Looper.getMainLooper())

  override fun onCreate(savedInstanceState: Bundle?) {
    // Theme setup runs before super.onCreate, so it is already in place when the layout is
    // inflated.
    ThemeHelper.applyDarkMode()
    ThemeHelper.applyTheme(false, this)
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    // From API 30 the bars are hidden through WindowInsetsController and come back briefly on a
    // swipe. Older versions use the deprecated immersive-sticky flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      window.insetsController?.apply {
        systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsets.Type.statusBars())
        hide(WindowInsets.Type.navigationBars())
      }
      window.setDecorFitsSystemWindows(false)
    } else {
      @Suppress("DEPRECATION")
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          or View.SYSTEM_UI_FLAG_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Short-edges mode lets the content extend into a display cutout.
      window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // From API 27, setShowWhenLocked and setTurnScreenOn take the place of the deprecated window
    // flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true)
      setTurnScreenOn(true)
    } else {
      @Suppress("DEPRECATION")
      window.addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
      )
    }

    BannerAdManager.INSTANCE.replaceOwner(this)
    BannerAdManager.adUnitId = getString(R.string.ad_unit_alarm_screen)
    BannerAdManager.format = AdType.MREC
    BannerAdManager.showAd(binding.adContainer)

    batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager

    // From API 33 the typed getSerializableExtra is used. When the extra is missing, dataHolder
    // falls back to a new AlarmDataHolder.
    val currentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra("alarmData", AlarmDataHolder::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getSerializableExtra("alarmData") as AlarmDataHolder?
    }
    dataHolder = currentData ?: AlarmDataHolder()
    // The level the alarm rang at, until the first battery reading shows the current one.
    binding.tvBatteryLevel.text = String.format("%d%%", dataHolder.percentage)

    // A missing alarmStartTime defaults to now. A missing chargeStartTime then equals
    // alarmStartTime, so the time taken shows "00:00".
    alarmStartTime = intent.getLongExtra("alarmStartTime", System.currentTimeMillis())
    chargeStartTime = intent.getLongExtra("chargeStartTime", alarmStartTime)

    initialCharge = intent.getIntExtra("initialCharge", 0)

    // For example, if charging started 90 minutes before the alarm, the difference is 5,400,000 ms
    // and the label reads "01:30:00".
    val totalChargingTime = alarmStartTime - chargeStartTime
    binding.tvTimeTaken.text = (formatElapsedTime(totalChargingTime))

    val tempUnit = PrefsHelper.getIntPref("temperature_unit")

    // Battery events: subscribed on the io scheduler, delivered on the main thread
    val receiverRef = Ref.ObjectRef<Any?>()
    // The same receiverRef goes to both the emitting source and the doOnCancel action, so they
    // share one reference.
    val source = Flowable.create(BatteryEventSource(this, receiverRef), BackpressureStrategy.BUFFER)
    val alarmObservable = source.doOnCancel(BatteryEventSource(this, receiverRef)).subscribeOn(Schedulers.io())
    val mainThread = AndroidSchedulers.mainThread()

    // The subscription is kept so onDestroy can dispose it.
    disposable = alarmObservable
      .observeOn(mainThread)
      .subscribe(Consumer(1, AlarmLevelObserver(this, tempUnit)))

    binding.mbStop.setOnClickListener(ActionClickListener(this, 0))

    binding.mbClose.setOnClickListener(ActionClickListener(this, 1))

    val scaleInOutBottom: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in_out_bottom)
    val scaleInOutTop = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in_out_top)
    val scaleLeft = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in_out_left)
    val scaleRight = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in_out_right)

    binding.ivAnimationBottom.startAnimation(scaleInOutBottom)
    binding.ivAnimationTop.startAnimation(scaleInOutTop)
    // The left and right animations start 1000 ms and 1500 ms later through the handler, so
    // onDestroy can drop them if they have not run yet.
    handler.postDelayed(AnimationStarter(this, scaleLeft, 0), 1000)
    handler.postDelayed(AnimationStarter(this, scaleRight, 1), 1500)

    if (dataHolder.toneDataHolder.isEnabled || dataHolder.vibrationDataHolder.isEnabled) {
      // For example, with a 60 s duration and the screen opened 15 s after alarmStartTime, 45,000
      // ms remain and the label reads the stop text followed by "00:45".
      binding.mbStop.text = String.format("%s %s", getString(R.string.stop), formatElapsedTime(getRemainingMillis().coerceAtLeast(0)))
      // The label is refreshed every second until it reaches zero.
      handler.postDelayed(object : Runnable {
        override fun run() {
          binding.mbStop.text = String.format("%s %s", getString(R.string.stop), formatElapsedTime(getRemainingMillis().coerceAtLeast(0)))
          // Reposting stops once the remaining time is zero or less, and the last label shows
          // "00:00" because of coerceAtLeast.
          if (getRemainingMillis() > 0) {
            handler.postDelayed(this, 1000)
          }
        }
      }, 1000)

      // If the alarm duration has already passed, the delay is zero or negative and the task runs
      // as soon as the main looper is free.
      handler.postDelayed(ServiceTask(this, 4), getRemainingMillis())
    } else {
      binding.mbStop.visibility = View.GONE
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // changeState starts BatteryAlarmService with "close_alarm", which clears the alarm handler,
    // stops ringing and cancels the alarm notification.
    BatteryAlarmService.changeState(this, "close_alarm")
    disposable?.let { it.dispose() }
    BannerAdManager.destroyForOwner(this)
    handler.removeCallbacksAndMessages(null)
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    // Pressing Home finishes this activity together with the activities below it in the same
    // affinity.
    finishAffinity()
  }

  @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
  override fun onBackPressed() {
    super.onBackPressed()
    // Back likewise closes the whole affinity, not just this screen.
    finishAffinity()
  }

  /**
   * The duration is stored in seconds, so it is multiplied by 1000 before the elapsed time since
   * alarmStartTime is taken away. The result goes negative once the duration has passed, for
   * example 30 s at 40 s elapsed gives -10,000.
   */
  fun getRemainingMillis(): Long {
    val alarmDuration = dataHolder.duration * 1000

    val elapsedMillis = System.currentTimeMillis() - alarmStartTime

    return alarmDuration - elapsedMillis
  }
}
