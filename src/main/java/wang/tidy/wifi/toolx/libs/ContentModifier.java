package wang.tidy.wifi.toolx.libs;

/**
 * Transforms a content value.
 */
public interface ContentModifier extends ListChangeListener {

    /**
     * Returns the transformed version of the given content.
     * @param content content to transform
     * @return transformed content
     */
    ModifiableContent modify(ModifiableContent content);
}
