package app.alarm.data;

import androidx.annotation.NonNull;

import app.alarm.types.VibrationPattern;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder class for storing vibration-specific information.
 *
 * @param isEnabled        Flag indicating if vibration is active for the specific pattern.
 * @param vibrationPattern The type of vibration pattern to be used.
 * @param repeatVibration  Flag indicating if the vibration pattern should repeat.
 */
public final class VibrationDataHolder implements Serializable {

    /**
     * Flag indicating if vibration is active for the specific pattern.
     */
    public boolean isEnabled;

    /**
     * The type of vibration pattern.
     */
    public final VibrationPattern vibrationPattern;

    /**
     * Flag indicating whether the vibration pattern should repeat or not.
     */
    public final boolean repeatVibration;

    /**
     * Constructor to initialize the data holder with provided values for vibration-specific settings.
     *
     * @param isEnabled        Flag indicating if vibration is enabled.
     * @param vibrationPattern The type of vibration pattern.
     * @param repeatVibration  Flag indicating whether the vibration should repeat.
     */
    public VibrationDataHolder(
        boolean isEnabled,
        @NonNull
        VibrationPattern vibrationPattern,
        boolean repeatVibration
    ) {
        // vibrationPattern is checked before assignment. Only isEnabled can change later, since
        // the pattern and repeat flag are final.
        Intrinsics.checkNotNullParameter(vibrationPattern, "vibrationPattern");
        this.isEnabled = isEnabled;
        this.vibrationPattern = vibrationPattern;
        this.repeatVibration = repeatVibration;
    }

    /**
     * Checks if two VibrationDataHolder objects are equal based on vibration settings.
     *
     * @param other The object to compare with.
     * @return True if the two objects have identical vibration settings, false otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VibrationDataHolder)) return false;

        VibrationDataHolder vibrationDataHolder = (VibrationDataHolder) other;
        if (isEnabled != vibrationDataHolder.isEnabled) return false;
        if (vibrationPattern != vibrationDataHolder.vibrationPattern) return false;
        return repeatVibration == vibrationDataHolder.repeatVibration;
    }

    /**
     * Computes a hash code based on the vibration settings.
     *
     * @return Hash code for the object.
     */
    @Override
    public int hashCode() {
        // isEnabled is public and mutable, so toggling it on a holder stored in a hash set or used
        // as a map key leaves it in the wrong bucket. The AlarmDataHolder hash includes this hash,
        // so toggling it also changes the enclosing alarm's hash.
        int result = Boolean.hashCode(isEnabled);
        result = 31 * result + vibrationPattern.hashCode();
        result = 31 * result + Boolean.hashCode(repeatVibration);
        return result;
    }

    /**
     * Returns a string representation of the VibrationDataHolder with the vibration settings.
     *
     * @return String representation of the object.
     */
    @NonNull
    @Override
    public String toString() {
        return (
            "VibrationDataHolder(" +
            "isEnabled=" + isEnabled + ", " +
            "vibrationPattern=" + vibrationPattern + ", " +
            "repeatVibration=" + repeatVibration + ")"
        );
    }

}
