/*
 * Shows the battery temperature on a widget. onEnabled and onDisabled set the widgetTemp flag in
 * the "widgets" preferences and then start BatteryAlarmService. onUpdate reads the service's
 * static temperature and useFahrenheit fields, formats them into one RemoteViews and sends it to
 * each given widget id.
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
 * Widget showing the battery temperature from BatteryAlarmService.
 */
public class WidgetTemp extends AppWidgetProvider{
    /**
     * Shared by all instances and built anew on each update, as one kept across updates would
     * pile up every earlier action. onDisabled resets it to null.
     */
    public static RemoteViews remoteViews;
    @Override
    @SuppressLint("ApplySharedPref")
    public void onDisabled(Context context) {
        remoteViews = null;
        // commit writes synchronously, so the flag is stored before the service start that
        // follows.
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putBoolean("widgetTemp", false).commit();
        // From Android 8, a background start of this service goes through startForegroundService.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));
        }
    }
    @SuppressLint("ApplySharedPref")
    @Override
    public void onEnabled(Context context) {
        context.getSharedPreferences("widgets",Context.MODE_PRIVATE).edit().putBoolean("widgetTemp",true).commit();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // Inflates widget_temp and a tap that opens HomeActivity when no views exist. FLAG_MUTABLE
        // is given on Android 12 and up, where a PendingIntent must state its mutability.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_temp);
            remoteViews.setOnClickPendingIntent(R.id.parent, PendingIntent.getActivity(context,0,new Intent(context, HomeActivity.class),Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        }
        // The value is printed as stored, and useFahrenheit only picks the unit label and
        // precision. So 98.6 gives "98.60 °F", while 36.5 gives "36.5 °C".
        remoteViews.setTextViewText(R.id.tempTV,BatteryAlarmService.useFahrenheit ?String.format(Locale.ENGLISH,"%.2f °F",BatteryAlarmService.temperature) : String.format(Locale.ENGLISH,"%.1f °C",BatteryAlarmService.temperature));
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, remoteViews);
        }
        // The next update builds its own views.
        remoteViews = null;
    }



}
