package picture.editor.pretty.king.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/** Base of every screen: sets the layout, binds ButterKnife, then runs initViews(); tips and loading. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    /** Whether the back key closes this screen. */
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }

    private void showTipDialog(View view, String msg, int iconType) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        view.postDelayed(dialog::dismiss, 1500);
    }

    public void showTip(View view, String msg) {
        showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    public void showFailTip(View view, String msg) {
        showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showSuccessTip(View view, String msg) {
        showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
