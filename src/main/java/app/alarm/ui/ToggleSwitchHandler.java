package app.alarm.ui;

import android.view.View;

import app.collect.SafeFlowCollector;
import app.context.ContextElement;
import app.context.ContextKey;
import app.coroutines.JobImpl;
import app.coroutines.JobKeyHolder;
import app.coroutines.ParentLink;
import app.coroutines.TaskJob;
import app.flow.ScopedJob;
import app.function.TwoArgFunction;
import app.internal.LambdaBase;
import app.lang.VoidResult;
import app.reflect.DelegatedProperty;

import com.rensario.battery.R;

/**
 * One function object with three uses chosen by index. Index 0 handles switch toggles on the edit
 * screen, index 1 hides the sound screen's loading indicator, and any other value folds a flow
 * context element, checking that emissions come from the collecting coroutine.
 */
public final class ToggleSwitchHandler extends LambdaBase implements TwoArgFunction {
    public final Object owner;
    public final int index;

    public ToggleSwitchHandler(Object obj, int i) {
        super(2);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num;
        VoidResult result = VoidResult.INSTANCE;
        int i = this.index;
        Integer viewId = null;
        Object target = this.owner;
        switch (i) {
            case 0:
                if (obj != null) {
                    viewId = Integer.valueOf(((View) obj).getId());
                }
                // The changed view is matched by id; a null view or an unknown id changes nothing.
                if (viewId == null || viewId.intValue() != R.id.switchAlarmTone) {
                    if (viewId != null && viewId.intValue() == R.id.switchVibration) {
                        ModifyAlarmFragment modifyAlarmFragment = (ModifyAlarmFragment) target;
                        // obj2 must be a Boolean holding the checked state.
                        modifyAlarmFragment.alarm.vibrationDataHolder.enabled = ((Boolean) obj2).booleanValue();
                        // Recomputed after either flag changes, since the options show while at
                        // least one is on.
                        modifyAlarmFragment.updateActionsVisibility();
                        break;
                    }
                } else {
                    ModifyAlarmFragment modifyAlarmFragment2 = (ModifyAlarmFragment) target;
                    modifyAlarmFragment2.alarm.toneDataHolder.enabled = ((Boolean) obj2).booleanValue();
                    modifyAlarmFragment2.updateActionsVisibility();
                    break;
                }
                break;
            case 1:
                // obj must be a Boolean and obj2 a Number; the indicator (8, View.GONE) is hidden
                // only when obj is false.
                if (!((Boolean) obj).booleanValue()) {
                    ((Number) obj2).intValue();
                    AlarmSoundFragment alarmSoundFragment = (AlarmSoundFragment) target;
                    DelegatedProperty[] properties = AlarmSoundFragment.delegatedProperties;
                    alarmSoundFragment.getBinding().loadingIndicator.setVisibility(8);
                    break;
                }
                break;
            default:
                // obj is the running count and obj2 the element being folded.
                int intValue = ((Number) obj).intValue();
                ContextElement element = (ContextElement) obj2;
                ContextKey key = element.getKey();
                ContextElement current = ((SafeFlowCollector) target).collectContext.get(key);
                if (key != JobKeyHolder.key) {
                    // A non-job element must be the same instance as the collector's. On a match
                    // the count goes up by one; otherwise Integer.MIN_VALUE marks the mismatch.
                    num = element != current ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                } else {
                    TaskJob collectJob = (TaskJob) current;
                    TaskJob emissionJob = (TaskJob) element;
                    // Walk up the scoped parents of the emitting job until the collecting job is found
                    while (true) {
                        if (emissionJob != null) {
                            // The walk stops at the collecting job or at the first job that is not
                            // a ScopedJob.
                            if (emissionJob == collectJob || !(emissionJob instanceof ScopedJob)) {
                                break;
                            }
                            TaskJob parent = null;
                            ParentLink parentLink = (ParentLink) JobImpl.parentHandle.get((JobImpl) emissionJob);
                            if (parentLink != null) {
                                parent = parentLink.getParent();
                            }
                            emissionJob = parent;
                        } else {
                            emissionJob = null;
                            break;
                        }
                    }
                    if (emissionJob == collectJob) {
                        // If both jobs are null the check passes, but the count is not raised.
                        num = collectJob != null ? Integer.valueOf(intValue + 1) : Integer.valueOf(intValue);
                    } else {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                }
                return num;
        }
        return result;
    }
}
