/*
 * Lets the user set up one battery-level widget instance. The widget id comes from the launching
 * intent's extras, and the activity closes at once if the id is absent or invalid. A
 * WidgetRenderer for that id supplies the starting values for every control and draws a preview.
 * Each control gets a listener from the batterywidget or listeners package, built with this
 * activity and, for most, an int code. The listeners can reach the public renderer, preview, prefs
 * and color fields through that activity reference.
 */
package com.rensario.battery.Widgets.WidgetBatteryLevel;

import batterywidget.ClickListener;
import batterywidget.SeekBarListener;
import batterywidget.WidgetRenderer;
import base.BaseActivity;
import colors.ColorHolder;
import listeners.CheckedChangeListener;

import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.rensario.battery.CustomViews.CircleView;
import com.rensario.battery.R;
import com.rensario.battery.services.BatteryAlarmService;

public class WidgetBatteryLevelSettings extends BaseActivity {

    /**
     * Starts at the invalid id, so an intent without extras falls through to the invalid-id check
     * in onCreate and closes the screen.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public WidgetRenderer widgetRenderer;
    public ImageFilterView previewView;
    public SharedPreferences prefs;
    public float[] hsv = new float[3];
    public ColorHolder colorHelper = new ColorHolder();

    public WidgetBatteryLevelSettings() {
        super(R.layout.settings_widget_battery_level);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity and also removes its task, so backing out does not leave the settings
        // screen in recents.
        finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_widget_battery_level);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Returning here matters, since everything below needs a valid id to name the preferences
        // file and renderer.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finishAndRemoveTask();
            return;
        }
        // Uses the same "BL" + id file name that the widget provider checks before making a
        // renderer for this id.
        prefs = getSharedPreferences("BL" + widgetId, MODE_PRIVATE);
        previewView = findViewById(R.id.previewIFV);
        widgetRenderer = new WidgetRenderer(this, widgetId);
        // The preview is drawn at a fixed 50 percent charge with the service's current charging
        // state, so every style is visible whatever the real battery level.
        previewView.setImageBitmap(widgetRenderer.render(50, BatteryAlarmService.isCharging));

        SeekBar sBTextSize = findViewById(R.id.progressTextSizeSeekbar);
        // Seekbar progress is the renderer value times 100, truncated, minus an offset that sets
        // the slider's lowest value. For example, a text size factor of 0.25 gives 25 minus 15,
        // which is progress 10.
        sBTextSize.setProgress((int) (widgetRenderer.textSizeFactor * 100) - 15);
        sBTextSize.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        SeekBar sbProgressWidth = findViewById(R.id.progressWidthSeekbar);
        sbProgressWidth.setProgress((int) (widgetRenderer.progressWidth * 100) - 3);
        sbProgressWidth.setOnSeekBarChangeListener(new SeekBarListener(this, 4));

        SeekBar sbProgressBackgroundWidth = findViewById(R.id.progressBackgroundWidthSeekbar);
        sbProgressBackgroundWidth.setProgress((int) (widgetRenderer.progressBackgroundWidth * 100) - 3);
        sbProgressBackgroundWidth.setOnSeekBarChangeListener(new SeekBarListener(this, 5));

        SeekBar sBRadius = findViewById(R.id.radiusSeekbar);
        sBRadius.setProgress((int) (widgetRenderer.radius * 100) - 10);
        sBRadius.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

        SeekBar sBAlpha = findViewById(R.id.alphaSeekbar);
        // Alpha is inverted here: a fully opaque background (alpha 255) shows as progress 0, and
        // alpha 200 shows as 55.
        sBAlpha.setProgress(255 - widgetRenderer.backgroundPaint.getAlpha());
        sBAlpha.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        SeekBar sbPadding = findViewById(R.id.paddingSeekbar);
        sbPadding.setProgress((int) ((widgetRenderer.padding * 100) - 10));
        sbPadding.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        SwitchCompat switchCompat = findViewById(R.id.glowSwitch);
        switchCompat.setChecked(widgetRenderer.glow);
        switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(this));

        CircleView circleView1 = findViewById(R.id.progressColor1CV);
        CircleView circleView2 = findViewById(R.id.progressColor2CV);
        CircleView circleView3 = findViewById(R.id.progressBackColorCV);
        CircleView circleView4 = findViewById(R.id.chargeTextColorCV);
        CircleView circleView5 = findViewById(R.id.widgetBackColorCV);
        CircleView circleView6 = findViewById(R.id.chargeIndicatorColorCV);
        CircleView circleView7 = findViewById(R.id.dischargeIndicatorColorCV);
        CircleView circleView8 = findViewById(R.id.infoTextColorCV);

        circleView1.setColor(widgetRenderer.progressColor1);
        circleView2.setColor(widgetRenderer.progressColor2);
        circleView3.setColor(widgetRenderer.progressBackColor);
        circleView4.setColor(widgetRenderer.chargeTextPaint.getColor());
        circleView5.setColor(widgetRenderer.backgroundPaint.getColor());
        circleView6.setColor(widgetRenderer.chargeIndicatorColor);
        circleView7.setColor(widgetRenderer.dischargeIndicatorColor);
        circleView8.setColor(widgetRenderer.infoTextPaint.getColor());

        // All eight color rows share this one listener instance built with code 0. The cancel and
        // save buttons each get their own instance, with codes 1 and 2.
        ClickListener clickListener = new ClickListener(this, 0);

        findViewById(R.id.progressColor1LL).setOnClickListener(clickListener);
        findViewById(R.id.progressColor2LL).setOnClickListener(clickListener);
        findViewById(R.id.progressBackColorLL).setOnClickListener(clickListener);
        findViewById(R.id.chargeTextColorLL).setOnClickListener(clickListener);
        findViewById(R.id.widgetBackColorLL).setOnClickListener(clickListener);
        findViewById(R.id.chargeIndicatorColorLL).setOnClickListener(clickListener);
        findViewById(R.id.dischargeIndicatorColorLL).setOnClickListener(clickListener);
        findViewById(R.id.infoTextColorLL).setOnClickListener(clickListener);

        findViewById(R.id.cancelTV).setOnClickListener(new ClickListener(this, 1));

        findViewById(R.id.saveTV).setOnClickListener(new ClickListener(this, 2));
    }

    public static final int DEFAULT_WIDGET_ID = 0;
}
