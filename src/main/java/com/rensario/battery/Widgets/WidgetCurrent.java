/*
 * Shows the battery current on a widget. onEnabled and onDisabled set the widgetCurrent flag in
 * the "widgets" preferences and then start BatteryAlarmService. That service supplies the static
 * currentMilliamps, which onUpdate formats into one RemoteViews and pushes to each given widget
 * id.
 */
package com.rensario.battery.Widgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.rensario.battery.ui.home.HomeActivity;
import com.rensario.battery.R;
import com.rensario.battery.services.BatteryAlarmService;

import java.util.Locale;

/**
 * Widget showing the battery current from BatteryAlarmService.currentMilliamps.
 */
public class WidgetCurrent extends AppWidgetProvider{
    /**
     * Shared by all instances and built anew on each update, as one kept across updates would
     * pile up every earlier action. onDisabled resets it to null.
     */
    public static RemoteViews remoteViews;

    @Override
    @SuppressLint("ApplySharedPref")
    public void onDisabled(Context context) {
        remoteViews=null;
        // commit stores the flag synchronously, so it is saved before the service start that
        // follows.
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putBoolean("widgetCurrent",false).commit();
        // Android 8 and up needs startForegroundService to start this service from the background.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));
        }
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onEnabled(Context context) {
        context.getSharedPreferences("widgets",Context.MODE_PRIVATE).edit().putBoolean("widgetCurrent",true).commit();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // With no views yet, this inflates widget_current and attaches a tap that opens
        // HomeActivity. Android 12 and up requires an explicit mutability flag, so FLAG_MUTABLE is
        // set there.
        if (remoteViews ==null)
        {
            remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_current);
            remoteViews.setOnClickPendingIntent(R.id.parent, PendingIntent.getActivity(context,0,new Intent(context, HomeActivity.class),Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        }
        // %+d always prints a sign: 420 shows as "+420 mA", -350 as "-350 mA" and 0 as "+0 mA".
        remoteViews.setTextViewText(R.id.currentTV,String.format(Locale.ENGLISH,"%+d mA",BatteryAlarmService.currentMilliamps));
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, remoteViews);
        }
        // The next update builds its own views.
        remoteViews = null;
    }

}
