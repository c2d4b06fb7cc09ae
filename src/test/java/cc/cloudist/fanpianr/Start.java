package cc.cloudist.fanpianr;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apiserver.ApiServer;

/**
 * The start command (see README): launches the app as the launcher would, against the stand-in
 * server, and shows what the screen holds after the splash. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer server = Host.startServer();
        try {
            Activity splash = Host.launch();
            Activity screen = Host.follow(splash, 5000);
            // This gives images time to load before the screenshot.
            Host.idle(3000);
            File png = Host.screenshot(screen, new File("target/screen.png"));
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            System.out.println(Host.text(screen.getWindow().getDecorView()));
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
