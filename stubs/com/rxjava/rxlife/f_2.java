// Stands in for an RxHttp + RxLife observable: a GET of System.getProperty("config.api.url") + path + query
// on a background thread, the JSON body parsed with Gson, the result delivered on the main thread unless
// the bound lifecycle owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class f_2<T> {
    private static final int TIMEOUT_MS = 10000;

    private final String path;
    private final String query;
    private final Class<T> type;
    private h_2 life;

    public f_2(String path, String query, Class<T> type) {
        this.path = path;
        this.query = query;
        this.type = type;
    }

    public f_2<T> g(h_2 life) {
        this.life = life;
        return this;
    }

    public void a(g.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = fetch();
                main.post(() -> {
                    if (alive()) {
                        observer.g(value);
                        observer.a();
                    }
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (alive()) {
                        observer.onError(t);
                    }
                });
            }
        }, "config-request").start();
    }

    private boolean alive() {
        return life == null || life.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private T fetch() throws IOException {
        String base = System.getProperty("config.api.url");
        if (base == null) {
            throw new IOException("config.api.url is not set");
        }
        URL url = new URL(base + path + (query.isEmpty() ? "" : "?" + query));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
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
}
