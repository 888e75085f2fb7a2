package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.LottieDrawable;

/**
 * Immutable trim-path model: every field is final and set once in the constructor.
 */
public class ShapeTrimPath implements ContentModel {
  public final String name;
  public final AnimatableFloat startAnimatable;
  public final AnimatableFloat endAnimatable;
  public final boolean hidden;
  public final AnimatableOffset offsetAnimatable;

  public ShapeTrimPath(String name, AnimatableFloat start, AnimatableFloat end, AnimatableOffset offset, boolean hidden) {
    this.name = name;
    this.startAnimatable = start;
    this.endAnimatable = end;
    this.offsetAnimatable = offset;
    this.hidden = hidden;
  }

  public AnimatableFloat getStartAnimatable() {
    return this.startAnimatable;
  }

  public String getName() {
    return this.name;
  }

  public AnimatableFloat getEndAnimatable() {
    return this.endAnimatable;
  }

  public AnimatableOffset getOffsetAnimatable() {
    return this.offsetAnimatable;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  @Override
  public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    // Each call builds a new TrimPathContent bound to the given drawable and layer, and the model
    // keeps no reference to either.
    return new TrimPathContent(lottieDrawable, layer, this);
  }
}
