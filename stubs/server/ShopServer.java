/*
 * Stand-in for the shop's REST backend: the server that both apps call through
 * cn.garberio.yimancang.model.api.HttpApi (consumer) and cn.garberio.zcyj.model.api.HttpApi
 * (merchant). That backend is not part of this project; this program answers from data files.
 *
 * Start:  java stubs/server/ShopServer.java PORT [DATA_DIR]
 *   Binds 127.0.0.1:PORT. DATA_DIR defaults to stubs/server/data under the working directory,
 *   or to ./data when started from inside stubs/server.
 * Answers: METHOD /a/b/c -> DATA_DIR/METHOD/a/b/c.json, sent as is. A directory or file named "_"
 *   ("_/" or "_.json") matches any one path segment; an exact name wins over "_". The query string
 *   is not used for matching; HEAD uses the GET files. No file: GET answers 404
 *   {"code":404,...}, any other method answers {"code":200,"message":"ok"}.
 * Log: one line per request on stdout: method, path, query, body, status and the file answered.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ShopServer {
    static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    static Path dataDir;

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubs/server/ShopServer.java PORT [DATA_DIR]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        dataDir = args.length == 2 ? Path.of(args[1])
                : Files.isDirectory(Path.of("stubs/server/data")) ? Path.of("stubs/server/data") : Path.of("data");
        if (!Files.isDirectory(dataDir)) {
            System.err.println("no data folder: " + dataDir.toAbsolutePath());
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ShopServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        OUT.println("ShopServer on http://127.0.0.1:" + port + "/ answering from " + dataDir.toAbsolutePath().normalize());
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean head = method.equals("HEAD");
            Path file = find(dataDir.resolve(head ? "GET" : method), segments(path), 0);
            int status = 200;
            byte[] answer;
            if (file != null) {
                answer = Files.readAllBytes(file);
            } else if (method.equals("GET") || head) {
                status = 404;
                answer = ("{\"code\":404,\"message\":\"no data file for " + method + " " + jsonEscape(path) + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                answer = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            }
            OUT.println(method + " " + path + " query=" + (query == null ? "-" : query)
                    + " body=" + (body.isEmpty() ? "-" : body.replace("\r", "").replace("\n", "\\n"))
                    + " -> " + status + " " + (file == null ? "(no file)" : dataDir.relativize(file)));
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, head ? -1 : answer.length);
            if (!head) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(answer);
                }
            }
        } catch (RuntimeException e) {
            OUT.println("error: " + e);
            throw e;
        }
    }

    /** Non-empty path segments; null if one of them could leave the data folder. */
    static List<String> segments(String path) {
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.equals(".") || s.equals("..") || s.contains("\\") || s.indexOf('\0') >= 0) return null;
            segs.add(s);
        }
        return segs;
    }

    /** Finds the data file for segs[i..] under dir; exact names first, then "_". */
    static Path find(Path dir, List<String> segs, int i) {
        if (segs == null || segs.isEmpty() || !Files.isDirectory(dir)) return null;
        boolean last = i == segs.size() - 1;
        for (String name : new String[] {segs.get(i), "_"}) {
            Path p = dir.resolve(last ? name + ".json" : name);
            if (last && Files.isRegularFile(p)) return p;
            if (!last && Files.isDirectory(p)) {
                Path found = find(p, segs, i + 1);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String jsonEscape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }
}
