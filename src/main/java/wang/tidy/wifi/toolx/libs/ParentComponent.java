package wang.tidy.wifi.toolx.libs;

/** The memberless superclass of BaseComponent; its users call no member. */
public abstract class ParentComponent {
}
