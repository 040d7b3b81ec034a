package com.calravo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static com.calravo.stubs.server.BackendStandIn.MP;

/*
 * Stand-in for the app's backend (not available here): the account calls
 * (login, fingerprint login, register, forgot password, change password, profile, contacts),
 * answered from the "Accounts", "Blacklist" and "AccountRules" entries of the data file and kept in
 * memory. An account holds its password, state (UserRole 1/2 verified, 5 without a verified phone,
 * 3 blocked, 4 not verified), SellerID (a showroom seller when not -1), profile language, the
 * devices registered for fingerprint login, its contacts with the last code sent to each, and the
 * count of codes sent (AccountRules.SmsLimit). A wrong contact code counts an attempt; at
 * AccountRules.MaxCodeAttempts the account is blocked. Every code, PIN and new password "sent" is
 * logged with "[backend]" and can be read back through sentTo() / sentCode().
 */
public final class AccountCalls {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static BackendStandIn backend;
    private static JsonObject seed;
    /** The last message "sent" to each phone number (country code + number) or e-mail address. */
    private static final Map<String, String> sent = new HashMap<String, String>();

    private AccountCalls() {
    }

    static void register(final BackendStandIn backend) {
        AccountCalls.backend = backend;
        seed = new JsonObject();
        for (String key : new String[] {"Accounts", "Blacklist", "AccountRules"}) {
            seed.add(key, backend.data.get(key).deepCopy());
        }

        // 4. Login: by password, or by a device registered for fingerprint login (no password).
        backend.post(MP, "VerifyUser", call -> {
            JsonObject profile = call.body().getAsJsonObject("UserProfile");
            JsonObject account = byEmail(text(profile, "EmailUserName"));
            String password = text(profile, "Password");
            boolean ok = account != null && (password != null
                    ? password.equals(text(account, "Password"))
                    : account.get("UseFingerPrint").getAsBoolean()
                    && account.getAsJsonArray("Devices").contains(new JsonPrimitive(String.valueOf(text(profile, "DeviceID")))));
            return ok ? user(account, 1) : invalid();
        });

        // 5. Register: "1" ok (the new account still needs a verified phone: role 5), "2" exists, "3" blacklisted.
        backend.post(MP, "RegisterUser", call -> {
            JsonObject profile = call.body().getAsJsonObject("UserProfile");
            String email = text(profile, "EmailUserName");
            for (JsonElement banned : backend.data.getAsJsonArray("Blacklist")) {
                if (banned.getAsString().equalsIgnoreCase(email)) {
                    return "3";
                }
            }
            if (byEmail(email) != null) {
                return "2";
            }
            JsonObject account = new JsonObject();
            account.addProperty("UserID", String.valueOf(nextId("UserID", null)));
            account.addProperty("EmailUserName", email);
            account.addProperty("Password", text(profile, "Password"));
            account.addProperty("Name", text(profile, "Name"));
            account.addProperty("UserRole", 5);
            account.addProperty("SellerID", -1);
            account.addProperty("PrefLanguage", "AR".equals(call.language()) ? 1 : 2);
            boolean fingerprint = flag(profile, "UseFingerPrint") && text(profile, "DeviceID") != null;
            account.addProperty("UseFingerPrint", fingerprint);
            account.add("Devices", new JsonArray());
            if (fingerprint) {
                account.getAsJsonArray("Devices").add(text(profile, "DeviceID"));
            }
            account.addProperty("SmsSent", 0);
            account.add("Contacts", new JsonArray());
            backend.data.getAsJsonArray("Accounts").add(account);
            return "1";
        });

        // 6. Forgot password, first step: the account's state as a string, "-1" for no such account.
        backend.get(MP, "GetUserStatus", call -> {
            JsonObject account = byEmail(call.arg(0));
            return account == null ? "-1" : String.valueOf(account.get("UserRole").getAsInt());
        });

        // 8. Forgot password, phone step: "1" and a PIN sent when the number is one of the account's.
        backend.get(MP, "UpdatePinCode", call -> {
            JsonObject account = byEmail(call.arg(1));
            JsonObject contact = account == null ? null : contact(account, call.arg(3), call.arg(2));
            if (contact == null) {
                return "-1";
            }
            send(call.arg(2) + call.arg(3), "PIN " + code());
            return "1";
        });

        // 7. Forgot password, last step: sets the new password and sends it to the user; -1 for no such account.
        backend.get(MP, "UpdatePassword", call -> {
            JsonObject account = byEmail(call.arg(1));
            if (account == null || call.arg(2).isEmpty()) {
                return -1;
            }
            account.addProperty("Password", call.arg(2));
            send(text(account, "EmailUserName"), "new password " + call.arg(2));
            return 1;
        });

        // 9. Change password: 2 changed, 1 wrong old password, -1 no such account or no new password.
        backend.post(MP, "ChangePassword", call -> {
            JsonObject profile = call.body().getAsJsonObject("UserProfile");
            JsonObject account = byEmail(text(profile, "EmailUserName"));
            String newPassword = text(profile, "NewPassword");
            if (account == null || newPassword == null || newPassword.isEmpty()) {
                return -1;
            }
            if (!text(account, "Password").equals(text(profile, "Password"))) {
                return 1;
            }
            account.addProperty("Password", newPassword);
            return 2;
        });

        // 10. The profile with its contacts; the fingerprint flag is whether this device is registered.
        backend.post(MP, "GetUserProfile", call -> {
            JsonObject profile = call.body().getAsJsonObject("UserProfile");
            JsonObject account = byId(text(profile, "UserID"));
            if (account == null) {
                throw new IllegalArgumentException("No user " + text(profile, "UserID"));
            }
            JsonObject user = user(account, 1);
            user.addProperty("UseFingerPrint", account.get("UseFingerPrint").getAsBoolean()
                    && account.getAsJsonArray("Devices").contains(new JsonPrimitive(String.valueOf(text(profile, "DeviceID")))));
            JsonArray contacts = new JsonArray();
            for (JsonElement contact : account.getAsJsonArray("Contacts")) {
                contacts.add(contactView(contact.getAsJsonObject(), account));
            }
            user.add("UserContacts", contacts);
            JsonObject answer = new JsonObject();
            answer.add("UserProfile", user);
            return answer;
        });

        // 11. Saves name, language and fingerprint use (registering the device sent with it); 1 ok, -1 no such user.
        backend.post(MP, "SaveUserProfile", call -> {
            JsonObject profile = call.body().getAsJsonObject("UserProfile");
            JsonObject account = byId(text(profile, "UserID"));
            if (account == null) {
                return -1;
            }
            if (text(profile, "Name") != null && !text(profile, "Name").isEmpty()) {
                account.addProperty("Name", text(profile, "Name"));
            }
            if (profile.has("PrefLanguage")) {
                account.addProperty("PrefLanguage", profile.get("PrefLanguage").getAsInt());
            }
            if (profile.has("UseFingerPrint")) {
                account.addProperty("UseFingerPrint", flag(profile, "UseFingerPrint"));
            }
            JsonPrimitive device = new JsonPrimitive(String.valueOf(text(profile, "DeviceID")));
            if (flag(profile, "UseFingerPrint") && text(profile, "DeviceID") != null
                    && !account.getAsJsonArray("Devices").contains(device)) {
                account.getAsJsonArray("Devices").add(device);
            }
            return 1;
        });

        // 12. Adds (ID -1), changes or resends (ID of a contact) a number, sending it a new code, or
        // deletes one: > 0 ok (the contact's ID), -1 error, -2 the account's SMS limit is reached.
        backend.post(MP, "SubmitUserContact", call -> {
            JsonObject request = call.body().getAsJsonObject("UserContact");
            JsonObject account = byId(text(request, "UserID"));
            if (account == null) {
                return -1;
            }
            JsonArray contacts = account.getAsJsonArray("Contacts");
            JsonObject contact = null;
            for (JsonElement c : contacts) {
                if (c.getAsJsonObject().get("ID").getAsInt() == request.get("ID").getAsInt()) {
                    contact = c.getAsJsonObject();
                }
            }
            if (flag(request, "IsToDelete")) {
                return contact != null && contacts.remove(contact) ? 1 : -1;
            }
            String number = text(request, "ContactNumber");
            if (number == null || number.isEmpty() || (contact == null && request.get("ID").getAsInt() != -1)) {
                return -1;
            }
            JsonObject other = contact(account, number, text(request, "CountryExtention"));
            if (other != null && other != contact || contact == null && contacts.size() >= 3) {
                return -1;
            }
            if (account.get("SmsSent").getAsInt() >= backend.data.getAsJsonObject("AccountRules").get("SmsLimit").getAsInt()) {
                return -2;
            }
            if (contact == null) {
                contact = new JsonObject();
                contact.addProperty("ID", nextId("ID", "Contacts"));
                contact.addProperty("UsedInAds", false);
                contact.addProperty("IsPrimary", flag(request, "IsPrimary"));
                contacts.add(contact);
            }
            if (!number.equals(text(contact, "ContactNumber"))) {
                contact.addProperty("IsVerified", false);
            }
            contact.addProperty("ContactNumber", number);
            contact.addProperty("CountryExtention", text(request, "CountryExtention"));
            contact.addProperty("Attempts", 0);
            contact.addProperty("LastSentCode", code());
            account.addProperty("SmsSent", account.get("SmsSent").getAsInt() + 1);
            send(text(contact, "CountryExtention") + number, "code " + text(contact, "LastSentCode"));
            return contact.get("ID").getAsInt();
        });

        // 13. Checks the code sent to a number: RetVal 1 verified (an account without a verified phone
        // becomes verified, role 2), 0 wrong code, 3 blocked (also after too many wrong codes).
        backend.post(MP, "VerifiyUserContact", call -> {
            JsonObject request = call.body().getAsJsonObject("UserContact");
            JsonObject account = byId(text(request, "UserID"));
            if (account == null) {
                return invalid();
            }
            JsonObject contact = contact(account, text(request, "ContactNumber"), text(request, "CountryExtention"));
            if (account.get("UserRole").getAsInt() == 3) {
                return user(account, 3);
            }
            if (contact != null && text(contact, "LastSentCode") != null
                    && text(contact, "LastSentCode").equals(text(request, "LastSentCode"))) {
                contact.addProperty("IsVerified", true);
                contact.addProperty("Attempts", 0);
                if (account.get("UserRole").getAsInt() == 5) {
                    account.addProperty("UserRole", 2);
                }
                return user(account, 1);
            }
            if (contact != null) {
                contact.addProperty("Attempts", contact.get("Attempts").getAsInt() + 1);
                if (contact.get("Attempts").getAsInt() >= backend.data.getAsJsonObject("AccountRules").get("MaxCodeAttempts").getAsInt()) {
                    account.addProperty("UserRole", 3);
                    return user(account, 3);
                }
            }
            return user(account, 0);
        });

        // 14. The user's contacts, only the verified ones when IsVerified is true.
        backend.post(MP, "GetUserContacts", call -> {
            JsonObject params = call.body().getAsJsonObject("UserContactParams");
            JsonObject account = byId(text(params, "UserID"));
            JsonArray list = new JsonArray();
            if (account != null) {
                for (JsonElement contact : account.getAsJsonArray("Contacts")) {
                    if (!params.has("IsVerified") || params.get("IsVerified").getAsBoolean()
                            == contact.getAsJsonObject().get("IsVerified").getAsBoolean()) {
                        list.add(contactView(contact.getAsJsonObject(), account));
                    }
                }
            }
            JsonObject contacts = new JsonObject();
            contacts.addProperty("CurrentPage", 1);
            contacts.addProperty("TotalRecords", list.size());
            contacts.add("DataList", list);
            JsonObject answer = new JsonObject();
            answer.addProperty("IsResponseSuccessful", account != null);
            answer.add("UserContacts", contacts);
            return answer;
        });
    }

    /** Test hook: the last message "sent" to a phone number (e.g. "+97455534567") or an e-mail address, or null. */
    public static String sentTo(String address) {
        synchronized (backend) {
            return sent.get(address);
        }
    }

    /** Test hook: the code, PIN or password in the last message to the address (its last word), or null. */
    public static String sentCode(String address) {
        String message = sentTo(address);
        return message == null ? null : message.substring(message.lastIndexOf(' ') + 1);
    }

    /** Test hook: back to the seed accounts, with nothing sent. */
    public static void reset() {
        synchronized (backend) {
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                backend.data.add(entry.getKey(), entry.getValue().deepCopy());
            }
            sent.clear();
        }
    }

    private static JsonObject user(JsonObject account, int retVal) {
        JsonObject user = new JsonObject();
        for (String key : new String[] {"UserID", "EmailUserName", "Name", "UserRole", "SellerID", "PrefLanguage", "UseFingerPrint"}) {
            user.add(key, account.get(key));
        }
        user.addProperty("RetVal", retVal);
        return user;
    }

    private static JsonObject invalid() {
        JsonObject user = new JsonObject();
        user.addProperty("UserRole", -1);
        user.addProperty("RetVal", -1);
        return user;
    }

    private static JsonObject contactView(JsonObject contact, JsonObject account) {
        JsonObject view = new JsonObject();
        for (String key : new String[] {"ID", "ContactNumber", "CountryExtention", "IsVerified", "UsedInAds", "IsPrimary"}) {
            view.add(key, contact.get(key));
        }
        view.add("UserID", account.get("UserID"));
        return view;
    }

    private static JsonObject byEmail(String email) {
        for (JsonElement account : backend.data.getAsJsonArray("Accounts")) {
            if (text(account.getAsJsonObject(), "EmailUserName").equalsIgnoreCase(email == null ? "" : email.trim())) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byId(String userId) {
        for (JsonElement account : backend.data.getAsJsonArray("Accounts")) {
            if (text(account.getAsJsonObject(), "UserID").equals(userId)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's contact with this number (and country code, when one is given), or null. */
    private static JsonObject contact(JsonObject account, String number, String countryCode) {
        for (JsonElement c : account.getAsJsonArray("Contacts")) {
            JsonObject contact = c.getAsJsonObject();
            if (text(contact, "ContactNumber").equals(number)
                    && (countryCode == null || countryCode.equals(text(contact, "CountryExtention")))) {
                return contact;
            }
        }
        return null;
    }

    /** One more than the highest UserID (list null) or contact ID (list "Contacts") in use. */
    private static int nextId(String key, String list) {
        int max = 1000;
        for (JsonElement account : backend.data.getAsJsonArray("Accounts")) {
            Iterable<JsonElement> items = list == null ? java.util.Collections.singletonList(account)
                    : account.getAsJsonObject().getAsJsonArray(list);
            for (JsonElement item : items) {
                max = Math.max(max, item.getAsJsonObject().get(key).getAsInt());
            }
        }
        return max + 1;
    }

    private static String code() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    private static void send(String address, String message) {
        sent.put(address, message);
        System.out.println("[backend] sent to " + address + ": " + message);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
