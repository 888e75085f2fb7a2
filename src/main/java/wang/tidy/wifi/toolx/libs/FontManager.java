/*
 * Resolves Typeface objects for a font family and a style string, caching results at two levels.
 * getTypefaceForKey checks a cache keyed by family and style; on a miss it gets the family
 * typeface through getTypefaceByFamily and derives the styled variant with applyStyle.
 * getTypefaceByFamily tries the delegate's fetchFont, then the delegate's font path, then the
 * asset path fonts/<family> plus fontExtension, and caches the result per family. Assets come from
 * the context of the View passed as the callback.
 */
package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
  public final AssetManager assets;
  public FontAssetDelegate fontAssetDelegate;

  public final MutablePair fontKey = new MutablePair();
  public final Map typefaceCache = new HashMap();
  public final Map fontFamilyCache = new HashMap();
  public String fontExtension = ".ttf";

  public FontManager(Drawable.Callback callback, FontAssetDelegate fontAssetDelegate) {
    this.fontAssetDelegate = fontAssetDelegate;
    // Without a View there is no context to read assets from, so assets stays null and only a
    // warning is logged.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.assets = null;
      return;
    }
    this.assets = ((View) callback).getContext().getAssets();
  }

  public final Typeface getTypefaceByFamily(String family) {
    Typeface typeface = (Typeface) this.fontFamilyCache.get(family);
    if (typeface != null) {
      return typeface;
    }
    FontAssetDelegate fontAssetDelegate = this.fontAssetDelegate;
    if (fontAssetDelegate != null) {
      typeface = fontAssetDelegate.fetchFont(family);
    }
    // The delegate's path is consulted only when fetchFont gave no typeface.
    if (this.fontAssetDelegate != null && typeface == null) {
      String fontPath = this.fontAssetDelegate.getFontPath(family);
      if (fontPath != null) {
        typeface = Typeface.createFromAsset(this.assets, fontPath);
      }
    }
    if (typeface == null) {
      // Fallback asset path: for example, family Sans with the default extension reads
      // fonts/Sans.ttf.
      typeface = Typeface.createFromAsset(this.assets, "fonts/" + family + this.fontExtension);
    }
    this.fontFamilyCache.put(family, typeface);
    return typeface;
  }

  public Typeface getTypefaceForKey(String family, String style) {
    // fontKey is one shared pair reused for each lookup; it is set to the current family and style
    // before the cache is read.
    this.fontKey.set(family, style);
    Typeface typeface = (Typeface) this.typefaceCache.get(this.fontKey);
    if (typeface != null) {
      return typeface;
    }
    Typeface typefaceByFamily = getTypefaceByFamily(family);
    Typeface typefaceUsingStyle = applyStyle(typefaceByFamily, style);
    this.typefaceCache.put(this.fontKey, typefaceUsingStyle);
    return typefaceUsingStyle;
  }

  /**
   * Replaces the delegate for later lookups; typefaces already in either cache are kept.
   */
  public void setDelegate(FontAssetDelegate fontAssetDelegate) {
    this.fontAssetDelegate = fontAssetDelegate;
  }

  public final Typeface applyStyle(Typeface typeface, String fontStyle) {
    // Matching is a case-sensitive substring search. "Bold Italic" gives 3 (bold italic), "Italic"
    // gives 2 and "Bold" gives 1. "bold" or "Regular" gives 0, and these values match the Typeface
    // style constants.
    boolean isItalic = fontStyle.contains("Italic");
    boolean isBold = fontStyle.contains("Bold");
    int style = (isItalic && isBold) ? 3 : isItalic ? 2 : isBold ? 1 : 0;
    // Returns the same instance when its style already matches, so no new Typeface is created.
    return typeface.getStyle() == style ? typeface : Typeface.create(typeface, style);
  }
}
