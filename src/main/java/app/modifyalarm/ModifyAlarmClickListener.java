/*
 * One click listener handles both buttons of the alarm editor: kind 0 acts as Back, and every
 * other kind confirms whatever screen is shown in the main frame. The vibration and sound
 * sub-screens write their choices into the activity's shared AlarmDataHolder. They then go back
 * and rebind the main alarm fragment, so the holder must be updated before the rebind. The main
 * alarm screen copies its form values into its alarm, makes that the activity's holder, and hands
 * saving to ModifyAlarmRunnable kind 1 on a new thread.
 */
package app.modifyalarm;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.ToneListDataHolder;
import app.alarm.data.VibrationDataHolder;
import app.alarm.ui.AlarmVibrationFragment;
import app.alarm.ui.AlarmSoundFragment;
import app.alarm.ui.ModifyAlarmFragment;

import com.rensario.battery.R;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.types.VibrationPattern;
import app.alarm.types.ToneType;

import app.alarm.adapter.VibrationAdapter;
import app.alarm.adapter.SoundAdapter;

public final class ModifyAlarmClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 means Back, and every other value means confirm.
     */
    public final int kind;
    public final ModifyAlarmActivity activity;

    public ModifyAlarmClickListener(ModifyAlarmActivity modifyAlarmActivity, int kind) {
        this.kind = kind;
        this.activity = modifyAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        ModifyAlarmActivity modifyAlarmActivity = this.activity;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if the activity is null, before any work is done.
                Intrinsics.checkNotNullParameter(modifyAlarmActivity, "this$0");
                modifyAlarmActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(modifyAlarmActivity, "this$0");
                // The fragment class found in R.id.mainFrame chooses the branch. With any other
                // fragment, or none, the click does nothing.
                Fragment findFragmentById = modifyAlarmActivity.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
                if (findFragmentById instanceof AlarmVibrationFragment) {
                    AlarmVibrationFragment vibrationFragment = (AlarmVibrationFragment) findFragmentById;
                    VibrationAdapter vibrationAdapter = vibrationFragment.adapter;
                    VibrationDataHolder vibrationDataHolder = null;
                    if (vibrationAdapter != null) {
                        // A selectedPosition of -1 means no row is chosen. Then no holder is built
                        // and the stored vibration settings stay as they were, but the sub-screen
                        // still closes and the main screen is rebound.
                        int position = vibrationAdapter.selectedPosition;
                        VibrationPattern vibrationPattern;
                        if (position == -1) {
                            vibrationPattern = null;
                        } else {
                            vibrationPattern = vibrationAdapter.items.get(position);
                        }
                        if (vibrationPattern != null) {
                            // The new holder replaces the old one whole. Its repeat flag comes
                            // from the switch as it stands at click time.
                            vibrationDataHolder = new VibrationDataHolder(true, vibrationPattern, vibrationFragment.getBinding().repeatSwitch.isChecked());
                        }
                        if (vibrationDataHolder != null) {
                            AlarmDataHolder alarmDataHolder = modifyAlarmActivity.alarmDataHolder;
                            if (alarmDataHolder != null) {
                                // This is the shared holder that ModifyAlarmRunnable kind 1 later
                                // saves.
                                alarmDataHolder.vibrationDataHolder = vibrationDataHolder;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
                                throw null;
                            }
                        }
                        // Closes the sub-screen first, then rebinds the main fragment so it shows
                        // the holder just written.
                        modifyAlarmActivity.getOnBackPressedDispatcher().onBackPressed();
                        ModifyAlarmFragment modifyAlarmFragment = modifyAlarmActivity.modifyAlarmMainFragment;
                        if (modifyAlarmFragment != null) {
                            modifyAlarmFragment.bindAlarm();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("modifyAlarmMainFragment");
                            throw null;
                        }
                    }
                    // Reached only when the vibration adapter is null.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else if (findFragmentById instanceof AlarmSoundFragment) {
                    AlarmSoundFragment alarmSoundFragment = (AlarmSoundFragment) findFragmentById;
                    // The enabled flag is copied from the alarm's current tone settings, so this
                    // screen never changes it.
                    boolean enabled = alarmSoundFragment.alarm.toneDataHolder.isEnabled;
                    String toneName = alarmSoundFragment.getBinding().selectedToneText.getText().toString();
                    // The default radio wins over speech, and speech wins over the rest. For
                    // example, with neither radio checked the type is TYPE_CUSTOM.
                    ToneType alarmType = alarmSoundFragment.getBinding().defaultToneRadio.isChecked() ? ToneType.TYPE_DEFAULT : alarmSoundFragment.getBinding().speechRadio.isChecked() ? ToneType.TYPE_TTS : ToneType.TYPE_CUSTOM;
                    // Seek bar progress is divided by 100, so a progress of 75 gives a volume of
                    // 0.75f.
                    float progress = alarmSoundFragment.getBinding().volumeSeekBar.getProgress() / 100.0f;
                    ToneDataHolder toneDataHolder = new ToneDataHolder(enabled, alarmType, progress, toneName, 16);
                    // Only custom tones store the chosen tone's URI in toneInfo. Default and
                    // speech tones keep the toneInfo the constructor set.
                    if (toneDataHolder.toneType == ToneType.TYPE_CUSTOM) {
                        SoundAdapter soundAdapter = alarmSoundFragment.adapter;
                        if (soundAdapter != null) {
                            ToneListDataHolder selectedTone = soundAdapter.getSelectedTone();
                            // With no tone selected, String.valueOf turns the null into the text
                            // "null".
                            toneDataHolder.toneInfo = String.valueOf(selectedTone == null ? null : selectedTone.toneUri);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    AlarmDataHolder alarmDataHolder2 = modifyAlarmActivity.alarmDataHolder;
                    if (alarmDataHolder2 != null) {
                        // The sound settings are replaced as one object, then the screen goes back
                        // and the main fragment is rebound, just as on the vibration path.
                        alarmDataHolder2.toneDataHolder = toneDataHolder;
                        modifyAlarmActivity.getOnBackPressedDispatcher().onBackPressed();
                        ModifyAlarmFragment modifyAlarmFragment2 = modifyAlarmActivity.modifyAlarmMainFragment;
                        if (modifyAlarmFragment2 != null) {
                            modifyAlarmFragment2.bindAlarm();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("modifyAlarmMainFragment");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
                        throw null;
                    }
                } else if (findFragmentById instanceof ModifyAlarmFragment) {
                    ModifyAlarmFragment modifyAlarmFragment3 = (ModifyAlarmFragment) findFragmentById;
                    // Integer.parseInt throws NumberFormatException on empty or non-numeric input,
                    // before any alarm field is changed.
                    int parseInt = Integer.parseInt(modifyAlarmFragment3.getBinding().percentageInput.getText().toString());
                    AlarmDataHolder alarmDataHolder3 = modifyAlarmFragment3.alarm;
                    alarmDataHolder3.percentage = parseInt;
                    // The duration is in seconds, so 1 minute and 30 seconds gives 90.
                    alarmDataHolder3.duration = modifyAlarmFragment3.getBinding().secondPicker.getValue() + (modifyAlarmFragment3.getBinding().minutePicker.getValue() * 60);
                    // The charge-mode icon's enabled state decides whether the alarm is for
                    // charging or not.
                    alarmDataHolder3.whenCharging = modifyAlarmFragment3.getBinding().chargeModeIcon.isIconEnabled();
                    // The fragment's own alarm object becomes the activity's holder, so the saving
                    // runnable reads exactly the values written above.
                    modifyAlarmActivity.alarmDataHolder = alarmDataHolder3;
                    // Database work runs off the UI thread. Runnable kind 1 chooses between insert
                    // and update and closes the activity.
                    new Thread(new ModifyAlarmRunnable(modifyAlarmActivity, 1)).start();
                    return;
                } else {
                    return;
                }
        }
    }
}
