/*
 * AlarmSoundFragment compares against these to set its radios and label.
 */
package app.alarm.types;

/**
 * What an alarm plays: the app's default tone, the level spoken aloud, or a tone the user added.
 */
public enum ToneType {
    TYPE_DEFAULT,
    TYPE_TTS,
    TYPE_CUSTOM
}
