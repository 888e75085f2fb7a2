package wang.tidy.wifi.toolx.libs;

public class GuidelineRun extends WidgetRun {
  /**
   * A guideline is placed through start alone, so the widget's own runs are emptied.
   */
  public GuidelineRun(AdError2 widget) {
    super(widget);
    widget.horizontalRun.clear();
    widget.verticalRun.clear();
    orientation = ((Guideline) widget).getOrientation();
  }

  @Override
  public void update(ConstraintPass pass) {
    // Runs only when start is ready and not yet resolved. Example: 0.5 + 1080 * 0.25 = 270.5,
    // truncated to 270, which rounds to nearest.
    if (!start.ready) {
      return;
    }
    if (start.resolved) {
      return;
    }
    LayoutHelperBase dependency = (LayoutHelperBase) start.targets.get(0);
    Guideline guideline = (Guideline) widget;
    int position = (int) (0.5f + dependency.value * guideline.getRelativePercent());
    start.resolve(position);
  }

  @Override
  public void apply() {
    Guideline guideline = (Guideline) this.widget;
    int relativeBegin = guideline.getRelativeBegin();
    int relativeEnd = guideline.getRelativeEnd();
    guideline.getRelativePercent();
    // Orientation 1 binds to the parent's horizontal run and later sets X. A value of -1 means
    // unset, and begin takes precedence over end. The end offset is stored as a negative margin;
    // with neither set, start is delegated.
    if (guideline.getOrientation() == 1) {
      if (relativeBegin != -1) {
        start.targets.add(widget.parent.horizontalRun.start);
        widget.parent.horizontalRun.start.dependencies.add(start);
        start.margin = relativeBegin;
      } else if (relativeEnd != -1) {
        start.targets.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependencies.add(start);
        start.margin = -relativeEnd;
      } else {
        start.delegated = true;
        start.targets.add(widget.parent.horizontalRun.end);
        widget.parent.horizontalRun.end.dependencies.add(start);
      }
      addDependency(widget.horizontalRun.start);
      addDependency(widget.horizontalRun.end);
    } else {
      if (relativeBegin != -1) {
        start.targets.add(widget.parent.verticalRun.start);
        widget.parent.verticalRun.start.dependencies.add(start);
        start.margin = relativeBegin;
      } else if (relativeEnd != -1) {
        start.targets.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependencies.add(start);
        start.margin = -relativeEnd;
      } else {
        start.delegated = true;
        start.targets.add(widget.parent.verticalRun.end);
        widget.parent.verticalRun.end.dependencies.add(start);
      }
      addDependency(widget.verticalRun.start);
      addDependency(widget.verticalRun.end);
    }
  }

  /**
   * Links both ways, so start lists the dependency and the dependency targets start.
   */
  public final void addDependency(LayoutHelperBase dependency) {
    start.dependencies.add(dependency);
    dependency.targets.add(start);
  }

  @Override
  public void applyToWidget() {
    Guideline guideline = (Guideline) widget;
    if (guideline.getOrientation() == 1) {
      guideline.setPositionX(start.value);
    } else {
      guideline.setPositionY(start.value);
    }
  }

  @Override
  public void clear() {
    start.clear();
  }

  @Override
  public boolean supportsWrapComputation() {
    return false;
  }
}
