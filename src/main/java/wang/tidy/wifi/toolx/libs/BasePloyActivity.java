package wang.tidy.wifi.toolx.libs;

/**
 * AdBaseActivity under the name the loading hop screen extends.
 */
public abstract class BasePloyActivity extends AdBaseActivity {
}
