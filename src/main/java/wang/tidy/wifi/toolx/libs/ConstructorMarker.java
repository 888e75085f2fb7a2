package wang.tidy.wifi.toolx.libs;

/**
 * Stands for kotlin.jvm.internal.DefaultConstructorMarker (final, so not extended): the type of
 * the always-null last parameter of synthetic default-argument constructors.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
