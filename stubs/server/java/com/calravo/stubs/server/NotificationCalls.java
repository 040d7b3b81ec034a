package com.calravo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.calravo.stubs.server.BackendStandIn.MP;

/*
 * Stand-in for the app's backend (not available here): the saved-search alert calls,
 * kept in the "Alerts" entry of the data file. Each alert belongs to one device
 * token and one tab (0-2) and holds its enabled flag, its FilterCriteriaJson (the search it
 * stands for), its CellValues (the form's choices, kept as the app sent them) and the record IDs
 * marked read. An alert's results are the cars that its FilterCriteriaJson matches.
 */
public final class NotificationCalls {

    /** The seed alerts of each running stand-in, for reset(). */
    private static final Map<BackendStandIn, JsonArray> SEEDS = new WeakHashMap<BackendStandIn, JsonArray>();

    private NotificationCalls() {
    }

    static void register(final BackendStandIn backend) {
        synchronized (SEEDS) {
            SEEDS.put(backend, backend.data.getAsJsonArray("Alerts").deepCopy());
        }

        // 30. The device's alerts, with how many cars each matches and how many of those are unread.
        backend.get(MP, "GetNotificationsWithDeviceToken", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : alerts(backend)) {
                JsonObject alert = element.getAsJsonObject();
                if (call.arg(0).equals(string(alert, "DeviceToken"))) {
                    List<JsonObject> cars = results(backend, alert, "EN");
                    JsonArray matchIds = new JsonArray();
                    int unread = 0;
                    for (JsonObject car : cars) {
                        matchIds.add(car.get("RecordID"));
                        if (!alert.getAsJsonArray("ReadRecordIDs").contains(car.get("RecordID"))) {
                            unread++;
                        }
                    }
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"NotificationID", "DeviceToken", "TabOrder", "IsEnabled",
                            "VehicleType", "FilterCriteriaJson", "CellValues"}) {
                        item.add(key, alert.get(key));
                    }
                    item.addProperty("ResultCount", cars.size());
                    item.addProperty("Badge", unread);
                    item.add("MatchIDs", matchIds);
                    list.add(item);
                }
            }
            JsonObject notifications = new JsonObject();
            notifications.addProperty("TotalRecords", list.size());
            notifications.add("DataList", list);
            JsonObject answer = new JsonObject();
            answer.add("UserNotifications", notifications);
            return answer;
        });

        // 31. One page of the cars that match the alert, in the asked language: LANG,id,page,pageSize.
        backend.get(MP, "GetNotificationResults", call -> {
            JsonObject alert = alert(backend, Integer.parseInt(call.arg(1)));
            List<JsonObject> cars = alert == null ? new ArrayList<JsonObject>()
                    : results(backend, alert, Call.language(call.arg(0)));
            JsonObject answer = new JsonObject();
            answer.add("SaleCarsInfo", ListingCalls.saleCarsInfo(cars, Integer.parseInt(call.arg(2)), Integer.parseInt(call.arg(3))));
            return answer;
        });

        // 32. Marks a car read under an alert: recordId,notificationId. 1 done, -1 no such alert.
        backend.get(MP, "MarkAsRead", call -> {
            JsonObject alert = alert(backend, Integer.parseInt(call.arg(1)));
            if (alert == null) {
                return -1;
            }
            JsonArray read = alert.getAsJsonArray("ReadRecordIDs");
            JsonElement recordId = JsonParser.parseString(call.arg(0));
            if (!read.contains(recordId)) {
                read.add(recordId);
            }
            return 1;
        });

        // 33. ADD, EDIT, DELETE or SETENABLE one of the device's alerts: > 0 done, -1 refused.
        backend.post(MP, "InsertUpdateDeleteNotification", call -> {
            JsonObject request = call.body().getAsJsonObject("UserNotification");
            String token = request == null ? null : string(request, "DeviceToken");
            if (token == null || token.isEmpty()) {
                return -1;
            }
            String type = string(request, "ExecutionType");
            if ("ADD".equals(type)) {
                // A tab holds one alert per device: adding to a taken tab replaces its search.
                JsonObject alert = null;
                int nextId = 1;
                for (JsonElement element : alerts(backend)) {
                    JsonObject existing = element.getAsJsonObject();
                    nextId = Math.max(nextId, existing.get("NotificationID").getAsInt() + 1);
                    if (token.equals(string(existing, "DeviceToken"))
                            && existing.get("TabOrder").equals(request.get("TabOrder"))) {
                        alert = existing;
                    }
                }
                if (alert == null) {
                    alert = new JsonObject();
                    alert.addProperty("NotificationID", nextId);
                    alert.addProperty("DeviceToken", token);
                    alert.add("TabOrder", request.get("TabOrder"));
                    alert.add("ReadRecordIDs", new JsonArray());
                    alerts(backend).add(alert);
                }
                save(alert, request);
                return alert.get("NotificationID").getAsInt();
            }
            JsonObject alert = request.has("NotificationID")
                    ? alert(backend, request.get("NotificationID").getAsInt()) : null;
            if (alert == null || !token.equals(string(alert, "DeviceToken"))) {
                return -1;
            }
            if ("EDIT".equals(type)) {
                save(alert, request);
                return alert.get("NotificationID").getAsInt();
            } else if ("DELETE".equals(type)) {
                alerts(backend).remove(alert);
                return 1;
            } else if ("SETENABLE".equals(type) && request.has("IsEnabled")) {
                alert.add("IsEnabled", request.get("IsEnabled"));
                return 1;
            }
            return -1;
        });
    }

    /** Test hook: puts the alerts back as the data file has them. */
    public static void reset(BackendStandIn backend) {
        synchronized (backend) {
            synchronized (SEEDS) {
                backend.data.add("Alerts", SEEDS.get(backend).deepCopy());
            }
        }
    }

    /** Test hook: the alerts kept for a device token, each as JSON text (NotificationID, TabOrder, IsEnabled, ...). */
    public static List<String> alerts(BackendStandIn backend, String token) {
        synchronized (backend) {
            List<String> list = new ArrayList<String>();
            for (JsonElement element : alerts(backend)) {
                if (token.equals(string(element.getAsJsonObject(), "DeviceToken"))) {
                    list.add(element.toString());
                }
            }
            return list;
        }
    }

    private static void save(JsonObject alert, JsonObject request) {
        alert.addProperty("IsEnabled", !request.has("IsEnabled") || request.get("IsEnabled").getAsBoolean());
        for (String key : new String[] {"VehicleType", "DeviceType"}) {
            alert.add(key, request.has(key) ? request.get(key) : alert.get(key));
        }
        alert.addProperty("FilterCriteriaJson", request.has("FilterCriteriaJson")
                ? request.get("FilterCriteriaJson").getAsString() : "{}");
        alert.addProperty("CellValues", request.has("CellValues") ? request.get("CellValues").getAsString() : "{}");
    }

    /** The cars that the alert's search matches, in the language, as the listing calls list them. */
    private static List<JsonObject> results(BackendStandIn backend, JsonObject alert, String language) {
        String criteria = string(alert, "FilterCriteriaJson");
        JsonObject search = criteria == null || criteria.trim().isEmpty()
                ? new JsonObject() : JsonParser.parseString(criteria).getAsJsonObject();
        return ListingCalls.matching(backend, search, language);
    }

    private static JsonArray alerts(BackendStandIn backend) {
        return backend.data.getAsJsonArray("Alerts");
    }

    private static JsonObject alert(BackendStandIn backend, int notificationId) {
        for (JsonElement element : alerts(backend)) {
            if (element.getAsJsonObject().get("NotificationID").getAsInt() == notificationId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
