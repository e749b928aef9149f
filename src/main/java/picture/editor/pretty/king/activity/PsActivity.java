package picture.editor.pretty.king.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.doris.media.picker.utils.MediaUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import picture.editor.pretty.king.App;
import picture.editor.pretty.king.R;
import picture.editor.pretty.king.activity.ps.BaseImageActivity;
import picture.editor.pretty.king.activity.ps.FilterActivity;
import picture.editor.pretty.king.activity.ps.FrameActivity;
import picture.editor.pretty.king.activity.ps.GraffitiActivity;
import picture.editor.pretty.king.activity.ps.MosaicActivity;
import picture.editor.pretty.king.activity.ps.ParamsActivity;
import picture.editor.pretty.king.activity.ps.RotateCropActivity;
import picture.editor.pretty.king.activity.ps.SuperposeActivity;
import picture.editor.pretty.king.activity.ps.TextActivity;
import picture.editor.pretty.king.storage.FileUtils;
import picture.editor.pretty.king.storage.ImageSaver;

public final class PsActivity extends BaseImageActivity {
    public static final Companion Companion = new Companion(null);
    private final ArrayList<String> paths = new ArrayList<>();
    private int position;
    private ActivityResultLauncher<Intent> turnLauncher;

    private HashMap viewCache;

    public static final Context access$getActivityContext(PsActivity $this) {
        return $this.mContext;
    }

    public static final int access$getPosition$p(PsActivity $this) {
        return $this.position;
    }

    public static final void access$setPosition$p(PsActivity $this, int i2) {
        $this.position = i2;
    }

    public static final ArrayList access$getPaths$p(PsActivity $this) {
        return $this.paths;
    }

    public static final void access$dismissLoading(PsActivity $this) {
        $this.hideLoading();
    }

    public static final void access$loadPath(PsActivity $this, String path, View holder, Function1 call) {
        $this.decodeAndLoad(path, holder, call);
    }

    public static final void access$saveImageAsync(PsActivity $this) {
        $this.saveImage();
    }

    public static final void access$showHint(PsActivity $this, View holder, String text) {
        $this.showTip(holder, text);
    }

    public static final class Companion {
        public final void start(Context context, String path, int type) {
            if (path.length() == 0) {
                return;
            }
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsActivity.class, new Pair[]{TuplesKt.to("Path", path), TuplesKt.to("Type", type)});
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void saveImage() {
        if (this.position == 0) {
            showTip((QMUIAlphaImageButton) findViewCached(R.id.qib_save), "\u672a\u4fee\u6539\u56fe\u7247\uff0c\u65e0\u9700\u4fdd\u5b58");
            return;
        }
        showLoading("\u6b63\u5728\u4fdd\u5b58");
        final class SaveTask extends Lambda<Unit> implements Function0<Unit> {
            SaveTask() {
                super(0);
            }

            public final void save() {
                App context = App.getContext();
                final String imagePath = context.getImgPath2() + '/' + ImageSaver.newFileName();
                final boolean success = FileUtils.copyFile((String) PsActivity.access$getPaths$p(PsActivity.this).get(PsActivity.access$getPosition$p(PsActivity.this)), imagePath);
                PsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        PsActivity.access$dismissLoading(PsActivity.this);
                        if (success) {
                            MediaUtils.scanFile(PsActivity.access$getActivityContext(PsActivity.this), imagePath);
                            Toast result = Toast.makeText(PsActivity.this, "\u4fdd\u5b58\u6210\u529f", 0);
                            result.show();
                            PsActivity.this.finish();
                        } else {
                            PsActivity psActivity = PsActivity.this;
                            PsActivity.access$showHint(psActivity, (QMUIAlphaImageButton) psActivity.findViewCached(R.id.qib_save), "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u56fe\u7247\u662f\u5426\u6709\u8bef");
                        }
                    }
                });
            }

            @Override
            public Unit invoke() {
                save();
                return Unit.INSTANCE;
            }
        }

        ThreadsKt.thread(true, false, null, null, -1, new SaveTask());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps;
    }

    @Override
    protected void initViews() {
        if (isPathMissing()) {
            return;
        }
        this.paths.add(getPath());
        QMUIAlphaImageButton undoBtn = (QMUIAlphaImageButton) findViewCached(R.id.qib_undo);
        undoBtn.setEnabled(false);
        QMUIAlphaImageButton redoBtn = (QMUIAlphaImageButton) findViewCached(R.id.qib_redo);
        redoBtn.setEnabled(false);
        PhotoView photoView = (PhotoView) findViewCached(R.id.photo_view);
        final class BitmapSetter extends Lambda<Unit> implements Function1<Bitmap, Unit> {
            BitmapSetter() {
                super(1);
            }

            @Override
            public Unit invoke(Bitmap bitmap) {
                setBitmap(bitmap);
                return Unit.INSTANCE;
            }

            public final void setBitmap(Bitmap it) {
                ((PhotoView) PsActivity.this.findViewCached(R.id.photo_view)).setImageBitmap(it);
            }
        }

        loadBitmap(photoView, new BitmapSetter());
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public final void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    final String path = data != null ? data.getStringExtra("Path") : null;
                    if (path == null || path.length() == 0) {
                        return;
                    }
                    // Drop the redo history after the current position
                    if (PsActivity.access$getPosition$p(PsActivity.this) < PsActivity.access$getPaths$p(PsActivity.this).size() - 1) {
                        int last = PsActivity.access$getPaths$p(PsActivity.this).size() - 1;
                        int first = PsActivity.access$getPosition$p(PsActivity.this) + 1;
                        if (last >= first) {
                            while (true) {
                                CollectionsKt.removeLast(PsActivity.access$getPaths$p(PsActivity.this));
                                if (last == first) {
                                    break;
                                }
                                last--;
                            }
                        }
                    }
                    PhotoView photoView = (PhotoView) PsActivity.this.findViewCached(R.id.photo_view);
                    final class ResultBitmapSetter extends Lambda<Unit> implements Function1<Bitmap, Unit> {
                        ResultBitmapSetter() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(Bitmap bitmap) {
                            setBitmap(bitmap);
                            return Unit.INSTANCE;
                        }

                        public final void setBitmap(Bitmap bitmap) {
                            ((PhotoView) PsActivity.this.findViewCached(R.id.photo_view)).setImageBitmap(bitmap);
                            PsActivity.access$getPaths$p(PsActivity.this).add(path);
                            PsActivity psActivity = PsActivity.this;
                            PsActivity.access$setPosition$p(psActivity, PsActivity.access$getPaths$p(psActivity).size() - 1);
                            QMUIAlphaImageButton undoBtn = (QMUIAlphaImageButton) PsActivity.this.findViewCached(R.id.qib_undo);
                            undoBtn.setEnabled(true);
                            QMUIAlphaImageButton redoBtn = (QMUIAlphaImageButton) PsActivity.this.findViewCached(R.id.qib_redo);
                            redoBtn.setEnabled(false);
                        }
                    }

                    PsActivity.access$loadPath(PsActivity.this, path, photoView, new ResultBitmapSetter());
                }
            }
        });
        this.turnLauncher = registerForActivityResult;
        final int type = getIntent().getIntExtra("Type", 0);
        if (type != 0) {
            View findViewById = findViewById(type);
            if (findViewById != null) {
                findViewById.performClick();
            }
        }
        FrameLayout flAd = (FrameLayout) findViewCached(R.id.fl_ad);
        loadBanner(flAd, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_save)).post(new Runnable() {
            @Override
            public final void run() {
                PsActivity.access$saveImageAsync(PsActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App context = App.getContext();
        FileUtils.clearDir(context.getCacheTempPath2());
    }

    public View findViewCached(int _id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(_id));
        if (view == null) {
            view = findViewById(_id);
            this.viewCache.put(Integer.valueOf(_id), view);
        }
        return view;
    }

    public final void psBtnClick(View v) {
        if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_close))) {
            onBackPressed();
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_undo))) {
            int i = this.position;
            this.position = i - 1;
            String path = this.paths.get(this.position);
            PhotoView photoView = (PhotoView) findViewCached(R.id.photo_view);
            decodeAndLoad(path, photoView, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    setBitmap(bitmap);
                    return Unit.INSTANCE;
                }

                public final void setBitmap(Bitmap bitmap) {
                    ((PhotoView) PsActivity.this.findViewCached(R.id.photo_view)).setImageBitmap(bitmap);
                }
            });
            if (this.position == 0) {
                QMUIAlphaImageButton undoBtn = (QMUIAlphaImageButton) findViewCached(R.id.qib_undo);
                undoBtn.setEnabled(false);
            }
            QMUIAlphaImageButton redoBtn = (QMUIAlphaImageButton) findViewCached(R.id.qib_redo);
            redoBtn.setEnabled(true);
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_redo))) {
            int i2 = this.position + 1;
            this.position = i2;
            String path2 = this.paths.get(i2);
            PhotoView photoView2 = (PhotoView) findViewCached(R.id.photo_view);
            decodeAndLoad(path2, photoView2, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    setBitmap(bitmap);
                    return Unit.INSTANCE;
                }

                public final void setBitmap(Bitmap bitmap) {
                    ((PhotoView) PsActivity.this.findViewCached(R.id.photo_view)).setImageBitmap(bitmap);
                }
            });
            QMUIAlphaImageButton undoBtn2 = (QMUIAlphaImageButton) findViewCached(R.id.qib_undo);
            undoBtn2.setEnabled(true);
            if (this.position == this.paths.size() - 1) {
                QMUIAlphaImageButton redoBtn2 = (QMUIAlphaImageButton) findViewCached(R.id.qib_redo);
                redoBtn2.setEnabled(false);
            }
        } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_save))) {
            onSaveClick();
        } else {
            if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_filter))) {
                ActivityResultLauncher<Intent> cVar = this.turnLauncher;
                Intent createIntent = FilterActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar.launch(createIntent);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_graffiti))) {
                ActivityResultLauncher<Intent> cVar2 = this.turnLauncher;
                Intent createIntent2 = GraffitiActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar2.launch(createIntent2);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_frame))) {
                ActivityResultLauncher<Intent> cVar3 = this.turnLauncher;
                Intent createIntent3 = FrameActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar3.launch(createIntent3);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_param))) {
                ActivityResultLauncher<Intent> cVar4 = this.turnLauncher;
                Intent createIntent4 = ParamsActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar4.launch(createIntent4);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_superpose))) {
                ActivityResultLauncher<Intent> cVar5 = this.turnLauncher;
                Intent createIntent5 = SuperposeActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar5.launch(createIntent5);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_text))) {
                ActivityResultLauncher<Intent> cVar6 = this.turnLauncher;
                Intent createIntent6 = TextActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar6.launch(createIntent6);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_rotate))) {
                ActivityResultLauncher<Intent> cVar7 = this.turnLauncher;
                Intent createIntent7 = RotateCropActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar7.launch(createIntent7);
            } else if (Intrinsics.areEqual(v, (QMUIAlphaImageButton) findViewCached(R.id.qib_mosaic))) {
                ActivityResultLauncher<Intent> cVar8 = this.turnLauncher;
                Intent createIntent8 = MosaicActivity.Companion.createIntent(this.mContext, this.paths.get(this.position));
                cVar8.launch(createIntent8);
            }
        }
    }
}
