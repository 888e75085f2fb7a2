/*
 * Renders an activity's window, or any view, into a fixed 1080 by 1920 pixel bitmap and writes it
 * as a PNG under target/shots, so each screen test leaves a picture without asserting anything
 * about it.
 */
package wang.tidy.wifi.linkbox.wifi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Saves what an activity shows as target/shots/NAME.png (the screens' proof, not checked). */
final class Shots {
    private Shots() {
    }

    static void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    static void save(View root, String name) throws Exception {
        // A view that has never been laid out has no size, so it is measured with exact specs and
        // laid out at the bitmap's bounds before drawing; otherwise draw would paint nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/shots");
        dir.mkdirs();
        // An existing file of the same name is overwritten, so a rerun replaces the earlier shot.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
