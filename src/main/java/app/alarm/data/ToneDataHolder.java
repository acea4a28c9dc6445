package app.alarm.data;

import androidx.annotation.NonNull;

import app.alarm.types.ToneType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder class for storing tone-specific information.
 *
 * @param isEnabled Flag indicating if the tone is active.
 * @param toneType  The category or type of the tone.
 * @param volume    The volume level of the tone.
 * @param toneName  The human-readable name of the tone.
 * @param toneInfo  Additional details or information about the tone.
 *
 */
public final class ToneDataHolder implements Serializable {

    /**
     * Flag indicating whether the tone is enabled.
     */
    public boolean isEnabled;

    /**
     * The category or type of the tone.
     */
    public final ToneType toneType;

    /**
     * The volume level of the tone.
     */
    public final float volume;

    /**
     * The name of the tone.
     */
    public final String toneName;

    /**
     * Additional information or description of the tone.
     */
    public String toneInfo;

    /**
     * Constructor with default parameter values; each set bit of {@code defaults}
     * replaces the matching argument with its default.
     *
     * @param isEnabled Flag indicating if the tone is active (default: true).
     * @param toneType  The category or type of the tone (default: TYPE_DEFAULT).
     * @param volume    The volume level of the tone (default: 0.7).
     * @param toneName  The name of the tone (default: "App Default").
     * @param defaults  Bit mask of defaulted arguments; bit 0x10 gives an empty tone info,
     *                  without it the tone info is null and rejected.
     */
    public ToneDataHolder(
        boolean isEnabled,
        ToneType toneType,
        float volume,
        String toneName,
        int defaults
    ) {
        // The bits are 1 isEnabled, 2 toneType, 4 volume, 8 toneName and 0x10 for an empty
        // toneInfo. For example, 31 sets all five and ignores every passed argument, while 0 keeps
        // all four arguments.
        if ((defaults & 1) != 0) {
            isEnabled = true;
        }
        if ((defaults & 2) != 0) {
            toneType = ToneType.TYPE_DEFAULT;
        }
        if ((defaults & 4) != 0) {
            volume = 0.7f;
        }
        if ((defaults & 8) != 0) {
            toneName = "App Default";
        }
        // toneInfo is never taken from an argument; only bit 0x10 decides it.
        String toneInfo;
        if ((defaults & 0x10) != 0) {
            toneInfo = "";
        } else {
            toneInfo = null;
        }
        // The checks run after defaults are applied, so they see the replaced values rather than
        // the null arguments.
        Intrinsics.checkNotNullParameter(toneType, "toneType");
        Intrinsics.checkNotNullParameter(toneName, "toneName");
        Intrinsics.checkNotNullParameter(toneInfo, "toneInfo");
        this.isEnabled = isEnabled;
        this.toneType = toneType;
        this.volume = volume;
        this.toneName = toneName;
        this.toneInfo = toneInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToneDataHolder)) return false;

        ToneDataHolder toneDataHolder = (ToneDataHolder) other;
        if (isEnabled != toneDataHolder.isEnabled) return false;
        if (toneType != toneDataHolder.toneType) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(volume, toneDataHolder.volume) != 0) return false;

        if (!Intrinsics.areEqual(toneName, toneDataHolder.toneName)) return false;
        return Intrinsics.areEqual(toneInfo, toneDataHolder.toneInfo);
    }

    /**
     * isEnabled and toneInfo are public and mutable, so changing them alters the hash. A toneInfo
     * later set to null makes this throw NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isEnabled);
        result = 31 * result + toneType.hashCode();
        result = 31 * result + Float.hashCode(volume);
        result = 31 * result + toneName.hashCode();
        result = 31 * result + toneInfo.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ToneDataHolder(" +
            "isEnabled=" + isEnabled + ", " +
            "toneType=" + toneType + ", " +
            "volume=" + volume + ", " +
            "toneName=" + toneName + ", " +
            "toneInfo=" + toneInfo +
            ")";
    }

}
