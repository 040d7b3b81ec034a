package com.calravo.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the app's backend (not available here): one request as a handler sees it. For
 * <api>MarketplaceService.svc/GetUserStatus/a@b.c,APP?x=1 the name is "GetUserStatus", the
 * arguments are "a@b.c" and "APP" (comma-separated, URL-decoded) and query("x") is "1"; a POST
 * body is parsed as JSON.
 */
public final class Call {

    private final String method;
    private final String name;
    private final List<String> args = new ArrayList<String>();
    private final String rawQuery;
    private final JsonObject body;

    Call(String method, String name, String rawRest, String rawQuery, String rawBody) {
        this.method = method;
        this.name = name;
        this.rawQuery = rawQuery;
        if (rawRest != null && !rawRest.isEmpty()) {
            for (String arg : rawRest.split(",", -1)) {
                args.add(decode(arg));
            }
        }
        JsonElement parsed = rawBody == null || rawBody.trim().isEmpty() ? null : JsonParser.parseString(rawBody);
        this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    public String method() {
        return method;
    }

    public String name() {
        return name;
    }

    /** The comma-separated path arguments after the call name. */
    public List<String> args() {
        return args;
    }

    public String arg(int index) {
        return args.get(index);
    }

    /** A query parameter, or null. */
    public String query(String key) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (decode(eq < 0 ? pair : pair.substring(0, eq)).equals(key)) {
                return eq < 0 ? "" : decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    /** The POST body as a JSON object; empty for a GET or a body that is not an object. */
    public JsonObject body() {
        return body;
    }

    /** The body's ModeOfLanguage as "AR" or "EN" (anything but AR answers in English). */
    public String language() {
        return language(body.has("ModeOfLanguage") && body.get("ModeOfLanguage").isJsonPrimitive()
                ? body.get("ModeOfLanguage").getAsString() : null);
    }

    static String language(String mode) {
        return "AR".equalsIgnoreCase(mode) ? "AR" : "EN";
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
