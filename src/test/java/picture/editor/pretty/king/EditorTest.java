package picture.editor.pretty.king;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static picture.editor.pretty.king.EditorKit.*;
import static picture.editor.pretty.king.R.id.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.ui.MediaPickerActivity;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.core.filter.utils.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import picture.editor.pretty.king.activity.MainActivity;
import picture.editor.pretty.king.activity.PsActivity;
import picture.editor.pretty.king.activity.ps.*;

/** Issue 4: the home tools, the editor's steps, undo, redo and save, and each tool on a test bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    @Test
    public void homeToolPicksAPhotoAndOpensItsToolInTheEditor() throws Exception {
        String path = png(40, 30, (x, y) -> RED);
        int[] ids = {qib_filter, qib_graffiti, qib_frame, qib_param, qib_superpose, qib_text, qib_rotate, qib_mosaic};
        Class<?>[] tools = {FilterActivity.class, GraffitiActivity.class, FrameActivity.class, ParamsActivity.class,
                SuperposeActivity.class, TextActivity.class, RotateCropActivity.class, MosaicActivity.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent picker = shadowOf(main).getNextStartedActivity();
            assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(MediaPickerActivity.EXTRA_PATH, path));
            Intent ps = AppStartTest.waitForNextActivity(main);
            assertEquals(ids[i], ps.getIntExtra("Type", 0));
            Intent tool = AppStartTest.waitForNextActivity(Robolectric.buildActivity(PsActivity.class, ps).setup().get());
            assertEquals(tools[i].getName(), tool.getComponent().getClassName());
            assertEquals(path, tool.getStringExtra("Path"));
        }
    }

    /** The tool behind button id hands back a picture of colour as RESULT_OK, or nothing when colour is 0. */
    static void step(PsActivity ps, int id, int color) throws Exception {
        ps.findViewById(id).performClick();
        ShadowActivity s = shadowOf(ps);
        s.receiveResult(s.getNextStartedActivity(), color == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("Path", png(9, 9, (x, y) -> color)));
    }

    /** Clicks button id (none for 0), then expects the photo in colour and undo and redo enabled as given. */
    static void expect(PsActivity ps, int id, int color, boolean undo, boolean redo) throws Exception {
        if (id != 0) {
            ps.findViewById(id).performClick();
        }
        View photo = ps.findViewById(photo_view);
        waitFor(() -> shown(photo).getPixel(0, 0) == color);
        assertEquals(undo, ps.findViewById(qib_undo).isEnabled());
        assertEquals(redo, ps.findViewById(qib_redo).isEnabled());
    }

    @Test
    public void editorStepsUndoRedoAndSave() throws Exception {
        PsActivity ps = open(PsActivity.class, png(9, 9, (x, y) -> RED), photo_view);
        ps.findViewById(qib_save).performClick();
        waitFor(() -> "未修改图片，无需保存".equals(tip()));
        assertFalse(ps.isFinishing());
        step(ps, qib_mosaic, 0);
        expect(ps, 0, RED, false, false);
        step(ps, qib_filter, BLUE);
        expect(ps, 0, BLUE, true, false);
        step(ps, qib_frame, GREEN);
        expect(ps, 0, GREEN, true, false);
        expect(ps, qib_undo, BLUE, true, true);
        expect(ps, qib_undo, RED, false, true);
        expect(ps, qib_redo, BLUE, true, true);
        step(ps, qib_text, BLACK);
        expect(ps, 0, BLACK, true, false);
        expect(ps, qib_undo, BLUE, true, true);
        expect(ps, qib_redo, BLACK, true, false);
        expect(ps, qib_undo, BLUE, true, true);
        ps.findViewById(qib_save).performClick();
        waitFor(ps::isFinishing);
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved.startsWith(App.getContext().getImgPath2() + "/IMG_"));
        assertEquals(BLUE, BitmapFactory.decodeFile(saved).getPixel(0, 0));
    }

    @Test
    public void filterFromTheListRecoloursTheSavedPicture() throws Exception {
        FilterActivity a = open(FilterActivity.class, png(30, 20, (x, y) -> rgb(200, 40, 40)), magic_image);
        RecyclerView list = a.findViewById(recycler_filter);
        waitFor(() -> list.getAdapter().getItemCount() == Constants.FILTER_TYPES.length);
        click(list, FilterType.GRAY.ordinal());
        int p = save(a).getPixel(5, 5);
        for (int c : new int[]{red(p), green(p), blue(p)}) {
            assertEquals(88, c, 1);
        }
    }

    @Test
    public void graffitiDrawsInPickedAndPaletteColoursWithSizesEraserAndUndo() throws Exception {
        GraffitiActivity a = open(GraffitiActivity.class, png(200, 200, (x, y) -> WHITE), fl_graffiti);
        View doodle = ((ViewGroup) a.findViewById(fl_graffiti)).getChildAt(0), undo = a.findViewById(qib_undo), redo = a.findViewById(qib_redo);
        SeekBar size = a.findViewById(sb_size);
        RecyclerView colors = a.findViewById(recycler_color);
        click(colors, 0);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(picker, SeekBar.class).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        first(picker, Button.class).performClick();
        line(doodle, 200, 150);
        click(colors, 6);
        drag(size, 0, size.getWidth(), 1);
        line(doodle, 200, 50);
        a.findViewById(qib_eraser).performClick();
        assertEquals(0, size.getProgress());
        line(doodle, 200, 50);
        undo.performClick();
        assertTrue(undo.isEnabled() && redo.isEnabled());
        redo.performClick();
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        a.findViewById(qib_pen).performClick();
        assertEquals(40, size.getProgress());
        Bitmap out = save(a);
        assertEquals(0xFF2196F3, out.getPixel(100, 36));
        assertEquals(WHITE, out.getPixel(100, 50));
        assertEquals(HSVToColor(new float[]{18, 1, 1}), out.getPixel(100, 150));
    }

    @Test
    public void frameIsMergedOverThePhoto() throws Exception {
        FrameActivity a = open(FrameActivity.class, png(60, 60, (x, y) -> GREEN), iv_image);
        RecyclerView list = a.findViewById(recycler_frame);
        assertEquals(11, list.getAdapter().getItemCount());
        click(list, 1);
        Bitmap out = save(a);
        assertEquals(GREEN, out.getPixel(30, 30));
        assertTrue(red(out.getPixel(1, 30)) > 200);
    }

    @Test
    public void paramsAdjustBrightnessContrastSaturationAndHandNothingBackUnchanged() throws Exception {
        String path = png(9, 9, (x, y) -> rgb(200, 100, 50));
        ParamsActivity a = open(ParamsActivity.class, path, iv_image);
        a.findViewById(qib_save).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        ParamsActivity b = open(ParamsActivity.class, path, iv_image);
        ((SeekBar) b.findViewById(sb_brightness)).setProgress(150);
        ((SeekBar) b.findViewById(sb_contrast)).setProgress(200);
        ((SeekBar) b.findViewById(sb_saturation)).setProgress(0);
        int p = save(b).getPixel(0, 0);
        double grey = (0.213 * 200 + 0.715 * 100 + 0.072 * 50) * 2 - 128 + 50;
        for (int c : new int[]{red(p), green(p), blue(p)}) {
            assertEquals(grey, c, 2);
        }
    }

    @Test
    public void superposeMergesTheSecondPhotoWithAlphaEffectAndPlace() throws Exception {
        SuperposeActivity a = open(SuperposeActivity.class, png(100, 100, (x, y) -> RED), iv_image);
        a.findViewById(qib_add).performClick();
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(MediaPickerActivity.EXTRA_PATH, png(100, 100, (x, y) -> BLUE)));
        ImageView over = a.findViewById(iv_superpose);
        waitFor(() -> shown(over) != null);
        SeekBar alpha = a.findViewById(sb_alpha);
        drag(alpha, 0, alpha.getWidth() / 2f, 1);
        click(a.findViewById(recycler_superpose), 3);
        drag(over, 10, 10 + over.getWidth() * 0.3f, 10);
        Bitmap out = save(a);
        assertEquals(RED, out.getPixel(20, 50));
        int p = out.getPixel(70, 50);
        assertTrue(red(p) > 240 && green(p) > 60 && green(p) < 200 && blue(p) < 10);
    }

    @Test
    public void textIsAddedAsAStickerInTheChosenTypefaceAndColour() throws Exception {
        TextActivity a = open(TextActivity.class, png(300, 300, (x, y) -> WHITE), iv_image);
        a.findViewById(qib_text_edit).performClick();
        a.findViewById(qib_text_confirm).performClick();
        waitFor(() -> "请输入文字".equals(tip()));
        a.findViewById(qib_text_edit).performClick();
        a.findViewById(qib_text_typeface).performClick();
        click(a.findViewById(recycler_typeface), 3);
        EditText text = a.findViewById(et_content);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
        a.findViewById(qib_text_pen).performClick();
        click(a.findViewById(recycler_color), 6);
        text.setText("Hello");
        a.findViewById(qib_text_confirm).performClick();
        Bitmap out = save(a);
        int bluish = 0;
        for (int x = 0; x < 300; x++) {
            bluish += blue(out.getPixel(x, 150)) > red(out.getPixel(x, 150)) + 100 ? 1 : 0;
        }
        assertTrue(bluish > 5);
    }

    @Test
    public void rotateCropTurnsLeftBackAndCropsToTheRatio() throws Exception {
        RotateCropActivity a = open(RotateCropActivity.class, png(40, 20, (x, y) -> x < 20 ? RED : BLUE), crop_image);
        View crop = a.findViewById(crop_image);
        a.findViewById(qib_rotate_left).performClick();
        waitFor(() -> shown(crop).getHeight() == 40);
        assertEquals(BLUE, shown(crop).getPixel(10, 5));
        a.findViewById(qib_rotate).performClick();
        waitFor(() -> shown(crop).getWidth() == 40);
        assertEquals(RED, shown(crop).getPixel(5, 10));
        a.findViewById(rb_crop5).performClick();
        Bitmap out = save(a);
        assertEquals(36, out.getWidth());
        assertEquals(20, out.getHeight());
        assertEquals(RED, out.getPixel(2, 10));
    }

    @Test
    public void mosaicStrokesInTwoSizesWithUndoRedo() throws Exception {
        String path = png(200, 200, (x, y) -> rgb(x, y, 0));
        MosaicActivity a = open(MosaicActivity.class, path, fl_mosaic);
        View doodle = ((ViewGroup) a.findViewById(fl_mosaic)).getChildAt(0), undo = a.findViewById(qib_undo), redo = a.findViewById(qib_redo);
        a.findViewById(rb_mosaic1).performClick();
        line(doodle, 200, 50);
        a.findViewById(rb_mosaic5).performClick();
        line(doodle, 200, 140);
        undo.performClick();
        assertTrue(undo.isEnabled() && redo.isEnabled());
        undo.performClick();
        assertTrue(!undo.isEnabled() && redo.isEnabled());
        redo.performClick();
        redo.performClick();
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        Bitmap in = BitmapFactory.decodeFile(path), out = save(a);
        int thin = 0, thick = 0;
        for (int y = 0; y < 200; y++) {
            int changed = in.getPixel(100, y) != out.getPixel(100, y) ? 1 : 0;
            thin += y < 100 ? changed : 0;
            thick += y < 100 ? 0 : changed;
        }
        assertTrue(thin + " " + thick, thin > 3 && thick > 3 * thin);
    }
}
