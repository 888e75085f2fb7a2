// Stands in for the AppLovin MAX SDK's MaxError (not served): the stand-in's only failure is
// "No fill" (code 204).
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Always 0 here; the SDK reports the real latency.
     */
    public long getRequestLatencyMillis() {
        return 0L;
    }

    public static MaxError noFill() {
        return new MaxError(204, "No Fill");
    }
}
