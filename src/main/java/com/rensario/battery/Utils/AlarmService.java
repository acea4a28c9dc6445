/*
 * Runs as a foreground service that keeps one ongoing notification (id 1) current with battery
 * data or network speed, and raises a battery-level alarm as notification id 2 with sound, speech
 * or vibration. onCreate sets up the channels, paints, database helper and notification builders.
 * onStartCommand reads the saved options, picks the icon and layout, and starts one-second
 * TrafficStats loops on updateHandler when a speed icon or the network layout is chosen. It then
 * subscribes to the stream from e_2.a(context); each value updates the static charge, temperature
 * and current fields, refreshes widgets and the notification, and looks in AlarmDatabase for an
 * enabled alarm at the new charge. onDestroy stops the loops, receivers, player and speech engine.
 */
package com.rensario.battery.Utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.rensario.battery.Activities.AlarmActivity;
import com.rensario.battery.Activities.HomeActivity;
import com.rensario.battery.R;
import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevel;
import com.rensario.battery.Widgets.WidgetCharge;
import com.rensario.battery.Widgets.WidgetCurrent;
import com.rensario.battery.Widgets.WidgetTemp;

import d0.k_2;

import h2.e_2;

import helpers.DbHelper;
import helpers.SpeechInitListener;

import models.AlarmData;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AlarmService extends Service {
    /**
     * Static, so the latest readings can be reached without a service instance; all are written in
     * the subscription callback. nextAlarmCharge is -1 when no enabled alarm lies ahead in the
     * current direction, and startCharge is the charge at the last plug-state change.
     */
    public static int startCharge, currentMilliamps, currentCharge, nextAlarmCharge;
    public static float temperature;
    /**
     * Created each time an alarm fires; the subscription calls its onFinish when the plug state
     * changes while an alarm is active.
     */
    public static CountDownTimer alarmTimer;
    public static boolean isRunning, isCharging;
    public static boolean useFahrenheit;
    /**
     * One shared instance whose fields are overwritten in place from the database row of each
     * alarm that fires, and which is then passed to AlarmActivity in the notification intent.
     */
    public static AlarmData alarmData = new AlarmData();
    /**
     * Drawing tools reused for every status-bar icon: the canvas is rebound to each new 96×96
     * bitmap, textPaint draws the value and labelPaint the unit below it.
     */
    public final Paint textPaint = new Paint(), labelPaint = new Paint();
    public final Canvas canvas = new Canvas();
    public final IBinder binder = new LocalBinder();
    public RemoteViews notificationViews;
    public Context context;
    public DbHelper dbHelper;
    /**
     * mainHandler posts the vibration work; updateHandler runs the one-second network loops and is
     * created only when icon option 2, 3 or 4 or notification layout 2 is chosen.
     */
    public Handler mainHandler, updateHandler;
    public Notification.Builder notificationBuilder;
    /**
     * Built in onCreate with the "Alarm Channel" id and used only for the alarm notification
     * posted under id 2.
     */
    public k_2 alarmNotificationBuilder;
    public NotificationManager notificationManager;
    public SharedPreferences prefs;
    /**
     * chargeChangeTime is the wall-clock time of the last plug-state change; alarmDuration is the
     * number of seconds from then until the alarm fired.
     */
    public long chargeChangeTime, alarmDuration;
    public f7.b_2 subscription;
    public Vibrator vibrator;
    public AudioManager audioManager;
    public BatteryManager batteryManager;
    public MediaPlayer mediaPlayer;
    public TextToSpeech textToSpeech;
    /**
     * Set when an alarm fires; while it is true, no further alarm is started.
     */
    public boolean alarmActive = false;
    public BroadcastReceiver closeReceiver, dateChangedReceiver;
    /**
     * lastState starts at -99 so the first reading is normally seen as a plug-state change, which
     * records startCharge and chargeChangeTime. lastWidgetCharge is reset to -1 on each start for
     * a similar reason.
     */
    public int lastChangeCharge, lastWidgetCharge, savedVolume, lastState = -99;
    /**
     * TrafficStats counters: the last* fields hold the previous totals, the *Speed fields the
     * bytes moved in the last one-second tick, and totalDownload/totalUpload the sums since the
     * start or the last date change.
     */
    public long lastTxBytes, lastRxBytes, totalTxBytes, totalRxBytes, txSpeed, rxSpeed, totalDownload, totalUpload;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);

        // Both channels are silent because the alarm sound comes from MediaPlayer or TextToSpeech.
        // The alarm channel has high importance, unlike the default-importance channel of the
        // ongoing notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Notification Channel", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationChannel alarmChannel = new NotificationChannel("Alarm Channel", "Alarm", NotificationManager.IMPORTANCE_HIGH);
            alarmChannel.setSound(null, null);
            notificationManager.createNotificationChannel(alarmChannel);
        }

        // initialize paints
        textPaint.setAntiAlias(true);
        // Sizes suit the 96-pixel icon bitmaps: the 70-pixel value on baseline 57 and the 40-pixel
        // bold unit on baseline 95, both centred on x = 48.
        textPaint.setTextSize(70);
        textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSansCondensed.ttf"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        labelPaint.setTextSize(40);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        mainHandler = new Handler(Looper.getMainLooper());

        dbHelper = new DbHelper(context);

        // Before Android O notifications have no channel, so the plain builder is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(this, "Notification Channel");
        } else notificationBuilder = new Notification.Builder(this);

        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        // Tapping the ongoing notification opens HomeActivity. From Android 12 (S) a mutability
        // flag must be given; below that, the intent is one-shot.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
                this, 0, new Intent(context, HomeActivity.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT));

        alarmNotificationBuilder = new k_2(context, "Alarm Channel");

        // Holds the options read on every start command: icon, layout, battery capacity, onPC and
        // alarmsON.
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
    }

    @Override
    @SuppressLint("CheckResult")
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        // Only the last two digits of the Icon preference choose the option; for example, 102
        // gives 2, and the default of 1 gives the battery-alarm icon.
        int optionSelected = (prefs.getInt("Icon", 1)) % 100;
        int notificationSelection = prefs.getInt("Notification", 0);
        // Capacity in mAh, as the time estimates below use it; a value of 0 makes every estimate 0
        // minutes whenever a current is present.
        int batteryCapacity = prefs.getInt("capacity", 0);
        // When false, the notification and widgets are still updated but no alarm is ever raised.
        boolean onPC = prefs.getBoolean("onPC", true);
        boolean widgetCurrent, widgetCharge, widgetBatteryIMG, widgetTemp;

        // Each flag gates the update broadcasts for one widget class.
        widgetCurrent = getSharedPreferences("widgets", MODE_PRIVATE).getBoolean("widgetCurrent", false);
        widgetCharge = getSharedPreferences("widgets", MODE_PRIVATE).getBoolean("widgetCharge", false);
        widgetTemp = getSharedPreferences("widgets", MODE_PRIVATE).getBoolean("widgetTemp", false);
        widgetBatteryIMG = getSharedPreferences("widgets", MODE_PRIVATE).getBoolean("widgetBatteryLevel", false);
        // Forces the level and charge widgets to refresh on the first reading after this start.
        lastWidgetCharge = -1;

        // Drops loops posted by an earlier start so that the old loops stop before new ones are
        // posted.
        if (updateHandler != null) updateHandler.removeCallbacksAndMessages(null);

        // Options 0 and 1 use fixed drawables. Options 2 to 4 start with a placeholder "0 KB/s"
        // icon that the speed loops below replace each second.
        switch (optionSelected) {
            case 0:
                notificationBuilder.setSmallIcon(R.drawable.transparent_back);
                break;
            case 1:
                notificationBuilder.setSmallIcon(R.drawable.ic_battery_alarm);
                break;
            case 2:
            case 3:
            case 4:
                updateHandler = new Handler(Looper.getMainLooper());
                notificationBuilder.setSmallIcon(Icon.createWithBitmap(createDualIcon("0", "KB/s")));
                break;
        }

        // Layout 0 shows text filled in by the subscription, layout 1 a custom RemoteViews layout,
        // and layout 2 network-speed text filled in by the loop below. The placeholders show until
        // the first update arrives.
        switch (notificationSelection) {
            case 0:
                notificationBuilder.setContentTitle(Html.fromHtml("<b>Alarm</b>: ..."));
                notificationBuilder.setContentText(Html.fromHtml("<b>Temperature</b>: ... " + "<b>Voltage</b>: ..."));
                notificationBuilder.setContent(null);
                break;
            case 1:
                notificationViews = new RemoteViews(getPackageName(), R.layout.notification_modern);
                notificationBuilder.setContent(notificationViews);
                break;
            case 2:
                notificationBuilder.setContentTitle(Html.fromHtml("<b>Down</b>: " + "0 KB/s" + " , <b>Up</b>: " + "0 KB/s" + ""));
                notificationBuilder.setContentText(Html.fromHtml("<b>Total</b>: ↓" + "0 MB " + "↑" + "0" + " MB"));
                notificationBuilder.setContent(null);
                updateHandler = new Handler(Looper.getMainLooper());
                break;
        }
        // The service goes foreground under notification id 1, and every later notify(1, ...) call
        // replaces this same notification.
        startForeground(1, notificationBuilder.build());

        // Layout 2 runs one loop that updates the text and, for options 2 to 4, the icon.
        // Otherwise an icon-only loop matches the option. In each of these cases one of the
        // switches above has created updateHandler, so it is not null here.
        if (notificationSelection == 2) {
            // Unregistering first keeps a repeated start from leaving a second registered
            // receiver.
            if (dateChangedReceiver != null) unregisterReceiver(dateChangedReceiver);
            dateChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The day totals restart at zero when the system date changes.
                    totalDownload = 0;
                    totalUpload = 0;
                }
            };
            registerReceiver(dateChangedReceiver, new IntentFilter("android.intent.action.DATE_CHANGED"));

            // Baselines taken now make the first tick, one second later, report only the traffic
            // of that second.
            lastRxBytes = TrafficStats.getTotalRxBytes();
            lastTxBytes = TrafficStats.getTotalTxBytes();
            updateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    totalRxBytes = TrafficStats.getTotalRxBytes();
                    totalTxBytes = TrafficStats.getTotalTxBytes();
                    // A counter delta over a one-second tick is a rate in bytes per second; for
                    // example, totals going from 5,000,000 to 7,345,678 give 2,345,678, shown as
                    // 2.3 MB/s.
                    rxSpeed = totalRxBytes - lastRxBytes;
                    txSpeed = totalTxBytes - lastTxBytes;
                    lastRxBytes = totalRxBytes;
                    lastTxBytes = totalTxBytes;
                    totalDownload += rxSpeed;
                    totalUpload += txSpeed;

                    // formatSpeed always puts one space between the value and the unit, so split("
                    // ") yields the two lines of the icon; for example, "2.3 MB/s" gives "2.3" and
                    // "MB/s".
                    String down = formatSpeed(rxSpeed);
                    String up = formatSpeed(txSpeed);
                    // Option 2 draws the download speed, option 3 the upload speed and option 4
                    // their sum; options 0 and 1 keep their fixed icon.
                    switch (optionSelected) {
                        case 2:
                            notificationBuilder.setSmallIcon(Icon.createWithBitmap(
                                    createDualIcon(down.split(" ")[0], down.split(" ")[1])));
                            break;
                        case 3:
                            notificationBuilder.setSmallIcon(Icon.createWithBitmap(
                                    createDualIcon(up.split(" ")[0], up.split(" ")[1])));
                            break;
                        case 4:
                            notificationBuilder.setSmallIcon(Icon.createWithBitmap(
                                    createSpeedIcon(AlarmService.this, rxSpeed + txSpeed)));
                            break;
                    }
                    notificationBuilder.setContentTitle(Html.fromHtml(
                            "<b>Down</b>: " + down + " , <b>Up</b>: " + up));
                    // Totals are shown in decimal megabytes with one decimal place; for example,
                    // 12,345,678 bytes shows as 12.3 MB.
                    notificationBuilder.setContentText(Html.fromHtml(
                            " <b>Total</b>: ↓" + String.format(Locale.US, "%.1f MB", totalDownload / 1000000f)) +
                                    "  ↑" + String.format(Locale.US, "%.1f MB", totalUpload / 1000000f));
                    notificationManager.notify(1, notificationBuilder.build());
                    // Re-posting itself keeps the loop running every second until the handler's
                    // callbacks are removed on the next start or in onDestroy.
                    updateHandler.postDelayed(this, 1000);
                }
            }, 1000);
        } else if (optionSelected == 2) {
            // Icon-only loops for layouts 0 and 1: each reads just the counter its option shows
            // and refreshes notification 1 every second.
            lastRxBytes = TrafficStats.getTotalRxBytes();
            updateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    totalRxBytes = TrafficStats.getTotalRxBytes();
                    rxSpeed = totalRxBytes - lastRxBytes;
                    lastRxBytes = totalRxBytes;

                    notificationBuilder.setSmallIcon(Icon.createWithBitmap(createSpeedIcon(AlarmService.this, rxSpeed)));
                    notificationManager.notify(1, notificationBuilder.build());
                    updateHandler.postDelayed(this, 1000);
                }
            }, 1000);
        } else if (optionSelected == 3) {
            lastTxBytes = TrafficStats.getTotalTxBytes();
            updateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    totalTxBytes = TrafficStats.getTotalTxBytes();
                    txSpeed = totalTxBytes - lastTxBytes;
                    lastTxBytes = totalTxBytes;

                    notificationBuilder.setSmallIcon(Icon.createWithBitmap(createSpeedIcon(AlarmService.this, txSpeed)));
                    notificationManager.notify(1, notificationBuilder.build());
                    updateHandler.postDelayed(this, 1000);
                }
            }, 1000);
        } else if (optionSelected == 4) {
            lastTxBytes = TrafficStats.getTotalTxBytes();
            lastRxBytes = TrafficStats.getTotalRxBytes();

            updateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    totalTxBytes = TrafficStats.getTotalTxBytes();
                    totalRxBytes = TrafficStats.getTotalRxBytes();
                    txSpeed = totalTxBytes - lastTxBytes;
                    rxSpeed = totalRxBytes - lastRxBytes;
                    lastTxBytes = totalTxBytes;
                    lastRxBytes = totalRxBytes;

                    // Option 4 shows the combined traffic of both directions.
                    notificationBuilder.setSmallIcon(Icon.createWithBitmap(
                            createSpeedIcon(AlarmService.this, txSpeed + rxSpeed)));
                    notificationManager.notify(1, notificationBuilder.build());

                    updateHandler.postDelayed(this, 1000);
                }
            }, 1000);
        }

        // Listen to battery status changes and update notification and widgets based on options selected
        // A repeated start command replaces the subscription of the one before.
        if (subscription != null) subscription.e();
        // Each value from this stream reaches d(Object) below, which does all of the battery work
        // of the service.
        subscription = e_2.a(context)
                .e(s7.a_2.a)
                .a(e7.a_2.a())
                .b(new h7.b_2() {
                    @Override
                    public void d(Object value) {
                        // The code treats d as the charge percentage, e as the temperature in
                        // tenths of a degree Celsius, and b as a plug flag where 0 means not
                        // charging.
                        h2.a_2 state = (h2.a_2) value;
                        currentCharge = state.d;
                        // Example: e = 253 gives 25.3 °C, or 253 × 0.18 + 32 = 77.54 °F.
                        temperature = useFahrenheit ? (state.e * 0.18f) + 32 : ((float) state.e / 10);
                        isCharging = state.b != 0;

                        // get the next alarm charge
                        Cursor c = dbHelper.getReadableDatabase().rawQuery("select " +
                                (isCharging ? "MIN(charge)" : "MAX(charge)") +
                                (isCharging ? " from AlarmDatabase WHERE charge > " : " from AlarmDatabase WHERE charge < ") +
                                currentCharge + (isCharging ? " AND isEnabled = 1 AND " +
                                "isWhenCharging = 1" : " AND isEnabled = 1 AND " +
                                "isWhenCharging = 0"), null);
                        c.moveToFirst();
                        nextAlarmCharge = c.getString(0) == null ? -1 : c.getInt(0);
                        c.close();

                        currentMilliamps = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                        // A reading whose magnitude exceeds 8000 is treated as microamperes and
                        // scaled down; for example, -1,250,000 becomes -1250, while 1500 is kept
                        // as it is.
                        currentMilliamps = Math.abs(currentMilliamps) > 8000 ? currentMilliamps / 1000 : currentMilliamps;
                        // A positive value while not charging is negated, so a discharge shows as
                        // a negative current.
                        currentMilliamps = !isCharging && currentMilliamps > 0 ? currentMilliamps * -1 : currentMilliamps;

                        // The current and temperature widgets refresh on every reading; the level
                        // and charge widgets refresh only when the charge percentage changes.
                        if (widgetCurrent) updateWidgets(context, WidgetCurrent.class);
                        if (widgetTemp) updateWidgets(context, WidgetTemp.class);
                        if (lastWidgetCharge != currentCharge) {
                            if (widgetBatteryIMG) updateWidgets(context, WidgetBatteryLevel.class);
                            if (widgetCharge) updateWidgets(context, WidgetCharge.class);
                            lastWidgetCharge = currentCharge;
                        }

                        switch (notificationSelection) {
                            case 0:
                                // next alarm target with the estimated time to reach it
                                String lastTarget;
                                // The same next-alarm lookup as above, with state.b == 0 standing
                                // for not charging.
                                Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select " +
                                        (state.b == 0 ? "MAX(charge)" : "MIN(charge)") +
                                        (state.b == 0 ? " from AlarmDatabase WHERE charge < " : " from AlarmDatabase WHERE charge > ") +
                                        currentCharge + (state.b == 0 ? " AND isEnabled = 1 AND " +
                                        "isWhenCharging = 0" : " AND isEnabled = 1 AND isWhenCharging = 1"), null);
                                cursor.moveToFirst();

                                if (cursor.getString(0) == null) {
                                    lastTarget = "<b>Alarm</b>: " + "None";
                                    cursor.close();
                                } else {
                                    // Minutes = |(charge − target) × capacity × 60 / (current ×
                                    // 100)| in integer arithmetic. For example, charge 50, target
                                    // 80, capacity 4000 and current 2000 give |−30 × 240000 /
                                    // 200000| = 36, shown as 00H:36M. A zero current skips the
                                    // division and shows "...".
                                    int estimateMinutes = currentMilliamps != 0 && currentCharge - cursor.getInt(0) != 0 ?
                                            Math.abs(((currentCharge - cursor.getInt(0)) * (batteryCapacity * 60)) / ((currentMilliamps) * 100)) :
                                            0;
                                    lastTarget = "<b>Alarm</b>: " + String.format(Locale.ENGLISH, "%s%%", cursor.getString(0)) +
                                            (currentMilliamps != 0 && currentCharge - cursor.getInt(0) != 0 ?
                                                    " <b>Time</b>: " + String.format(Locale.ENGLISH, "%02dH:%02dM", estimateMinutes / 60, estimateMinutes % 60)
                                                    : " <b>Time</b>: ...");
                                    cursor.close();
                                }
                                notificationBuilder.setContentTitle(Html.fromHtml(lastTarget));
                                notificationBuilder.setContentText(Html.fromHtml("<b>Temperature</b>: " + temperature +
                                        (useFahrenheit ? " °F" : " °C") + ", <b>Input</b>: " + currentMilliamps + " mA"));
                                // With a speed icon, the loop already re-posts notification 1
                                // every second, so only options 0 and 1 notify here.
                                if (optionSelected == 0 || optionSelected == 1)
                                    notificationManager.notify(1, notificationBuilder.build());
                                break;
                            case 1:
                                // set alarm charge
                                notificationViews.setTextViewText(R.id.chargeNotificationTV, nextAlarmCharge == -1
                                        ? "..." : String.valueOf(nextAlarmCharge));

                                // set speed
                                notificationViews.setTextViewText(R.id.speedNotificationTV, currentMilliamps + " mA");

                                // set time
                                Cursor c1 = dbHelper.getReadableDatabase().rawQuery("select " +
                                        (isCharging ? "MIN(charge)" : "MAX(charge)") +
                                        (isCharging ? " from AlarmDatabase WHERE charge > " : " from AlarmDatabase WHERE charge < ") +
                                        currentCharge + (isCharging ? " AND isEnabled = 1 AND " +
                                        "isWhenCharging = 1" : " AND isEnabled = 1 AND " +
                                        "isWhenCharging = 0"), null);
                                c1.moveToFirst();
                                String timeTarget = "...";
                                // With no matching alarm, the time stays "...".
                                if (c1.getString(0) != null) {
                                    int minutes = currentMilliamps != 0 && currentCharge - c1.getInt(0) != 0 ?
                                            Math.abs(((currentCharge - c1.getInt(0)) * (batteryCapacity * 60)) / ((currentMilliamps) * 100)) :
                                            0;

                                    // A zero current shows "Undefined" instead of a time.
                                    timeTarget = currentMilliamps == 0 || currentCharge - c1.getInt(0) == 0 ?
                                            "Undefined" : String.format(Locale.ENGLISH,
                                            "%02dH:%02dM", minutes / 60, minutes % 60);
                                    c1.close();
                                } else c1.close();
                                notificationViews.setTextViewText(R.id.timeNotificationTV, timeTarget);

                                notificationViews.setTextViewText(R.id.temperatureNotificationTV, temperature + (useFahrenheit ? " °F" : " °C"));

                                // the speed icon options refresh the notification from their own handler
                                if (optionSelected == 0 || optionSelected == 1)
                                    notificationManager.notify(1, notificationBuilder.build());
                        }

                        // finish the running alarm when the plugged state changes
                        if (alarmActive) {
                            // A plug-state change while an alarm runs ends that alarm through the
                            // timer's onFinish before the new state is recorded below.
                            if (lastState != state.b) alarmTimer.onFinish();
                        }

                        // On a plug-state change, the charge and time at that moment become the
                        // base for the alarm's charge difference and duration, and the level
                        // widgets refresh.
                        if (lastState != state.b) {
                            lastState = state.b;
                            lastChangeCharge = startCharge = currentCharge;
                            chargeChangeTime = System.currentTimeMillis();
                            if (widgetBatteryIMG) updateWidgets(context, WidgetBatteryLevel.class);
                            if (widgetCharge) updateWidgets(context, WidgetCharge.class);
                        }

                        // Only a change in charge since the last plug-state change can fire an
                        // alarm, so plugging in or unplugging at an alarm level does not fire it
                        // at once. Setting onPC to false stops all firing.
                        if (!alarmActive && lastChangeCharge != currentCharge && onPC) {
                            boolean isAlarmCharge = false;
                            AlarmData data = alarmData;
                            // Matches an enabled alarm set exactly at the current charge for the
                            // current direction; if several rows match, the first one is used.
                            Cursor alarmCursor = dbHelper.getReadableDatabase().rawQuery("select * from " +
                                    "AlarmDatabase WHERE charge = " + currentCharge + " AND isWhenCharging = " + (state.b != 0 ? 1 : 0) + " AND " +
                                    "isEnabled = 1", null);
                            if (alarmCursor.getCount() == 0) alarmCursor.close();
                            else {
                                isAlarmCharge = true;
                                alarmCursor.moveToFirst();
                                // Columns are read by position, so these indexes must stay in step
                                // with the column order of AlarmDatabase.
                                data.id = alarmCursor.getInt(0);
                                data.charge = alarmCursor.getInt(1);
                                data.duration = alarmCursor.getInt(2);
                                data.type = alarmCursor.getInt(3);
                                data.volume = alarmCursor.getFloat(4);
                                data.ringtoneUri = alarmCursor.getString(5);
                                data.message = alarmCursor.getString(6);
                                data.soundEnabled = alarmCursor.getInt(7) == 1;
                                data.vibrateEnabled = alarmCursor.getInt(8) == 1;
                                data.enabled = alarmCursor.getInt(9) == 1;
                                data.whenCharging = alarmCursor.getInt(10) == 1;
                                alarmCursor.close();
                            }

                            if (isAlarmCharge) {
                                // Set before anything else, so later readings skip this block
                                // while the alarm runs.
                                alarmActive = true;
                                lastState = state.b;
                                long currentTime = System.currentTimeMillis();
                                // Seconds since the last plug-state change. For example, 5400 s is
                                // shown below as 1 Hour 30 Minute, 125 s as 2 Minute 5 Second, and
                                // 45 s as 45 Second.
                                alarmDuration = (long) (currentTime - chargeChangeTime) / 1000;

                                // receiver for the "Close" broadcast of the alarm notification
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("Close");
                                // CloseReceiver gets this service and is registered for the
                                // "Close" action sent by the notification's close button.
                                closeReceiver = new CloseReceiver(this);
                                // From Android 13 a receiver can say, and from 14 must say,
                                // whether other apps may reach it; this one is the app's alone.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                                else
                                    registerReceiver(closeReceiver, filter);

                                // AlarmActivity receives the shared alarmData, the elapsed
                                // seconds, and the charge gained or lost since the last plug-state
                                // change.
                                Intent notificationIntent = new Intent(context, AlarmActivity.class);
                                notificationIntent.putExtra("alarmData", alarmData);
                                notificationIntent.putExtra("diff", alarmDuration);
                                notificationIntent.putExtra("charge", alarmData.charge - startCharge);
                                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                                PendingIntent pendingIntent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // Request code 113 with FLAG_UPDATE_CURRENT makes each alarm
                                    // replace the extras of the previous pending intent rather
                                    // than reuse them.
                                    pendingIntent = PendingIntent.getActivity(context, 113,
                                            notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else
                                    pendingIntent = PendingIntent.getActivity(context, 113,
                                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                // set up remote view
                                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.alarm_notification);
                                // A signed difference: an alarm at 80 reached from a start of 40
                                // shows +40, and an alarm at 20 reached from 60 shows -40.
                                remoteViews.setTextViewText(R.id.chargeDiffTV,
                                        String.format(Locale.ENGLISH, "%+d", alarmData.charge - startCharge));
                                // The firing time follows the device's 12- or 24-hour setting.
                                remoteViews.setTextViewText(R.id.notificationTime, new
                                        SimpleDateFormat(DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm aa",
                                        Locale.ENGLISH).format(currentTime));

                                //region set time
                                if ((alarmDuration / 60) == 0)
                                    remoteViews.setTextViewText(R.id.floatTimeTV, Html.fromHtml(
                                            String.format(Locale.ENGLISH, "<b>Duration</b>: %d Second",
                                                    alarmDuration % 60)));
                                else if (alarmDuration / 3600 != 0)
                                    remoteViews.setTextViewText(R.id.floatTimeTV, Html.fromHtml(
                                            String.format(Locale.ENGLISH, "<b>Duration</b>: %d Hour %d Minute",
                                                    alarmDuration / 3600, (alarmDuration / 60) % 60)));
                                else remoteViews.setTextViewText(R.id.floatTimeTV, Html.fromHtml(
                                        String.format(Locale.ENGLISH, "<b>Duration</b>: %d Minute %d Second",
                                                (alarmDuration / 60) % 60,
                                                alarmDuration % 60)));
                                //endregion

                                remoteViews.setTextViewText(R.id.alarmChargeTV,
                                        String.format(Locale.ENGLISH, "%d", alarmData.charge));
                                // The close button broadcasts the "Close" action that the receiver
                                // registered above listens for.
                                remoteViews.setOnClickPendingIntent(R.id.btnClose,
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                                PendingIntent.getBroadcast(context, 0, new Intent("Close"),
                                                        PendingIntent.FLAG_IMMUTABLE) :
                                                PendingIntent.getBroadcast(context, 0, new Intent("Close"), 0));

                                //region progress bar
                                if (alarmData.whenCharging) {
                                    // For a charge from 40 to 80, progress is drawn at 40 and
                                    // chargeProgress at 80; a discharge from 60 to 20 draws
                                    // progress at 20 and disChargeProgress at 60.
                                    remoteViews.setProgressBar(R.id.progress, 100, startCharge, false);
                                    remoteViews.setProgressBar(R.id.chargeProgress, 100, currentCharge, false);
                                } else {
                                    remoteViews.setProgressBar(R.id.progress, 100, currentCharge, false);
                                    remoteViews.setProgressBar(R.id.disChargeProgress, 100, startCharge, false);
                                }
                                //endregion

                                // ongoing, high priority alarm notification with the custom views and full screen intent
                                alarmNotificationBuilder.s.icon = R.drawable.ic_battery_alarm;
                                alarmNotificationBuilder.e = k_2.b("");
                                alarmNotificationBuilder.f = k_2.b("");
                                alarmNotificationBuilder.c(2, true);
                                alarmNotificationBuilder.p = remoteViews;
                                alarmNotificationBuilder.o = remoteViews;
                                alarmNotificationBuilder.g = pendingIntent;
                                alarmNotificationBuilder.m = "alarm";
                                alarmNotificationBuilder.i = 2;
                                alarmNotificationBuilder.h = pendingIntent;
                                alarmNotificationBuilder.c(128, true);
                                Notification notification1 = alarmNotificationBuilder.a();
                                // Assigning flags replaces whatever the builder set, leaving only
                                // FLAG_NO_CLEAR, so the alarm notification cannot be cleared by
                                // the user.
                                notification1.flags = Notification.FLAG_NO_CLEAR;
                                // Id 2 keeps the alarm separate from the ongoing notification
                                // under id 1.
                                notificationManager.notify(2, notification1);

                                // vibration
                                if (alarmData.vibrateEnabled) {
                                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                    // VibrationRunnable gets the service and runs on the main
                                    // looper at once.
                                    mainHandler.postDelayed(new VibrationRunnable(this), 0);
                                }

                                // sound
                                if (prefs.getBoolean("alarmsON", true)) {
                                    // The global alarmsON option and the alarm's own sound flag
                                    // must both be on, and a zero duration means no sound.
                                    if (alarmData.soundEnabled && alarmData.duration != 0) {
                                        // Type 4 speaks the alarm instead of playing a ringtone.
                                        if (alarmData.type != 4) {
                                            // The alarm stream is raised to its maximum and the
                                            // earlier level is kept in savedVolume so it can be
                                            // put back. The player's own volume then scales the
                                            // output.
                                            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
                                            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                                                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
                                            try {
                                                mediaPlayer = new MediaPlayer();
                                                mediaPlayer.setDataSource(context, alarmData.getSoundUri());
                                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                                                mediaPlayer.setVolume(alarmData.volume, alarmData.volume);
                                                // Looping makes the ringtone repeat until the player
                                                // is stopped.
                                                mediaPlayer.setLooping(true);
                                                mediaPlayer.prepare();
                                                mediaPlayer.start();
                                            } catch (Exception ignored) {
                                                // Only the raised alarm volume is put back, and the
                                                // player that failed is let go.
                                                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            }
                                        } else {
                                            // The added 3000 lengthens the alarm timer started
                                            // below when speech is used; it changes the shared
                                            // alarmData in place.
                                            alarmData.duration += 3000;
                                            Bundle params = new Bundle();
                                            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, alarmData.volume);
                                            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM);
                                            // SpeechInitListener gets the service and the volume
                                            // and stream parameters; the engine initialises
                                            // asynchronously and reports to that listener.
                                            textToSpeech = new TextToSpeech(context, new SpeechInitListener(this, params));
                                        }
                                    }
                                }

                                // alarm timer
                                alarmTimer = new AlarmTimer(this, alarmData.duration, 1000).start();
                            }
                        }
                    }
                });
        // The system does not recreate the service after killing it; it runs again only on a new
        // start command.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns a LocalBinder, which adds no methods to Binder.
        return binder;
    }

    @Override
    public void onDestroy() {
        // unregister the date change receiver
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
            dateChangedReceiver = null;
        }

        subscription.e();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Restores the alarm stream level saved when the sound started, then stops and frees
            // the player.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        // A speech that has already ended still holds the engine.
        if (textToSpeech != null) textToSpeech.shutdown();

        // The speed icon and network text loops stop with the service.
        if (updateHandler != null) updateHandler.removeCallbacksAndMessages(null);

        // Removes any pending vibration posts from the main looper.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to one provider class with the ids of all its placed widgets.
     * With none placed, the array is empty and the broadcast is still sent.
     */
    public static void updateWidgets(Context context, Class<?> widgetClass) {
        Intent widgetUpdateIntent = new Intent(context, widgetClass).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widgetClass));
        widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(widgetUpdateIntent);
    }

    /**
     * Draws the value and the unit into a new transparent 96×96 bitmap by rebinding the shared
     * canvas, so each call returns its own bitmap while the paints stay shared.
     */
    public final Bitmap createDualIcon(String text1, String text2) {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        canvas.drawText(text1, 48, 57, textPaint);
        canvas.drawText(text2, 48, 95, labelPaint);
        return bitmap;
    }

    /**
     * Formats a bytes-per-second speed itself, in decimal units. Below 1,000,000 it shows whole KB
     * (543,210 gives 543 KB/s), below 10,000,000 one-decimal MB (2,345,678 gives 2.3 MB/s), and
     * otherwise whole MB (12,600,000 gives 13 MB/s).
     */
    public static Bitmap createSpeedIcon(AlarmService service, long speed) {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        service.canvas.setBitmap(bitmap);
        if (speed < 1000000) {
            service.canvas.drawText(new StringBuilder("").append(speed / 1000).toString(), 48, 57, service.textPaint);
            service.canvas.drawText("KB/s", 48, 95, service.labelPaint);
        } else {
            service.canvas.drawText(speed < 10000000 ? String.format(Locale.US, "%.1f", speed / 1000000f) :
                    String.format(Locale.US, "%.0f", speed / 1000000f), 48, 57, service.textPaint);
            service.canvas.drawText("MB/s", 48, 95, service.labelPaint);
        }
        return bitmap;
    }

    /**
     * The text form of the same thresholds as createSpeedIcon, always with a single space before
     * the unit, which the dual-icon split relies on.
     */
    public String formatSpeed(long speed) {
        if (speed < 1000000) return speed / 1000 + " KB/s";
        else return speed < 10000000 ? String.format(Locale.US, "%.1f MB/s", speed / 1000000f) :
                String.format(Locale.US, "%.0f MB/s", speed / 1000000f);
    }

    public class LocalBinder extends Binder {
    }
}
