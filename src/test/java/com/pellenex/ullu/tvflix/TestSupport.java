package com.pellenex.ullu.tvflix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What several tests share: waiting for background work, and serving files from this machine. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper (moving its clock on) while background work runs, until the condition holds or 10 s have passed. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Serves the contents of files (read at each request, so a test may change them) at their paths on
     * localhost, 404 elsewhere; port 0 takes a free port. Counts the requests per path into hits (if given).
     */
    public static HttpServer serve(int port, Map<String, String> files, Map<String, Integer> hits) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (hits != null) {
                hits.merge(path, 1, Integer::sum);
            }
            String body = files.get(path);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The files of a directory by their paths ("/name"), for serve. */
    public static Map<String, String> files(String directory) throws IOException {
        Map<String, String> files = new HashMap<>();
        for (File file : new File(directory).listFiles()) {
            files.put("/" + file.getName(), Files.readString(file.toPath()));
        }
        return files;
    }
}
