package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shared static checks the data holders call under this name; they hand on to Kotlin's own.
 */
public final class a_2 {
    private a_2() {
    }

    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
