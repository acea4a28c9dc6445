/*
 * The ordinal, not the name, decides the ad, so the declaration order matters.
 */
package app.ui;

/**
 * The kind of ad BannerAdManager.showAd builds, read by ordinal: 0 a banner, 2 a full-width MREC;
 * 1 builds nothing.
 */
public enum AdType {
    BANNER,
    LEADER,
    MREC
}
