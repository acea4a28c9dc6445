/*
 * A Kotlin Function1 through which the alarm screen receives each BatteryState and writes it into
 * the activity's binding. It reads and updates the activity's previousLevel, and reads
 * initialCharge and the activity's BatteryManager. Every call redraws every field, so receiving
 * the same reading twice is harmless.
 */
package alarmscreen;

import android.os.BatteryManager;
import android.view.View;

import battery.BatteryState;

import com.rensario.battery.ui.alarm.AlarmActivity;

import extensions.ExtensionsKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.binding.BatteryActivityBinding;

/**
 * The alarm screen's consumer of each battery reading: level, wave, temperature in tempUnit (0 °C,
 * 1 °F, 2 K), the charge gained or lost since initialCharge, the current and the charging
 * indicator.
 */
public final class AlarmLevelObserver extends Lambda implements Function1 {
    public final AlarmActivity activity;
    public final int tempUnit;

    public AlarmLevelObserver(AlarmActivity activity, int tempUnit) {
        super(1);
        this.activity = activity;
        this.tempUnit = tempUnit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        BatteryState state = (BatteryState) value;
        AlarmActivity alarmActivity = this.activity;
        BatteryActivityBinding binding = alarmActivity.getBinding();
        // Any non-zero plugged value counts as charging, whatever the power source.
        boolean charging = state.plugged != 0;
        binding.tvBatteryLevel.setText(String.format(Locale.US, "%d%%", state.level));
        // The wave only moves when the level changed.
        if (alarmActivity.getPreviousLevel() != state.level) {
            alarmActivity.setPreviousLevel(state.level);
            binding.batteryWaveView.setProgress(state.level);
        }
        binding.tvTemperature.setText(ExtensionsKt.formatTemperature(state.temperature, this.tempUnit));
        // %+d always prints a sign: 12 shows "+12%", -5 shows "-5%".
        binding.tvChargingDifference.setText(String.format(Locale.US, "%+d%%", state.level - alarmActivity.getInitialCharge()));
        // As in the service's notification: readings above 8000 in magnitude are microamps, a
        // discharge shows as negative, and a device that can't report the current shows 0.
        int current = alarmActivity.getBatteryManager().getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // Example: -1500000 has magnitude above 8000 and becomes -1500; 750 stays 750;
        // Integer.MIN_VALUE, the answer for an unsupported property, shows 0.
        current = current == Integer.MIN_VALUE ? 0 : Math.abs(current) > 8000 ? current / 1000 : current;
        // Example: an unplugged device reporting +900 shows -900, while a reading that is already
        // negative is left as is.
        current = !charging && current > 0 ? -current : current;
        binding.tvSpeed.setText(String.format(Locale.US, "%d mA", current));
        binding.ivChargingIndicator.setVisibility(charging ? View.VISIBLE : View.INVISIBLE);
        // A Kotlin Function1 must return a value, so Unit stands for none.
        return Unit.INSTANCE;
    }
}
