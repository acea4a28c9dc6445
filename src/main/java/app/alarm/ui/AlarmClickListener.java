package app.alarm.ui;

import android.view.View;
import android.widget.Toast;

import app.alarm.data.AlarmDataHolder;
import app.battery.alarm.ConfirmCallback;
import app.error.KotlinIntrinsics;
import app.fragment.FragmentStack;
import app.fragment.FragmentTransactionRecord;
import app.reflect.DelegatedProperty;
import app.ui.ConfirmationDialog;

import com.rensario.battery.R;

/**
 * One click listener class for every button on the edit screen. Index 0 toggles charge mode, 1
 * shows a toast, 2 opens sound settings, 3 opens the alarm list, and any other value asks to
 * delete.
 */
public final class AlarmClickListener implements View.OnClickListener {
    public final int index;
    public final ModifyAlarmFragment owner;

    public AlarmClickListener(ModifyAlarmFragment modifyAlarmFragment, int i) {
        this.index = i;
        this.owner = modifyAlarmFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        switch (i) {
            case 0:
                DelegatedProperty[] properties = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(modifyAlarmFragment, "this$0");
                AlarmDataHolder alarmDataHolder = modifyAlarmFragment.alarm;
                // The stored flag is flipped before the label and icon are refreshed, so they show
                // the new mode.
                alarmDataHolder.whenCharging = !alarmDataHolder.whenCharging;
                modifyAlarmFragment.updateChargeMode(alarmDataHolder.whenCharging);
                break;
            case 1:
                DelegatedProperty[] properties2 = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(modifyAlarmFragment, "this$0");
                Toast.makeText(modifyAlarmFragment.requireHostContext(), "Alarm type", 0).show();
                break;
            case 2:
                DelegatedProperty[] properties3 = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(modifyAlarmFragment, "this$0");
                // Open the sound settings on the back stack
                FragmentStack stack = modifyAlarmFragment.requireHostActivity().fragmentHost.getStack();
                FragmentTransactionRecord transaction = new FragmentTransactionRecord(stack);
                // The new screen gets the same alarm holder, so changes made there land on this
                // alarm.
                transaction.addOperation(R.id.mainFrame, new AlarmSoundFragment(modifyAlarmFragment.alarm), null, 2);
                // The transaction fails with an exception if it forbids the back stack, rather
                // than committing without one.
                if (!transaction.allowBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                // On the back stack, Back returns to this screen.
                transaction.addToBackStack = true;
                transaction.backStackName = null;
                transaction.commitInternal(false);
                break;
            case 3:
                DelegatedProperty[] properties4 = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(modifyAlarmFragment, "this$0");
                FragmentStack stack2 = modifyAlarmFragment.requireHostActivity().fragmentHost.getStack();
                FragmentTransactionRecord transaction2 = new FragmentTransactionRecord(stack2);
                // Same steps as the sound settings case, with the list screen.
                transaction2.addOperation(R.id.mainFrame, new AlarmListFragment(modifyAlarmFragment.alarm), null, 2);
                if (!transaction2.allowBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction2.addToBackStack = true;
                transaction2.backStackName = null;
                transaction2.commitInternal(false);
                break;
            default:
                DelegatedProperty[] properties5 = ModifyAlarmFragment.delegatedProperties;
                KotlinIntrinsics.checkParameterNotNull(modifyAlarmFragment, "this$0");
                // Only asks for confirmation here; any deletion is left to the callback.
                ConfirmationDialog.showConfirmation(modifyAlarmFragment.requireHostContext(), modifyAlarmFragment.resString(R.string.delete_alarm), modifyAlarmFragment.resString(R.string.delete_alarm_message), new ConfirmCallback(modifyAlarmFragment, 7));
                break;
        }
    }
}
