package wang.tidy.wifi.toolx.libs;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public abstract class ViewUtils {
    /**
     * Assigned in the static block below, after IMPL is chosen.
     */
    public static final Property CLIP_BOUNDS;
    // Version-specific implementation chosen once from the running SDK level
    public static ViewUtilsBase IMPL;

    static {
        // Thresholds are tested from highest down, so each device gets the newest matching
        // implementation. Reordering would let an API 29 device fall into a lower branch.
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (version >= 23) {
            IMPL = new ViewUtilsApi23();
        } else if (version >= 22) {
            IMPL = new ViewUtilsApi22();
        } else {
            IMPL = new ViewUtilsDefault();
        }
        // Exposes clip bounds as an animatable property. Get and set cast their arguments, so a
        // non-View target or a non-Rect value throws ClassCastException.
        CLIP_BOUNDS = new Property(Rect.class, "clipBounds") {
            public Rect getBounds(View object) {
                return ViewHelper.getClipBounds(object);
            }

            public void setBounds(View object, Rect rect) {
                ViewHelper.setClipBounds(object, rect);
            }

            @Override
            public Object get(Object object) {
                return this.getBounds((View) object);
            }

            @Override
            public void set(Object object, Object object2) {
                this.setBounds((View) object, (Rect) object2);
            }
        };
    }

    public static final Property TRANSLATION_ALPHA;

    static {
        // Same pattern for transition alpha through IMPL. Set unboxes the value, so a null Float
        // throws NullPointerException.
        TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha") {
            public Float getAlpha(View object) {
                return ViewUtils.getTransitionAlpha(object);
            }

            public void setAlpha(View object, Float alpha) {
                ViewUtils.setTransitionAlpha(object, alpha.floatValue());
            }

            @Override
            public Object get(Object object) {
                return this.getAlpha((View) object);
            }

            @Override
            public void set(Object object, Object object2) {
                this.setAlpha((View) object, (Float) object2);
            }
        };
    }

    public static void clearNonTransitionAlpha(View v) {
        ViewUtils.IMPL.clearNonTransitionAlpha(v);
    }

    /**
     * Returns a new wrapper on every call, so two results for the same view are distinct objects.
     */
    public static ViewOverlayImpl getOverlay(View view) {
        return new ViewOverlayWrapper(view);
    }

    public static float getTransitionAlpha(View v) {
        return ViewUtils.IMPL.getTransitionAlpha(v);
    }

    /**
     * Like getOverlay, this creates a new wrapper on each call.
     */
    public static WindowIdImpl getWindowId(View view) {
        return new WindowIdWrapper(view);
    }

    public static void saveNonTransitionAlpha(View v) {
        ViewUtils.IMPL.saveNonTransitionAlpha(v);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        ViewUtils.IMPL.setAnimationMatrix(view, matrix);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        ViewUtils.IMPL.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View v, float alpha) {
        ViewUtils.IMPL.setTransitionAlpha(v, alpha);
    }

    public static void setTransitionVisibility(View v, int visibility) {
        ViewUtils.IMPL.setTransitionVisibility(v, visibility);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewUtils.IMPL.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        ViewUtils.IMPL.transformMatrixToLocal(view, matrix);
    }
}
