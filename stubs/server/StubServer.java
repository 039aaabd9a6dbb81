// Stands in for the app's two remote services: the ad-config API (api/queryConfigByKey) and the Xiaomi
// weather API (wtr-v3/weather/all). Usage: java StubServer.java PORT WEATHER_FILE CONFIG_FILE (PORT 0 = any).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String CELSIUS = "{\"unit\":\"\u2103\",";

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String body = null;
                if (path.equals("/api/queryConfigByKey")) {
                    body = config(load(Path.of(args[2])), query.getOrDefault("key", ""));
                } else if (path.equals("/wtr-v3/weather/all")) {
                    String code = query.getOrDefault("locationKey", "").replaceFirst("^weathercn:", "");
                    Properties weather = load(Path.of(args[1]));
                    if (!code.isEmpty() && weather.getProperty(code + ".temperature") != null) {
                        body = weather(weather, code + ".");
                    }
                }
                send(exchange, body == null ? 404 : 200, body == null ? "{\"status\":404}" : body);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                send(exchange, 500, "{\"status\":500}");
            }
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.out.flush();
    }

    private static String config(Properties config, String key) {
        Map<String, String> answers = new TreeMap<>();
        for (String name : config.stringPropertyNames()) {
            if (name.startsWith(key + ".")) {
                answers.put(name.substring(key.length() + 1), config.getProperty(name));
            }
        }
        if (answers.isEmpty()) {
            return "{\"code\":404,\"msg\":\"unknown key\"}";
        }
        StringJoiner obj = new StringJoiner(",", "{\"code\":200,\"obj\":{", "}}");
        answers.forEach((name, value) -> obj.add(str(name) + ":" + str(value)));
        return obj.toString();
    }

    private static String weather(Properties w, String c) {
        String pub = str(w.getProperty(c + "pubTime", ""));
        List<String> aqi = new ArrayList<>();
        for (String pair : items(w.getProperty(c + "aqi", ""))) {
            String[] kv = pair.split(":", 2);
            aqi.add(str(kv[0]) + ":" + str(kv.length > 1 ? kv[1] : ""));
        }
        aqi.add("\"pubTime\":" + pub);
        String[] daily = (w.getProperty(c + "daily", "") + ",").split(",", -1);
        List<String> temperatures = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (String pair : items(w.getProperty(c + "hourly", ""))) {
            String[] tw = pair.split(":", 2);
            temperatures.add(number(tw[0]));
            codes.add(number(tw.length > 1 ? tw[1] : "0"));
        }
        return "{\"current\":{"
                + "\"temperature\":" + CELSIUS + "\"value\":" + str(w.getProperty(c + "temperature", "")) + "},"
                + "\"feelsLike\":" + CELSIUS + "\"value\":" + str(w.getProperty(c + "feelsLike", "")) + "},"
                + "\"humidity\":{\"unit\":\"%\",\"value\":" + str(w.getProperty(c + "humidity", "")) + "},"
                + "\"weather\":" + str(w.getProperty(c + "weather", "")) + ",\"pubTime\":" + pub + "},"
                + (w.getProperty(c + "aqi") == null ? "" : "\"aqi\":{" + String.join(",", aqi) + "},")
                + "\"forecastDaily\":{\"temperature\":" + CELSIUS + "\"value\":[{\"from\":" + str(daily[1].trim())
                + ",\"to\":" + str(daily[0].trim()) + "}]}},"
                + "\"forecastHourly\":{\"temperature\":" + CELSIUS + "\"pubTime\":" + pub
                + ",\"value\":[" + String.join(",", temperatures) + "]},"
                + "\"weather\":{\"pubTime\":" + pub + ",\"value\":[" + String.join(",", codes) + "]}}}";
    }

    private static String[] items(String list) {
        return list.isBlank() ? new String[0] : list.trim().split("\\s*,\\s*");
    }

    /** A JSON number; a bad value in the data file fails the request instead of sending broken JSON. */
    private static String number(String text) {
        Double.parseDouble(text.trim());
        return text.trim();
    }

    private static String str(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return params;
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
