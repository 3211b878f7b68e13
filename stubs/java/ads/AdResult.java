package ads;

/**
 * Stand-in for the ad SDK's load result (ad services are not rebuilt): no ad.
 */
public final class AdResult {
}
