package picture.editor.pretty.king.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.utils.MediaUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;

/** Pages through the saved works; the current one can be deleted (the caller then reloads). */
public class PreviewWorkActivity extends BaseActivity {
    public static final Companion launcher = new Companion();

    private final ArrayList<MediaModel> works = new ArrayList<>();
    private QMUITopBarLayout topBar;
    private ViewPager viewPager;
    private PagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_work;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        ArrayList<MediaModel> list = (ArrayList<MediaModel>) getIntent().getSerializableExtra("list");
        if (list != null) {
            works.addAll(list);
        }
        if (works.isEmpty()) {
            finish();
            return;
        }
        topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("删除", R.id.qib_delete).setOnClickListener(v -> deleteCurrent());
        viewPager = findViewById(R.id.view_pager);
        adapter = new WorkPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(Math.max(0, Math.min(position, works.size() - 1)), false);
        updateTitle();
    }

    private void updateTitle() {
        topBar.setTitle((viewPager.getCurrentItem() + 1) + "/" + works.size());
    }

    private void deleteCurrent() {
        int index = viewPager.getCurrentItem();
        if (index < 0 || index >= works.size()) {
            return;
        }
        File file = new File(works.get(index).getPath());
        if (file.exists() && !file.delete()) {
            showFailTip(viewPager, "删除失败");
            return;
        }
        MediaUtils.scanFile(mContext, file.getPath());
        works.remove(index);
        setResult(RESULT_OK);
        if (works.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    // Decodes a work scaled down to about the screen size.
    private Bitmap decode(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= max) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    private final class WorkPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return works.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(decode(works.get(position).getPath()));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuild the pages after a deletion.
            return POSITION_NONE;
        }
    }

    public static final class Companion {
        public final Intent createIntent(Context context, ArrayList<MediaModel> list, int position) {
            Intent intent = new Intent(context, PreviewWorkActivity.class);
            intent.putExtra("list", list);
            intent.putExtra("position", position);
            return intent;
        }
    }
}
