package com.dorrinex.dorrinex;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): runs the app from its launcher against the server stand-in, prints each screen's visible text
 * and saves its screenshot under target/screens/. Run by name only (mvn test -Dtest=AppStart); not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ServerStandIn.use(System.getProperty("data", "stubs/server/data/seed.json"));
        Activity screen = AppHost.launch();
        AppHost.connectivity(true);
        for (int n = 1; ; n++) {
            Intent next;
            try {
                next = AppHost.nextStarted(20000);
            } catch (AssertionError noMoreScreens) {
                show(screen, n);
                return;
            }
            show(screen, n);
            screen = AppHost.start(next);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        AppHost.screenshot(screen, png);
        System.out.println("=== " + screen.getClass().getSimpleName() + " (" + png + ")\n" + AppHost.visibleText(screen));
    }
}
