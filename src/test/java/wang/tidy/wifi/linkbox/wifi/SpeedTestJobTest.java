package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wang.tidy.wifi.linkbox.ui.SpeedTestActivity;
import wang.tidy.wifi.linkbox.ui.WifiSpeedActivity;
import wang.tidy.wifi.toolx.libs.SpeedTestBinding;
import wang.tidy.wifi.toolx.libs.WifiSpeedBinding;

/** The speed test against a small HTTP server on 127.0.0.1, then its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedTestJobTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which setUp reads back for the host property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is drained first, so an upload is fully received before the reply.
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            // GET gets 2 << 20 = 2,097,152 zero bytes to download; any other method gets an empty
            // reply.
            byte[] body = new byte["GET".equals(exchange.getRequestMethod()) ? 2 << 20 : 0];
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body
            // instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            } finally {
                exchange.close();
            }
        });
        // Without an executor every exchange runs on the server's one dispatcher thread; the pool
        // lets overlapping requests proceed side by side.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        // The upload goes to the host itself: the trailing slash gives it the path "/".
        System.setProperty("linkbox.speedtest.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("linkbox.speedtest.host");
    }

    @Test
    public void downloadThenUploadOpenTheResultWithBothRates() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        SpeedTestBinding binding = activity.getBinding();
        // One second of sandbox clock lets the screen start the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // JSpeedTest runs on its own threads in real time: wait for the upload's completion.
        java.lang.reflect.Field uploadRate = SpeedTestActivity.class.getDeclaredField("uploadRate");
        uploadRate.setAccessible(true);
        // This waits at most 600 x 100 ms = 60 s of real time. uploadRate stays 0f until the
        // upload completes.
        for (int i = 0; i < 600 && uploadRate.getFloat(activity) == 0f; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This runs the UI updates posted after the last poll.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.downloadSpeedText.getText().toString().endsWith(" MB/s"));
        assertTrue(binding.uploadSpeedText.getText().toString().endsWith(" MB/s"));
        Shots.save(activity, "speed-test");

        // The result screen only opens after this stretch of sandbox clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiSpeedActivity.class.getName(), result.getComponent().getClassName());
        float download = result.getFloatExtra("DOWNLOAD", 0f);
        // The rates' values are not checked: JSpeedTest times the transfers with the sandbox's
        // clock, which moves only when the test idles the looper.
        assertTrue(result.hasExtra("DOWNLOAD") && result.hasExtra("UPLOAD"));

        WifiSpeedActivity speed = Robolectric.buildActivity(WifiSpeedActivity.class, result).setup().get();
        WifiSpeedBinding shown = speed.getBinding();
        // The label is the float's own text plus " MB/s", e.g. 12.5f gives "12.5 MB/s".
        assertEquals(download + " MB/s", shown.downloadSpeed.getText().toString());
        // These are the thresholds in MB/s: 7.5 gives "720", 20 or more gives "4K".
        String quality = download < 5f ? "360" : download < 10f ? "720" : download < 20f ? "1080" : "4K";
        assertTrue(shown.videoQuality.getText().toString().contains(quality));
        Shots.save(speed, "wifi-speed");
    }

    @Test
    public void leavingDuringTheTestOpensNoResult() {
        // Frames follow the clock, so the test is still running when the screen goes.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.android.controller.ActivityController<SpeedTestActivity> controller =
                Robolectric.buildActivity(SpeedTestActivity.class).setup();
        // The screen is destroyed while the test runs; 20 s of clock then pass the point where a
        // result would open.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Frames run again, so the animation framework does not hold the next test's animators.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // This lets the frame callbacks queued while paused run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
