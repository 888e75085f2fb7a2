package wang.tidy.wifi.toolx.libs

/**
 * BaseActivity2 under the name the loading hop screen extends.
 */
abstract class BasePloyActivity : BaseActivity2()
