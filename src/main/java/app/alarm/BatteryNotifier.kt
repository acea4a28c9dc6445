/*
 * Keeps one status-bar notification, id 1, in step with the battery state, the chosen display
 * style and the chosen small-icon type. updateIcon and updateStyle read their preference, fall
 * back to DEFAULT for out-of-range values, restart or stop traffic polling, and re-render with the
 * last known state. updateNotification fills the title and text or the custom RemoteViews, paints
 * a small icon on the shared IconPainter bitmap, then builds and posts. notificationBuilder must
 * be assigned before any of these three run. The traffic fields are the shared state handed to
 * TrafficUpdateTask and drawn by the speed style and icons.
 */
package app.alarm

import app.alarm.data.AlarmDataHolder
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import battery.BatteryState
import com.rensario.battery.R
import extensions.formatTemperature
import extensions.getBatteryCapacity
import painter.IconPainter
import app.receiver.DispatchReceiver
import runnables.TrafficUpdateTask
import settings.NotificationIcon
import settings.NotificationStyle
import app.ui.PrefsHelper
import app.ui.ThemeHelper
import java.util.Locale
import kotlin.math.abs

class BatteryNotifier(val context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Must be assigned from outside before updateIcon, updateStyle or updateNotification is
     * called; otherwise accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Set only by updateNotification from a non-null state; the other methods check isInitialized
     * before reading it.
     */
    lateinit var batteryState: BatteryState
    private var iconType: NotificationIcon = NotificationIcon.DEFAULT
    private var style: NotificationStyle = NotificationStyle.DEFAULT

    /**
     * Created only when the MODERN style is selected; the MODERN branch of updateNotification
     * writes its text views.
     */
    private var remoteViews: RemoteViews? = null

    /**
     * Charging current shown as mA; zero makes formatDuration return "..." and makes the DEFAULT
     * style show "Alarm: None".
     */
    var current = 0
    /**
     * Read once in init and used only in the time-to-alarm formula, together with current.
     */
    val capacity: Int
    var temperatureUnit: Int

    /**
     * Baseline byte counters captured each time polling is scheduled; the speed fields are in
     * bytes per second and the totals in bytes, as formatSpeed expects.
     */
    var rxBytes = 0L
    var txBytes = 0L
    var downloadSpeed = 0L
    var uploadSpeed = 0L
    var totalDownload = 0L
    var totalUpload = 0L

    /**
     * Used only for traffic polling, so clearing all of its callbacks cancels exactly the pending
     * traffic task.
     */
    val handler = Handler(Looper.getMainLooper())

    val enabledAlarms = ArrayList<AlarmDataHolder>()
    val dateChangedReceiver = DispatchReceiver(this, 4)

    /**
     * One 96x96 bitmap and two paints are shared by every icon draw, so each drawn icon reuses and
     * overwrites the same pixels.
     */
    private val iconPainter = IconPainter().apply {
        context = this@BatteryNotifier.context

        largePaint = Paint().apply {
            isAntiAlias = true
            textSize = 70f
            typeface = Typeface.createFromAsset(
                this@BatteryNotifier.context.assets,
                "fonts/OpenSansCondensed.ttf"
            )
            textAlign = Paint.Align.CENTER
        }

        smallPaint = Paint().apply {
            isAntiAlias = true
            textSize = 40f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }

    init {
        context.registerReceiver(
            dateChangedReceiver,
            IntentFilter(Intent.ACTION_DATE_CHANGED)
        )
        // capacity is a val and must be assigned here; temperatureUnit is read once, so a later
        // preference change takes effect only if the field is reassigned.
        capacity = getBatteryCapacity(context)
        temperatureUnit = PrefsHelper.getIntPref("temperature_unit")
    }

    // Picks the enabled alarm matching the charging state that still lies ahead of the current
    // level (above it while charging, below it while discharging); among them the nearest one.
    fun findNextAlarm(state: BatteryState): AlarmDataHolder? {
        // Any non-zero plugged value, whatever the power source, counts as charging.
        val isCharging = state.plugged != 0

        // Only alarms strictly ahead of the current level pass, so an alarm equal to the level is
        // skipped; ifEmpty returns null from the whole function, so the loop below always has at
        // least one entry. For example, while charging at 50 with alarms at 80 and 60, both pass.
        val relevantAlarms = enabledAlarms.filter {
            it.isEnabled && it.whenCharging == isCharging &&
                    (if (isCharging) it.percentage > state.level
                    else it.percentage < state.level)
        }.ifEmpty { return null }

        var nearestIndex = 0
        // Larger than any percent difference, so the first alarm always sets it; the strict <
        // keeps the earlier alarm on ties. In the example above, 60 wins with a distance of 10.
        var smallestDiff = 99999
        relevantAlarms.forEachIndexed { index, alarm ->
            val diff = alarm.percentage - state.level
            // diff is negative while discharging, so the distance is its absolute value.
            if (abs(diff) < smallestDiff) {
                nearestIndex = index
                smallestDiff = abs(diff)
            }
        }
        return relevantAlarms[nearestIndex]
    }

    fun updateIcon() {
        val icons = NotificationIcon.entries

        val iconValue = PrefsHelper.getIntPref( "notification_icon")

        // The stored int is treated as an enum ordinal, so it depends on the declaration order;
        // for example, -1 or a too-large value selects DEFAULT.
        iconType = icons[if (iconValue in icons.indices) iconValue else NotificationIcon.DEFAULT.ordinal]

        when (iconType) {
            NotificationIcon.TRANSPARANT -> {
                // Converting the drawable to a bitmap icon is tried first; if the lookup returns
                // null, the resource id is used instead. updateNotification later replaces this
                // icon for the speed, level and temperature types.
                ContextCompat.getDrawable(context, R.drawable.transparent)
                    ?.let {
                        notificationBuilder.setSmallIcon(
                            IconCompat.createWithBitmap(it.toBitmap())
                        )
                    } ?: run {
                    notificationBuilder.setSmallIcon(R.drawable.transparent)
                }
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_battery_alarm)
                    ?.let {
                        notificationBuilder.setSmallIcon(
                            IconCompat.createWithBitmap(it.toBitmap())
                        )
                    } ?: run {
                    notificationBuilder.setSmallIcon(R.drawable.ic_battery_alarm)
                }
            }
        }
        // The icon type decides whether traffic polling is needed, so polling is re-evaluated
        // before re-rendering.
        scheduleTrafficUpdate()

        if (this::batteryState.isInitialized) {
            updateNotification(batteryState)
        }
    }

    fun updateStyle() {
        val styles = NotificationStyle.entries
        val styleValue = PrefsHelper.getIntPref("notification_style")

        style = styles[if (styleValue in styles.indices) styleValue else NotificationStyle.DEFAULT.ordinal]

        when (style) {
            NotificationStyle.MODERN -> {
                // A fresh RemoteViews is built on each selection; the tinted icons are set once
                // here, and the text views are filled by updateNotification.
                remoteViews = RemoteViews(context.packageName, R.layout.item_notification_modern)

                remoteViews?.apply {
                    setImageViewBitmap(
                        R.id.ivBatteryLevel,
                        ThemeHelper.getTintedBitmap(
                            R.drawable.ic_battery_alarm,
                            context
                        )
                    )
                    setImageViewBitmap(
                        R.id.ivDuration,
                        ThemeHelper.getTintedBitmap(R.drawable.ic_clock, context)
                    )
                    setImageViewBitmap(
                        R.id.ivTemperature,
                        ThemeHelper.getTintedBitmap(R.drawable.ic_hot, context)
                    )
                    setImageViewBitmap(
                        R.id.ivSpeed,
                        ThemeHelper.getTintedBitmap(R.drawable.ic_speed, context)
                    )
                }
                notificationBuilder.setContent(remoteViews)
                notificationBuilder.setCustomContentView(remoteViews)
            }
            else -> {
                // Clearing the custom views lets the standard title and text set by the other
                // styles show.
                notificationBuilder.setContent(null)
                notificationBuilder.setCustomContentView(null)
            }
        }
        scheduleTrafficUpdate()

        if (this::batteryState.isInitialized) {
            updateNotification(batteryState)
        }
    }

    private fun formatDuration(currentLevel: Int, nextAlarmLevel: Int): String {
        // -1 marks "no alarm", and a zero current would divide by zero.
        if (nextAlarmLevel == -1 || current == 0) return "..."
        // Integer math: going from level 40 to 80 with capacity 4000 and current 2000 gives
        // abs(-40*240000/200000) = 48 minutes. abs makes the discharging direction positive.
        val minutes = abs((currentLevel - nextAlarmLevel) * (capacity * 60) / (current * 100))
        // 48 minutes becomes "00H:48M"; %02d pads but never truncates, so hours above 99 print in
        // full.
        return String.format(Locale.ENGLISH, "%02dH:%02dM", minutes / 60, minutes % 60)
    }

    fun scheduleTrafficUpdate() {
        // Any pending task is cancelled first, so switching away from every traffic-related mode
        // stops polling.
        handler.removeCallbacksAndMessages(null)

        if (style == NotificationStyle.INTERNET_SPEED || iconType == NotificationIcon.DOWNLOAD_SPEED
            || iconType == NotificationIcon.UPLOAD_SPEED || iconType == NotificationIcon.UPLOAD_DOWNLOAD_SPEED) {
            rxBytes = TrafficStats.getTotalRxBytes()
            txBytes = TrafficStats.getTotalTxBytes()
            // A single post one second later; fresh baselines above make the first interval start
            // now.
            handler.postDelayed(TrafficUpdateTask(this, 18), 1_000)
        }
    }


    fun updateNotification(state: BatteryState?) {
        // A null state reuses the last one; before any state arrived there is nothing to show.
        state?.let { batteryState = it }
        if (!this::batteryState.isInitialized) return

        // MODERN writes into the views already attached to the builder; styles not listed keep
        // whatever title and text were set before.
        when (style) {
            NotificationStyle.DEFAULT -> {
                val alarm = findNextAlarm(batteryState)
                val content = if (current == 0 || alarm == null) "Alarm: None" else "<b>Alarm</b>: ${alarm.percentage} <b>Time</b>: ${formatDuration(batteryState.level, alarm.percentage)}"
                notificationBuilder.setContentTitle(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY))
                notificationBuilder.setContentText(Html.fromHtml("<b>Temperature</b>: ${formatTemperature(batteryState.temperature, temperatureUnit)} <b>Current</b>: $current mA", Html.FROM_HTML_MODE_LEGACY))
            }
            NotificationStyle.MODERN -> {
                remoteViews?.apply {
                    val alarm = findNextAlarm(batteryState)
                    // Shows, for example, "80%", or "..." when no alarm is ahead.
                    val alarmText = alarm?.percentage?.let { "$it%" } ?: "..."

                    setTextViewText(R.id.tvBatteryLevel, alarmText)
                    // A missing alarm is mapped to -1 so formatDuration shows "...".
                    setTextViewText(R.id.tvDuration, formatDuration(batteryState.level, alarm?.percentage ?: -1))
                    setTextViewText(R.id.tvTemperature, formatTemperature(batteryState.temperature, temperatureUnit))
                    setTextViewText(R.id.tvSpeed, "$current mA")
                }
            }
            NotificationStyle.INTERNET_SPEED -> {
                notificationBuilder.setContentTitle(Html.fromHtml("<b>Down</b>: ${
                    formatSpeed(downloadSpeed)}, <b>Up</b>: ${formatSpeed(uploadSpeed)}", Html.FROM_HTML_MODE_LEGACY))
                // Totals are byte counts, so the "/s" that formatSpeed appends is stripped:
                // 2,500,000 becomes "2.5 MB".
                notificationBuilder.setContentText(Html.fromHtml(
                    " <b>Total</b>: ↓ ${formatSpeed(totalDownload)}".replace("/s", "") +
                            "  ↑ ${formatSpeed(totalUpload)}".replace("/s", ""), Html.FROM_HTML_MODE_LEGACY))
            }
            else -> {}
        }

        // null for the remaining types leaves the small icon set by updateIcon.
        val bitmap = when (iconType) {
            NotificationIcon.DOWNLOAD_SPEED -> iconPainter.drawSpeed(downloadSpeed)
            NotificationIcon.UPLOAD_SPEED -> iconPainter.drawSpeed(uploadSpeed)
            NotificationIcon.UPLOAD_DOWNLOAD_SPEED -> iconPainter.drawSpeed(downloadSpeed + uploadSpeed)
            NotificationIcon.BATTERY_LEVEL -> {
                val level = batteryState.level
                iconPainter.drawSingleLine(level.toString())
            }
            NotificationIcon.BATTERY_TEMPERATURE -> {
                // The shared bitmap is cleared first, so no pixels from an earlier icon remain.
                iconPainter.bitmap.eraseColor(Color.TRANSPARENT)
                // Formatted temperature is "<value> <unit>", drawn as two lines
                val parts = formatTemperature(batteryState.temperature, temperatureUnit).split(" ")
                // The shared paint is drawn smaller for this icon only and then set back to 70f.
                iconPainter.largePaint.textSize = 60f
                // parts[1] requires the formatted temperature to contain a space.
                iconPainter.drawTwoLines(parts[0], parts[1])
                iconPainter.largePaint.textSize = 70f
                iconPainter.bitmap
            }
            else -> null
        }

        bitmap?.let {
            notificationBuilder.setSmallIcon(IconCompat.createWithBitmap(it))
        }

        val notification = notificationBuilder.build()
        // The fixed id 1 makes every call replace the same notification.
        notificationManager.notify(1, notification)
    }

    companion object {
        @JvmStatic
        fun formatSpeed(bytesPerSecond: Long): String {
            return when {
                bytesPerSecond < 1_000_000 -> "${bytesPerSecond / 1_000} KB/s"
                bytesPerSecond < 10_000_000 -> "%.1f MB/s".format(Locale.US, bytesPerSecond / 1_000_000f)
                else -> "${bytesPerSecond / 1_000_000} MB/s"
            }
        }
    }
}
