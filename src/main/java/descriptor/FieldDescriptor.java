/*
 * Pairs a name with a property map and compares by value: equals and hashCode both use name and
 * properties, so descriptors with equal names and maps match in hash-based collections. b builds
 * one with an empty map. toString lists only the map's values, not its keys.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

import v3.j7_2;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static j7_2 a(String name) {
        return new j7_2(name, 1);
    }

    public static FieldDescriptor b(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 mixes in the name hash, keeping hashCode consistent with equals.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + this.properties.values() +
                '}';
    }
}
