/*
 * Starts the app's launcher activity as the package manager resolves it. It then advances the main
 * looper in 100 ms steps until that activity starts another screen, builds that screen too and
 * prints its class name. Under native graphics it also draws the screen's window into a PNG under
 * target/. Both starts go through start(), which builds an activity from the intent's component
 * class and drains the main looper, so startup work has run before the caller looks at it.
 */
package com.example.pencilsketch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here (see README): the manifest's launcher activity,
 * then the screen it opens. Not a test of its own (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // The launch intent names the manifest's launcher activity explicitly, which start()
        // needs.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = start(launcher);
        Intent next = null;
        // Each turn advances the main looper by 100 ms, so at most 600 turns cover 60 000 ms. The
        // loop stops at the first start the launcher makes, and getNextStartedActivity hands out
        // each start only once.
        for (int waited = 0; next == null && waited < 60_000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(first).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError(first.getClass().getName() + " opened no screen");
        Activity screen = start(next);
        System.out.println("Started: " + screen.getClass().getName());
        // Drawing a view fills real pixels only in native graphics mode, so the screenshot is
        // skipped in other modes.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View root = screen.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // Relative to the working directory: a screen of class MainActivity would be written
            // to target/MainActivity.png.
            String file = "target/" + screen.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, so the intent must be explicit. The
        // cast is unchecked because Class.forName returns Class<?>.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the activity posted during setup, so callers see it after its startup work.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
