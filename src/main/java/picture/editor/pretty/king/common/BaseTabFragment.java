package picture.editor.pretty.king.common;

import picture.editor.pretty.king.base.BaseFragment;
import picture.editor.pretty.king.ui.AdBaseActivity;

/** A tab whose actions pass the interstitial ad gate first. */
public abstract class BaseTabFragment extends BaseFragment {

    protected void requestAction() {
        AdBaseActivity.showInterstitialIfDue(getActivity());
        initListener();
    }

    protected abstract void initListener();
}
