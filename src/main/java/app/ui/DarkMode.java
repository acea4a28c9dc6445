/*
 * Holds the night-mode choices and an unmodifiable list of them in declaration order.
 */
package app.ui;

import java.util.List;

/**
 * Night-mode choices in the order ThemeHelper.applyDarkMode maps them: follow the system, on, off.
 */
public enum DarkMode {
    SYSTEM,
    ON,
    OFF;

    public static final List<DarkMode> entries = List.of(values());
}
