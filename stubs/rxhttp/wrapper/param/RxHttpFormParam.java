// Stand-in for the RxHttp library: a small working replacement written for this app, only the members the app calls.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/** Collects form fields; asClass() POSTs them on the io scheduler and parses the JSON reply with Gson. */
public class RxHttpFormParam {
    private static final Gson GSON = new Gson();
    private final String url;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(final Class<T> type) {
        return Observable.fromCallable(() -> execute(type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Class<T> type) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder().url(resolve()).post(form.build()).build();
        try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            T result = GSON.fromJson(body.string(), type);
            if (result == null) throw new IOException("empty body from " + request.url());
            return result;
        }
    }

    private HttpUrl resolve() throws IOException {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) return absolute;
        HttpUrl base = HttpUrl.parse(RxHttpPlugins.getBaseUrl());
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) throw new IOException("cannot resolve url '" + url + "' against base '" + RxHttpPlugins.getBaseUrl() + "'");
        return resolved;
    }
}
