package cleanup;

/**
 * Stand-in for the ad SDK's releasable JavaScript object (ad services are not rebuilt).
 */
public interface Releasable {

    void dispose();
}
