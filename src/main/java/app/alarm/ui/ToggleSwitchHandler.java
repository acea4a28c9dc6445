/*
 * invoke takes a view and a Boolean and always returns Unit. The owner is cast to
 * ModifyAlarmFragment or AlarmSoundFragment depending on the index, so pairing an index with the
 * other fragment type throws ClassCastException. Indices other than 0 and 1 do nothing.
 */
package app.alarm.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.rensario.battery.R;

/**
 * One function object with two uses chosen by index. Index 0 handles switch toggles on the edit
 * screen, index 1 hides the sound screen's text-to-speech choice when speech can't start.
 */
public final class ToggleSwitchHandler extends Lambda implements Function2 {
    public final Object owner;
    public final int index;

    public ToggleSwitchHandler(Object owner, int index) {
        super(2);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        int i = this.index;
        Integer viewId = null;
        Object target = this.owner;
        switch (i) {
            case 0:
                // A null view, or one whose id matches neither switch, leaves the alarm unchanged.
                if (obj != null) {
                    viewId = Integer.valueOf(((View) obj).getId());
                }
                if (viewId == null || viewId.intValue() != R.id.switchAlarmTone) {
                    if (viewId != null && viewId.intValue() == R.id.switchVibration) {
                        ModifyAlarmFragment modifyAlarmFragment = (ModifyAlarmFragment) target;
                        // The flag is set before the visibility update that reads it; for example
                        // turning vibration off while the tone is already off hides the duration
                        // row.
                        modifyAlarmFragment.alarm.vibrationDataHolder.isEnabled = ((Boolean) obj2).booleanValue();
                        modifyAlarmFragment.updateActionsVisibility();
                        break;
                    }
                } else {
                    ModifyAlarmFragment modifyAlarmFragment2 = (ModifyAlarmFragment) target;
                    // Same as the vibration branch, for the tone flag.
                    modifyAlarmFragment2.alarm.toneDataHolder.isEnabled = ((Boolean) obj2).booleanValue();
                    modifyAlarmFragment2.updateActionsVisibility();
                    break;
                }
                break;
            case 1:
                // The speech card is hidden only when obj is false.
                if (!((Boolean) obj).booleanValue()) {
                    AlarmSoundFragment alarmSoundFragment = (AlarmSoundFragment) target;
                    alarmSoundFragment.getBinding().mcvTextToSpeech.setVisibility(View.GONE);
                    break;
                }
                break;
        }
        return result;
    }
}
