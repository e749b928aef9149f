package picture.editor.pretty.king.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.activity.AboutUsActivity;
import picture.editor.pretty.king.activity.FeedbackActivity;
import picture.editor.pretty.king.activity.MyWorkActivity;
import picture.editor.pretty.king.activity.PrivacyActivity;
import picture.editor.pretty.king.base.BaseFragment;
import picture.editor.pretty.king.ui.AdManager;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");

        qib_user_notice.setImageResource(AdManager.isPersonalRecommendOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        qib_user_notice.setVisibility(getString(R.string.channel).equals("vivo") ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.feedback,R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice, R.id.my_work, R.id.about_us})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.my_work:
                startActivity(new Intent(getActivity(), MyWorkActivity.class));
                break;
            case R.id.about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.qib_user_notice:
                if(AdManager.isPersonalRecommendOpen()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalRecommendOpen(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalRecommendOpen(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
