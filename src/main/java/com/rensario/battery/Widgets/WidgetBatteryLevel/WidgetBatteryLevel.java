package com.rensario.battery.Widgets.WidgetBatteryLevel;

import batterywidget.WidgetRenderer;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import com.rensario.battery.ui.home.HomeActivity;
import com.rensario.battery.R;
import com.rensario.battery.services.BatteryAlarmService;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * Widget provider. Each update builds its RemoteViews anew, as one kept across updates would
 * pile up every earlier bitmap, and each instance is drawn by its own
 * WidgetRenderer in configs, keyed by app widget id.
 */
public class WidgetBatteryLevel extends AppWidgetProvider {

    public static RemoteViews remoteViews;
    public static final HashMap<Integer, WidgetRenderer> configs = new HashMap<>();

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_battery_level);
            Intent launchAppIntent = new Intent(context, HomeActivity.class);
            // From API 31 a PendingIntent must declare its mutability; older versions take no
            // flag.
            PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, launchAppIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            remoteViews.setOnClickPendingIntent(R.id.canvasIV, appPendingIntent);
        }
        // An id with stored settings but no renderer (a new process starts with an empty map) gets
        // one from those settings. Ids with no stored settings are skipped, so such a widget stays
        // unchanged until the settings screen stores them.
        if (!configs.containsKey(appWidgetId) && !context.getSharedPreferences("BL" + appWidgetId, Context.MODE_PRIVATE).getAll().isEmpty()) {
            configs.put(appWidgetId, new WidgetRenderer(context, appWidgetId));
        }
        if (configs.containsKey(appWidgetId)) {
            remoteViews.setImageViewBitmap(R.id.canvasIV, Objects.requireNonNull(configs.get(appWidgetId)).render(BatteryAlarmService.currentCharge, BatteryAlarmService.isCharging));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            remoteViews = null;
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Drops the renderer and the "BL" + id preferences, the same file name the settings screen
        // writes to.
        for (int i : appWidgetIds) {
            configs.remove(i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences("BL" + i);
            } else {
                // Older APIs lack deleteSharedPreferences, so clear and remove the file manually
                SharedPreferences sharedPreferences = context.getSharedPreferences("BL" + i, Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                // Without deleteSharedPreferences the XML file is removed by hand from the
                // shared_prefs directory, next to the clear above.
                File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
                File file = new File(dir, "BL" + i + ".xml");
                file.delete();
            }
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onDisabled(Context context) {
        // Runs when the last instance is removed. Clearing the shared views here makes the next
        // updateWidget rebuild them and their click intent.
        remoteViews = null;
        configs.clear();
        SharedPreferences prefs = context.getSharedPreferences("widgets", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the service is started below.
        prefs.edit().putBoolean("widgetBatteryLevel", false).commit();
        // From API 26 a service started this way must use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        else
            context.startService(new Intent(context, BatteryAlarmService.class));
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("widgets", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("widgetBatteryLevel", true).commit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        else
            context.startService(new Intent(context, BatteryAlarmService.class));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            updateWidget(context, appWidgetManager, i);
        }
    }

}
