// Stand-in for the RxHttp library: a small working replacement written for this app, only the members the app calls.
package rxhttp.wrapper.param;

public final class RxHttp {
    private RxHttp() {}

    /** A form POST to {@code url} (relative urls are resolved against RxHttpPlugins' base URL). */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }
}
