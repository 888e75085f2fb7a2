package wang.tidy.wifi.toolx.libs;

/**
 * AdBaseActivity under the name the Wi-Fi list screen extends.
 */
public abstract class BaseWifiActivity extends AdBaseActivity {
}
