package com.rensario.battery.ui.splash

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
import j0.NotificationChannelHelper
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
                dataHolder.loadDefaults(this)
            }.start()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating an existing channel again keeps
        // the user's settings, so this can run on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannelHelper.prepare()
            val channel1 = NotificationChannelHelper.createChannel()
            NotificationChannelHelper.setBasics(channel1)
            NotificationChannelHelper.setLights(channel1)
            NotificationChannelHelper.setVibration(channel1)
            notificationManager.createNotificationChannel(channel1)

            NotificationChannelHelper.prepare()
            val channel2 = NotificationChannelHelper.createReminderChannel()
            NotificationChannelHelper.setBasics(channel2)
            NotificationChannelHelper.setBadge(channel2)
            NotificationChannelHelper.setVibration(channel2)
            notificationManager.createNotificationChannel(channel2)

            NotificationChannelHelper.prepare()
            val channel3 = NotificationChannelHelper.createAlertChannel()
            NotificationChannelHelper.setBasics(channel3)
            NotificationChannelHelper.setBadge(channel3)
            NotificationChannelHelper.setVibration(channel3)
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
