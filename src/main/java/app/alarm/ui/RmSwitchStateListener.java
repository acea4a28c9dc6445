package app.alarm.ui;

import app.error.KotlinIntrinsics;
import app.function.TwoArgFunction;
import app.reflect.DelegatedProperty;
import app.switches.CheckedChangeListener;

import com.rm.rmswitch.RMSwitch;

/**
 * Forwards an RMSwitch change to the shared two-argument function as (switch, checked state).
 */
public final class RmSwitchStateListener implements CheckedChangeListener {
    public final int index;
    public final TwoArgFunction target;

    public RmSwitchStateListener(ToggleSwitchHandler handler, int i) {
        this.index = i;
        this.target = handler;
    }

    @Override
    public final void onSwitchStateChanged(RMSwitch rmSwitch, boolean checked) {
        int i = this.index;
        TwoArgFunction function = this.target;
        switch (i) {
            case 0:
                DelegatedProperty[] properties = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(function, "$tmp0");
                // The switch view goes first so the handler can tell switches apart by view id;
                // both index branches call it the same way.
                function.invoke(rmSwitch, Boolean.valueOf(checked));
                return;
            default:
                DelegatedProperty[] defaultProperties = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(function, "$tmp0");
                function.invoke(rmSwitch, Boolean.valueOf(checked));
                return;
        }
    }
}
