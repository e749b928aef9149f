package picture.editor.pretty.king.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.editor.pretty.king.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View noticeView = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
        View feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
        View policyView = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
        View privacyView = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
        View myWorkView = Utils.findRequiredView(source, R.id.my_work, "method 'viewClick'");
        myWorkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
        View aboutView = Utils.findRequiredView(source, R.id.about_us, "method 'viewClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickCheck) {
                target.viewClick(clickCheck);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
