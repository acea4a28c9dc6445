/*
 * Holds one shared `Marker` labelled "NULL" that code can compare against by reference.
 */
package flow.internal;

import symbols.Marker;

public abstract class NullHolder {
    public static final Marker NULL_MARKER = new Marker("NULL", 3);
}
