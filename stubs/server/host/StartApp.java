/*
 * The host of the app on this machine: Robolectric stands in for the device. It starts the server
 * stand-in, opens each launcher as a user would, prints what the first screen shows and writes a
 * PNG of it to target/screens/. Run it with the README's start command.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.ui.activity.WelcomeActivity;
import com.yy.leopard.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        Backend backend = new Backend();
        String root = backend.start(0);
        System.setProperty(YYApplication.SERVER_ROOT_PROPERTY, root);
        System.out.println("server stand-in at " + root);
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Intent home = null;
            // Under Robolectric a started activity is only recorded, not launched as it would be
            // on a device, so this loop polls for up to 500 settles for the intent WelcomeActivity
            // starts and the code below builds that activity itself; if none arrives, the welcome
            // screen is shown instead.
            for (int i = 0; i < 500 && home == null; i++) {
                settle();
                home = shadowOf(welcome).getNextStartedActivity();
            }
            show("launcher 1: WelcomeActivity -> HomeActivity", home == null ? welcome
                    : Robolectric.buildActivity(loadActivity(home), home).setup().get());
            show("launcher 2: MainActivity", Robolectric.buildActivity(MainActivity.class).setup().get());
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets answers arrive and one frame pass (frames only pass here, so animations can't run the clock away). */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Thread.sleep(10);
    }

    private static void show(String title, Activity activity) throws Exception {
        for (int i = 0; i < 100; i++) {
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        write(root, png);
        System.out.println("   screen written to " + png.getPath());
    }

    /** Prints the visible texts and the row counts of lists, in the order of the view tree. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof AdapterView) {
            System.out.println(indent + "list: " + ((AdapterView<?>) view).getCount() + " rows");
        }
        if (view.getClass().getName().endsWith("RecyclerView")) {
            System.out.println(indent + "list: " + ((ViewGroup) view).getChildCount() + " rows shown");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void write(View root, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
