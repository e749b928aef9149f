package picture.editor.pretty.king.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.etphonenum)
    EditText etphonenum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> closeActivity(v));


    }


    private void closeActivity(View v) {
        finish();
    }


    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                    showFailTip(etContent, "请先填写意见或者联系方式");
                    return;
                }
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
            default:
                break;
        }
    }
}
