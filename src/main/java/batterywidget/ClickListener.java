/*
 * Handles the battery-level widget settings screen's colour rows and its cancel and save buttons.
 * A colour row opens an HSV dialog whose seek bars report to the activity's ColorHolder. OK copies
 * the holder's colour into the renderer setting for that row and redraws the preview. Save stores
 * the renderer's settings, registers the renderer for this widget id, redraws the widget and
 * returns the id as an OK result.
 */
package batterywidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import colors.ColorHolder;

import com.rensario.battery.CustomViews.CircleView;
import com.rensario.battery.R;
import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevel;
import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevelSettings;
import com.rensario.battery.services.BatteryAlarmService;

/**
 * The battery-level widget settings' clicks; kind 0 a colour row (choose its colour), 1 cancel,
 * 2 save.
 */
public final class ClickListener implements View.OnClickListener {
    public final WidgetBatteryLevelSettings activity;
    public final int kind;

    public ClickListener(WidgetBatteryLevelSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The row's circle holds its colour; the dialog starts from it.
                CircleView circle = null;
                ViewGroup row = (ViewGroup) view;
                // Only direct children of the row are searched, and the last CircleView found is
                // the one used.
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i) instanceof CircleView) {
                        circle = (CircleView) row.getChildAt(i);
                    }
                }
                ColorHolder holder = activity.colorHelper;
                // colorToHSV fills the activity's hsv array with hue in degrees from 0 to 360 and
                // saturation and value from 0 to 1.
                Color.colorToHSV(circle.getColor(), activity.hsv);
                View content = LayoutInflater.from(activity).inflate(R.layout.dialog_widget_color, null);
                // holder.hsv becomes the activity's own array, not a copy, so the holder and the
                // activity share it.
                holder.hsv = activity.hsv;
                holder.color = Color.HSVToColor(activity.hsv);
                holder.preview = content.findViewById(R.id.colorPreviewCV);
                holder.preview.setColor(holder.color);
                SeekBar hue = content.findViewById(R.id.hueSeekbar);
                SeekBar saturation = content.findViewById(R.id.saturationSeekbar);
                SeekBar value = content.findViewById(R.id.valueSeekbar);
                // The bars are set before their listener, so opening the dialog keeps the colour.
                hue.setProgress(Math.round(activity.hsv[0]));
                // Saturation and value are scaled by 100 for the bars, so 0.5 becomes 50. Hue
                // stays in degrees, so 210.4 rounds to 210.
                saturation.setProgress(Math.round(activity.hsv[1] * 100));
                value.setProgress(Math.round(activity.hsv[2] * 100));
                hue.setOnSeekBarChangeListener(holder);
                saturation.setOnSeekBarChangeListener(holder);
                value.setOnSeekBarChangeListener(holder);
                // A separate local lets the lambda capture the circle, since circle is reassigned
                // in the loop and so is not effectively final.
                CircleView rowCircle = circle;
                // OK reads holder.color at the moment it is pressed and passes the clicked row's
                // id. Cancel leaves the renderer and the row's circle as they were.
                new MaterialAlertDialogBuilder(activity, R.style.CustomDialogue)
                    .setTitle(R.string.widget_choose_color)
                    .setView(content)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> setColor(view.getId(), rowCircle, holder.color))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
                return;
            }
            case 1:
                // finishAndRemoveTask also drops the task from the recent apps list, and this path
                // sets no result.
                activity.finishAndRemoveTask();
                return;
            case 2: {
                // The settings go to "BL" + id and the renderer draws this widget from now on; the
                // launcher places the widget once the result is OK with its id.
                WidgetRenderer renderer = activity.widgetRenderer;
                // save uses apply, so the preferences change in memory at once and reach disk in
                // the background.
                renderer.save(activity.prefs);
                WidgetBatteryLevel.configs.put(activity.widgetId, renderer);
                WidgetBatteryLevel.updateWidget(activity, AppWidgetManager.getInstance(activity), activity.widgetId);
                // setResult must come before finish for the result to reach the caller.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId));
                activity.finish();
                return;
            }
        }
    }

    // Gives the chosen colour to the row's setting and circle, and redraws the preview.
    private void setColor(int rowId, CircleView circle, int color) {
        WidgetRenderer renderer = activity.widgetRenderer;
        // Matched by the clicked row's view id. An unmatched id changes only the circle and the
        // preview.
        if (rowId == R.id.progressColor1LL) {
            renderer.progressColor1 = color;
        } else if (rowId == R.id.progressColor2LL) {
            renderer.progressColor2 = color;
        } else if (rowId == R.id.progressBackColorLL) {
            renderer.progressBackColor = color;
        } else if (rowId == R.id.chargeTextColorLL) {
            renderer.chargeTextPaint.setColor(color);
        } else if (rowId == R.id.widgetBackColorLL) {
            // The background keeps the alpha of its transparency bar.
            int alpha = renderer.backgroundPaint.getAlpha();
            renderer.backgroundPaint.setColor(color);
            renderer.backgroundPaint.setAlpha(alpha);
            color = renderer.backgroundPaint.getColor();
        } else if (rowId == R.id.chargeIndicatorColorLL) {
            renderer.chargeIndicatorColor = color;
        } else if (rowId == R.id.dischargeIndicatorColorLL) {
            renderer.dischargeIndicatorColor = color;
        } else if (rowId == R.id.infoTextColorLL) {
            renderer.infoTextPaint.setColor(color);
        }
        circle.setColor(color);
        // The preview always draws level 50, with the charging state taken from the service's
        // static flag.
        activity.previewView.setImageBitmap(renderer.render(50, BatteryAlarmService.isCharging));
    }
}
