package wang.tidy.moba.widgets;

import wang.tidy.wifi.toolx.libs.BaseAdController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Bound two-argument reference to CardAdRequest.renderAd. The receiver is cast to CardAdRequest on
 * each call, so any other receiver throws ClassCastException.
 * CardAdRequest gives it to the banner options it builds (createBanner).
 */
public final class BannerRenderRef extends FunctionReferenceImpl
implements Function2 {

  @Override
  public Object invoke(Object adUnit, Object render) {
    invoke((BaseAdController) adUnit, (Function1) render);
    return Unit.INSTANCE;
  }

  /**
   * Both arguments must be non-null; they go unchanged to the receiver's renderAd.
   */
  public final void invoke(BaseAdController adUnit, Function1 render) {
    Intrinsics.checkNotNullParameter(adUnit, "p0");
    Intrinsics.checkNotNullParameter(render, "p1");
    ((CardAdRequest)this.receiver).renderAd(adUnit, render);
  }


  public BannerRenderRef(Object receiver) {
    super(2, receiver, CardAdRequest.class, "onRender", "onRender(Lwang/tidy/moba/config/info/AdUnit;Lkotlin/jvm/functions/Function1;)V", 0);
  }
}
