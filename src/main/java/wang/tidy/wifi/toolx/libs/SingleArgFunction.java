package wang.tidy.wifi.toolx.libs;

/**
 * Stands for kotlin.jvm.functions.Function1 (extends it, through RenderCallback, the name the card
 * render references cast the MAX show callbacks to).
 */
public interface SingleArgFunction<P1, R> extends RenderCallback<P1, R> {
}
