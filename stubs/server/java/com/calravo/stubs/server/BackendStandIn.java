package com.calravo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/*
 * Stand-in for the app's backend (not available here): an HTTP server on 127.0.0.1 that answers
 * the calls the app's request classes make (each registered by SettingsCalls, AccountCalls,
 * ListingCalls, AdsCalls or NotificationCalls) under <api>MarketplaceService.svc/NAME and
 * <api>MarketService.svc/NAME, from the data files stubs/server/data/*.json, whose top-level
 * entries are joined (System property "calravo.server.data" overrides the folder), kept in memory
 * while it runs. Point the app at it
 * with the System property "calravo.api" = baseUrl(). It also serves the images and pages its data
 * names: GET /img/NAME.png|jpg (an image stored under that name, e.g. an uploaded photo, else a
 * small solid-colour image, colour from the name) and GET
 * /page/NAME (a small HTML page). Links in the data written as "{base}" get this server's base URL
 * in every answer. Each request is logged to System.out with the prefix "[backend]".
 */
public class BackendStandIn {

    static final String MP = "MarketplaceService.svc";
    static final String MS = "MarketService.svc";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final Set<String> failing = Collections.synchronizedSet(new HashSet<String>());

    /** The data file's content; handlers read and change it under this object's lock. */
    final JsonObject data;
    /** The data files' Settings, for resetSettings. */
    private final JsonObject seedSettings;

    private BackendStandIn(int port) throws IOException {
        data = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(
                Paths.get(System.getProperty("calravo.server.data", "stubs/server/data")), "*.json")) {
            for (Path file : files) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        seedSettings = data.getAsJsonObject("Settings").deepCopy();
        SettingsCalls.register(this);
        ListingCalls.register(this);
        AccountCalls.register(this);
        NotificationCalls.register(this);
        AdsCalls.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port (0 = a free one). */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn backend = new BackendStandIn(port);
            System.out.println("[backend] listening on " + backend.baseUrl());
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's "calravo.api" setting: http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Changes the settings version (call 1) so the app reloads its settings; returns the new one. */
    public synchronized int bumpSettingsVersion() {
        int version = data.get("SettingsVersion").getAsInt() + 1;
        data.addProperty("SettingsVersion", version);
        return version;
    }

    /** Sets AppSettings.CurrentAppVersion in both languages; a changed setting bumps the version. */
    public synchronized void setCurrentAppVersion(String version) {
        for (String language : new String[] {"EN", "AR"}) {
            data.getAsJsonObject("Settings").getAsJsonObject(language).getAsJsonObject("AppSettings")
                    .addProperty("CurrentAppVersion", version);
        }
        bumpSettingsVersion();
    }

    /**
     * Test hook: sets the AppSettings value at PATH (dot-separated, e.g. "CarSalesSettings.MainSponsorMode")
     * in both languages; a changed setting bumps the version.
     */
    public synchronized void setAppSetting(String path, String value) {
        for (String language : new String[] {"EN", "AR"}) {
            JsonObject object = data.getAsJsonObject("Settings").getAsJsonObject(language).getAsJsonObject("AppSettings");
            String[] names = path.split("\\.");
            for (int i = 0; i < names.length - 1; i++) {
                object = object.getAsJsonObject(names[i]);
            }
            object.addProperty(names[names.length - 1], value);
        }
        bumpSettingsVersion();
    }

    /** Test hook: while on, the call NAME (e.g. "SaleCarsData") fails with 500, as a server that is down does. */
    public void failing(String name, boolean on) {
        if (on) {
            failing.add(name);
        } else {
            failing.remove(name);
        }
    }

    /** Test hook: back to the data files' settings (bumping the version). */
    public synchronized void resetSettings() {
        data.add("Settings", seedSettings.deepCopy());
        bumpSettingsVersion();
    }

    /** Test hook: the entry of the data list LIST whose FIELD is VALUE (e.g. an account by UserID) as JSON, or null. */
    public synchronized String entry(String list, String field, String value) {
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (value.equals(entry.getAsJsonObject().get(field).getAsString())) {
                return GSON.toJson(entry);
            }
        }
        return null;
    }

    void get(String service, String name, Handler handler) {
        handlers.put("GET " + service + "/" + name, handler);
    }

    void post(String service, String name, Handler handler) {
        handlers.put("POST " + service + "/" + name, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String body = read(exchange.getRequestBody());
            System.out.println("[backend] " + method + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + (body.length() > 400 ? body.substring(0, 400) + "..." : body)));
            String path = exchange.getRequestURI().getRawPath();
            if (method.equals("GET") && path.startsWith("/img/") && path.length() > 5) {
                reply(exchange, 200, path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "image/png",
                        image(Call.decode(path.substring(5))));
            } else if (method.equals("GET") && path.startsWith("/page/") && path.length() > 6) {
                reply(exchange, 200, "text/html; charset=utf-8", page(Call.decode(path.substring(6))));
            } else {
                String[] parts = path.substring(1).split("/", 3);
                Handler handler = parts.length < 2 ? null : handlers.get(method + " " + parts[0] + "/" + parts[1]);
                if (parts.length > 1 && failing.contains(parts[1])) {
                    reply(exchange, 500, "text/plain", "Failing".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (handler == null) {
                    reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Call call = new Call(method, parts[1], parts.length > 2 ? parts[2] : null,
                        exchange.getRequestURI().getRawQuery(), body);
                String json;
                synchronized (this) {
                    json = GSON.toJson(handler.answer(call)).replace("{base}", baseUrl());
                }
                reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.out.println("[backend] failed: " + e);
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Stores the bytes (e.g. an uploaded photo) as the image NAME, served as GET {base}img/NAME. */
    synchronized void storeImage(String name, byte[] bytes) {
        images.put(name, bytes);
    }

    /** The image named NAME: a stored one, or a small solid-colour one whose colour follows the name. */
    synchronized byte[] image(String name) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, name.matches("(?i).*\\.jpe?g") ? "jpg" : "png", out);
            bytes = out.toByteArray();
            images.put(name, bytes);
        }
        return bytes;
    }

    private static byte[] page(String name) {
        String title = name.replace('_', ' ').replace('-', ' ').replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Page \"" + title + "\" of the backend stand-in.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Runs the stand-in by itself: java ... BackendStandIn [port] (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }
}
