package picture.editor.pretty.king.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.HashMap;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.activity.PsActivity;
import picture.editor.pretty.king.base.BaseFragment;

public final class HomeFragment extends BaseFragment {

    private int selectedViewId;

    private ActivityResultLauncher<MediaPickerParameter> pickerMedia;

    // views already looked up, keyed by their id
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                selectedViewId = it.getId();
                pickerMedia.launch(new MediaPickerParameter()
                        .pageColor(Color.BLACK)
                        .statusThemeDark());
            }
        };
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool1)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool2)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool3)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool4)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool5)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool6)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool7)).setOnClickListener(onClickListener);
        ((QMUIAlphaImageButton) this.findViewCache(ViewIds.homeTool8)).setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findViewCache(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ActivityResultLauncher<MediaPickerParameter> launcher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public final void onActivityResult(MediaPickerResult it) {
                if (it.isPicker()) {
                    PsActivity.Companion.start(mContext, it.getFirstPath(), selectedViewId);
                }

            }
        });
        pickerMedia = launcher;
    }
}
