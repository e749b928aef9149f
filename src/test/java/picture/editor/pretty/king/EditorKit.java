package picture.editor.pretty.king;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opens editor screens on test bitmaps, drives their views and waits for their background work. */
final class EditorKit {
    /** A w x h PNG in the cache dir, pixel (x, y) of the colour color gives. */
    static String png(int w, int h, IntBinaryOperator color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, color.applyAsInt(x, y));
            }
        }
        File f = File.createTempFile("test", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Opens the tool on path and waits until view id shows the picture, or holds a laid-out doodle view. */
    static <T extends Activity> T open(Class<T> type, String path, int id) throws InterruptedException {
        T a = Robolectric.buildActivity(type, new Intent().putExtra("Path", path)).setup().get();
        View v = a.findViewById(id);
        waitFor(() -> shown(v) != null || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && ((ViewGroup) v).getChildAt(0).getWidth() > 0);
        return a;
    }

    /** Runs the main looper, letting background threads finish, until done holds; 200 rounds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static Bitmap shown(View v) {
        return v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() : null;
    }

    /** Clicks the save button and returns the picture the tool hands back with RESULT_OK. */
    static Bitmap save(Activity a) throws InterruptedException {
        a.findViewById(R.id.qib_save).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("Path"));
    }

    /** The text of the latest dialog while it shows, else null. */
    static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? first(d.getWindow().getDecorView(), TextView.class).getText().toString() : null;
    }

    /** The first view of the type in the tree under v, or null. */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        T found = null;
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = first(((ViewGroup) v).getChildAt(i), type);
        }
        return found;
    }

    static void click(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /** A stroke along row y of the n x n picture that the doodle view fits centre-inside, over 10..90 % of its width. */
    static void line(View doodle, int n, float y) {
        float s = Math.min(doodle.getWidth(), doodle.getHeight()) / (float) n, ox = (doodle.getWidth() - n * s) / 2;
        drag(doodle, ox + n * s / 10, ox + n * s * 9 / 10, (doodle.getHeight() - n * s) / 2 + y * s);
    }

    /** One finger along row y from x1 to x2 in the view's coordinates. */
    static void drag(View v, float x1, float x2, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? x1 : x2, y, 0));
        }
    }
}
