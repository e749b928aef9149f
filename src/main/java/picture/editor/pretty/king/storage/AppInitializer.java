package picture.editor.pretty.king.storage;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import picture.editor.pretty.king.entity.ApiConfig;
import rxhttp.RxHttpPlugins;

/** Sets up the HTTP client; the system property api.baseUrl points it at another config server. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttpPlugins.init(client);
        RxHttpPlugins.setBaseUrl(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
