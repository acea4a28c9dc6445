package app.alarm.data;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder for storing information about a tone.
 *
 * @param id       Identifier for the tone.
 * @param toneName Name or label of the tone.
 * @param toneUri  URI of the tone.
 * @param duration Duration of the tone.
 */
public final class ToneListDataHolder {

    /**
     * ID associated with the tone.
     */
    public final int id;

    /**
     * The name of the tone.
     */
    public final String toneName;

    /**
     * Optional URI of the tone.
     */
    public final Uri toneUri;

    /**
     * Duration of the tone.
     */
    public final int duration;

    /**
     * Constructor for creating a ToneListDataHolder with the provided values.
     *
     * @param id       Identifier for the tone.
     * @param toneName The name or description of the tone.
     * @param toneUri  URI of the tone (nullable).
     * @param duration Duration of the tone.
     */
    public ToneListDataHolder(int id, @NonNull String toneName, @Nullable Uri toneUri, int duration) {
        // Only toneName is checked; toneUri may be null, and id and duration take any int.
        Intrinsics.checkNotNullParameter(toneName, "toneName");
        this.id = id;
        this.toneName = toneName;
        this.toneUri = toneUri;
        this.duration = duration;
    }

    /**
     * All four fields take part, and every field is final, so equality and hash stay fixed after
     * construction.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToneListDataHolder)) return false;

        ToneListDataHolder toneListDataHolder = (ToneListDataHolder) other;
        if (id != toneListDataHolder.id) return false;
        if (!Intrinsics.areEqual(toneName, toneListDataHolder.toneName)) return false;
        if (!Intrinsics.areEqual(toneUri, toneListDataHolder.toneUri)) return false;
        return duration == toneListDataHolder.duration;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id);
        result = 31 * result + toneName.hashCode();
        // A null toneUri hashes as 0, so holders without a URI hash consistently.
        result = 31 * result + (toneUri == null ? 0 : toneUri.hashCode());
        result = 31 * result + Integer.hashCode(duration);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ToneListDataHolder(" +
            "id=" + id + ", " +
            "toneName=" + toneName + ", " +
            "toneUri=" + toneUri + ", " +
            "duration=" + duration +
            ")";
    }

}
