/*
 * Fills the charge widget from static fields of BatteryAlarmService on each onUpdate, and records
 * in the "widgets" preferences whether any instance exists. onEnabled and onDisabled flip the
 * widgetCharge flag and then start the service whose static fields onUpdate reads. onUpdate
 * formats those fields into one RemoteViews, pushes it to every given widget id and then drops it.
 */
package com.rensario.battery.Widgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.rensario.battery.ui.home.HomeActivity;
import com.rensario.battery.R;
import com.rensario.battery.services.BatteryAlarmService;

import java.util.Locale;

/**
 * Home-screen widget showing the charge level, the next alarm level and charge or discharge
 * progress, read from BatteryAlarmService's static fields.
 */
public class WidgetCharge extends AppWidgetProvider {
    /**
     * One RemoteViews is shared by every instance and built anew on each update, as one kept
     * across updates would pile up every earlier action. onDisabled clears it when
     * the last instance goes.
     */
    public static RemoteViews remoteViews;
    @Override
    @SuppressLint("ApplySharedPref")
    public void onDisabled(Context context) {
        remoteViews = null;
        // commit writes synchronously, hence the lint suppression, so the flag is stored before
        // the service is started below.
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putBoolean("widgetCharge", false).commit();
        // From Android 8, a service started from the background must use startForegroundService;
        // older versions use startService.
        if (android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));
        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));
        }
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onEnabled(Context context) {
        context.getSharedPreferences("widgets", Context.MODE_PRIVATE).edit().putBoolean("widgetCharge", true).commit();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context, BatteryAlarmService.class));

        }else{
            context.startService(new Intent(context, BatteryAlarmService.class));

        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // Builds the layout and a tap action that opens HomeActivity when no views exist. On
        // Android 12 and up a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
        // there and no flags are passed before that.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_charge);
            remoteViews.setOnClickPendingIntent(R.id.parent, PendingIntent.getActivity(context,0,new Intent(context, HomeActivity.class),Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        }
        // Locale.ENGLISH keeps the digits ASCII whatever the device language.
        remoteViews.setTextViewText(R.id.chargeTV, String.format(Locale.ENGLISH, "%d", BatteryAlarmService.currentCharge));
        int nextAlarmCharge = BatteryAlarmService.nextAlarmCharge;
        // -1 stands for no pending alarm and hides the alarm text. Otherwise %% prints a literal
        // percent sign, so 80 shows as "Alarm at 80%".
        if (nextAlarmCharge == -1) {
            remoteViews.setViewVisibility(R.id.alarmTV, View.GONE);
        }else{
            remoteViews.setTextViewText(R.id.alarmTV, String.format(Locale.ENGLISH, "Alarm at %d%%", nextAlarmCharge));
            remoteViews.setViewVisibility(R.id.alarmTV, View.VISIBLE);
        }
        // While charging, the base bar holds the start level, chargeProgress holds the current
        // level and the discharge bar is emptied, so start 40 and current 65 show a gain of 25.
        // Otherwise the roles swap, and start 80 with current 62 shows a drop of 18.
        if (BatteryAlarmService.isCharging)
        {
            remoteViews.setProgressBar(R.id.progress,100,BatteryAlarmService.startCharge,false);
            remoteViews.setProgressBar(R.id.chargeProgress,100,BatteryAlarmService.currentCharge,false);
            remoteViews.setProgressBar(R.id.disChargeProgress,100,0,false);
            remoteViews.setTextViewText(R.id.diffTV,String.format(Locale.ENGLISH,"%d",(BatteryAlarmService.currentCharge-BatteryAlarmService.startCharge)));
            remoteViews.setImageViewResource(R.id.chargingIV,R.drawable.ic_charging);
        }else{
            remoteViews.setProgressBar(R.id.progress,100,BatteryAlarmService.currentCharge,false);
            remoteViews.setProgressBar(R.id.disChargeProgress,100,BatteryAlarmService.startCharge,false);
            remoteViews.setProgressBar(R.id.chargeProgress,100,0,false);
            remoteViews.setTextViewText(R.id.diffTV,String.format(Locale.ENGLISH,"%d",(BatteryAlarmService.startCharge-BatteryAlarmService.currentCharge)));
            remoteViews.setImageViewResource(R.id.chargingIV,R.drawable.ic_discharging);
        }
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, remoteViews);
        }
        // The next update builds its own views.
        remoteViews = null;
    }



}
