// Stands in for RxHttp's GET request builder: collects query parameters, then hands the request to the
// RxLife-style f_2 that runs it.
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class r {
    private final String path;
    private final StringBuilder query = new StringBuilder();

    r(String path) {
        this.path = path;
    }

    public r q(String key, Object value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(key)).append('=').append(encode(String.valueOf(value)));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(path, query.toString(), type);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
