/*
 * Two helpers for battery screens: one formats a temperature reading, the other reads the
 * battery's design capacity.
 */
package extensions

import android.content.Context
import java.util.Locale

/**
 * A battery temperature (tenths of a degree Celsius) as "<value> <unit>" with one decimal, in the
 * unit stored in temperature_unit: 0 °C, 1 °F, 2 K. For example 250 gives "25.0 °C", "77.0 °F"
 * or "298.2 K".
 */
fun formatTemperature(tenths: Int, unit: Int): String {
    // Dividing by 10.0 keeps the fraction, so 253 becomes 25.3 rather than 25.
    val celsius = tenths / 10.0
    // Any unit other than 1 or 2, including 0 and unknown values, falls through to Celsius.
    return when (unit) {
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        1 -> String.format(Locale.US, "%.1f °F", celsius * 1.8 + 32)
        2 -> String.format(Locale.US, "%.1f K", celsius + 273.15)
        else -> String.format(Locale.US, "%.1f °C", celsius)
    }
}

/**
 * The battery's design capacity in mAh from the system power profile, -1 when it can't be read.
 */
fun getBatteryCapacity(context: Context): Int {
    return try {
        // PowerProfile is an internal platform class, so it is reached by reflection. A missing
        // class or method, a failed call or a result that isn't a Double all land in the catch.
        val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java)
            .newInstance(context)
        val capacity = powerProfile.javaClass.getMethod("getBatteryCapacity").invoke(powerProfile) as Double
        // A capacity of 0 or below is reported as -1 as well. A positive value is truncated, so
        // 3000.7 gives 3000.
        if (capacity > 0) capacity.toInt() else -1
    } catch (e: Exception) {
        -1
    }
}
