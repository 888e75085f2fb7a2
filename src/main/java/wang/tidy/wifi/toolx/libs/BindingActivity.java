package wang.tidy.wifi.toolx.libs;

/**
 * BaseActivity (its binding and hooks, no ad session) under the name the terms screen extends.
 */
public abstract class BindingActivity extends BaseActivity {
}
