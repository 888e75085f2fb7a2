package wang.tidy.wifi.toolx.libs;

public final class AdRequestLoader extends BaseAdController {
  public AdRequestLoader(AdOptions adOptions, AdParameter parameter, AdCallback adListener) {
    super(adOptions, parameter, adListener);
    // These null checks run only after the superclass constructor has already received all three
    // arguments.
    ParamChecks.checkParameter(adOptions, "adOptions");
    ParamChecks.checkParameter(parameter, "parameter");
    ParamChecks.checkParameter(adListener, "adListener");
  }
}
