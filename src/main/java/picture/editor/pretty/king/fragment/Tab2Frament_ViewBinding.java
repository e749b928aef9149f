package picture.editor.pretty.king.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import picture.editor.pretty.king.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        View photoView = Utils.findRequiredView(source, R.id.qibphoto, "field 'qibphoto' and method 'onClick'");
        target.qibphoto = Utils.castView(photoView, R.id.qibphoto, "field 'qibphoto'", QMUIAlphaImageButton.class);
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        View iv1View = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
        target.iv1 = Utils.castView(iv1View, R.id.iv1, "field 'iv1'", ImageView.class);
        iv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv1 = Utils.findRequiredViewAsType(source, R.id.qiv1, "field 'qiv1'", QMUIRadiusImageView2.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", QMUIVerticalTextView.class);
        View iv2View = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(iv2View, R.id.iv2, "field 'iv2'", ImageView.class);
        iv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv2 = Utils.findRequiredViewAsType(source, R.id.qiv2, "field 'qiv2'", QMUIRadiusImageView2.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", QMUIVerticalTextView.class);
        View iv3View = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(iv3View, R.id.iv3, "field 'iv3'", ImageView.class);
        iv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv3 = Utils.findRequiredViewAsType(source, R.id.qiv3, "field 'qiv3'", QMUIRadiusImageView2.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", QMUIVerticalTextView.class);
        View iv4View = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
        target.iv4 = Utils.castView(iv4View, R.id.iv4, "field 'iv4'", ImageView.class);
        iv4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv4 = Utils.findRequiredViewAsType(source, R.id.qiv4, "field 'qiv4'", QMUIRadiusImageView2.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", QMUIVerticalTextView.class);
        View iv5View = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onClick'");
        target.iv5 = Utils.castView(iv5View, R.id.iv5, "field 'iv5'", ImageView.class);
        iv5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv5 = Utils.findRequiredViewAsType(source, R.id.qiv5, "field 'qiv5'", QMUIRadiusImageView2.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", QMUIVerticalTextView.class);
        View iv6View = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onClick'");
        target.iv6 = Utils.castView(iv6View, R.id.iv6, "field 'iv6'", ImageView.class);
        iv6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.onClick(clickCheck);
            }
        });
        target.qiv6 = Utils.findRequiredViewAsType(source, R.id.qiv6, "field 'qiv6'", QMUIRadiusImageView2.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", QMUIVerticalTextView.class);
    }

    @Override
    public void unbind() {
    }
}
