/*
 * Three battery handlers behind one Function1, chosen by kind. Kind 1 is the alarm service's step
 * for each reading: notification, widgets, charge session and ringing. Kind 4 turns a raw
 * BatteryState into typed events for a BatteryMonitor's callback and then lets the monitor add its
 * own. Kind 3 puts such events into the status tab's views. Unknown kinds do nothing, and every
 * call returns Unit.INSTANCE.
 */
package app.battery.alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.view.View;

import app.alarm.AlarmNotifier;
import app.alarm.BatteryNotifier;
import app.alarm.data.AlarmDataHolder;
import app.alarm.data.BatteryCurrent;
import app.alarm.data.BatteryLevel;
import app.alarm.data.BatteryCharging;
import app.alarm.data.BatteryTemperatureMax;
import app.alarm.data.BatteryVoltage;
import app.alarm.data.BatteryCapacityEstimated;
import app.alarm.data.BatteryHealth;
import app.alarm.data.BatteryTemperatureMin;
import app.alarm.data.BatteryCapacityDesign;
import app.alarm.data.BatteryCapacityMeasuring;
import app.alarm.data.BatteryTechnology;
import app.alarm.data.BatteryCapacityRecorded;
import app.alarm.data.BatteryCapacitySkipped;
import app.alarm.data.BatteryPower;
import app.alarm.data.BatteryCapacityUnknown;
import app.alarm.data.BatteryTemperature;
import app.battery.BatteryMonitor;
import app.battery.ui.StatusFragment;
import app.ui.PrefsHelper;

import battery.BatteryState;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.rensario.battery.R;
import com.rensario.battery.Widgets.WidgetBatteryLevel.WidgetBatteryLevel;
import com.rensario.battery.Widgets.WidgetCharge;
import com.rensario.battery.Widgets.WidgetCurrent;
import com.rensario.battery.Widgets.WidgetTemp;
import com.rensario.battery.services.BatteryAlarmService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.binding.BatteryInfoBinding;

/**
 * Function1 merged from several lambdas: kind picks the body, and target must be of the type that
 * body casts to.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Cast to BatteryAlarmService, StatusFragment or BatteryMonitor for kinds 1, 3 and 4; a target
     * of another type throws ClassCastException on the first invoke.
     */
    public final Object target;
    public final int kind;

    public DispatchLambda(Object target, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.target = target;
        this.kind = kind;
    }

    // BatteryManager's health codes as the status tab shows them.
    private static String healthText(Context context, int health) {
        // Codes not listed, including BATTERY_HEALTH_UNKNOWN, show as unknown.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return context.getString(R.string.health_good);
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return context.getString(R.string.health_overheat);
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return context.getString(R.string.health_dead);
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return context.getString(R.string.health_over_voltage);
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return context.getString(R.string.health_failure);
            case BatteryManager.BATTERY_HEALTH_COLD:
                return context.getString(R.string.health_cold);
            default:
                return context.getString(R.string.unknown);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            case 1: {
                // The battery alarm service's consumer of each battery reading.
                BatteryAlarmService service = (BatteryAlarmService) target;
                BatteryState state = (BatteryState) value;
                BatteryNotifier notifier = service.serviceNotificationHelper;
                AlarmNotifier alarmNotifier = service.alarmHelper;
                // Any non-zero plugged value counts as charging, whatever the status field says.
                boolean charging = state.plugged != 0;

                int current = service.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                // Integer.MIN_VALUE means the device can't report its current: no current.
                current = current == Integer.MIN_VALUE ? 0 : current;
                // Readings above 8000 in magnitude are microamps and become milliamps, and a
                // discharge always shows as negative whichever sign the device reports.
                current = Math.abs(current) > 8000 ? current / 1000 : current;
                // Example: unplugged with a reading of 450000 gives 450000 / 1000 = 450, flipped
                // to -450; a reading of 300 stays 300 mA and becomes -300. A negative reading
                // while charging stays negative.
                current = !charging && current > 0 ? -current : current;
                notifier.setCurrent(current);
                notifier.updateNotification(state);

                // The home-screen widgets read the service's state, and the placed kinds (flags in
                // prefs file "widgets") are updated: current and temperature on every
                // reading, charge and battery level when the level, the plug state or the next
                // alarm changes. A plug change (the first reading is one) starts the session the
                // charge widget measures from.
                boolean plugChanged = alarmNotifier.getLastPlugged() != state.plugged;
                if (plugChanged) {
                    BatteryAlarmService.startCharge = state.level;
                }
                AlarmDataHolder nextAlarm = notifier.findNextAlarm(state);
                // -1 stands for no next alarm, so going from some alarm to none also counts as a
                // change.
                int nextAlarmCharge = nextAlarm == null ? -1 : nextAlarm.percentage;
                // The shared statics are compared before they are overwritten just below; the
                // widget classes read them when updated.
                boolean chargeChanged = plugChanged || BatteryAlarmService.currentCharge != state.level
                    || BatteryAlarmService.nextAlarmCharge != nextAlarmCharge;
                BatteryAlarmService.currentCharge = state.level;
                BatteryAlarmService.nextAlarmCharge = nextAlarmCharge;
                BatteryAlarmService.currentMilliamps = current;
                BatteryAlarmService.isCharging = charging;
                // Tenths of a degree Celsius: 250 is 25.0 °C, or 250 × 0.18 + 32 = 77.0 °F.
                BatteryAlarmService.useFahrenheit = notifier.getTemperatureUnit() == 1;
                BatteryAlarmService.temperature = BatteryAlarmService.useFahrenheit ? state.temperature * 0.18f + 32 : state.temperature / 10f;
                // A missing flag reads as false, so a widget kind that was never placed is not
                // updated.
                SharedPreferences widgets = service.getSharedPreferences("widgets", Context.MODE_PRIVATE);
                if (widgets.getBoolean("widgetCurrent", false)) BatteryAlarmService.updateWidgets(service, new WidgetCurrent());
                if (widgets.getBoolean("widgetTemp", false)) BatteryAlarmService.updateWidgets(service, new WidgetTemp());
                if (chargeChanged) {
                    if (widgets.getBoolean("widgetBatteryLevel", false)) BatteryAlarmService.updateWidgets(service, new WidgetBatteryLevel());
                    if (widgets.getBoolean("widgetCharge", false)) BatteryAlarmService.updateWidgets(service, new WidgetCharge());
                }

                // The first reading and every plug change start a charge session, which the alarm
                // screen measures from; a ringing alarm stops when the charger is plugged or pulled.
                if (alarmNotifier.getLastPlugged() != state.plugged) {
                    if (alarmNotifier.getRinging()) {
                        alarmNotifier.stopRinging();
                    }
                    alarmNotifier.setLastPlugged(state.plugged);
                    alarmNotifier.setInitialCharge(state.level);
                    alarmNotifier.setLastTimestamp(System.currentTimeMillis());
                    // Setting lastLevel to the current level makes the lastLevel != level test
                    // below fail, so the reading that starts a session never rings.
                    alarmNotifier.setLastLevel(state.level);
                }

                // An alarm rings when the level moves onto or past its percentage in its charging
                // direction, so a reading at an unchanged level never rings again. With
                // alarm_on_pc off no alarm rings.
                int lastLevel = alarmNotifier.getLastLevel();
                // With the pref unset it counts as on, since the default passed is true.
                if (!alarmNotifier.getRinging() && lastLevel != state.level && PrefsHelper.getBooleanPref("alarm_on_pc", true)) {
                    for (AlarmDataHolder alarm : notifier.getEnabledAlarms()) {
                        // Examples: charging from 79 to 80 with an 80% alarm gives 79 < 80 and 80
                        // <= 80, so it rings; a jump from 78 to 81 also rings it. Discharging from
                        // 21 to 20 with a 20% alarm gives 20 <= 20 and 20 < 21.
                        boolean reached = charging
                            ? lastLevel < alarm.percentage && alarm.percentage <= state.level
                            : state.level <= alarm.percentage && alarm.percentage < lastLevel;
                        // Only the first match in getEnabledAlarms order rings; break skips the
                        // rest of the alarms.
                        if (alarm.isEnabled && alarm.whenCharging == charging && reached) {
                            alarmNotifier.startRinging(alarm);
                            break;
                        }
                    }
                }
                // Moves on every reading, even while ringing or with the pref off, so a level
                // passed during that time never rings later.
                alarmNotifier.setLastLevel(state.level);
                return Unit.INSTANCE;
            }
            case 3: {
                // The status tab's renderer: puts each event of its BatteryMonitor into the views.
                StatusFragment fragment = (StatusFragment) target;
                BatteryInfoBinding binding = fragment.getBinding();
                Context context = fragment.requireContext();
                if (value instanceof BatteryLevel) {
                    int level = ((BatteryLevel) value).value;
                    binding.tvBatteryLevel.setText(context.getString(R.string.value_percent, level));
                    // The same level drives both the percent text and the wave view.
                    binding.batteryWaveView.setProgress(level);
                } else if (value instanceof BatteryCharging) {
                    binding.ivChargingIndicator.setVisibility(((BatteryCharging) value).value ? View.VISIBLE : View.GONE);
                } else if (value instanceof BatteryHealth) {
                    binding.tvBatteryHealth.setText(healthText(context, ((BatteryHealth) value).value));
                } else if (value instanceof BatteryVoltage) {
                    // Millivolts become volts: 4200 shows as 4.2.
                    binding.tvBatteryVoltage.setText(context.getString(R.string.value_voltage, ((BatteryVoltage) value).value / 1000f));
                } else if (value instanceof BatteryCurrent) {
                    int current = ((BatteryCurrent) value).value;
                    binding.tvBatteryCurrent.setText(context.getString(R.string.value_current, current));
                    // The chart shows the last 30 samples: each one goes in after the last x and
                    // the oldest drops out.
                    ArrayList<Entry> entries = fragment.getChartEntries();
                    // x continues from the last entry, not from the list size, so it keeps rising
                    // after removals: 31 samples from empty leave x 1 to 30.
                    float x = entries.isEmpty() ? 0f : entries.get(entries.size() - 1).getX() + 1f;
                    entries.add(new Entry(x, current));
                    while (entries.size() > 30) {
                        entries.remove(0);
                    }
                    LineDataSet dataSet = fragment.getChargeDataSet();
                    LineChart chart = binding.chargeChart;
                    // The chart is refreshed only once the fragment has a data set and the chart
                    // has data; until then entries still build up.
                    if (dataSet != null && chart.getData() != null) {
                        dataSet.notifyDataSetChanged();
                        chart.getData().notifyDataChanged();
                        chart.notifyDataSetChanged();
                        chart.invalidate();
                    }
                } else if (value instanceof BatteryPower) {
                    // The value divided by 1000, so 5500 shows as 5.5.
                    binding.tvBatteryWatts.setText(context.getString(R.string.value_watts, ((BatteryPower) value).value / 1000f));
                } else if (value instanceof BatteryTemperatureMin) {
                    // The temperature events carry text that is already formatted, so it is shown
                    // as is.
                    binding.tvBatteryTemperatureMinus.setText(((BatteryTemperatureMin) value).message);
                } else if (value instanceof BatteryTemperatureMax) {
                    binding.tvBatteryTemperaturePlus.setText(((BatteryTemperatureMax) value).message);
                } else if (value instanceof BatteryTemperature) {
                    binding.tvBatteryTemperature.setText(((BatteryTemperature) value).message);
                } else if (value instanceof BatteryTechnology) {
                    binding.tvBatteryType.setText(((BatteryTechnology) value).message);
                } else if (value instanceof BatteryCapacityDesign) {
                    binding.tvBatteryCapacity.setText(String.valueOf(((BatteryCapacityDesign) value).value));
                    binding.tvBatteryCapacityUnit.setText(R.string.unit_mah);
                } else if (value instanceof BatteryCapacityUnknown) {
                    binding.tvBatteryCapacity.setText(R.string.unknown);
                    // Clearing the unit stops an earlier mAh label from staying next to the
                    // unknown text.
                    binding.tvBatteryCapacityUnit.setText("");
                } else if (value instanceof BatteryCapacityEstimated) {
                    binding.tvCurrentBatteryCapacity.setText(String.valueOf(((BatteryCapacityEstimated) value).value));
                    binding.tvCurrentBatteryCapacityUnit.setText(R.string.unit_mah);
                } else if (value instanceof BatteryCapacityRecorded) {
                    binding.tvMeasuredBatteryCapacity.setText(String.valueOf(((BatteryCapacityRecorded) value).value));
                    binding.tvMeasuredBatteryCapacityUnit.setText(R.string.unit_mah);
                } else if (value instanceof BatteryCapacitySkipped) {
                    // Skipped and measuring share the measured field with recorded values, so each
                    // clears the unit a recorded value set.
                    binding.tvMeasuredBatteryCapacity.setText(R.string.skipped);
                    binding.tvMeasuredBatteryCapacityUnit.setText("");
                } else if (value instanceof BatteryCapacityMeasuring) {
                    binding.tvMeasuredBatteryCapacity.setText(R.string.measuring);
                    binding.tvMeasuredBatteryCapacityUnit.setText("");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The status tab's consumer of each battery reading: level, charging, health (its
                // code) and voltage (mV) go to the renderer; the monitor adds the temperatures and
                // the capacity estimate.
                BatteryMonitor monitor = (BatteryMonitor) target;
                BatteryState state = (BatteryState) value;
                Function1 callback = monitor.callback;
                // Without a callback only these four events are skipped; temperature and capacity
                // still dispatch and lastReading still moves on.
                if (callback != null) {
                    callback.invoke(new BatteryLevel(state.level));
                    // Charging here means status CHARGING, unlike kind 1's plugged test, so a
                    // plugged battery that is full reads as not charging.
                    callback.invoke(new BatteryCharging(state.status == BatteryManager.BATTERY_STATUS_CHARGING));
                    callback.invoke(new BatteryHealth(state.health));
                    callback.invoke(new BatteryVoltage(state.voltage));
                }
                // dispatchTemperature compares with the previous reading, so lastReading moves on
                // only afterwards.
                monitor.dispatchTemperature(state, false);
                monitor.dispatchCapacity(state);
                monitor.lastReading = state;
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
