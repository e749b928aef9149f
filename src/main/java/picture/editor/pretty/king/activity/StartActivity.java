package picture.editor.pretty.king.activity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;
import picture.editor.pretty.king.view.PrivacyDialog;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }
        })) {
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
