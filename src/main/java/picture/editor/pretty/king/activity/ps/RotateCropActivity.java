package picture.editor.pretty.king.activity.ps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.crop.CropImageView;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import picture.editor.pretty.king.App;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.storage.ImageSaver;

public final class RotateCropActivity extends BaseImageActivity {
    public static final Companion Companion = new Companion(null);
    private float rotation;
    private HashMap viewCache;

    // Rotates the image back by the angle collected from left turns, then resets that angle.
    private final void rotateByAngle() {
        class RotateBitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
            RotateBitmapCallback() {
                super(1);
            }

            public final void handleBitmap(Bitmap source) {
                Intrinsics.checkNotNullParameter(source, "bitmap");
                if (RotateCropActivity.getRotation(RotateCropActivity.this) % 360.0f == 0.0f) {
                    RotateCropActivity.setRotation(RotateCropActivity.this, 0.0f);
                    ((RadioGroup) RotateCropActivity.this.getViewById(ViewIds.rg_crop)).check(picture.editor.pretty.king.R.id.rb_crop1);
                    return;
                }
                RotateCropActivity.openLoading(RotateCropActivity.this, "");

                class RotateBitmapTask extends Lambda<Unit> implements Function0<Unit> {
                    RotateBitmapTask() {
                        super(0);
                    }

                    public final void rotateAndShow() {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(RotateCropActivity.getRotation(RotateCropActivity.this) % 360.0f);
                        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        RotateCropActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                RotateCropActivity.dismissLoading(RotateCropActivity.this);
                                RotateCropActivity.setRotation(RotateCropActivity.this, 0.0f);
                                ((RadioGroup) RotateCropActivity.this.getViewById(ViewIds.rg_crop)).check(picture.editor.pretty.king.R.id.rb_crop1);
                                ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setImageBitmap(scaledBitmap);
                            }
                        });
                    }

                    @Override
                    public Unit invoke() {
                        rotateAndShow();
                        return Unit.INSTANCE;
                    }
                }
                ThreadsKt.thread(true, false, null, null, -1, new RotateBitmapTask());
            }

            @Override
            public Unit invoke(Bitmap obj) {
                handleBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            }
        }
        withLoadedBitmap(new RotateBitmapCallback());
    }

    // Turns the image 90 degrees left and counts the turn so rotateByAngle can undo it.
    private final void rotateLeft90() {
        class RotateLeftCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
            RotateLeftCallback() {
                super(1);
            }

            public final void handleBitmap(Bitmap source) {
                Intrinsics.checkNotNullParameter(source, "bitmap");
                RotateCropActivity.openLoading(RotateCropActivity.this, "");

                class RotateLeftTask extends Lambda<Unit> implements Function0<Unit> {
                    RotateLeftTask() {
                        super(0);
                    }

                    public final void rotateAndShow() {
                        RotateCropActivity.setRotation(RotateCropActivity.this, RotateCropActivity.getRotation(RotateCropActivity.this) + 90);
                        Matrix matrix = new Matrix();
                        matrix.setRotate(-90.0f);
                        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        RotateCropActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                RotateCropActivity.dismissLoading(RotateCropActivity.this);
                                ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setImageBitmap(scaledBitmap);
                            }
                        });
                    }

                    @Override
                    public Unit invoke() {
                        rotateAndShow();
                        return Unit.INSTANCE;
                    }
                }
                ThreadsKt.thread(true, false, null, null, -1, new RotateLeftTask());
            }

            @Override
            public Unit invoke(Bitmap obj) {
                handleBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            }
        }
        withLoadedBitmap(new RotateLeftCallback());
    }

    private final void saveBitmap(Bitmap source) {
        if (source == null || source.isRecycled()) {
            finish();
            return;
        }
        showLoading("");

        class SaveBitmapTask extends Lambda<Unit> implements Function0<Unit> {
            SaveBitmapTask() {
                super(0);
            }

            public final void saveAndReturn() {
                Context activityContext = RotateCropActivity.this.mContext;
                String savedPath = ImageSaver.saveBitmap(activityContext, source, App.getContext().getCacheTempPath2());
                RotateCropActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        RotateCropActivity.dismissLoading(RotateCropActivity.this);
                        BaseImageActivity baseImageActivity = RotateCropActivity.this;
                        Intrinsics.checkNotNullExpressionValue(savedPath, "savePath");
                        baseImageActivity.returnResult(savedPath);
                    }
                });
            }

            @Override
            public Unit invoke() {
                saveAndReturn();
                return Unit.INSTANCE;
            }
        }
        ThreadsKt.thread(true, false, null, null, -1, new SaveBitmapTask());
    }

    private final void setupListeners() {
        ((RadioGroup) getViewById(ViewIds.rg_crop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case picture.editor.pretty.king.R.id.rb_crop1:
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setFixedAspectRatio(false);
                        return;
                    case picture.editor.pretty.king.R.id.rb_crop2:
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setAspectRatio(9, 16);
                        return;
                    case picture.editor.pretty.king.R.id.rb_crop3:
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setAspectRatio(3, 4);
                        return;
                    case picture.editor.pretty.king.R.id.rb_crop4:
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setAspectRatio(4, 3);
                        return;
                    case picture.editor.pretty.king.R.id.rb_crop5:
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setAspectRatio(16, 9);
                        return;
                    default:
                        return;
                }
            }
        });
        ((QMUIAlphaImageButton) getViewById(ViewIds.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateCropActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) getViewById(ViewIds.qib_rotate_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateCropActivity.onRotateLeftClick(RotateCropActivity.this);
            }
        });
        ((QMUIAlphaImageButton) getViewById(ViewIds.qib_rotate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateCropActivity.onRotateClick(RotateCropActivity.this);
            }
        });
        ((QMUIAlphaImageButton) getViewById(ViewIds.qib_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CropImageView crop_image = (CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image);
                Intrinsics.checkNotNullExpressionValue(crop_image, "crop_image");
                RotateCropActivity.saveCroppedBitmap(RotateCropActivity.this, crop_image.getCroppedImage());
            }
        });
    }

    private final void withLoadedBitmap(Function1<? super Bitmap, Unit> callback) {
        ImageView crop_image = (CropImageView) getViewById(ViewIds.crop_image);
        Intrinsics.checkNotNullExpressionValue(crop_image, "crop_image");
        Drawable drawable = crop_image.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            drawable = null;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        if (bitmapDrawable != null) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                callback.invoke(bitmap);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return picture.editor.pretty.king.R.layout.activity_ps_rotate_crop;
    }

    @Override
    protected void initViews() {
        if (isPathMissing()) {
            return;
        }
        setupListeners();
        loadBanner((FrameLayout) getViewById(ViewIds.bannerView), (ViewGroup) findViewById(picture.editor.pretty.king.R.id.bannerView2));
        CropImageView crop_image = (CropImageView) getViewById(ViewIds.crop_image);
        Intrinsics.checkNotNullExpressionValue(crop_image, "crop_image");

        class SetImageCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
            SetImageCallback() {
                super(1);
            }

            public final void setImage(Bitmap it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((CropImageView) RotateCropActivity.this.getViewById(ViewIds.crop_image)).setImageBitmap(it);
            }

            @Override
            public Unit invoke(Bitmap obj) {
                setImage((Bitmap) obj);
                return Unit.INSTANCE;
            }
        }
        loadBitmap(crop_image, new SetImageCallback());
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    // Caches looked-up views by id.
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final Context getActivityContext(RotateCropActivity $this) {
        return $this.mContext;
    }

    public static final float getRotation(RotateCropActivity $this) {
        return $this.rotation;
    }

    public static final void dismissLoading(RotateCropActivity $this) {
        $this.hideLoading();
    }

    public static final void onRotateClick(RotateCropActivity $this) {
        $this.rotateByAngle();
    }

    public static final void onRotateLeftClick(RotateCropActivity $this) {
        $this.rotateLeft90();
    }

    public static final void setRotation(RotateCropActivity $this, float value) {
        $this.rotation = value;
    }

    public static final void openLoading(RotateCropActivity $this, String msg) {
        $this.showLoading(msg);
    }

    public static final void saveCroppedBitmap(RotateCropActivity $this, Bitmap bitmap) {
        $this.saveBitmap(bitmap);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String path) {
            Intrinsics.checkNotNullParameter(path, "image");
            Intent start2Intent = new Intent(context, RotateCropActivity.class);
            start2Intent.putExtra("Path", path);
            return start2Intent;
        }
    }
}
