package picture.editor.pretty.king.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import picture.editor.pretty.king.R;
import picture.editor.pretty.king.base.BaseActivity;
import picture.editor.pretty.king.entity.AdConfigModel;
import picture.editor.pretty.king.ui.AdBaseActivity;
import picture.editor.pretty.king.ui.AdManager;
import picture.editor.pretty.king.ui.AppConfig;
import picture.editor.pretty.king.ui.ScreenUtil;

public class LauncherActivity extends    BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private int retryCount=1;
private TTAdNative adNative;
    private void startMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void requestAppConfig() {
        RxHttpFormParam req = RxHttp.postForm("api/queryConfigByKey");
        req.add("key", "picture.editor.pretty.king");
        req.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> appConfigMap = model.getObj();
                    if (appConfigMap != null) {
                        AppConfig.setAppName(appConfigMap.get("appName"));
                        AppConfig.setHuawei(appConfigMap.get("huawei"));
                        AppConfig.setVivo(appConfigMap.get("vivo"));
                        AppConfig.setXiaomi(appConfigMap.get("xiaomi"));
                        AppConfig.setOppo(appConfigMap.get("oppo"));
                        AppConfig.setThree(appConfigMap.get("three"));
                        String channel = getString(R.string.channel);
                        //华为、vivo渠道在closeAd不为-1时以closeAd为准，其余渠道按配置中的渠道版本判断
                        boolean closeAda = model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)
                                ? "1.1".equalsIgnoreCase(appConfigMap.get(getString(R.string.channel)))
                                : model.getCloseAd() == 1;
                        AppConfig.closeAd = closeAda;
                        int days = model.getVacation();
                        AppConfig.vacation = days;
                        if ("0".equals(appConfigMap.get("status"))) {
                            AppConfig.vacation = 0;
                        }

                        String meizu= appConfigMap.get("meizu");
                        if("1".equals(meizu)){
                            AppConfig.vacation=  1;
                        }else if ("2".equals(meizu)){
                            AppConfig.vacation= 2;
                        }
                        String ba  = appConfigMap.get("baidu");
                        if (!TextUtils.isEmpty(ba)) {
                            try {
                                AdBaseActivity.adTimeoutMs = Integer.parseInt(ba) * 60 * 1000; //分钟转毫秒
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.closeAd = (model.getCloseAd() == 1);
                    }
                } else {
                    AppConfig.closeAd = (model.getCloseAd() == 1);
                }
                proceedAfterConfig();
            }

            @Override
            public void onError(Throwable e) {
                if(retryCount>2){
                    proceedAfterConfig();
                }else {
                    retryCount++;
                    requestAppConfig();
                }
            }
        });
    }

    private void requestAdConfig() {
        RxHttpFormParam req = RxHttp.postForm("api/queryConfigByKey");
        req.add("key", AppConfig.getConfigKey());
        req.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> appConfigMap = model.getObj();
                    if (appConfigMap != null) {
                        String daystr = (String) appConfigMap.get("status");

                        if ("0".equals(daystr)
                                && "1.1".equalsIgnoreCase(appConfigMap.get(getString(R.string.channel)))) {
                            AppConfig.closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            //华为、vivo渠道在closeAd不为-1时以closeAd为准，其余渠道按配置中的渠道版本判断
                            boolean closeAda = model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)
                                    ? "1.1".equalsIgnoreCase(appConfigMap.get(getString(R.string.channel)))
                                    : model.getCloseAd() == 1;
                            AppConfig.closeAd = closeAda;
                        }
                        int days = model.getVacation();
                        AppConfig.vacation = days;
                        if ("0".equals(daystr)) {
                            AppConfig.vacation = 0;
                        }

                        String meizu = appConfigMap.get("meizu");
                        if("1".equals(meizu)){
                            AppConfig.vacation=  1;
                        }else if ("2".equals(meizu)){
                            AppConfig.vacation= 2;
                        }
                        String ba  = appConfigMap.get("baidu");
                        if (!TextUtils.isEmpty(ba)) {
                            try {
                                AdBaseActivity.adTimeoutMs = Integer.parseInt(ba) * 60 * 1000; //分钟转毫秒
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.closeAd = (model.getCloseAd() == 1);
                    }

                } else {
                    AppConfig.closeAd = (model.getCloseAd() == 1);
                }
                proceedAfterConfig();
            }
            @Override
            public void onError(Throwable e) {
                if(retryCount>2){
                    proceedAfterConfig();
                }else {
                    retryCount++;
                    requestAdConfig();
                }
            }
        });
    }

    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            AppConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }
/**
 * umeng初始化
 */
private void initUmengSdk() {
    UMConfigure.init(
            this,    AppConfig.umengAppKey,
            getString(R.string.channel),
            UMConfigure.DEVICE_TYPE_PHONE,
            "" );
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
}
    private void initAdSdk() {
        if(!AppConfig.closeAd) {
            initUmengSdk();
            Log.i("广告TAG","开始初始化");
          if(TTAdSdk.isInitSuccess()){
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            }else{
              AdManager.initSdk(new TTAdSdk.InitCallback() {
                  @Override
                  public void fail(int code, String msg) {
                      Log.i("广告TAG","初始化失败");
                      AppConfig.closeAd = true;

                      startMainActivity();
                  }

                  @Override
                  public void success() {
                      Log.i("广告TAG","初始化成功");
                      loadSplashAd();
                  }
              });
            }

        }else{
            startMainActivity();
        }
    }

    private boolean useHalfSizeAd = false;
    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float expressViewAcceptedWidth = ScreenUtil.getWidthDp(this);
        int width = ScreenUtil.getWidthPx(this);
        int height = ScreenUtil.getHeightPx(this);
        float expressViewAcceptedHeight = ScreenUtil.getHeightDp(this,height);
        if(useHalfSizeAd) {
            expressViewAcceptedHeight = expressViewAcceptedHeight * 4f / 5f;
            height = (int) (height*4/5f);
        }
        adNative = AdManager.getTtAdManager().createAdNative(LauncherActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())  //穿山甲开屏ID
                .setExpressViewAcceptedSize(expressViewAcceptedWidth,expressViewAcceptedHeight)
                .setImageAcceptedSize(width, height)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String msg) {
                Log.d("广告TAG",msg+"");
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG","开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null && mSplashContainer!=null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    //显示开屏广告
                    mSplashContainer.setVisibility(View.VISIBLE);

                    if (AppConfig.closeAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                     startMainActivity();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG","onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG","onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG","onAdTimeOver");
                        startMainActivity();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                    });
                }
            }
        },3000);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {finish();return;
        }
        AdBaseActivity.lastLaunchTime = 0;
        AdBaseActivity.launchedFromSplash = true;
        if ("1".equals(AppConfig.getConfigKey())) {
            requestAppConfig();
        } else {
            if (!TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
                requestAdConfig();
            } else {
                requestAppConfig();
            }
        }
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onDestroy() {
        if(mSplashContainer!=null)mSplashContainer.removeAllViews();

        super.onDestroy();
    }
}
