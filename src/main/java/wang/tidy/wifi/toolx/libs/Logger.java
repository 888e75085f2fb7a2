package wang.tidy.wifi.toolx.libs;

import android.util.Log;

/**
 * The app's log: static one-line messages, and loggers of a level that write a tag, a step, an
 * ad and a message.
 */
public class Logger {
    public static final String TAG = "Admit";
    public static final Companion Companion = new Companion();
    public static final Factory FACTORY = Companion;
    public final int level;

    public Logger(int level) {
        this.level = level;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public void log(String tag, String step, Object info, Object message) {
        Log.println(Log.DEBUG, tag, step + " " + info + " " + message);
    }

    public void debug(String tag, String step, Object info, Object message) {
        log(tag, step, info, message);
    }

    public void info(String tag, String step, Object info, Object message) {
        Log.println(Log.INFO, tag, step + " " + info + " " + message);
    }

    public void warn(String tag, String step, Object info, Object message) {
        Log.println(Log.WARN, tag, step + " " + info + " " + message);
    }

    public static class Factory {
        public Logger create(int level) {
            return new Logger(level);
        }
    }

    public static final class Companion extends Factory {
    }
}
