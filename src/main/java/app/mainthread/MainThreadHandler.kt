/*
 * Builds a Handler whose messages are asynchronous, so they are not held back by synchronization
 * barriers in the looper. On API 28 and later it calls Handler.createAsync through reflection; on
 * earlier releases it uses the hidden (Looper, Callback, boolean) constructor and falls back to a
 * plain, synchronous Handler if that constructor is missing. The object's initializer tries this
 * once for the main looper and discards any failure.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while building the main-thread handler is swallowed
        val mainHandler: AsyncHandler? = runCatching {
            AsyncHandler(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        val sdkInt = android.os.Build.VERSION.SDK_INT
        return if (sdkInt >= 28) {
            // On this branch reflection failures are not caught and propagate to the caller; the
            // initializer's runCatching turns them into null.
            val declaredMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            declaredMethod.invoke(null, looper) as Handler
        } else {
            // Older releases only expose the async flag through a hidden constructor
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                // The null callback and the true async flag give a handler whose messages are
                // marked asynchronous.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // The fallback handler posts ordinary synchronous messages.
                Handler(looper)
            }
        }
    }
}
