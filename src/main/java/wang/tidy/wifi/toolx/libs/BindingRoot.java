package wang.tidy.wifi.toolx.libs;

/** Stands for androidx.viewbinding.ViewBinding (extends it). */
public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}
