/*
 * Forwards a switch's state changes to a two-argument function, passing the switch and its checked
 * state as a Boolean. Both index branches do the same thing, so the index changes nothing and the
 * handler decides what the change means.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.rm.rmswitch.RMSwitch;

public final class RmSwitchStateListener implements RMSwitch.RMSwitchObserver {
    public final int index;
    public final Function2 target;

    public RmSwitchStateListener(ToggleSwitchHandler handler, int index) {
        this.index = index;
        this.target = handler;
    }

    @Override
    public final void onCheckStateChange(RMSwitch rmSwitch, boolean checked) {
        int i = this.index;
        Function2 function = this.target;
        switch (i) {
            case 0:
                // The check throws if the target function is null.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(rmSwitch, Boolean.valueOf(checked));
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(rmSwitch, Boolean.valueOf(checked));
                return;
        }
    }
}
