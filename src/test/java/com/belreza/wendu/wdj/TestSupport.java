package com.belreza.wendu.wdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the stand-in server (stubs/server) on this machine and waiting for answers on the main
 * looper.
 */
final class TestSupport {
    /**
     * The copy of the config that the server reads; setStatus rewrites it.
     */
    static final File CONFIG = new File("target/test-config.properties");
    private static String url;

    /** Points the app at the stand-in server, starting one unless the settings are given. */
    static synchronized void useServer() throws Exception {
        // If the URLs were given from outside and no server was started here, they are used as
        // they are.
        if (System.getProperty("config.api.url") != null && url == null) {
            return;
        }
        if (url == null) {
            // The config file is written before the server starts, so its first request already
            // finds it.
            setStatus("1");
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/StubServer.java", "0", "stubs/server/weather.properties", CONFIG.getPath())
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // One server serves every test in this JVM and is killed when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Blocks until the server prints its first line, which is taken as its base URL. A
            // null (the server exited first) makes setProperty below throw.
            url = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
        // The config and weather requests both go to the same server.
        System.setProperty("config.api.url", url);
        System.setProperty("weather.api.url", url);
    }

    /** Sets the config's status for the app's key (the server reads the file on each request). */
    static void setStatus(String status) throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.properties")), StandardCharsets.UTF_8);
        try (Writer writer = Files.newBufferedWriter(CONFIG.toPath(), StandardCharsets.UTF_8)) {
            // (?m) makes ^ and $ match at each line, so only this app's status line changes.
            // Without such a line the copy is written unchanged.
            writer.write(config.replaceAll("(?m)^com\\.belreza\\.wendu\\.wdj\\.status=.*$",
                    "com.belreza.wendu.wdj.status=" + status));
        }
    }

    /** Runs the main looper until done, for up to ten seconds. */
    static void await(BooleanSupplier done) {
        // The deadline is checked only between rounds, so a round can run past it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the looper clock so that delayed posts run; the sleep gives background
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view, then runs the main looper (ButterKnife re-enables clicks from there). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work that the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity that the given one started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private TestSupport() {
    }
}
