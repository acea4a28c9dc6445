package app.alarm

import a0.q_2

import alarm.AlarmPlayer

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager

class AlarmNotifier(val context: Context) {

    var ringing = false

    var savedFilter = -99
    var savedMode = -99
    var savedVolume = -99
    var lastTimestamp: Long = -99
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    val mainHandler = Handler(Looper.getMainLooper())

    var player: AlarmPlayer? = null

    val channelBuilder = q_2(context, "Alarm Channel").apply {
        s.icon = android.R.drawable.ic_lock_idle_alarm
        d(2)
        d(8)
        n = "alarm"
        i = 2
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
