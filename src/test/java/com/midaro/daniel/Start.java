/*
 * Runs the app outside a device. main runs this class as a JUnit test, which passes the
 * command-line arguments through a system property to play. play launches the activity, replays
 * each action and settles the main looper after it, then prints the title, every EditText, the
 * latest toast, any started intent and the clipboard. Finally it draws the window into
 * target/screen.png. launch and idle are static so that WordtosmyleTest can drive the activity the
 * same way.
 */
package com.midaro.daniel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: hosts the app under Robolectric. It launches the activity that the
 * manifest names for the launcher, plays the user's actions given as arguments in order
 * (viewIdName=text types into that EditText, a menu item id taps it, home taps the up arrow),
 * then prints what the user sees and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // Must be set before JUnitCore starts the Robolectric runner, which reads it while
        // building its environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The arguments travel to play newline-joined, because play runs in a test instance that
        // JUnit creates and does not receive args. With no arguments this is the empty string.
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when play passed, so a script can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Set at the start of play. id and printEditTexts read it, so they fail with a
     * NullPointerException if called before play.
     */
    private Context context;

    @Test
    public void play() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Activity activity = launch();
        // With no arguments, splitting "" gives one empty action, which every branch skips apart
        // from the idle call.
        for (String action : System.getProperty("start.args").split("\n")) {
            int eq = action.indexOf('=');
            // The toolbar is looked up again for each action and used by the home and menu
            // branches.
            Toolbar toolbar = activity.findViewById(id("toolbar1"));
            // Only a name before the "=" counts as a field, so
            // "editTextEinstellungenVordergrund=X" types X into that field. An action that starts
            // with "=" falls through to the menu branch.
            if (eq > 0) {
                ((EditText) activity.findViewById(id(action.substring(0, eq)))).setText(action.substring(eq + 1));
            } else if (action.equals("home")) {
                // Clicks every ImageButton child of the toolbar, which is where the up arrow sits.
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
                }
            } else if (!action.isEmpty()) {
                toolbar.getMenu().performIdentifierAction(id(action), 0);
            }
            // Runs the work that the action posted before the next action looks at the screen.
            idle();
        }
        Toolbar toolbar = activity.findViewById(id("toolbar1"));
        System.out.println("Title: " + toolbar.getTitle());
        printEditTexts(activity.getWindow().getDecorView());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + started.getAction());
            // A chooser carries the real intent as its EXTRA_INTENT, so the shared text is read
            // from there.
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) System.out.println("Chooser holds " + inner.getAction() + ":\n" + inner.getStringExtra(Intent.EXTRA_TEXT));
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("Clipboard: " + clipboard.getText());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size. NATIVE graphics mode makes the draw call
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }

    /** Launches the activity that the manifest names for the launcher, as the launcher would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity that the manifest marks for the launcher, so this works whichever
        // class that is.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        return activity;
    }

    /**
     * Turns an id name such as "toolbar1" into its resource id. A name the app does not define
     * gives 0, which findViewById and performIdentifierAction then do not match.
     */
    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    static void idle() {
        // Advances the paused main looper by one second of virtual time and runs every task that
        // falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Walks the view tree depth-first and prints each EditText under its id name. Every EditText
     * needs an id, because getResourceEntryName cannot name a view without one.
     */
    private void printEditTexts(View view) {
        if (view instanceof EditText) {
            System.out.println(context.getResources().getResourceEntryName(view.getId()) + ":\n" + ((EditText) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printEditTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
