/*
 * Picks one RandomSource at class load. It uses a RandomProvider when the platform reports an SDK
 * version below 34, and a PlatformRandomSource otherwise, including when sdkVersion is null.
 */
package util.random;

import jdk.PlatformRandomSource;

import platform.PlatformInfo;

public abstract class RandomProviderHolder {

    public static final RandomHolder instance = new RandomHolder();

    public static final RandomSource provider;

    static {
        Integer sdkVersion = PlatformInfo.sdkVersion;
        // Known SDK versions below 34 use the thread-local provider
        if (sdkVersion != null && sdkVersion.intValue() < 34) {
            provider = new RandomProvider();
        } else {
            provider = new PlatformRandomSource();
        }
    }

}
