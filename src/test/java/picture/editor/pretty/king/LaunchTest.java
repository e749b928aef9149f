package picture.editor.pretty.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static picture.editor.pretty.king.AppStartTest.waitForNextActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import picture.editor.pretty.king.activity.LauncherActivity;
import picture.editor.pretty.king.activity.MainActivity;
import picture.editor.pretty.king.activity.StartActivity;
import picture.editor.pretty.king.ui.AdBaseActivity;
import picture.editor.pretty.king.ui.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String ADS_ON = "{'code':200,'closeAd':0,'vacation':2,'obj':{'vivo':'1.0','status':'1'}}";
    private static final List<String> posts = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static volatile String answer;
    private static volatile int status;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/m/", ex -> {
            posts.add(ex.getRequestURI().getPath() + "?" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void reset() {
        AppConfig.closeAd = false;
        AppConfig.vacation = -1;
        AdBaseActivity.adTimeoutMs = -1;
        answer = ADS_ON;
        status = 200;
        posts.clear();
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String config() {
        return AppConfig.closeAd + " " + AppConfig.vacation + " " + AdBaseActivity.adTimeoutMs;
    }

    private static LauncherActivity launch() throws Exception {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), name(waitForNextActivity(splash)));
        return splash;
    }

    private static boolean due(Activity activity, long last) {
        AdBaseActivity.lastLaunchTime = last;
        AdBaseActivity.showInterstitialIfDue(activity);
        return AdBaseActivity.lastLaunchTime != last;
    }

    /** Disagreeing closes the app and asks again next start; agreeing is remembered. */
    @Test
    public void privacyDisagreeClosesAgreeIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), name(shadowOf(second).getNextStartedActivity()));
        StartActivity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(third.isFinishing());
        assertEquals(LauncherActivity.class.getName(), name(shadowOf(third).getNextStartedActivity()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Each config branch, through requestAdConfig (the path taken) and requestAppConfig; then MainActivity. */
    @Test
    public void configAnswersSetAppConfig() throws Exception {
        Method appConfig = LauncherActivity.class.getDeclaredMethod("requestAppConfig");
        appConfig.setAccessible(true);
        String[][] rows = {
            {"{'code':200,'closeAd':-1,'vacation':2,'obj':{'vivo':'1.1','status':'1','baidu':'3'}}", "true 2 180000", "true 2 180000"},
            {"{'code':200,'closeAd':1,'vacation':5,'obj':{'vivo':'1.0','meizu':'1','baidu':'x'}}", "true 1 -1", "true 1 -1"},
            {"{'code':200,'closeAd':0,'vacation':5,'obj':{'vivo':'1.1','status':'0'}}", "true 0 -1", "false 0 -1"},
            {"{'code':200,'closeAd':0,'vacation':5,'obj':{'vivo':'1.1','meizu':'2'}}", "false 2 -1", "false 2 -1"},
            {"{'code':500,'closeAd':1,'vacation':5}", "true -1 -1", "true -1 -1"},
            {"{'code':200,'closeAd':1,'vacation':5}", "true -1 -1", "true -1 -1"},
        };
        for (String[] row : rows) {
            reset();
            answer = row[0];
            LauncherActivity splash = launch();
            assertEquals(row[0], row[1], config());
            assertEquals("[/m/api/queryConfigByKey?key=picture.editor.pretty.king.ad]", posts.toString());
            reset();
            answer = row[0];
            appConfig.invoke(splash);
            assertEquals(MainActivity.class.getName(), name(waitForNextActivity(splash)));
            assertEquals(row[0], row[2], config());
            assertEquals("[/m/api/queryConfigByKey?key=picture.editor.pretty.king]", posts.toString());
        }
    }

    /** A failing server: three requests in all, then on to MainActivity. */
    @Test
    public void serverDownRetriesThreeTimesThenGoesOn() throws Exception {
        status = 503;
        launch();
        assertEquals(3, posts.size());
    }

    /** Tabs swap selected/unselected icons; banner and interstitial go through the ad stand-in behind their gate. */
    @Test
    public void mainTabsBannerAndInterstitial() throws Exception {
        launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.bannerView2).getVisibility());
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};
        int[] sel = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel};
        int[] nor = {R.mipmap.tab1_nor, R.mipmap.tab2_nor, R.mipmap.tab3_nor};
        for (int i = 2; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            for (int j = 0; j < 3; j++) {
                ImageView tab = main.findViewById(tabs[j]);
                assertEquals(j == i ? sel[j] : nor[j], shadowOf(tab.getDrawable()).getCreatedFromResId());
            }
        }
        AdBaseActivity.adTimeoutMs = 60_000;
        assertTrue(due(main, 1));
        assertFalse(due(main, System.currentTimeMillis() - 1000));
        AdBaseActivity.launchedFromSplash = false;
        assertFalse(due(main, 1));
        AdBaseActivity.launchedFromSplash = true;
        AppConfig.vacation = 1;
        assertFalse(due(main, 1));
        AppConfig.vacation = 2;
        AppConfig.closeAd = true;
        assertFalse(due(main, 1));
    }
}
