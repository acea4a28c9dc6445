/*
 * Edits one alarm that arrives in the launching intent as a serialized AlarmData under
 * "alarmData". onCreate copies its charge, duration, tone, vibration and charging-direction values
 * into the views and attaches listener objects that receive this activity, which is why most
 * fields are public. The tone panel (toneLayout) is an overlay inside the same screen, and its
 * visibility decides the mode. While it is visible, save copies the selector's choice into
 * alarmData and back closes only the panel. Otherwise save writes the whole alarm to
 * AlarmDatabase: an insert when id is -1, an update by id otherwise. toneSelector, toneNameText,
 * volumeSeekBar and toneSwitchIcon are not assigned in onCreate, so they must be set before the
 * tone panel is opened.
 */
package com.rensario.battery.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.github.zagum.switchicon.SwitchIconView;
import com.rensario.battery.R;
import com.triggertrap.seekarc.SeekArc;

import base.BaseActivity;

import listeners.ChargeTextWatcher;
import listeners.CheckedChangeListener;
import listeners.ClickListener;
import listeners.DelayedAction;
import listeners.DurationTextWatcher;
import listeners.FocusChangeListener;
import listeners.SeekArcListener;

import tones.ToneHelper;

import models.AlarmData;

import helpers.AlarmDatabaseHelper;
import helpers.ThemeController;
import helpers.ToneSelector;

public class AddAlarmActivity extends BaseActivity {
    public boolean isDirty = true;
    public Context context;
    public InputMethodManager inputMethodManager;
    public ToneHelper toneHelper;
    public SwitchCompat alarmSoundSwitch;
    public SwitchCompat vibrationSwitch;
    public SwitchIconView chargingSwitchIcon;
    public FrameLayout toneLayout;

    public SeekArc alarmSeekArc;
    public EditText chargeEditText, durationEditText;

    public AlarmDatabaseHelper alarmDatabaseHelper;
    public AlarmData alarmData;
    public TextView toneStatusText, batteryHealthText, vibrateStatusText, durationStatusText, whenToChargeText;
    public SeekBar volumeSeekBar;
    public View contentView;
    public TextView toneNameText;
    public String toneLabel;
    public ToneSelector toneSelector;
    /**
     * Posts to the main looper, so the delayed actions run on the UI thread and can touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Drawable savedBackground;
    /**
     * A percentage on the volume bar; save divides it by 100, so 70 becomes a volume of 0.7.
     */
    public int defaultVolume = 70;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        ThemeController.applyTheme(this, false);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_alarm);
        context = this;


        toneLayout = findViewById(R.id.toneFL);

        chargeEditText = findViewById(R.id.chargeET);
        durationEditText = findViewById(R.id.durationET);
        alarmSeekArc = findViewById(R.id.alarmSeekArc);
        toneStatusText = findViewById(R.id.toneStatusTV);
        vibrateStatusText = findViewById(R.id.vibrateStatusTV);
        batteryHealthText = findViewById(R.id.batteryHealthTV);
        durationStatusText = findViewById(R.id.durationStatusTV);
        alarmSoundSwitch = findViewById(R.id.alarmSoundSwitch);
        vibrationSwitch = findViewById(R.id.vibrationSwitch);
        chargingSwitchIcon = findViewById(R.id.chargingSwitchIcon);
        whenToChargeText = findViewById(R.id.whenToChargeTV);


        // The charge field's original background is kept in savedBackground before both fields are
        // cleared, so it stays available to the code that holds this activity.
        savedBackground = chargeEditText.getBackground();
        chargeEditText.setBackground(null);
        durationEditText.setBackground(null);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        alarmDatabaseHelper = new AlarmDatabaseHelper(this);



        // The intent must carry an AlarmData under this key, because every line below dereferences
        // it.
        alarmData = (AlarmData) getIntent().getSerializableExtra("alarmData");

        chargeEditText.setText(String.valueOf(alarmData.charge));
        alarmSeekArc.setProgress(alarmData.charge);

        // Charges from 16 to 80 inclusive count as good. For example, 80 shows the green text,
        // while 15 and 81 show the orange warning.
        if (alarmData.charge > 15 && alarmData.charge < 81) {
            batteryHealthText.setText(R.string.good_for_battery);
            batteryHealthText.setTextColor(Color.parseColor("#388E3C"));
        } else {
            batteryHealthText.setText(R.string.may_harm_battery);
            batteryHealthText.setTextColor(Color.parseColor("#D94600"));
        }


        chargingSwitchIcon.setIconEnabled(alarmData.isWhenCharging);
        whenToChargeText.setText(alarmData.isWhenCharging ? R.string.charging : R.string.discharging);


        alarmSoundSwitch.setChecked(alarmData.isTone);
        toneStatusText.setText(alarmData.isTone ? alarmData.toneName : getString(R.string.off));

        vibrationSwitch.setChecked(alarmData.isVibrate);
        vibrateStatusText.setText(alarmData.isVibrate ? R.string.on : R.string.off);

        // The duration is stored in milliseconds but edited in seconds, so 5000 is shown as "5".
        durationEditText.setText(String.valueOf(alarmData.duration / 1000));
        durationStatusText.setText(alarmData.getDuration(context));



        // The integer argument chooses which field or control the shared listener class acts on (0
        // for duration and 1 for charge here).
        durationEditText.setOnFocusChangeListener(new FocusChangeListener(this,0));
        durationEditText.addTextChangedListener(new DurationTextWatcher(this));
        alarmSeekArc.setOnSeekArcChangeListener(new SeekArcListener(this));
        chargeEditText.addTextChangedListener(new ChargeTextWatcher(this));

        chargeEditText.setOnFocusChangeListener(new FocusChangeListener(this,1));

        findViewById(R.id.vibrationCL).setOnClickListener(new ClickListener(this,2));
        vibrationSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this,0));
        alarmSoundSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this,1));
        findViewById(R.id.whenToChargeLL).setOnClickListener(new ClickListener(this,3));

        // DelayedAction 0 runs 200 ms after creation, once the layout has been set up.
        mainHandler.postDelayed(new DelayedAction(this,0),200);
    }


    public void onPercentageClick(View view) {
        chargeEditText.requestFocus();
    }

    public void onDurationClick(View view) {
        durationEditText.requestFocus();
    }

    /**
     * Handles both modes. With the tone panel open it only updates alarmData in memory and closes
     * the panel. Otherwise it persists the alarm and finishes.
     */
    public void onSaveClick(View view) {

        if (toneLayout.getVisibility() == View.VISIBLE) {

            // The spoken-battery choice is stored as category 4 with an empty URI. Any other
            // choice takes the selector's category and URI.
            if(toneSelector.toneName.equals(getString(R.string.read_battery))){
                alarmData.category = 4;
                alarmData.toneName = getString(R.string.read_battery);
                alarmData.toneUri = "";
            }else {
                alarmData.category = toneSelector.category;
                alarmData.toneUri = toneSelector.toneUri.toString();
                alarmData.toneName = toneSelector.toneName;
            }

            // Turns the 0–100 progress into 0.0–1.0. For example, 45 becomes 0.45F.
            alarmData.volume = volumeSeekBar.getProgress() / 100.0F;

            // The switch is turned on first. A volume of exactly 0 then switches tone off again,
            // both in the switch and in alarmData.isTone.
            alarmSoundSwitch.setChecked(true);
            if (alarmData.volume == 0) {
                toneStatusText.setText(R.string.off);
                alarmData.isTone = false;
                alarmSoundSwitch.setChecked(false);
            } else toneStatusText.setText(alarmData.toneName);
        } else {
            // The leading "0" makes an empty field parse as 0 instead of throwing. For example,
            // "12" becomes "012", which gives 12 and then 12000 ms.
            alarmData.duration = Integer.parseInt(new StringBuilder().append("0").append(durationEditText.getText().toString()).toString()) * 1000;
            alarmData.charge = alarmSeekArc.getProgress();
            alarmData.isVibrate = vibrationSwitch.isChecked();
            alarmData.isWhenCharging = chargingSwitchIcon.isIconEnabled();

            // An id of -1 marks an alarm that is not yet stored. An insert result of 0 is treated
            // as a duplicate: the screen stays open and no result is set.
            if (alarmData.id == -1) {
                if (alarmDatabaseHelper.insertAlarm(alarmData) == 0) {
                    Toast.makeText(this, "Alarm already exists", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else alarmDatabaseHelper.getWritableDatabase().execSQL(new StringBuilder()
                    .append("UPDATE AlarmDatabase SET ")
                    .append("charge").append("=").append(alarmData.charge).append(",")
                    .append("duration").append("=").append(alarmData.duration).append(",")
                    .append("category").append("=").append(alarmData.category).append(",")
                    .append("volume").append("=").append(alarmData.volume).append(",")
                    .append("toneName").append("= ?,")
                    .append("toneUri").append("= ?,")
                    .append("isTone").append("=").append(alarmData.isTone ? 1 : 0).append(",")
                    .append("isVibrate").append("=").append(alarmData.isVibrate ? 1 : 0).append(",")
                    .append("isEnabled").append("=").append(1).append(",")
                    .append("isWhenCharging").append("=").append(alarmData.isWhenCharging ? 1 : 0)
                    .append(" WHERE id = ").append(alarmData.id).append(";")
                    .toString(),
                    new Object[]{alarmData.toneName, alarmData.getToneUri().toString()}
            );
            // RESULT_OK is reached only after a successful insert or the update, never on the
            // duplicate path.
            setResult(RESULT_OK, new Intent());
        }
        // When the tone panel is open, this closes only the panel; otherwise the activity
        // finishes.
        onBackPressed();
    }

    public void onCancelClick(View view) {
        onBackPressed();
    }

    public void onDeleteClick(View view) {
        // Removes the row whose id matches this alarm and reports RESULT_OK so the launching
        // screen gets a result.
        alarmDatabaseHelper.getWritableDatabase().execSQL("DELETE from AlarmDatabase WHERE id = " + alarmData.id);
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The back press closes the tone overlay first and stops any tone preview. Only a back
        // press with the panel hidden leaves the activity.
        if (toneLayout.getVisibility() == View.VISIBLE) {
            toneLayout.setBackground(null);
            toneLayout.setVisibility(View.GONE);
            toneLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slidedown));
            toneSelector.stopPreview();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Opens the tone panel and hides the category buttons the selector reports it cannot use. It
     * loads the selector with the alarm's current tone and category and resets the volume bar to
     * defaultVolume, not to the alarm's stored volume.
     */
    public void onToneClick(View view) {
        toneLayout.setVisibility(View.VISIBLE);
        toneLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slideup));


        toneNameText.setText(alarmData.toneName);
        if (!toneSelector.canNotification)
            findViewById(R.id.selectNotification).setVisibility(View.GONE);
        if (!toneSelector.canSpeak) findViewById(R.id.selectSpeak).setVisibility(View.GONE);
        if (!toneSelector.canRingtone) findViewById(R.id.selectRingtone).setVisibility(View.GONE);
        if (!toneSelector.canAlarm) findViewById(R.id.selectAlarm).setVisibility(View.GONE);

        // Hides the keyboard left open by the charge or duration field.
        inputMethodManager.hideSoftInputFromWindow(chargeEditText.getWindowToken(), 0);
        toneSelector.toneName = alarmData.toneName;
        toneSelector.toneUri = alarmData.getToneUri();
        toneSelector.setCategory(alarmData.category);
        // switch the icon without animation only when its state differs
        if (toneSwitchIcon.isIconEnabled() != (defaultVolume != 0)) toneSwitchIcon.e(false);
        volumeSeekBar.setProgress(defaultVolume);

        // DelayedAction 1 runs 500 ms later, on a new main-thread handler rather than mainHandler.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this,1), 500);

    }

    public SwitchIconView toneSwitchIcon;

    /**
     * The tapped view's tag must hold a category number as text, or parseInt throws. The view is
     * disabled while the preview stops and the category switches.
     */
    public void onChangeCategory(View view) {
        view.setEnabled(false);
        toneSelector.stopPreview();
        toneSelector.setCategory(Integer.parseInt(view.getTag().toString()));
        view.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any tone preview when the screen leaves the foreground.
        toneSelector.stopPreview();
    }
}
