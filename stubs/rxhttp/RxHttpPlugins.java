// Stand-in for the RxHttp library: a small working replacement written for this app, only the members the app calls.
package rxhttp;

import okhttp3.OkHttpClient;

/** Global OkHttp client and base URL used by {@link rxhttp.wrapper.param.RxHttp}. */
public final class RxHttpPlugins {
    private static volatile OkHttpClient client;
    private static volatile String baseUrl = "";

    private RxHttpPlugins() {}

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (RxHttpPlugins.class) {
                if (client == null) client = new OkHttpClient();
                c = client;
            }
        }
        return c;
    }
}
