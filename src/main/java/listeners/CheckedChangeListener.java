/*
 * Applies the widget settings' glow switch: it stores the new state in the screen's renderer and
 * shows a freshly rendered preview.
 */
package listeners;

import android.widget.CompoundButton;

import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevelSettings;
import com.rensario.battery.services.BatteryAlarmService;

/**
 * The battery-level widget settings' glow switch: turns the glow of the progress arc on or off and
 * redraws the preview.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final WidgetBatteryLevelSettings activity;

    public CheckedChangeListener(WidgetBatteryLevelSettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The renderer keeps this flag, so every later render, not just this preview, uses it.
        activity.widgetRenderer.glow = isChecked;
        // The preview is always drawn at a fixed 50 percent, with the charging flag read from
        // BatteryAlarmService.isCharging, so only the glow differs between renders.
        activity.previewView.setImageBitmap(activity.widgetRenderer.render(50, BatteryAlarmService.isCharging));
    }
}
