package wang.tidy.wifi.toolx.libs;

public class DimensionalGuideline extends LayoutHelperBase {

  public int count;

  public DimensionalGuideline(WidgetRun run) {
    super(run);
    if (run instanceof HorizontalWidgetRun) {
       type = Type.HORIZONTAL_DIMENSION;
    } else {
       type = Type.VERTICAL_DIMENSION;
    }
  }

  @Override
  public void setDimension(int value) {
    // Only the first dimension is kept; later calls are ignored, so dependents are notified once.
    if (resolved) {
      return;
    }
    resolved = true;
    this.value = value;
    for (ConstraintPass dependency : dependencies) {
      dependency.update(dependency);
    }
  }

}
