/*
 * Holds one process-wide callback for permission answers; setting it replaces any earlier one, and
 * unregister sets it back to null.
 */
package utils

import android.app.Activity

/**
 * Hands a permission request's answer to the screen that asked for it.
 */
object PermissionHelper {
    const val REQUEST_CODE = 1001

    @JvmStatic
    var onPermissionResult: ((Int, Boolean) -> Unit)? = null

    @JvmStatic
    fun unregister(activity: Activity) {
        onPermissionResult = null
    }
}
