package com.rensario.battery.ui.splash

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.alarm.data.AlarmDataHolder
import app.ui.PrefsHelper
import app.ui.ThemeHelper
import com.rensario.battery.ui.home.HomeActivity

/**
 * Launch screen that applies the theme and creates the notification channels, then closes itself
 * after 500 ms.
 * It opens the home screen as it closes.
 */
class SplashBufferActivity : AppCompatActivity() {

    private val ready = true

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val FLAG_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Il tema va applicato prima di super.onCreate
        ThemeHelper.applyDarkMode()
        ThemeHelper.applyTheme(false, this)

        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()

        splashScreen.setKeepOnScreenCondition {
            // ready never changes, so the system splash stays up until finish() runs.
            ready
        }

        // A missing preference counts as a first run.
        if (PrefsHelper.getBooleanPref("is_first_timer", true)) {
            Toast.makeText(this, "Welcome to Battery Alarm", Toast.LENGTH_SHORT).show()
            val dataHolder = AlarmDataHolder()
            // Defaults load off the main thread so onCreate is not blocked.
            Thread {
                dataHolder.insert(this)
            }.start()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating an existing channel again keeps
        // the user's settings, so this can run on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app plays its own sounds and vibrates by each alarm's own pattern, so no channel
            // does either.
            val channel1 = NotificationChannel("Notification Channel", "Battery status", NotificationManager.IMPORTANCE_DEFAULT)
            channel1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel1.setShowBadge(false)
            channel1.setSound(null, null)
            channel1.enableLights(false)
            channel1.enableVibration(false)
            notificationManager.createNotificationChannel(channel1)

            val channel2 = NotificationChannel("Alarm Channel", "Battery alarms", NotificationManager.IMPORTANCE_HIGH)
            channel2.setSound(null, null)
            channel2.setShowBadge(false)
            channel2.enableVibration(false)
            notificationManager.createNotificationChannel(channel2)

            val channel3 = NotificationChannel("Battery Capacity Measuring Channel", "Battery capacity measuring", NotificationManager.IMPORTANCE_LOW)
            channel3.setSound(null, null)
            channel3.setShowBadge(false)
            channel3.enableVibration(false)
            notificationManager.createNotificationChannel(channel3)
        }

        // Chiusura dello splash dopo 0.5s
        mainHandler.postDelayed({
            // Prima si apre la home
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }, 500)
    }
}
