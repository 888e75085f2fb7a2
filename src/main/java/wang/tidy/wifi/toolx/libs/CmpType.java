package wang.tidy.wifi.toolx.libs;

/**
 * Kinds of consent flow; the default one asks for consent on the app's own request screen.
 */
public enum CmpType {
    /**
     * The only kind there is.
     */
    CMP_TYPE_DEFAULT
}
