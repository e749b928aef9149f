package picture.editor.pretty.king.activity.ps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import picture.editor.pretty.king.App;
import picture.editor.pretty.king.R;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.storage.ImageSaver;

/**
 * 马赛克编辑页面
 */
public final class MosaicActivity extends BaseImageActivity {
    public static final Launcher Companion = new Launcher();
    private DoodleView doodleView;
    private DoodleOnTouchGestureListener touchDetector;
    private HashMap viewCache;

    private final void initDoodleView(final Bitmap bitmap) {
        DoodleView doodleView = new DoodleView(this.mContext, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(cn.hzw.doodle.core.IDoodle doodle, Bitmap bitmap, Runnable runnable) {
                MosaicActivity.onDoodleSaved(MosaicActivity.this, bitmap);
            }

            @Override
            public void onReady(cn.hzw.doodle.core.IDoodle doodle) {
                DoodleView doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView != null) {
                    doodleView.setEditMode(false);
                }
                DoodleView doodleView2 = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView2 != null) {
                    doodleView2.setPen(DoodlePen.MOSAIC);
                }
                DoodleView doodleView3 = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView3 != null) {
                    doodleView3.setShape(DoodleShape.HAND_WRITE);
                }
                DoodleView doodleView4 = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView4 != null) {
                    doodleView4.setColor(DoodlePath.getMosaicColor(MosaicActivity.getDoodleView(MosaicActivity.this), 50));
                }
                DoodleView doodleView5 = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView5 != null) {
                    doodleView5.setSize(40.0f);
                }
            }
        }) {
            // A newly drawn item makes undo available and clears the redo state.
            @Override
            public void addItem(cn.hzw.doodle.core.IDoodleItem item) {
                super.addItem(item);
                QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_undo);
                qMUIAlphaImageButton.setEnabled(true);
                QMUIAlphaImageButton qMUIAlphaImageButton2 = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_redo);
                qMUIAlphaImageButton2.setEnabled(false);
            }
        };
        this.doodleView = doodleView;
        DoodleOnTouchGestureListener listener = new DoodleOnTouchGestureListener(this.doodleView, null);
        this.touchDetector = listener;
        DoodleView doodleView2 = this.doodleView;
        if (doodleView2 != null) {
            doodleView2.setDefaultTouchDetector(new DoodleTouchDetector(this.mContext, listener));
        }
        ((FrameLayout) findViewCached(ViewIds.fl_mosaic)).addView(this.doodleView);
    }

    private final void bindClickListeners() {
        QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo);
        qMUIAlphaImageButton.setEnabled(false);
        QMUIAlphaImageButton qMUIAlphaImageButton2 = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo);
        qMUIAlphaImageButton2.setEnabled(false);
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoodleView doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView != null) {
                    doodleView.undo();
                }
                QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_undo);
                DoodleView doodleView2 = MosaicActivity.getDoodleView(MosaicActivity.this);
                qMUIAlphaImageButton.setEnabled((doodleView2 != null ? doodleView2.getItemCount() : 0) > 0);
                QMUIAlphaImageButton qMUIAlphaImageButton2 = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_redo);
                qMUIAlphaImageButton2.setEnabled(true);
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoodleView doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView != null) {
                    doodleView.redo(1);
                }
                QMUIAlphaImageButton qMUIAlphaImageButton = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_undo);
                boolean canRedo = true;
                qMUIAlphaImageButton.setEnabled(true);
                QMUIAlphaImageButton qMUIAlphaImageButton2 = (QMUIAlphaImageButton) MosaicActivity.this.findViewCached(ViewIds.qib_redo);
                DoodleView doodleView2 = MosaicActivity.getDoodleView(MosaicActivity.this);
                qMUIAlphaImageButton2.setEnabled((doodleView2 != null ? doodleView2.getRedoItemCount() : 0) <= 0 ? false : canRedo);
            }
        });
        ((RadioGroup) findViewCached(ViewIds.rg_mosaic)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                DoodleView doodleView;
                float f;
                switch (checkedId) {
                    case R.id.rb_mosaic1:
                        doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                        if (doodleView != null) {
                            f = 20.0f;
                            break;
                        } else {
                            return;
                        }
                    case R.id.rb_mosaic2:
                        doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                        if (doodleView != null) {
                            f = 40.0f;
                            break;
                        } else {
                            return;
                        }
                    case R.id.rb_mosaic3:
                        doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                        if (doodleView != null) {
                            f = 60.0f;
                            break;
                        } else {
                            return;
                        }
                    case R.id.rb_mosaic4:
                        doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                        if (doodleView != null) {
                            f = 80.0f;
                            break;
                        } else {
                            return;
                        }
                    case R.id.rb_mosaic5:
                        doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                        if (doodleView != null) {
                            f = 100.0f;
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
                doodleView.setSize(f);
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MosaicActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DoodleView doodleView = MosaicActivity.getDoodleView(MosaicActivity.this);
                if (doodleView != null) {
                    doodleView.save();
                }
            }
        });
    }

    public static final void onBitmapReady(MosaicActivity mosaicActivity, Bitmap bitmap) {
        mosaicActivity.initDoodleView(bitmap);
    }

    private final void saveMosaicBitmap(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            finish();
            return;
        }
        showLoading("");
        // Saves the image on a background thread, then returns the path on the UI thread.
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveAndReturn();
                return Unit.INSTANCE;
            }

            public final void saveAndReturn() {
                final String savePath = ImageSaver.saveBitmap(MosaicActivity.getHostContext(MosaicActivity.this), bitmap, App.getContext().getCacheTempPath2());
                MosaicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        MosaicActivity.dismissLoading(MosaicActivity.this);
                        BaseImageActivity mosaicActivity = MosaicActivity.this;
                        mosaicActivity.returnResult(savePath);
                    }
                });
            }
        });
    }

    public static final void dismissLoading(MosaicActivity mosaicActivity) {
        mosaicActivity.hideLoading();
    }

    public static final Context getHostContext(MosaicActivity mosaicActivity) {
        return mosaicActivity.mContext;
    }

    public static final DoodleView getDoodleView(MosaicActivity mosaicActivity) {
        return mosaicActivity.doodleView;
    }

    public static final void onDoodleSaved(MosaicActivity mosaicActivity, Bitmap bitmap) {
        mosaicActivity.saveMosaicBitmap(bitmap);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context, String image) {
            Intent intent = new Intent(context, MosaicActivity.class);
            intent.putExtra("Path", image);
            return intent;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_mosaic;
    }

    @Override
    protected void initViews() {
        if (!isPathMissing()) {
            bindClickListeners();
            loadBanner((FrameLayout) findViewCached(ViewIds.fl_ad), (ViewGroup) findViewById(R.id.bannerView2));
            FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.fl_mosaic);
            loadBitmap(frameLayout, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap it) {
                    onBitmapLoaded(it);
                    return Unit.INSTANCE;
                }

                public final void onBitmapLoaded(Bitmap it) {
                    MosaicActivity.onBitmapReady(MosaicActivity.this, it);
                }
            });
        }
    }
}
