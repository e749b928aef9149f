package picture.editor.pretty.king.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.utils.MediaUtils;
import com.doris.media.picker.widget.LoadingView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import picture.editor.pretty.king.App;
import picture.editor.pretty.king.R;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.ui.AdBaseActivity;

public final class MyWorkActivity extends AdBaseActivity {
    private WorkAdapter adapter;
    private HashMap viewCache;
public static final WorkAdapter getAdapter(MyWorkActivity activity) {

    WorkAdapter workAdapter = activity.adapter;
    return workAdapter;
}
   public static final Context getActivityContext(MyWorkActivity activity) {
       return activity.mContext;
}
   public static final void reloadData(MyWorkActivity activity) {
     activity.loadMediaList();
}
    private final void loadMediaList() {

        Context context = mContext;
        String imgPath = App.getContext().getImgPath2();
        class MediaListCallback extends  Lambda<Unit> implements Function1<ArrayList<MediaModel>, Unit> {
        MediaListCallback() {
                super(1);
        }
        public   void  onMediaLoaded(ArrayList<MediaModel> arrayList) {
        MyWorkActivity.getAdapter(MyWorkActivity.this).setList(arrayList);
        if (arrayList.isEmpty()) {
        ((LoadingView) MyWorkActivity.this.findCachedView(ViewIds.loadingView)).showTip("暂无作品");
        } else {
        ((LoadingView) MyWorkActivity.this.findCachedView(ViewIds.loadingView)).hide();
        }

        }

        @Override
        public Unit invoke(ArrayList<MediaModel> arg) {
            this.onMediaLoaded(arg);
            return Unit.INSTANCE;
        }
        }
        Function1 function1 = new MediaListCallback();
         MediaUtils.loadImages(context, imgPath, function1);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void initViews() {
       int topBarId= ViewIds.topBar;
        ((QMUITopBarLayout) findCachedView(topBarId)).setTitle("我的作品");
        ((QMUITopBarLayout) findCachedView(topBarId)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        final ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    public final void onActivityResult(ActivityResult it) {

                        if (it.getResultCode() == -1) {
                            MyWorkActivity.reloadData(MyWorkActivity.this);
                        }
                    }
                });

        this.adapter = new WorkAdapter();
        WorkAdapter mAdapter = this.adapter;

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PreviewWorkActivity.Companion companion = PreviewWorkActivity.launcher;
                Context activityContext = MyWorkActivity.getActivityContext(MyWorkActivity.this);
                List data = MyWorkActivity.getAdapter(MyWorkActivity.this).getData();
                launcher.launch(companion.createIntent(activityContext, new ArrayList(data), position));
            }
        });

        int recyclerId= ViewIds.recycler_work;
        RecyclerView recyclerView = (RecyclerView) findCachedView(recyclerId);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        RecyclerView workRecycler = (RecyclerView) findCachedView(recyclerId);
        WorkAdapter mAdapter2 = this.adapter;

        workRecycler.setAdapter(mAdapter2);
        ((LoadingView) findCachedView(ViewIds.loadingView)).setPermissionBtnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                XXPermissions.startPermissionActivity(getActivityContext(MyWorkActivity.this), "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
        XXPermissions permissionRequest = XXPermissions.with(mContext);
        permissionRequest.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        permissionRequest.request(new OnPermissionCallback() {
            public void onGranted(List<String> permissions, boolean allGranted) {

                if (allGranted) {
                    MyWorkActivity.reloadData(MyWorkActivity.this);
                } else {
                    ((LoadingView) MyWorkActivity.this.findCachedView(ViewIds.loadingView)).showPermission();
                }
            }

            public void onDenied(List<String> permissions, boolean flag) {
                ((LoadingView) MyWorkActivity.this.findCachedView(ViewIds.loadingView)).showPermission();
            }
        });
        loadBanner((FrameLayout) findCachedView(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void checkStoragePermission() {
        super.checkStoragePermission();
        if (XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ((LoadingView) findCachedView(ViewIds.loadingView)).showLoading();
            loadMediaList();
        }

    }

    public View findCachedView(int id) {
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
    private static final class WorkAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder>{


        public   WorkAdapter() {
            super(R.layout.item_my_work);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MediaModel item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView)viewHolder.getView(R.id.iv_item));
        }

    }
}
