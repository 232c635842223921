/*
 * Launches the app's launcher activity inside Robolectric against a BackendServer started on this
 * machine, then saves a PNG of the decor view and prints each visible non-empty text in view-tree
 * order. The server's URL is placed under HttpModule's HOST_PROPERTY key before the activity is
 * built, and the server is stopped in finally whether or not the launch succeeds.
 */
package com.syrivia.wuji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivia.wuji.backend.BackendServer;
import com.syrivia.wuji.di.module.HttpModule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Robolectric hosts it: the backend stand-in on this machine, the app pointed
 * at it, the manifest's launcher activity launched; prints the screen's text and saves a
 * screenshot to target/start-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the wuji.port system property, 0 when that is unset.
        BackendServer server = BackendServer.start(Integer.getInteger("wuji.port", 0));
        System.setProperty(HttpModule.HOST_PROPERTY, server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class is found from the manifest's launch intent, then loaded and
            // narrowed to an Activity subclass so buildActivity accepts it.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs what setup posted to the main looper before the view is measured and drawn.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, so the file lands in the target folder under the working directory.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + launcher.getSimpleName() + " against " + server.url());
            printText(root);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printText(View view) {
        // Views that are not VISIBLE, invisible as well as gone, are skipped together with all
        // their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed as well, before any
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
