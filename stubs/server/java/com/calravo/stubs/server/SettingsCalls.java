package com.calravo.stubs.server;

import com.google.gson.JsonObject;

import static com.calravo.stubs.server.BackendStandIn.MP;
import static com.calravo.stubs.server.BackendStandIn.MS;

/*
 * Stand-in for the app's backend (not available here): the start-up calls,
 * answered from the "SettingsVersion", "Settings" and "SaleCarsLookupData" entries of the data file.
 */
final class SettingsCalls {

    private SettingsCalls() {
    }

    static void register(final BackendStandIn backend) {
        // 1. The version of the settings data; it changes when the settings do.
        backend.get(MP, "GetSettingsVersion", call -> backend.data.get("SettingsVersion").getAsInt());

        // 2. The Settings object in the request's language.
        backend.post(MS, "GetSettingsData",
                call -> backend.data.getAsJsonObject("Settings").get(call.language()));

        // 3. The sale-car lookup lists in the request's language, inside a SaleCarsSettings.
        backend.post(MP, "SaleCarsLookupData", call -> {
            JsonObject answer = new JsonObject();
            answer.add("SaleCarsLookupData", backend.data.getAsJsonObject("SaleCarsLookupData").get(call.language()));
            return answer;
        });
    }
}
