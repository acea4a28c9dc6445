package app.alarm

import alarm.AlarmSpeaker

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import app.alarm.data.AlarmDataHolder
import app.alarm.types.ToneType
import app.ui.ChargeNotifier
import com.rensario.battery.ui.alarm.AlarmActivity

class AlarmNotifier(val context: Context) {

    var ringing = false

    var savedFilter = -99
    var savedMode = -99
    var savedVolume = -99
    var lastTimestamp: Long = -99

    // The charge session a ringing alarm is measured from, kept by the service's battery consumer:
    // the plugged state and level at the last plug change (lastTimestamp is its time), and the
    // level of the previous reading.
    var lastPlugged = -99
    var initialCharge = 0
    var lastLevel = -99

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    val mainHandler = Handler(Looper.getMainLooper())

    var player: AlarmSpeaker? = null

    val notificationBuilder = NotificationCompat.Builder(context, "Alarm Channel").apply {
        setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
        setOngoing(true)
        setOnlyAlertOnce(true)
        setCategory(NotificationCompat.CATEGORY_ALARM)
        priority = NotificationCompat.PRIORITY_MAX
    }

    /**
     * Rings an alarm: posts the "alarm" notification whose full-screen intent opens the alarm
     * screen, raises the alarm stream to its maximum and plays the tone or speaks the level at the
     * alarm's own volume, vibrates with its pattern, and stops after its duration (seconds).
     */
    fun startRinging(alarm: AlarmDataHolder) {
        ringing = true
        val alarmStartTime = System.currentTimeMillis()

        val intent = Intent(context, AlarmActivity::class.java).apply {
            putExtra("alarmData", alarm)
            putExtra("alarmStartTime", alarmStartTime)
            putExtra("chargeStartTime", lastTimestamp)
            putExtra("initialCharge", initialCharge)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
        }
        // FLAG_UPDATE_CURRENT puts this alarm's extras into a PendingIntent kept from an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            context, 113, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentTitle("Battery Alarm")
        notificationBuilder.setContentText("Battery level reached ${alarm.percentage}%")
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setFullScreenIntent(pendingIntent, true)
        val notification = notificationBuilder.build()
        // A swipe can't clear it; close_alarm cancels it.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        notificationManager.notify("alarm", 1, notification)

        val tone = alarm.toneDataHolder
        // A duration of 0 plays no sound.
        if (tone.isEnabled && alarm.duration != 0) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0
            )
            player = AlarmSpeaker(context).apply {
                setVolume(tone.volume)
                when (tone.toneType) {
                    // Speaks "Charge is N percent" over and over once the engine is up.
                    ToneType.TYPE_TTS -> initSpeech(ChargeNotifier(this, alarm))
                    ToneType.TYPE_CUSTOM -> playUri(context, Uri.parse(tone.toneInfo), true)
                    else -> playDefaultTone(context, true)
                }
            }
        }

        val vibration = alarm.vibrationDataHolder
        if (vibration.isEnabled) {
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Repeating from index 0 loops the pattern until the vibrator is cancelled.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    vibration.vibrationPattern.pattern,
                    if (vibration.repeatVibration) 0 else -1
                )
            )
        }

        mainHandler.postDelayed({ stopRinging() }, alarm.duration * 1000L)
    }

    /**
     * Undoes what startRinging changed: sound and vibration stop and the alarm stream gets its
     * volume back. The alarm notification stays until close_alarm.
     */
    fun stopRinging() {
        mainHandler.removeCallbacksAndMessages(null)
        stop()
        if (savedVolume != -99) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0)
            savedVolume = -99
        }
    }

    fun stop() {
        ringing = false

        // VibratorManager exists only from API 31; older releases fall back to the deprecated
        // VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.cancel()
        } else {
            @Suppress("DEPRECATION")
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        }
        player?.release()

        // Nulling the player after release means a repeated stop() does not release it twice.
        player = null

    }

    companion object{
        @JvmStatic
        fun formatDuration(millis: Long): String {
            // Millis are truncated to whole seconds, so under 1000 ms or negative input yields "0
            // Seconds". For example, 3_661_000 gives "1 Hour 1 Minute 1 Second", but 7_200_000
            // gives "2 Hours " with a trailing space.
            val totalSeconds = (millis / 1000).toInt()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            val sb = StringBuilder()

            if (hours > 0) {
                sb.append(hours).append(" Hour").append(if (hours > 1) "s" else "").append(" ")
            }

            if (minutes > 0) {
                sb.append(minutes).append(" Minute").append(if (minutes > 1) "s" else "").append(" ")
            }

            if (seconds > 0) {
                sb.append(seconds).append(" Second").append(if (seconds > 1) "s" else "")
            } else if (sb.isEmpty()) {
                // If everything is 0, force "0 Seconds"
                sb.append("0 Seconds")
            }

            return sb.toString()
        }
    }
}
