package wang.tidy.wifi.toolx.libs;

public abstract class BuildProbe {
  public static final boolean available;

  static {
    available = false;
    Object result;
    try {
      RunResult.Companion companion = RunResult.Companion;
      // Looking up android.os.Build by name probes for the class. Any Throwable is caught and
      // wrapped as a failure result.
      result = RunResult.constructor_impl(Class.forName("android.os.Build"));
    } catch (Throwable throwable) {
      RunResult.Companion companion = RunResult.Companion;
      result = RunResult.constructor_impl(ResultKt.createFailure(throwable));
    }
    RunResult.isSuccess_impl(result);
  }

  /**
   * Returns the value set once in the static initializer.
   */
  public static final boolean isAvailable() {
    return available;
  }
}
