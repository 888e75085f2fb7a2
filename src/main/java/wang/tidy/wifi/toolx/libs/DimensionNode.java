package wang.tidy.wifi.toolx.libs;

public class  DimensionNode extends DimensionalGuideline {
  /**
   * Passes the run straight to DimensionalGuideline and adds no behaviour.
   */
  public DimensionNode(WidgetRun run){
    super(run);
  }
}
