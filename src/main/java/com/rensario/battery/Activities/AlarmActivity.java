/*
 * Shows the ringing-alarm screen on top of the lock screen, wakes the display and cancels
 * notification 2. It shows the alarm's target charge plus the charge change and elapsed seconds
 * passed in the intent. After AlarmService.alarmData.duration milliseconds a posted b1_2 callback
 * runs. Each resume subscribes to battery updates, which TemperatureConsumer handles on the main
 * thread. Back, the home button and destruction all lead to finish and cleanup, which disposes the
 * subscription, calls AlarmService.alarmTimer.onFinish and removes pending callbacks.
 */
package com.rensario.battery.Activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.b1_2;

import com.rensario.battery.R;
import com.rensario.battery.Utils.AlarmService;

import eo.view.batterymeter.BatteryMeterView;

import base.BaseActivity;

import batterywatch.BatteryWatcher;
import disposal.DisposableHandle;
import mainthread.MainThreadSchedulers;
import scheduling.BackgroundSchedulers;

import java.util.Locale;

import listeners.AlarmButtonListener;
import listeners.TemperatureConsumer;

import helpers.ThemeController;

public class AlarmActivity extends BaseActivity {

    public DisposableHandle statusDisposable;
    /**
     * Read from the "fixedColor" preference. When it is false, the battery meter takes the theme's
     * accent color.
     */
    public boolean usesFixedColor;
    public SharedPreferences preferences;
    public BatteryManager batteryManager;
    public TextView chargeSpeedText;
    public TextView alarmTemperatureText, alarmChargeText, alarmStatusText;
    public Handler mainHandler;
    public BatteryMeterView batteryMeterView;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeController.applyTheme(this, false);
        super.onCreate(savedInstanceState);
        // Sticky immersive mode hides the status and navigation bars and lays the content out
        // behind them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // These flags let the alarm appear over the lock screen, turn the screen on and keep it on
        // while this window is shown.
        getWindow().addFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON));

        setContentView(R.layout.activity_alarm);
        preferences = getSharedPreferences("prefs", MODE_PRIVATE);


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(2);

        // diff is in seconds and twice is the change in charge. For example, 3725 is shown as "
        // 01:02:05", and 12 as "+12%" because %+d always prints a sign.
        long diff = getIntent().getLongExtra("diff", 0L);
        int twice = getIntent().getIntExtra("charge", 0);
        mainHandler = new Handler(Looper.getMainLooper());

        batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        chargeSpeedText = findViewById(R.id.alarmChargeSpeedTV);
        alarmTemperatureText = findViewById(R.id.alarmTemperatureTV);
        batteryMeterView = findViewById(R.id.batteryMV);
        alarmChargeText = findViewById(R.id.alarmChargeTV);
        alarmStatusText = findViewById(R.id.alarmStatusTV);

        TextView alarmTimeTotalText = findViewById(R.id.totalTimeTV);
        TextView alarmChargeTotalText = findViewById(R.id.totalChargeTV);

        alarmChargeText.setText(String.format(Locale.ENGLISH, "%d%%", AlarmService.alarmData.charge));

        alarmChargeTotalText.setText(String.format(Locale.ENGLISH, "%+d%%", twice));
        alarmTimeTotalText.setText(String.format(Locale.ENGLISH, " %02d:%02d:%02d", (diff / 3600), (diff / 60) % 60, diff % 60));

        // Fires once after the alarm's configured duration, for example 5000 ms. onDestroy removes
        // it if the screen closes first.
        mainHandler.postDelayed(new b1_2(this), AlarmService.alarmData.duration);

        // Index 0 goes to the stop button and index 1 to the close button of the shared listener
        // class.
        findViewById(R.id.btnAlarmStop).setOnClickListener(new AlarmButtonListener(this,0));
        findViewById(R.id.btnAlarmClose).setOnClickListener(new AlarmButtonListener(this,1));
        usesFixedColor = preferences.getBoolean("fixedColor", false);

        if (!usesFixedColor) {
            batteryMeterView.setColor(ThemeController.ACCENT_COLOR);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The temperature unit is read on every resume, so a change made in settings takes effect
        // on return.
        boolean isFahrenheit = preferences.getBoolean("isFahrenheit", false);
        // A new subscription is made on each resume. It is disposed in onDestroy.
        // The one of the resume before is disposed first.
        if (statusDisposable != null) statusDisposable.dispose();
        // The battery source is subscribed on the IO scheduler and observed on the main thread, so
        // the consumer can update views directly.
        statusDisposable = BatteryWatcher.watch(getApplicationContext())
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainThreadSchedulers.get())
                .subscribe(new TemperatureConsumer(this,isFahrenheit));

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the screen also ends the service's alarm timer. Clearing the handler cancels the
        // pending duration callback.
        statusDisposable.dispose();
        AlarmService.alarmTimer.onFinish();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        finish();
    }
}
