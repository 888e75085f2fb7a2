package wang.tidy.wifi.toolx.libs;

/** What AdEventListener.onAdLoaded is given; its users call no member. */
public class AdLoadSuccess {
}
