package wang.tidy.wifi.toolx.libs;

/**
 * Empty base type with no members.
 */
public abstract class AdEvent {

}
