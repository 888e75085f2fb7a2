package wang.tidy.wifi.toolx.libs;

/** Stands for androidx.lifecycle.Observer (extends it). */
public interface DataObserver<T> extends androidx.lifecycle.Observer<T> {
}
