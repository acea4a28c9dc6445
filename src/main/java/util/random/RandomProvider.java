/*
 * Returns the Random kept by a ThreadLocalHolder created with each provider, and checks that it is
 * non-null before the cast.
 */
package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import threading.ThreadLocalHolder;

public final class RandomProvider extends RandomSource {

    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
