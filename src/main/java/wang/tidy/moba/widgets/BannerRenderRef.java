package wang.tidy.moba.widgets;

import wang.tidy.wifi.toolx.libs.BaseAdController;
import wang.tidy.wifi.toolx.libs.Func2;
import wang.tidy.wifi.toolx.libs.FunctionRefBase;
import wang.tidy.wifi.toolx.libs.Function2;
import wang.tidy.wifi.toolx.libs.ParamChecks;
import wang.tidy.wifi.toolx.libs.RenderCallback;
import wang.tidy.wifi.toolx.libs.Unit;

/**
 * Bound two-argument reference to CardAdRequest.renderAd. The receiver is cast to CardAdRequest on
 * each call, so any other receiver throws ClassCastException.
 */
public final class BannerRenderRef extends FunctionRefBase
implements Func2 {

  @Override
  public Object invoke(Object p0, Object p1) {
    invoke((BaseAdController) p0, (RenderCallback) p1);
    return Unit.INSTANCE;
  }

  /**
   * Both arguments must be non-null; they go unchanged to the receiver's renderAd.
   */
  public final void invoke(BaseAdController p0, RenderCallback p1) {
    ParamChecks.checkNotNullParameter(p0, "p0");
    ParamChecks.checkNotNullParameter(p1, "p1");
    ((CardAdRequest)this.receiver).renderAd(p0, p1);
  }


  public BannerRenderRef(Object p0) {
    super(2, p0, CardAdRequest.class, "onRender", "onRender(Lwang/tidy/moba/config/info/AdUnit;Lkotlin/jvm/functions/Function1;)V", 0);
  }
}
