// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doris.media.picker.model.MediaPickerParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Grid of the device's images (newest first); a tap returns that image's path. */
public class MediaPickerActivity extends Activity {
    public static final String EXTRA_PARAMETER = "media_picker_parameter";
    public static final String EXTRA_PATH = "media_picker_path";
    private static final int REQ_READ = 7;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final LruCache<String, Bitmap> thumbs = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) { return value.getByteCount(); }
    };
    private final List<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView status;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object p = getIntent().getSerializableExtra(EXTRA_PARAMETER);
        MediaPickerParameter param = p instanceof MediaPickerParameter ? (MediaPickerParameter) p : new MediaPickerParameter();
        int bg = param.getPageColor();
        boolean darkPage = Color.luminance(bg) < 0.5f;
        int fg = darkPage ? Color.WHITE : Color.BLACK;
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(bg);
            if (!param.isStatusDark() && !darkPage) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(bg);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(fg);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        status = new TextView(this);
        status.setTextColor(fg);
        status.setGravity(Gravity.CENTER);
        status.setPadding(pad, pad, pad, pad);
        status.setText("加载中…");
        root.addView(status, new LinearLayout.LayoutParams(-1, -2));

        cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                iv.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bindThumb(iv, getItem(position));
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parentView, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, paths.get(position)));
            finish();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);

        String perm = readPermission();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{perm}, REQ_READ);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQ_READ) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            status.setText("需要读取图片的权限");
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        worker.shutdownNow();
        super.onDestroy();
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void loadImages() {
        worker.execute(() -> {
            final List<String> found = new ArrayList<>();
            String[] cols = {MediaStore.Images.Media.DATA};
            try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    String path = c.getString(0);
                    if (path != null) found.add(path);
                }
            } catch (RuntimeException e) {
                // no access or no media provider: show an empty list
            }
            main.post(() -> {
                paths.clear();
                paths.addAll(found);
                adapter.notifyDataSetChanged();
                status.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                status.setText("没有图片");
            });
        });
    }

    private void bindThumb(final ImageView iv, final String path) {
        iv.setTag(path);
        Bitmap cached = thumbs.get(path);
        iv.setImageBitmap(cached);
        if (cached != null || worker.isShutdown()) return;
        worker.execute(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= cell && o.outHeight / (sample * 2) >= cell) sample *= 2;
            o.inJustDecodeBounds = false;
            o.inSampleSize = sample;
            final Bitmap bmp = BitmapFactory.decodeFile(path, o);
            if (bmp == null) return;
            main.post(() -> {
                thumbs.put(path, bmp);
                if (path.equals(iv.getTag())) iv.setImageBitmap(bmp);
            });
        });
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
