package picture.editor.pretty.king;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.model.MediaModel;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import camera.filter.core.util.filter.FilterTypeInfo;
import camera.filter.core.util.filter.FilterTypeList;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picture.editor.pretty.king.activity.*;
import picture.editor.pretty.king.util.FilterStore;

/** Issue 5: camera tab, settings, feedback, privacy, my works and preview, reached from the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {
    private File works;

    @BeforeClass
    public static void startServer() throws Exception {
        AppStartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStartTest.stopServer();
    }

    @Before
    public void cleanWorks() {
        works = new File(App.getContext().getImgPath2());
        File[] files = works.listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    /** Taps the view and returns the intent of the screen it opened. */
    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean shows(View root, String text) {
        View v = find(root, text);
        return v != null && v.isShown();
    }

    static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void cameraTabFilterTapTakesFilteredPhotoIntoWorks() throws Exception {
        MainActivity main = mainOnTab(R.id.tab2);
        Intent open = tap(main, R.id.iv1);
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        int index = new FilterStore(main, "sp_camear").getInt("camera_filter", -1);
        assertEquals(FilterTypeInfo.getName(FilterTypeList.filterTypes[index]), ((TextView) main.findViewById(R.id.tv1)).getText().toString());
        assertEquals(FilterTypeInfo.getImageRes(FilterTypeList.filterTypes[index]),
                shadowOf(((ImageView) main.findViewById(R.id.qiv1)).getDrawable()).getCreatedFromResId());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the platform refuses this intent (SecurityException) to an app that declares CAMERA without holding it
        String[] asked = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(!Arrays.asList(asked).contains(Manifest.permission.CAMERA) || camera.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        idle();
        assertEquals(1, works.list().length);
        Bitmap shown = ((BitmapDrawable) ((ImageView) camera.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        assertNotSame(photo, shown);
        assertTrue(dialogShows("保存成功"));
        // cancelling the camera closes the page and saves nothing
        CameraActivity cancelled = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(1, works.list().length);
    }

    @Test
    public void settingsOpenAgreementPrivacyAboutAndFlipTheRememberedSwitch() throws Exception {
        MainActivity main = mainOnTab(R.id.tab3);
        String[] heads = {"隐私政策", "用户协议"};
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < 2; type++) {
            Intent open = tap(main, rows[type]);
            assertEquals(type, open.getIntExtra("type", -1));
            TextView text = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get().findViewById(R.id.tv_content);
            EditorKit.waitFor(() -> text.getText().toString().startsWith(heads[0]) || text.getText().toString().startsWith(heads[1]));
            assertTrue(text.getText().toString().startsWith(heads[type]));
        }
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, tap(main, R.id.about_us)).setup().get();
        assertEquals("v" + main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
                ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());

        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertTrue(notice.isShown());
        notice.performClick();
        idle();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        notice = mainOnTab(R.id.tab3).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsContactAndContentThenCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tap(mainOnTab(R.id.tab3), R.id.feedback)).setup().get();
        EditText contact = feedback.findViewById(R.id.etphonenum), content = feedback.findViewById(R.id.etContent);
        String[][] inputs = {{"", "好用"}, {"13800000000", ""}, {"13800000000", "好用"}};
        for (String[] in : inputs) {
            contact.setText(in[0]);
            content.setText(in[1]);
            feedback.findViewById(R.id.btnSubmit).performClick();
            idle();
            assertEquals(in != inputs[2], dialogShows("请先填写意见或者联系方式"));
        }
        assertTrue(dialogShows("提交成功"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myWorksListsNewestFirstAndPreviewDeletesThenReloads() throws Exception {
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        works.mkdirs();
        File old = new File(works, "old.png"), recent = new File(works, "new.png");
        assertTrue(old.createNewFile() && recent.createNewFile());
        old.setLastModified(System.currentTimeMillis() - 60000);
        MyWorkActivity myWork = Robolectric.buildActivity(MyWorkActivity.class, tap(mainOnTab(R.id.tab3), R.id.my_work)).setup().get();
        RecyclerView recycler = myWork.findViewById(R.id.recycler_work);
        BaseQuickAdapter<MediaModel, ?> adapter = (BaseQuickAdapter<MediaModel, ?>) recycler.getAdapter();
        EditorKit.waitFor(() -> adapter.getData().size() == 2 && recycler.getChildCount() == 2);
        assertEquals(recent.getPath(), adapter.getData().get(0).getPath());

        recycler.getChildAt(1).performClick();
        idle();
        Intent open = shadowOf(myWork).getNextStartedActivityForResult().intent;
        PreviewWorkActivity preview = Robolectric.buildActivity(PreviewWorkActivity.class, open).setup().get();
        QMUITopBar topBar = ((QMUITopBarLayout) preview.findViewById(R.id.topbar)).getTopBar();
        assertEquals("2/2", topBar.getTitleView().getText().toString());
        preview.findViewById(R.id.qib_delete).performClick();
        idle();
        assertFalse(old.exists());
        assertEquals("1/1", topBar.getTitleView().getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(myWork).receiveResult(open, Activity.RESULT_OK, null);
        EditorKit.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(recent.getPath(), adapter.getData().get(0).getPath());
    }

    @Test
    public void myWorksAsksForAccessWhenRefusedAndSaysNoWorksOnceGranted() throws Exception {
        ActivityController<MyWorkActivity> controller = Robolectric.buildActivity(MyWorkActivity.class).setup();
        View loading = controller.get().findViewById(R.id.loadingView);
        idle();
        assertTrue(shows(loading, "去授权"));
        find(loading, "去授权").performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(controller.get()).getNextStartedActivity().getAction());
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        controller.pause().stop().restart().start().resume();
        EditorKit.waitFor(() -> shows(loading, "暂无作品"));
        assertFalse(shows(loading, "去授权"));
    }
}
