/*
 * Formats every value with at least two digits whatever the kind, because format never reads kind.
 */
package app.util;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Number picker formatters chosen by kind. 19 (the editor's minute and second pickers) shows the
 * value with two digits, so 5 reads "05".
 */
public final class PickerFormatter implements NumberPicker.Formatter {
    public final int kind;

    public PickerFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(int value) {
        // Only short values are padded: 5 becomes "05", while 125 prints in full.
        return String.format("%02d", value);
    }
}
