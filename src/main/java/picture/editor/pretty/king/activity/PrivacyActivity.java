package picture.editor.pretty.king.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;
import picture.editor.pretty.king.entity.ApiConfig;
import picture.editor.pretty.king.entity.PolicyModel;

/** Shows the privacy policy (type 0) or the user agreement (type 1) fetched from the server. */
public class PrivacyActivity extends BaseActivity {

    private TextView tvContent;

    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, PrivacyActivity.class);
        intent.putExtra("type", type);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText("加载中…");
        RxHttp.postForm(ApiConfig.getPolicy)
                .add("type", type)
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel model) {
                        if (model.code == PolicyModel.SUCCESSCODE && model.obj != null) {
                            tvContent.setText(model.obj.privContent);
                        } else {
                            tvContent.setText("加载失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvContent.setText("加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
