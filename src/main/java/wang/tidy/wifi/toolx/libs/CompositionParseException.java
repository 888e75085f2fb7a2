/*
 * Checked IOException subtype that carries only a message and no cause.
 */
package wang.tidy.wifi.toolx.libs;

import java.io.IOException;

public final class CompositionParseException extends IOException {
    public CompositionParseException(String message) {
        super(message);
    }
}
