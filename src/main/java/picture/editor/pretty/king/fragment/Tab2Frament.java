package picture.editor.pretty.king.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import camera.filter.core.render.model.type.FilterType;
import camera.filter.core.util.filter.FilterTypeInfo;
import camera.filter.core.util.filter.FilterTypeList;

import java.util.Arrays;
import java.util.List;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.activity.CameraActivity;
import picture.editor.pretty.king.common.BaseTabFragment;
import picture.editor.pretty.king.util.FilterStore;

public class Tab2Frament extends BaseTabFragment {

    @BindView(R.id.qibphoto)
    QMUIAlphaImageButton qibphoto;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.qiv1)
    QMUIRadiusImageView2 qiv1;
    @BindView(R.id.tv1)
    QMUIVerticalTextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.qiv2)
    QMUIRadiusImageView2 qiv2;
    @BindView(R.id.tv2)
    QMUIVerticalTextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.qiv3)
    QMUIRadiusImageView2 qiv3;
    @BindView(R.id.tv3)
    QMUIVerticalTextView tv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.qiv4)
    QMUIRadiusImageView2 qiv4;
    @BindView(R.id.tv4)
    QMUIVerticalTextView tv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.qiv5)
    QMUIRadiusImageView2 qiv5;
    @BindView(R.id.tv5)
    QMUIVerticalTextView tv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.qiv6)
    QMUIRadiusImageView2 qiv6;
    @BindView(R.id.tv6)
    QMUIVerticalTextView tv6;

    int lastClickedId = -1;
    private FilterStore filterStore;
    private String filterKey = "camera_filter";
    private String spName = "sp_camear";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        filterStore = new FilterStore(mContext, spName);

        // the first filter type is skipped
        List<FilterType> filterList = Arrays.asList(FilterTypeList.filterTypes).subList(1, FilterTypeList.filterTypes.length);
        qiv1.setImageResource(FilterTypeInfo.getImageRes(filterList.get(0)));
        qiv2.setImageResource(FilterTypeInfo.getImageRes(filterList.get(1)));
        qiv3.setImageResource(FilterTypeInfo.getImageRes(filterList.get(2)));
        qiv4.setImageResource(FilterTypeInfo.getImageRes(filterList.get(3)));
        qiv5.setImageResource(FilterTypeInfo.getImageRes(filterList.get(4)));
        qiv6.setImageResource(FilterTypeInfo.getImageRes(filterList.get(5)));
        tv1.setText(FilterTypeInfo.getName(filterList.get(0)));
        tv2.setText(FilterTypeInfo.getName(filterList.get(1)));
        tv3.setText(FilterTypeInfo.getName(filterList.get(2)));
        tv4.setText(FilterTypeInfo.getName(filterList.get(3)));
        tv5.setText(FilterTypeInfo.getName(filterList.get(4)));
        tv6.setText(FilterTypeInfo.getName(filterList.get(5)));

    }

    @Override
    protected void initListener() {
        qibphoto.post(new Runnable() {
            @Override
            public void run() {
                switch (lastClickedId) {
                    case R.id.qibphoto:
                        filterStore.putInt(filterKey, 0);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv1:
                        filterStore.putInt(filterKey, 1);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv2:
                        filterStore.putInt(filterKey, 2);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv3:
                        filterStore.putInt(filterKey, 3);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv4:
                        filterStore.putInt(filterKey, 4);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv5:
                        filterStore.putInt(filterKey, 5);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                    case R.id.iv6:
                        filterStore.putInt(filterKey, 6);
                        startActivity(new Intent(mContext, CameraActivity.class));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.qibphoto, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6})
    public void onClick(View v) {
        lastClickedId = v.getId();
        requestAction();
    }
}
