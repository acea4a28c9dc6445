/*
 * Drives the Status tab and the capacity measurement with synthetic battery broadcasts and a
 * stubbed current reading, then reads the results back from the fragment's text views, the chart
 * entries, the service's running sum and the stored preferences. Battery state always goes in as a
 * sticky ACTION_BATTERY_CHANGED intent followed by an idle main looper. Time is moved forward only
 * by advancing that looper, so the once-a-second samplers run a known number of times. The
 * BatteryMonitor test skips the UI and feeds readings straight into the monitor's callback.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.alarm.data.BatteryTemperatureMax;
import app.alarm.data.BatteryTemperatureMin;
import app.battery.BatteryMonitor;
import app.battery.ui.StatusFragment;
import app.ui.PrefsHelper;

import battery.BatteryState;

import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensario.battery.services.MeasureCapacityService;
import com.rensario.battery.ui.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class StatusTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Temperature is passed in tenths of a degree, as the assertions show (300 is shown as "30.0
     * °C"). Voltage is fixed at 4100 mV and scale at 100, so level is the percentage.
     */
    private void battery(int level, int status, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
            .putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_PLUGGED, status == BatteryManager.BATTERY_STATUS_CHARGING ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        // Sticky, so a receiver registered later still gets the last reading; idling the main
        // looper delivers it to the receivers already registered.
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The property is set in microamps; 1_500_000 is shown as "1500 mA", so the app divides by
     * 1000.
     */
    private void current(int microamps) {
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microamps);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** The started MeasureCapacityService, run as the system would run it. */
    private ServiceController<MeasureCapacityService> startedMeasurement() {
        // The started-service queue may hold other services first, so entries are taken one by one
        // until MeasureCapacityService turns up; an empty queue fails the assertion instead of
        // looping forever.
        ComponentName measure = new ComponentName(app, MeasureCapacityService.class);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
            assertNotNull("MeasureCapacityService was not started", started);
        } while (!measure.equals(started.getComponent()));
        // Builds the service from the exact intent the app sent and starts it with flags 0 and
        // start id 1, as the system would on a first start.
        return Robolectric.buildService(MeasureCapacityService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void statusTabShowsTheBatteryTheCurrentChartAndTheMeasuredCapacity() throws Exception {
        current(1_500_000);
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING, 300);
        HomeActivity home = (HomeActivity) launch();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.action_status);
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment status = (StatusFragment) HomeTest.shown(home);

        // The first broadcast was sent before the activity existed, so the tab gets its 40 % from
        // the sticky intent.
        waitFor(3, () -> text(status, R.id.tvBatteryLevel).equals("40%"));
        assertEquals("4.10 V", text(status, R.id.tvBatteryVoltage));
        assertEquals("30.0 °C", text(status, R.id.tvBatteryTemperature));
        // With only one reading seen, the minimum and maximum both equal the current temperature.
        assertEquals("30.0 °C", text(status, R.id.tvBatteryTemperatureMinus));
        assertEquals("30.0 °C", text(status, R.id.tvBatteryTemperaturePlus));
        assertEquals("Good", text(status, R.id.tvBatteryHealth));
        assertEquals("Li-ion", text(status, R.id.tvBatteryType));
        assertEquals(View.VISIBLE, status.requireView().findViewById(R.id.ivChargingIndicator).getVisibility());

        // A warmer reading moves the maximum and keeps the minimum.
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING, 350);
        waitFor(3, () -> text(status, R.id.tvBatteryTemperature).equals("35.0 °C"));
        assertEquals("35.0 °C", text(status, R.id.tvBatteryTemperaturePlus));
        assertEquals("30.0 °C", text(status, R.id.tvBatteryTemperatureMinus));

        // The sampler reads the current every second into the chart's last 30 points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<Entry> points = status.getChartEntries();
        assertEquals(30, points.size());
        assertEquals(1500f, points.get(29).getY(), 0f);
        assertEquals(1500f, points.get(27).getY(), 0f);
        assertEquals(0f, points.get(0).getY(), 0f);
        assertEquals("1500 mA", text(status, R.id.tvBatteryCurrent));
        // 1.5 A at the fixed 4.10 V gives 6.15 W.
        assertEquals("6.15 W", text(status, R.id.tvBatteryWatts));

        // No capacity was measured yet, so opening the tab started the measurement: from the
        // baseline 40 % the charge is summed from 41 % on, and 46 % (5 % later) ends it.
        ServiceController<MeasureCapacityService> service = startedMeasurement();
        shadowOf(Looper.getMainLooper()).idle();
        // The first percent step after the 40 % baseline is what starts the summing.
        battery(41, BatteryManager.BATTERY_STATUS_CHARGING, 350);
        // About 360 samples of 1500 mA are 540000 mA·s: 150 mAh for 5 %, 3000 mAh in all (a sample
        // now and then comes a little late, as on a device).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(359_500));
        // The sum is read before the final broadcast, which ends the measurement.
        long charge = service.get().chargeSum;
        battery(46, BatteryManager.BATTERY_STATUS_CHARGING, 350);

        int measured = PrefsHelper.getIntPref("measured_capacity");
        // The sum is in mA·s: dividing by 3600 gives mAh for 5 %, and multiplying by 20 scales to
        // 100 %, hence 180. For example, 540000 / 180 = 3000.
        assertEquals(charge / 180, measured);
        // A tolerance of 60 mAh allows for the few late samples.
        assertEquals(3000, measured, 60);
        assertTrue(PrefsHelper.getBooleanPref("battery_capacity_measured", false));
        assertEquals(String.valueOf(measured), text(status, R.id.tvMeasuredBatteryCapacity));
        assertEquals("mAh", text(status, R.id.tvMeasuredBatteryCapacityUnit));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void minimumAndMaximumTemperatureFollowTheReadings() {
        BatteryMonitor monitor = new BatteryMonitor();
        List<String> minimums = new ArrayList<>();
        List<String> maximums = new ArrayList<>();
        // The callback only collects the minimum and maximum messages; the Unit return satisfies
        // the Kotlin function type.
        monitor.callback = event -> {
            if (event instanceof BatteryTemperatureMin) {
                minimums.add(((BatteryTemperatureMin) event).message);
            } else if (event instanceof BatteryTemperatureMax) {
                maximums.add(((BatteryTemperatureMax) event).message);
            }
            return Unit.INSTANCE;
        };
        // Expected events: 300 sets both extremes, 280 a new minimum, 320 a new maximum, the
        // repeated 320 and 310 nothing. This gives two entries in each list.
        int[] temperatures = {300, 280, 320, 320, 310};
        for (int temperature : temperatures) {
            BatteryState reading = new BatteryState(2, 1, 2, 50, temperature, 4000);
            monitor.dispatchTemperature(reading, false);
            // The loop stores each reading as lastReading after dispatching it, so each dispatch
            // runs with the previous reading in that field.
            monitor.lastReading = reading;
        }
        assertEquals(List.of("30.0 °C", "28.0 °C"), minimums);
        assertEquals(List.of("30.0 °C", "32.0 °C"), maximums);
        assertEquals(280, monitor.minTemperature);
        assertEquals(320, monitor.maxTemperature);

        // In Fahrenheit the same extremes are shown converted.
        PrefsHelper.putIntPref(1, "temperature_unit");
        // 270 is below the stored minimum of 280, so a third minimum event comes, converted: 27.0
        // × 9/5 + 32 = 80.6 °F.
        monitor.dispatchTemperature(new BatteryState(2, 1, 2, 50, 270, 4000), false);
        assertEquals("80.6 °F", minimums.get(2));
    }

    @Test
    public void measuredCapacityIsTheChargeOverFivePercentAndARestartDropsTheOldSum() {
        // A negative current is a discharge; the sum keeps its sign until the capacity is stored.
        current(-900_000);
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        // Started directly here, since this test opens no tab.
        MeasureCapacityService.startMeasurement(app);
        ServiceController<MeasureCapacityService> service = startedMeasurement();
        shadowOf(Looper.getMainLooper()).idle();

        // A charger plugged in mid-way restarts from a new baseline; what was summed is dropped.
        battery(79, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // Changing to charging at the same level restarts the measurement and clears the 100 s
        // already summed.
        battery(79, BatteryManager.BATTERY_STATUS_CHARGING, 300);
        assertEquals(0L, service.get().chargeSum);
        // 80 % discharging sets the new baseline, and the step to 79 % starts a fresh sum.
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        battery(79, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        // 600 samples of -900 mA are -540000 mA·s; the sign is dropped: 3000 mAh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599_500));
        // 79 down to 74 is the 5 % that ends the measurement: -540000 / 180, with the sign
        // dropped, is 3000.
        battery(74, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);

        assertEquals(3000, PrefsHelper.getIntPref("measured_capacity"));
        assertTrue(PrefsHelper.getBooleanPref("battery_capacity_measured", false));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
