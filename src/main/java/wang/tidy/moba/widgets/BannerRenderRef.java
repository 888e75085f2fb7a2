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
 */
public final class BannerRenderRef extends FunctionReferenceImpl
implements Function2 {

  @Override
  public Object invoke(Object p0, Object p1) {
    invoke((BaseAdController) p0, (Function1) p1);
    return Unit.INSTANCE;
  }

  /**
   * Both arguments must be non-null; they go unchanged to the receiver's renderAd.
   */
  public final void invoke(BaseAdController p0, Function1 p1) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");
    ((CardAdRequest)this.receiver).renderAd(p0, p1);
  }


  public BannerRenderRef(Object p0) {
    super(2, p0, CardAdRequest.class, "onRender", "onRender(Lwang/tidy/moba/config/info/AdUnit;Lkotlin/jvm/functions/Function1;)V", 0);
  }
}
