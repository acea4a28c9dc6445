/*
 * Gives each screen its layout through the AppCompatActivity constructor. It applies the saved
 * theme before the activity is created and listens for theme changes for the activity's whole
 * life.
 */
package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.receiver.DispatchReceiver
import app.ui.ThemeHelper

/**
 * The base of the app's screens: an AppCompatActivity with its layout that wears the chosen theme.
 */
open class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    // Restarts this screen when the theme screen sends BROADCAST_THEME_CHANGED, so it wears the new
    // theme.
    private val themeChangeReceiver = DispatchReceiver(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so the theme is in place before the content view is
        // inflated.
        ThemeHelper.applyTheme(false, this)
        super.onCreate(savedInstanceState)
        // Registered with the in-process LocalBroadcastManager, so only broadcasts sent within
        // this app reach it. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(themeChangeReceiver, IntentFilter("BROADCAST_THEME_CHANGED"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeChangeReceiver)
        super.onDestroy()
    }
}
