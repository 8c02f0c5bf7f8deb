// A stand-in for the app's backend, which is not available here. It answers the calls the app
// makes (agreement, device and ad reports, version check, APK download) from the files beside
// this source, on https://127.0.0.1:443, and keeps every request for tests to read.
package backend;

import com.google.gson.*;
import java.io.*;
import java.net.InetAddress;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.*;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.*;
import okio.Buffer;

public final class BackendServer {
    static final Path DIR = Path.of(System.getProperty("backend.dir", "stubs/backend"));

    public static final class Received {
        public final String route, authorization, body, path;

        Received(String route, String authorization, String body, String path) {
            this.route = route; this.authorization = authorization; this.body = body; this.path = path;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, BlockingQueue<Received>> kept = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private volatile String versionNo, forceStatus, versionBody;

    public static BackendServer start() throws IOException {
        BackendServer b = new BackendServer();
        JsonObject v = new Gson().fromJson(read("version.json"), JsonObject.class);
        b.publish(v.get("versionNo").getAsString(), v.get("forceStatus").getAsString());
        b.server.setProtocols(List.of(Protocol.HTTP_1_1));
        b.server.useHttps(sslContext().getSocketFactory(), false);
        b.server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                try { return b.answer(r); } catch (IOException e) { throw new UncheckedIOException(e); }
            }
        });
        b.server.start(InetAddress.getByName("127.0.0.1"), 443);
        return b;
    }

    public void shutdown() throws IOException { server.shutdown(); }

    public Received take(String route, long timeoutMillis) throws InterruptedException {
        return queue(route).poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public int count(String route) {
        AtomicInteger n = counts.get(route);
        return n == null ? 0 : n.get();
    }

    public void publish(String versionNo, String forceStatus) {
        this.versionNo = versionNo; this.forceStatus = forceStatus; versionBody = null;
    }

    /** Answers the version check with this body as it is, until the next publish. */
    public void publishBody(String body) { versionBody = body; }

    private BlockingQueue<Received> queue(String route) {
        return kept.computeIfAbsent(route, k -> new LinkedBlockingQueue<>());
    }

    private MockResponse answer(RecordedRequest r) throws IOException {
        String host = String.valueOf(r.getHeader("Host")).replaceFirst(":\\d+$", "");
        HttpUrl url = HttpUrl.get("http://x" + r.getPath());
        String path = url.encodedPath().replaceFirst("^//", "/");
        String route = url.queryParameter("route");
        MockResponse answer;
        if (host.equals("api.example") && path.equals("/addons/yun_shop/api.php") && route != null) {
            if (route.equals("test.xieyi")) answer = ok(new JsonPrimitive(read("agreement.html")));
            else if (route.equals("test.postDevice")) answer = ok(new JsonArray());
            else if (route.equals("test.userAdUserLog")) answer = ok(new JsonPrimitive("ok"));
            else answer = envelope(0, "unknown route", JsonNull.INSTANCE);
        } else if (host.equals("api.app.example") && path.equals("/app/common/version/info")
                && "1".equals(url.queryParameter("type"))) {
            route = "version";
            JsonObject v = new JsonObject();
            v.addProperty("versionNo", versionNo);
            v.addProperty("forceStatus", forceStatus);
            answer = versionBody != null ? new MockResponse().setBody(versionBody) : ok(v);
        } else if (host.equals("www.pgyer.com") && path.startsWith("/app/install/")) {
            route = "apk";
            byte[] apk = Files.readAllBytes(DIR.resolve("app-release.apk"));
            answer = new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive");
            if (r.getMethod().equals("HEAD")) answer.setHeader("Content-Length", apk.length);
            else answer.setBody(new Buffer().write(apk));
        } else {
            route = host + path;
            answer = new MockResponse().setResponseCode(404);
        }
        Received got = new Received(route, r.getHeader("Authorization"), r.getBody().readUtf8(), r.getPath());
        System.out.println("backend: " + got.route + " Authorization=" + got.authorization + " body=" + got.body);
        counts.computeIfAbsent(route, k -> new AtomicInteger()).incrementAndGet();
        queue(route).add(got);
        return answer;
    }

    private static MockResponse ok(JsonElement data) { return envelope(1, "ok", data); }

    private static MockResponse envelope(int result, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    static String read(String name) throws IOException {
        return Files.readString(DIR.resolve(name));
    }

    /** Under Robolectric Conscrypt is the first provider: the server's context must be Conscrypt's too. */
    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(DIR.resolve("backend.p12").toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, "backend".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "backend".toCharArray());
            Provider conscrypt = null;
            try {
                conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            } catch (Throwable absent) { /* use the default provider */ }
            SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
