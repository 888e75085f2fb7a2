package wang.tidy.wifi.linkbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (mvn -Pstart test): plays Android's part for the app. Robolectric
 * creates the application named in the manifest; this starts the launcher activity found through
 * the main intent, runs the main looper in steps so the app's timers fire, and follows each
 * activity the app starts. Each screen that comes up is printed (class and visible texts) and
 * saved as target/screens/NN-Class.png. A screen that starts nothing waits for the user: its first
 * visible button is pressed. The run stops at MainProxyActivity, after 12 screens, or when a
 * screen starts nothing; it starts the app twice (fresh install, then a second start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * This bounds each run, so screens that start each other in a loop cannot go on forever.
     */
    private static final int MAX_SCREENS = 12;
    /**
     * This is main-looper time, which the looper advances, not wall time.
     */
    private static final long WAIT_MS = 30_000;
    private final File dir = new File("target/screens");
    /**
     * Numbering carries across both runs, so the second run's files continue after the first's.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        // A device runs the manifest's providers (the androidx.startup steps) when the process starts;
        // Robolectric leaves them until they are asked for.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // A device binds the app's VPN service when the main screen asks for it; Robolectric needs the binder.
        Intent bind = new Intent(app, wang.tidy.wifi.vnba.core.OpenVPNService.class).setAction("wang.tidy.wifi.vnba.START_SERVICE");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new android.content.ComponentName(app, wang.tidy.wifi.vnba.core.OpenVPNService.class),
                Robolectric.buildService(wang.tidy.wifi.vnba.core.OpenVPNService.class, bind).create().get().onBind(bind));
        // A device gives each installed package its icon; Robolectric's package manager needs it set.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getPackageManager().getApplicationIcon(app.getApplicationInfo()));
        // The launcher is resolved once, and both runs start the same activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        for (String run : new String[] {"fresh install", "second start"}) {
            System.out.println("[start] " + run + ": launcher " + launcher.activityInfo.name);
            // NEW_TASK is set as a launcher's start from outside any activity needs it.
            follow(new Intent(main).setClassName(app, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void follow(Intent intent) throws Exception {
        Activity activity = launch(intent);
        // screens counts the launched one as 1, so with MAX_SCREENS at 12 the twelfth is shown and
        // the run stops.
        for (int screens = 1; ; screens++) {
            show(activity);
            if (activity.getClass().getSimpleName().equals("MainProxyActivity")) {
                System.out.println("[start] stopped: MainProxyActivity reached");
                return;
            }
            if (screens == MAX_SCREENS) {
                System.out.println("[start] stopped: " + MAX_SCREENS + " screens");
                return;
            }
            Intent next = waitForNext(activity);
            // Nothing started on its own, so the first visible, enabled button is pressed and the
            // wait runs once more.
            if (next == null) {
                Button button = firstButton(activity.getWindow().getDecorView());
                if (button != null) {
                    System.out.println("[start] " + activity.getClass().getSimpleName() + " waits: pressing \"" + button.getText() + "\"");
                    button.performClick();
                    next = waitForNext(activity);
                }
            }
            if (next == null) {
                System.out.println("[start] stopped: " + activity.getClass().getSimpleName() + " started nothing within " + WAIT_MS / 1000 + " s");
                return;
            }
            activity = launch(next);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // waitForNext returns only intents that name a component, so getComponent is never null
        // here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent waitForNext(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // The app is checked every 250 ms of looper time, at most 30,000 / 250 = 120 times.
        for (long waited = 0; waited < WAIT_MS; waited += 250) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts made through the application context show up on the application's shadow, not
            // the activity's.
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // getNextStartedActivity consumes the intent, so an intent with no component is
            // dropped and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        // Posted layout and animation work runs first, so the texts and picture match what is on
        // screen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("[screen] " + activity.getClass().getName() + " " + texts);
        // A root that has not been laid out gets a 1080 x 1920 layout, since createBitmap rejects
        // a zero width or height.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen of the run, if it is SplashActivity, is saved as
        // 03-SplashActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden subtrees are skipped, so only what a user could see is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Button firstButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Disabled buttons are passed over. The search is depth-first, so the earliest button in
        // the tree wins.
        if (view instanceof Button && view.isEnabled()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
