/*
 * Shared test setup: resets static app state and StubServer, and pumps the main looper until a
 * condition holds.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.ui.DhakaWheelsDatabase;
import server.StubServer;

/**
 * What the tests share: a clean start for each test and waiting for background work.
 */
public class Rig {

    /**
     * Each test has a new app data folder, so the one database helper is made again; the stand-in
     * server runs with its default data.
     */
    public static void reset() {
        DhakaWheelsDatabase.instance = null;
        StubServer.start();
        // quota, dropAfter and used get the same starting values each time, so one test's changes
        // never reach the next.
        StubServer.quota = 1000;
        StubServer.dropAfter = -1;
        StubServer.used.clear();
    }

    /**
     * Runs the main looper until the condition holds, while threads and the server do their work.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Each round idles the main looper and sleeps 20 ms; a condition that never holds fails
        // after about 10 seconds.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs main-thread work posted in the meantime.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
