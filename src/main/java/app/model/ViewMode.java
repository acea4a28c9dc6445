/*
 * Just two values: ordinal 0 is LIST and 1 is GRID.
 */
package app.model;

/**
 * How the Alarms tab lays out its rows; stored as JSON under home_view_type.
 */
public enum ViewMode {
    LIST,
    GRID
}
