package wang.tidy.wifi.toolx.libs;

/** What AdEventListener.onAdFailed is given; its users call no member. */
public class AdError2 {
}
