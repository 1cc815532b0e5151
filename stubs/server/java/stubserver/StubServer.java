// Stand-in for the school's server: a plain HTTP server on loopback answering the app's API.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every call is a POST with a JSON body, answered with HTTP 200 and the app's BaseBean envelope
 * {Code, Message, Target, PagerInfo}. Unknown paths get HTTP 404.
 *
 * <p>In a test: {@code StubServer s = new StubServer(0); s.start(); ... s.baseUrl() ... s.stop();}
 * Standalone: {@code java -cp <classes>:<gson.jar>:stubs/server stubserver.StubServer [port] [seed.json]}
 */
public final class StubServer {

    private final HttpServer http;
    private final Routes routes = new Routes();
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private ExecutorService executor;
    private PrintStream log;

    public StubServer(int port) throws IOException {
        this(port, loadSeed(null));
    }

    public StubServer(int port, String seedJson) throws IOException {
        store = new Store(seedJson);
        AreaApi.register(routes);
        AccountApi.register(routes);
        SchoolApi.register(routes);
        MenuApi.register(routes);
        HomeApi.register(routes);
        EvaluationApi.register(routes);
        PreviewApi.register(routes);
        GrowthApi.register(routes);
        SettingApi.register(routes);
        ScanApi.register(routes);
        FileApi.register(routes);
        AttendanceApi.register(routes);
        HomeworkApi.register(routes);
        MessageApi.register(routes);
        ManageApi.register(routes);
        ExchangeApi.register(routes);
        ElectiveApi.register(routes);
        ParentApi.register(routes);
        HonorApi.register(routes);
        ExamApi.register(routes);
        ZoneApi.register(routes);
        NoticeApi.register(routes);
        SurveyApi.register(routes);
        PlanApi.register(routes);
        CommentApi.register(routes);
        AssistantApi.register(routes);
        ReportCenterApi.register(routes);
        ReportChartApi.register(routes);
        GrowthReportApi.register(routes);
        ReportTotalApi.register(routes);
        StageRecordApi.register(routes);
        QuestionnaireApi.register(routes);
        TeacherEvaluationApi.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public void start() {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        http.stop(0);
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The stores, for a test to arrange data or check what a call stored. */
    public Store store() {
        return store;
    }

    /** Ends every login session: the next call answers Code -1 and the app refreshes its token. */
    public void expireTokens() {
        store.sessions.expireAll();
    }

    /** Prints one line per call to the given stream (null for silence). */
    public void setLog(PrintStream log) {
        this.log = log;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String bodyText = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] file;
                synchronized (store) {
                    file = store.file(path);
                }
                if (file != null) {
                    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
            }
            Routes.Route route = routes.find(path);
            if (route == null) {
                System.err.println("stubserver: no endpoint " + exchange.getRequestMethod() + " " + path);
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("Code", 404);
                envelope.put("Message", "接口不存在: " + path);
                send(exchange, 404, envelope);
                return;
            }
            Map<String, Object> envelope;
            synchronized (store) {
                envelope = answer(route, new Req(path, bodyText, exchange.getRequestHeaders(), store, baseUrl()));
            }
            if (log != null) {
                log.println("stubserver: " + path + " -> " + envelope.get("Code"));
            }
            send(exchange, 200, envelope);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("Code", 500);
            envelope.put("Message", "服务器异常");
            send(exchange, 500, envelope);
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(Routes.Route route, Req req) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            req.session = store.sessions.find(req.token());
            if (route.needsToken && (req.session == null || store.account(req.session.userId) == null)) {
                throw Fail.expired();
            }
            Object result = route.handler.handle(req);
            envelope.put("Code", 0);
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                envelope.put("Message", reply.message != null ? reply.message : "成功");
                envelope.put("Target", reply.target);
                if (reply.pagerInfo != null) {
                    envelope.put("PagerInfo", reply.pagerInfo);
                }
            } else {
                envelope.put("Message", "成功");
                envelope.put("Target", result);
            }
        } catch (Fail fail) {
            envelope.put("Code", fail.code);
            envelope.put("Message", fail.getMessage());
        }
        return envelope;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The seed: the given file; else the system property stubserver.seed; else seed.json on the
     * classpath; else stubs/server/seed.json below the working directory.
     */
    static String loadSeed(String file) throws IOException {
        if (file == null) {
            file = System.getProperty("stubserver.seed");
        }
        if (file == null) {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json")) {
                if (in != null) {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
            file = "stubs/server/seed.json";
        }
        Path path = Paths.get(file);
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, loadSeed(args.length > 1 ? args[1] : null));
        server.setLog(System.out);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stubserver listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }
}
