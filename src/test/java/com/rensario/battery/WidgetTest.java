/*
 * Places each app widget through the same broadcasts the system sends and lets BatteryAlarmService
 * fill them from battery broadcasts and a stubbed current. It then checks what the launcher would
 * show: texts, visibility, a click target and drawn pixels. The shadow AppWidgetManager holds the
 * widget ids and the views last pushed to each. A started service is only run when the test builds
 * it from the queued start intent. The battery-level widget is configured through its settings
 * activity, and the tests check its saved preferences, its bitmap, the size of repeated updates
 * and its redraw after static state is cleared.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.VibrationDataHolder;
import app.alarm.types.AlarmCategory;
import app.alarm.types.VibrationPattern;
import app.alarm.types.ToneType;
import app.ui.PrefsHelper;

import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevel;
import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevelSettings;
import com.rensario.battery.Widgets.WidgetCharge;
import com.rensario.battery.Widgets.WidgetCurrent;
import com.rensario.battery.Widgets.WidgetTemp;
import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.home.HomeActivity;

import database.AppDatabase;

import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single shadow manager per test instance; every place, update and view lookup goes through
     * it.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private void battery(int level, int plugged, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000);
        // Sticky, so the service gets this reading even if its receiver registers later; idling
        // delivers it now.
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places a widget as the launcher's picker does: bind an id, then the system's broadcasts. */
    private int place(Class<?> provider, int id) {
        ComponentName component = new ComponentName(app, provider);
        // Binds the id to the provider before any broadcast, so the provider's updates reach a
        // known widget.
        widgets.bindAppWidgetId(id, component);
        // ENABLED is sent before the first UPDATE, in the order the system uses for a first
        // widget.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component));
        update(provider, id);
        return id;
    }

    /** The system's update of a placed widget, as it comes every update period. */
    private void update(Class<?> provider, int id) {
        // The id array holds just this widget, so only it is redrawn.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, provider))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The size in bytes of the views a widget got last, as they travel to the launcher. */
    private int sentSize(int widgetId) {
        // Reads private fields of the Robolectric shadow by name: the per-id widget info and the
        // RemoteViews it last received.
        Object widget = ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).get(widgetId);
        Parcel parcel = Parcel.obtain();
        ((RemoteViews) ReflectionHelpers.getField(widget, "lastRemoteViews")).writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        // Parcels come from a pool, so the parcel is returned once measured.
        parcel.recycle();
        return size;
    }

    private View view(int widgetId, int viewId) {
        return widgets.getViewFor(widgetId).findViewById(viewId);
    }

    /** Null until the service has drawn the widget's layout. */
    private String text(int widgetId, int viewId) {
        TextView view = (TextView) view(widgetId, viewId);
        // String.valueOf copes with a null text; the null for a missing view lets waitFor
        // conditions poll before the first draw.
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Runs the service start a widget asked for, as the system would. */
    private ServiceController<BatteryAlarmService> startService() {
        Intent started = shadowOf(app).getNextStartedService();
        // Fails unless the next queued start is BatteryAlarmService, so placing the widgets must
        // have started it first.
        assertEquals(BatteryAlarmService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(BatteryAlarmService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void placedWidgetsShowTheServiceFigures() throws Exception {
        // An enabled alarm at 80 % is stored before the widgets appear; the charge widget's "Alarm
        // at 80%" line comes from it.
        AlarmDataHolder alarm = new AlarmDataHolder(0, 80, 60, true, true, AlarmCategory.TYPE_ALARM,
            new ToneDataHolder(true, ToneType.TYPE_DEFAULT, 0.5f, "App Default", 16),
            new VibrationDataHolder(true, VibrationPattern.TYPE_DEFAULT, true));
        // The insert runs on its own thread, and get() blocks until it has finished.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().insert(alarm)).get();
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);

        int charge = place(WidgetCharge.class, 11);
        int current = place(WidgetCurrent.class, 12);
        int temperature = place(WidgetTemp.class, 13);
        ServiceController<BatteryAlarmService> service = startService();
        // Battery data is sent only after the service has loaded the enabled alarm, or the alarm
        // line could be missing when the charge is drawn.
        waitFor(15, () -> !service.get().serviceNotificationHelper.getEnabledAlarms().isEmpty());

        battery(60, BatteryManager.BATTERY_PLUGGED_AC, 305);
        waitFor(15, () -> "60".equals(text(charge, R.id.chargeTV)));
        assertEquals(View.VISIBLE, view(charge, R.id.alarmTV).getVisibility());
        assertEquals("Alarm at 80%", text(charge, R.id.alarmTV));
        // 1_500_000 µA is shown as 1500 mA with an explicit plus sign; 305 tenths of a degree is
        // 30.5 °C.
        assertEquals("+1500 mA", text(current, R.id.currentTV));
        assertEquals("30.5 °C", text(temperature, R.id.tempTV));

        // A click opens the app's home screen.
        view(charge, R.id.parent).performClick();
        // The click's pending intent starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Unplugged at 60 % no discharging alarm is pending, and the charge has not moved since.
        battery(60, 0, 305);
        // With the plug value 0 the line is hidden, since the only alarm stored is the charging
        // one.
        waitFor(15, () -> view(charge, R.id.alarmTV).getVisibility() == View.GONE);
        assertEquals("0", text(charge, R.id.diffTV));
    }

    @Test
    public void temperatureWidgetFollowsTheChosenUnit() throws Exception {
        int temperature = place(WidgetTemp.class, 21);
        ServiceController<BatteryAlarmService> service = startService();
        battery(50, 0, 312);
        waitFor(15, () -> "31.2 °C".equals(text(temperature, R.id.tempTV)));

        PrefsHelper.putIntPref(1, "temperature_unit");
        // The unit change only reaches the service through this start request; the preference
        // alone does not update the widget.
        BatteryAlarmService.changeState(app, "temp_unit_changed");
        // The new start intent goes to the already running controller with start id 2, so the same
        // service instance handles it rather than a fresh one.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Resending the reading makes the service redraw with the new unit: 31.2 × 9/5 + 32 =
        // 88.16 °F.
        battery(50, 0, 312);
        waitFor(15, () -> "88.16 °F".equals(text(temperature, R.id.tempTV)));
    }

    /** Sets the battery-level widget up in its settings screen: radius bar 40, pure green, Save. */
    private WidgetBatteryLevelSettings configureGreen(int id) {
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setComponent(new ComponentName(app, WidgetBatteryLevelSettings.class))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The configure intent carries the widget id, which keys where the settings are saved.
        WidgetBatteryLevelSettings settings = Robolectric.buildActivity(WidgetBatteryLevelSettings.class, configure).setup().get();

        // Radius bar 40 is 0.50 of half the side; the background colour is chosen as pure green.
        ((SeekBar) settings.findViewById(R.id.radiusSeekbar)).setProgress(40);
        settings.findViewById(R.id.widgetBackColorLL).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.hueSeekbar)).setProgress(120);
        ((SeekBar) dialog.findViewById(R.id.saturationSeekbar)).setProgress(100);
        ((SeekBar) dialog.findViewById(R.id.valueSeekbar)).setProgress(100);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's colour change is applied once the looper is idle.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.saveTV).performClick();
        return settings;
    }

    /** The widget's picture, or null while it has none (or no view yet). */
    private Bitmap widgetBitmap(int id) {
        View widget = widgets.getViewFor(id);
        // The layout draws into canvasIV, and the cast assumes the widget sets a bitmap there.
        BitmapDrawable drawable = widget == null ? null : (BitmapDrawable) ((ImageView) widget.findViewById(R.id.canvasIV)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    @Test
    public void batteryLevelSettingsSaveRadiusAndColourForTheWidget() throws Exception {
        int id = place(WidgetBatteryLevel.class, 31);
        WidgetBatteryLevelSettings settings = configureGreen(id);

        // A configure activity must return RESULT_OK with the widget id, or the launcher drops the
        // widget.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(id, shadowOf(settings).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(settings.isFinishing());
        // Settings live in a preferences file named "BL" plus the widget id, so each widget keeps
        // its own radius and colour.
        assertEquals(0.5f, app.getSharedPreferences("BL" + id, Context.MODE_PRIVATE).getFloat("radius", 0), 0.001f);
        assertEquals(Color.GREEN, app.getSharedPreferences("BL" + id, Context.MODE_PRIVATE).getInt("backgroundColor", 0));

        // The widget's 400 px bitmap: green at the top edge's middle, empty in the corner that
        // the 100 px radius cuts off.
        Bitmap bitmap = widgetBitmap(id);
        // Radius 0.5 of half the 400 px side is 100 px. The middle of the top edge, x = 200, lies
        // outside both corner arcs and is filled.
        assertEquals(Color.GREEN, bitmap.getPixel(200, 3));
        // The point (3, 3) lies outside the 100 px arc, so it stays fully transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(3, 3)));
    }

    @Test
    public void updateAfterUpdateAWidgetGetsViewsOfTheSameSize() throws Exception {
        Class<?>[] providers = {WidgetCharge.class, WidgetCurrent.class, WidgetTemp.class, WidgetBatteryLevel.class};
        int[] sizes = new int[providers.length];
        for (int i = 0; i < providers.length; i++) {
            place(providers[i], 41 + i);
        }
        // Id 44 is the battery-level widget (index 3); it is configured so it draws its real
        // picture during the rounds.
        configureGreen(44);
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < providers.length; i++) {
                update(providers[i], 41 + i);
                // Sizes are taken in the first round and compared after the third, so any growth
                // across repeated updates fails, and the message names the provider.
                if (round == 0) {
                    sizes[i] = sentSize(41 + i);
                }
            }
        }
        for (int i = 0; i < providers.length; i++) {
            assertEquals(providers[i].getSimpleName(), sizes[i], sentSize(41 + i));
        }
    }

    @Test
    public void aSetUpBatteryLevelWidgetIsDrawnAgainInANewProcess() throws Exception {
        int id = place(WidgetBatteryLevel.class, 32);
        startService();
        configureGreen(id);
        // A new process has no renderers, and the launcher shows the widget's first layout.
        WidgetBatteryLevel.configs.clear();
        // Together with clearing configs, this leaves the widget without the in-memory renderer
        // and views; the green must come back some other way.
        WidgetBatteryLevel.remoteViews = null;
        // Binding the id again without a broadcast mirrors a launcher that still holds the widget.
        widgets.bindAppWidgetId(id, new ComponentName(app, WidgetBatteryLevel.class));
        // A battery reading reaching the running service is the only trigger for the redraw.
        battery(57, 0, 300);
        // Passes only once a bitmap exists and its top-edge middle is green again, so the saved
        // colour is restored after the reset.
        waitFor(15, () -> widgetBitmap(id) != null && widgetBitmap(id).getPixel(200, 3) == Color.GREEN);
    }
}
