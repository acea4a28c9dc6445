/*
 * Process-wide flags shared by the purchase check and the ad code. n0_2 reads purchased to decide
 * whether ads return.
 */
package premium;

/**
 * The state of the running purchase check: answers counted, whether a purchase was found, and
 * whether the result has been reported.
 */
public final class PremiumStatus {
    public static int responseCount;
    public static boolean purchased;
    public static boolean reported;

    /**
     * Never instantiated; only the static fields are used.
     */
    private PremiumStatus() {
    }
}
