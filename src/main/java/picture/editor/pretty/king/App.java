package picture.editor.pretty.king;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import com.zero.magicshow.common.utils.MagicParams;

import org.litepal.LitePal;

import picture.editor.pretty.king.storage.AppInitializer;
import picture.editor.pretty.king.storage.FileUtils;
import picture.editor.pretty.king.ui.AppConfig;

@SuppressLint("SdCardPath")
public class App extends Application {
    private static final String TAG = App.class.getSimpleName();

    private void log(String... msgs) {
        StringBuilder stringBuilder = new StringBuilder();
        if (msgs != null && msgs.length > 0) {
            for (String string : msgs) {
                stringBuilder.append(string);
            }
        }
        Log.d(TAG, stringBuilder.toString());
    }

    public String getCacheTempPath2() {
        final String pathStr = "/data/data/" + sInstance.getPackageName() + "/cache/temp";
        log("getCacheTempPath(): ", pathStr, FileUtils.getPathInfo(pathStr));
        return pathStr;
    }

    public String getImgPath2() {
        final String pathStr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R
                .string.app_name);
        log("getImgPath(): ", pathStr, FileUtils.getPathInfo(pathStr));
        return pathStr;
    }


    private static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppInitializer.init(this);
        LitePal.initialize(this);
        MagicParams.context = this;
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }

    public static App getContext() {
        return sInstance;
    }
}
