/*
 * Turns each seek bar move into a renderer setting and redraws the preview right away. fromUser is
 * never read, so a setProgress call also changes the setting and redraws. Each setting is the
 * progress plus an offset, divided by 100, so it is a fraction of the bitmap's side.
 */
package batterywidget;

import android.widget.SeekBar;

import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevelSettings;
import com.rensario.battery.services.BatteryAlarmService;

/**
 * The battery-level widget settings' seek bars; kind picks the setting: 0 radius, 1 background
 * alpha, 2 padding, 3 text size, 4 progress width, 5 progress background width. Each bar's 0
 * stands for the setting's smallest value (see the settings screen), and the preview is redrawn.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetBatteryLevelSettings activity;
    public final int kind;

    public SeekBarListener(WidgetBatteryLevelSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WidgetRenderer renderer = activity.widgetRenderer;
        switch (kind) {
            case 0:
                // For example, progress 20 gives a radius of (20 + 10) / 100 = 0.3, the renderer's
                // default.
                renderer.radius = (progress + 10) / 100f;
                break;
            case 1:
                // The bar shows transparency: progress 0 is alpha 255.
                renderer.backgroundPaint.setAlpha(255 - progress);
                break;
            case 2:
                renderer.padding = (progress + 10) / 100f;
                break;
            case 3:
                // Progress 10 gives (10 + 15) / 100 = 0.25, the default text size factor.
                renderer.textSizeFactor = (progress + 15) / 100f;
                break;
            case 4:
                // Widths start at 0.03, so progress 3 gives 0.06, the default, which is 24 px on
                // the 400 px bitmap.
                renderer.progressWidth = (progress + 3) / 100f;
                break;
            case 5:
                renderer.progressBackgroundWidth = (progress + 3) / 100f;
                break;
        }
        // Redraws after every change, at level 50 and with the service's charging flag, as the
        // colour dialog's preview also does.
        activity.previewView.setImageBitmap(renderer.render(50, BatteryAlarmService.isCharging));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
