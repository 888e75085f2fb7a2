package wang.tidy.wifi.toolx.libs;

/**
 * AdBaseActivity under the name most screens extend.
 */
public abstract class BaseActivity2 extends AdBaseActivity {
}
