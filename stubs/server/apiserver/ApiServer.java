// Stand-in for the app's API server (the real one cannot be had here). A small working server on
// the JDK's com.sun.net.httpserver, listening on 127.0.0.1; its photographers and albums come from
// api-data.json beside it (on the classpath). It answers GET /v1/photos, GET /v1/photographers/{uid},
// POST and GET /v1/favour/{photoId}, and serves the images its answers name as solid-colour PNGs
// under /img/{key}/{w}x{h}.png. Started by the tests and the start command.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

    static class Album {
        JSONObject photographer;
        String title;
        int postdate;
        List<String> photoIds = new ArrayList<String>();
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final Map<String, JSONObject> photographers = new HashMap<String, JSONObject>();
    private final List<Album> albums = new ArrayList<Album>();
    private final Map<String, Integer> favours = new ConcurrentHashMap<String, Integer>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private volatile CountDownLatch gate = new CountDownLatch(0);

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            load();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                }
            }
        });
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int favourCount(String photoId) {
        Integer n = favours.get(photoId);
        return n == null ? 0 : n;
    }

    /** The API requests received so far, as "METHOD /path?query" (images left out). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    /** Holds every API answer until release(), so a test sees the screen while the app waits. */
    public void hold() {
        gate = new CountDownLatch(1);
    }

    public void release() {
        gate.countDown();
    }

    private void load() throws IOException, JSONException {
        InputStream in = ApiServer.class.getResourceAsStream("api-data.json");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        JSONArray list = new JSONObject(out.toString("UTF-8")).getJSONArray("photographers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            photographers.put(p.getString("uid"), p);
            JSONArray as = p.getJSONArray("albums");
            for (int j = 0; j < as.length(); j++) {
                // [title, postdate, photo count, favours of its cover]
                JSONArray a = as.getJSONArray(j);
                Album album = new Album();
                album.photographer = p;
                album.title = a.getString(0);
                album.postdate = a.getInt(1);
                for (int k = 0; k < a.getInt(2); k++) {
                    String id = p.getString("uid") + "-" + j + "-" + k;
                    album.photoIds.add(id);
                    favours.put(id, k == 0 ? a.getInt(3) : 0);
                }
                albums.add(album);
            }
        }
    }

    private void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = params(ex);
        if (path.startsWith("/v1/")) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            gate.await();
        }
        if (path.equals("/v1/photos")) {
            json(ex, ok(photos(q)));
        } else if (path.startsWith("/v1/photographers/")) {
            JSONObject p = photographers.get(path.substring("/v1/photographers/".length()));
            json(ex, p == null ? error(404) : ok(detail(p)));
        } else if (path.startsWith("/v1/favour/")) {
            String id = path.substring("/v1/favour/".length());
            // The uid parameter must name the photo's photographer.
            if (!favours.containsKey(id) || !id.startsWith(q.get("uid") + "-")) {
                json(ex, error(404));
                return;
            }
            synchronized (favours) {
                int n = favourCount(id) + ("POST".equals(ex.getRequestMethod()) ? 1 : -1);
                favours.put(id, Math.max(0, n));
            }
            json(ex, ok(new JSONObject().put("favour_count", favourCount(id))));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            image(ex, path);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private JSONArray photos(Map<String, String> q) throws JSONException {
        String city = q.get("city");
        String uid = q.get("photographer_uid");
        final String sort = q.containsKey("sort") ? q.get("sort") : "auto";
        List<Album> list = new ArrayList<Album>();
        for (Album a : albums) {
            if (uid != null && !uid.equals(a.photographer.getString("uid"))) continue;
            if (city != null && city.length() > 0
                    && !trimCityName(city).equals(trimCityName(a.photographer.getString("city")))) continue;
            list.add(a);
        }
        Collections.sort(list, new Comparator<Album>() {
            @Override
            public int compare(Album x, Album y) {
                int c = 0;
                if (sort.equals("hottest")) {
                    c = favours(y) - favours(x);
                } else if (sort.equals("newcomer")) {
                    c = y.photographer.optInt("joined") - x.photographer.optInt("joined");
                }
                return c != 0 ? c : y.postdate - x.postdate;
            }
        });
        int size = q.containsKey("page_size") ? Integer.parseInt(q.get("page_size")) : 15;
        int index = q.containsKey("page_index") ? Integer.parseInt(q.get("page_index")) : 0;
        JSONArray data = new JSONArray();
        for (int i = index * size; i < Math.min(list.size(), (index + 1) * size); i++) {
            data.put(album(list.get(i)));
        }
        return data;
    }

    private int favours(Album a) {
        int sum = 0;
        for (String id : a.photoIds) sum += favourCount(id);
        return sum;
    }

    private JSONObject album(Album a) throws JSONException {
        JSONArray items = new JSONArray();
        for (String id : a.photoIds) items.put(photo(id));
        JSONObject p = a.photographer;
        JSONObject user = new JSONObject().put("uid", p.getString("uid")).put("name", p.getString("name"))
                .put("level", p.getInt("level")).put("portrait", portrait(p)).put("location", location(p));
        return new JSONObject().put("title", a.title).put("count", a.photoIds.size()).put("postdate", a.postdate)
                .put("photographer", user).put("cover", items.get(0)).put("items", items);
    }

    private JSONObject photo(String id) throws JSONException {
        int w = 360;
        int h = new int[] {240, 360, 480, 270}[(id.hashCode() & 0x7fffffff) % 4];
        return new JSONObject().put("id", id)
                .put("thumbnail_url", imageUrl(id, w, h)).put("origin_url", imageUrl(id, w * 2, h * 2))
                .put("thumbnail_width", w).put("thumbnail_height", h)
                .put("origin_width", w * 2).put("origin_height", h * 2);
    }

    private JSONObject detail(JSONObject p) throws JSONException {
        int favourCount = 0;
        int photoCount = 0;
        for (Album a : albums) {
            if (a.photographer != p) continue;
            favourCount += favours(a);
            photoCount += a.photoIds.size();
        }
        return new JSONObject().put("uid", p.getString("uid")).put("name", p.getString("name"))
                .put("level", p.getInt("level")).put("portrait", portrait(p))
                .put("favour_count", favourCount).put("photo_count", photoCount)
                .putOpt("contact", p.optJSONObject("contact")).put("location", location(p));
    }

    private JSONObject portrait(JSONObject p) throws JSONException {
        String key = "portrait-" + p.getString("uid");
        return new JSONObject().put("url", imageUrl(key, 512, 512)).put("small", imageUrl(key, 64, 64))
                .put("medium", imageUrl(key, 128, 128)).put("large", imageUrl(key, 256, 256));
    }

    private JSONObject location(JSONObject p) throws JSONException {
        return new JSONObject().put("province", p.getString("province")).put("city", p.getString("city"))
                .put("district", p.getString("district"));
    }

    private String imageUrl(String key, int w, int h) {
        return base + "/img/" + key + "/" + w + "x" + h + ".png";
    }

    /** /img/{key}/{w}x{h}.png: one solid colour per key, at the requested size (at most 2048). */
    private void image(HttpExchange ex, String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            String[] parts = path.substring(5, path.length() - 4).split("/");
            String[] size = parts[parts.length - 1].split("x");
            int w = Math.min(2048, Integer.parseInt(size[0]));
            int h = Math.min(2048, Integer.parseInt(size[1]));
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(((parts[0].hashCode() * 137 & 0x7fffffff) % 360) / 360f, 0.45f, 0.85f);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        send(ex, 200, "image/png", png);
    }

    /** The same rule as AppUtils.trimCityName. */
    static String trimCityName(String name) {
        if (name == null) return "";
        int n = name.length();
        if (name.endsWith("市") || name.endsWith("省") || name.endsWith("旗") || name.endsWith("盟")) {
            return name.substring(0, n - 1);
        } else if (name.endsWith("自治州")) {
            return name.substring(0, n - 3);
        } else if (name.endsWith("特别行政区")) {
            return name.substring(0, n - 5);
        }
        return name;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String body = out.toString("UTF-8");
            query = query == null ? body : query + "&" + body;
        }
        Map<String, String> map = new HashMap<String, String>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("error_code", 100).put("data", data);
    }

    private static JSONObject error(int code) throws JSONException {
        return new JSONObject().put("error_code", code).put("data", JSONObject.NULL);
    }

    private static void json(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
