package wang.tidy.wifi.toolx.libs;

import com.airbnb.lottie.model.content.ShapeData;

/**
 * Transforms a content value.
 */
public interface ContentModifier extends ListChangeListener {

    /**
     * Returns the transformed version of the given content.
     * @param content content to transform
     * @return transformed content
     */
    ShapeData modify(ShapeData content);
}
