// Stands in for RxHttp's GET request builder: collects query parameters; asClass gives an RxJava Observable
// that, on the io scheduler, GETs System.getProperty("config.api.url") + path + query and parses the JSON
// body with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttpNoBodyParam {
    private static final int TIMEOUT_MS = 10000;

    private final String path;
    private final StringBuilder query = new StringBuilder();

    RxHttpNoBodyParam(String path) {
        this.path = path;
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(key)).append('=').append(encode(String.valueOf(value)));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> fetch(type)).subscribeOn(Schedulers.io());
    }

    private <T> T fetch(Class<T> type) throws IOException {
        String base = System.getProperty("config.api.url");
        if (base == null) {
            throw new IOException("config.api.url is not set");
        }
        URL url = new URL(base + path + (query.length() == 0 ? "" : "?" + query));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            // Only status 200 passes; RxHttp treats any 2xx response as a success.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                T value = new Gson().fromJson(reader, type);
                if (value == null) {
                    throw new IOException("empty body from " + url);
                }
                return value;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
