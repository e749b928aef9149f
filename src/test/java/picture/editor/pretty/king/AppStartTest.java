package picture.editor.pretty.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import picture.editor.pretty.king.activity.LauncherActivity;
import picture.editor.pretty.king.activity.MainActivity;
import picture.editor.pretty.king.activity.StartActivity;

/** The start command: privacy dialog, splash against the config server stand-in, main screen's tabs; PNGs in target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static ConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start(0);
        System.setProperty("api.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        EditorKit.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsThroughPrivacyAndSplashToTheMainTabs() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        screenshot(privacy.getWindow().getDecorView(), "1-privacy-dialog.png");
        privacy.findViewById(R.id.btn_agree).performClick();
        Intent launcher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());

        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = mainActivity.findViewById(R.id.pager);
        View root = mainActivity.getWindow().getDecorView();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};
        for (int i = 0; i < tabs.length; i++) {
            mainActivity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            screenshot(root, "2-main-tab" + (i + 1) + ".png");
        }
        assertNotNull(pager.getAdapter());
    }
}
