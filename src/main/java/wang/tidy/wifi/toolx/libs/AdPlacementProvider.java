package wang.tidy.wifi.toolx.libs;

/**
 * An activity that names the placement of the ad cards on it (AdmitAdView asks it when the card
 * names none).
 */
public interface AdPlacementProvider {
    String getPlacement();
}
