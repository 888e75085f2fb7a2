/*
 * Extends the API 26 Typeface compatibility class so a Typeface can be built from one font family
 * by calling Typeface's non-public createFromFamiliesWithDefault through reflection.
 * obtainCreateFromFamiliesWithDefaultMethod supplies that Method, and
 * createFromFamiliesWithDefault invokes it through the inherited mCreateFromFamiliesWithDefault
 * field, with the family wrapped in a one-element array.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.core.graphics.TypefaceCompatApi26Impl;
import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceBuilder extends TypefaceCompatApi26Impl {
    @Override
    public Typeface createFromFamiliesWithDefault(Object families) {
        try {
            // Wrap the family in a one-element array and call the cached Typeface.createFromFamiliesWithDefault
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, families);
            // The method is static, so the receiver is null; "sans-serif" is passed as the
            // fallback family name.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflective failures are rethrown unchecked, wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class fontFamilyClass) throws NoSuchMethodException {
        Class<?> typefaceClass = Typeface.class;
        // The lookup needs the array class, obtained from a throwaway one-element array of the
        // given family class.
        Class<?> fontFamilyArrayClass = Array.newInstance(fontFamilyClass, 1).getClass();
        Method createMethod = typefaceClass.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                fontFamilyArrayClass,
                String.class,
                int.class,
                int.class
        );
        // Needed because the method is not public.
        createMethod.setAccessible(true);
        return createMethod;
    }
}
