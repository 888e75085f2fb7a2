package wang.tidy.wifi.toolx.libs;

/** Stands for kotlin.Unit (a final object): hands on its one instance. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
