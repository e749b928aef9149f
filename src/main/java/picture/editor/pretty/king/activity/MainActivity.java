package picture.editor.pretty.king.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.ViewIds;
import picture.editor.pretty.king.adapter.MainPagerAdapter;
import picture.editor.pretty.king.base.BaseFragment;
import picture.editor.pretty.king.fragment.HomeFragment;
import picture.editor.pretty.king.fragment.SettingFragment;
import picture.editor.pretty.king.fragment.Tab2Frament;
import picture.editor.pretty.king.ui.AdBaseActivity;
import picture.editor.pretty.king.ui.AppConfig;
import picture.editor.pretty.king.ui.InterstitialAdManager;

public final class MainActivity extends AdBaseActivity {
    public MainPagerAdapter pagerAdapter;
    private HashMap viewCache;
    private final void setupPager() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new Tab2Frament());
        list.add(new SettingFragment());

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), list);
        this.pagerAdapter = mainPagerAdapter;

        QMUIViewPager qMUIViewPager = (QMUIViewPager) findCachedView(ViewIds.pager);
        qMUIViewPager.setAdapter(mainPagerAdapter);
        ViewPager viewPager = qMUIViewPager;
        viewPager.setOffscreenPageLimit(list.size());

        qMUIViewPager.setSwipeable(false);
    }


    private final void resetTabIcons() {
        ((QMUIAlphaImageButton) findCachedView(ViewIds.tab1)).setImageResource(R.mipmap.tab1_nor);
        ((QMUIAlphaImageButton) findCachedView(ViewIds.tab2)).setImageResource(R.mipmap.tab2_nor);
        ((QMUIAlphaImageButton) findCachedView(ViewIds.tab3)).setImageResource(R.mipmap.tab3_nor);
    }
    private final void initAds() {
        if (!AppConfig.closeAd) {
            if (AppConfig.vacation == 2) {
                InterstitialAdManager ins = InterstitialAdManager.getInstance();
                ins.init(this);
                ins.setAutoShow(false);
            }
            loadBanner((FrameLayout) findCachedView(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupPager();
        initAds();
    }


    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void viewonclick(View view) {
        this.resetTabIcons();
        if (view == (QMUIAlphaImageButton) findCachedView(ViewIds.tab1)) {
            ((QMUIAlphaImageButton) findCachedView(ViewIds.tab1)).setImageResource(R.mipmap.tab1_sel);
            ((QMUIViewPager) findCachedView(ViewIds.pager)).setCurrentItem(0);
        } else if (view == (QMUIAlphaImageButton) findCachedView(ViewIds.tab2)) {
            ((QMUIAlphaImageButton) findCachedView(ViewIds.tab2)).setImageResource(R.mipmap.tab2_sel);
            ((QMUIViewPager) findCachedView(ViewIds.pager)).setCurrentItem(1);
        } else if (view == (QMUIAlphaImageButton) findCachedView(ViewIds.tab3)) {
            ((QMUIAlphaImageButton) findCachedView(ViewIds.tab3)).setImageResource(R.mipmap.tab3_sel);
            ((QMUIViewPager) findCachedView(ViewIds.pager)).setCurrentItem(2);
        }
    }
}
