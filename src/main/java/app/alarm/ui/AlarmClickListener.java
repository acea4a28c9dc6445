/*
 * Handles taps on the alarm edit screen and picks one action by the index fixed when the listener
 * is built: 0 flips charge mode, 1 shows a short toast, 2 and 3 open the sound and vibration
 * screens, and every other index asks to confirm deletion. ModifyAlarmFragment wires indices 0 to
 * 4 to its five buttons, so this one class serves all of them. Each action works through the
 * owning fragment, reading or changing its alarm holder and using its activity or context.
 */
package app.alarm.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.alarm.data.AlarmDataHolder;
import app.battery.alarm.ConfirmCallback;
import app.ui.ConfirmationDialog;

import kotlin.jvm.internal.Intrinsics;

import com.rensario.battery.R;

public final class AlarmClickListener implements View.OnClickListener {
    public final int index;
    public final ModifyAlarmFragment owner;

    public AlarmClickListener(ModifyAlarmFragment modifyAlarmFragment, int index) {
        this.index = index;
        this.owner = modifyAlarmFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        switch (i) {
            case 0:
                // Each branch first checks that the owner is not null and throws at once if it is,
                // before any view is touched.
                Intrinsics.checkNotNullParameter(modifyAlarmFragment, "this$0");
                AlarmDataHolder alarmDataHolder = modifyAlarmFragment.alarm;
                // The holder field is flipped before the views are refreshed, so updateChargeMode
                // shows the new mode; for example false becomes true and the text switches to the
                // when-charging string.
                alarmDataHolder.whenCharging = !alarmDataHolder.whenCharging;
                modifyAlarmFragment.updateChargeMode(alarmDataHolder.whenCharging);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(modifyAlarmFragment, "this$0");
                Toast.makeText(modifyAlarmFragment.requireContext(), "Alarm type", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(modifyAlarmFragment, "this$0");
                // Open the sound settings on the back stack
                FragmentManager stack = modifyAlarmFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = stack.beginTransaction();
                // The new screen receives this fragment's alarm holder. Replacing mainFrame tears
                // down this screen's view, so on Back onViewCreated runs again and bindAlarm
                // redraws from the holder.
                transaction.replace(R.id.mainFrame, new AlarmSoundFragment(modifyAlarmFragment.alarm));
                // On the back stack, Back returns to this screen.
                // The transaction fails with an exception if it forbids the back stack, rather
                // than committing without one.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(modifyAlarmFragment, "this$0");
                FragmentManager stack2 = modifyAlarmFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = stack2.beginTransaction();
                // Same steps as the sound screen, with the vibration screen placed in mainFrame
                // and a back-stack entry so Back returns here.
                transaction2.replace(R.id.mainFrame, new AlarmVibrationFragment(modifyAlarmFragment.alarm));
                transaction2.addToBackStack(null);
                transaction2.commit();
                break;
            default:
                Intrinsics.checkNotNullParameter(modifyAlarmFragment, "this$0");
                // The delete button, index 4, lands here; this branch removes nothing itself and
                // only opens the dialog with a callback bound to this fragment.
                ConfirmationDialog.showConfirmation(modifyAlarmFragment.requireContext(), modifyAlarmFragment.getString(R.string.delete_alarm), modifyAlarmFragment.getString(R.string.delete_alarm_message), new ConfirmCallback(modifyAlarmFragment, 7));
                break;
        }
    }
}
