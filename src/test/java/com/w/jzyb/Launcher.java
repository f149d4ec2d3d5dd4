/*
 * JUnitCore runs the single test programmatically, so the class can be launched as a plain Java
 * main. The test resolves an Intent, builds the activity and drains the main looper. It then walks
 * every window root once, both to print its texts and to pick the top window for the screenshot.
 * NATIVE graphics mode is what makes draw() produce real pixels in the bitmap.
 */
package com.w.jzyb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the launcher's part with Robolectric as the host: the Application is created first, then
 * the manifest's MAIN/LAUNCHER activity (or the one named by -Dactivity) is brought to resumed. It
 * prints the texts of each window and saves the top window as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Exits with status 0 only when JUnit reported no failure, after printing each failure's trace
     * to stderr.
     */
    public static void main(String[] args) {
        boolean ok = true;
        for (Failure failure : JUnitCore.runClasses(Launcher.class).getFailures()) {
            System.err.println(failure.getTrace());
            ok = false;
        }
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty property selects the launcher intent; otherwise the name is taken relative to
        // the application package, so -Dactivity=MainActivity gives the package name followed by
        // ".MainActivity".
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + name);
        // The component class is loaded and checked to be an Activity; a class that isn't one
        // fails here with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(type, intent).setup();
        // Idling the main looper runs work the activity posted, such as showing dialogs, so their
        // windows exist before they are listed.
        shadowOf(Looper.getMainLooper()).idle();

        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        View top = null;
        for (String window : windows.getViewRootNames()) {
            View root = windows.getRootView(window);
            System.out.println("== " + window);
            printTexts(root);
            // the top window: the highest window type, the later one of equals
            if (top == null || type(root) >= type(top)) top = root;
        }
        // The bitmap takes the top root's laid-out size; a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static int type(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).type;
    }

    /**
     * Depth-first walk that prints non-empty TextView texts in child order, skipping any view that
     * is not VISIBLE together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
