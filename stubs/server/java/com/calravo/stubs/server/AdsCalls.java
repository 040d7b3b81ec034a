package com.calravo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static com.calravo.stubs.server.BackendStandIn.MP;

/*
 * Stand-in for the app's backend (not available here): the my-ads calls
 * (ads limit, a user's ads list, create / update / delete an ad, photo upload, sold / unsold),
 * answered from the "AdsRules" and "UserAds" entries of the data file (stubs/server/data/ads.json).
 *
 * A user's ad is a car of ListingCalls' form kept in the same "Cars" store, so an online one shows
 * in the public lists and details and a pending (1) or expired (3) one does not; it also holds
 * UserID (the owner's account), SubmitType (2 = rejected, with a Comment), SubmitDate (epoch ms),
 * TempFolderPath (the folder of its photos) and Images. A user may hold AdsRules.Limits[UserID]
 * (else DefaultLimit) pending and online ads. Photos are uploaded into a folder (a new temporary
 * one, or the ad's own when the upload names its record) and served from {base}img/ads/FOLDER/NAME.jpg
 * until the folder has a time code; an ad's folder gets a new time code when the ad is created and on
 * each upload to it (the answer carries it; a temporary folder's answer has none), its photos then
 * stored and served under {base}img/ads/FOLDER/TIMECODE-NAME.jpg
 * (NAME = side letter F B S O I C + "t" thumbnail / "" normal / "L" large). An ad lists its normal
 * photos, then its thumbnails. approve() plays the moderator who puts a pending ad online.
 */
public final class AdsCalls {

    private static final String SIDES = "FBSOIC";
    private static final AtomicLong TIME_CODE = new AtomicLong(System.currentTimeMillis());

    private static BackendStandIn backend;
    private static JsonObject seed;
    /** Photo folders by name: {TimeCode, Names[], RecordID (when the folder is an ad's)}. */
    private static JsonObject folders = new JsonObject();
    private static int nextFolder = 1;

    private AdsCalls() {
    }

    static void register(final BackendStandIn backend) {
        AdsCalls.backend = backend;
        seed = new JsonObject();
        seed.add("AdsRules", backend.data.get("AdsRules").deepCopy());
        seed.add("UserAds", backend.data.get("UserAds").deepCopy());
        addSeedAds();

        // 24. 1 the user may add an ad, 0 the user's pending and online ads reach the limit, -1 no such user.
        backend.get(MP, "CheckUserAdsLimit", call -> {
            JsonObject answer = new JsonObject();
            String user = call.arg(0);
            if (AccountCalls.byId(user) == null) {
                answer.addProperty("ResID", -1);
                return answer;
            }
            int active = 0;
            for (JsonObject ad : ads(user)) {
                active += ad.get("ListType").getAsInt() == 3 ? 0 : 1;
            }
            JsonObject rules = backend.data.getAsJsonObject("AdsRules");
            JsonElement limit = rules.getAsJsonObject("Limits").get(user);
            answer.addProperty("ResID", active < (limit != null ? limit : rules.get("DefaultLimit")).getAsInt() ? 1 : 0);
            return answer;
        });

        // 25. One page of the user's ads of the list type, newest submitted first (OrderBy 1: oldest first).
        backend.post(MP, "AdsListData", call -> {
            JsonObject criteria = call.body().getAsJsonObject("SearchCriteriaForSaleCars");
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject ad : ads(text(criteria, "UserID"))) {
                if (ad.get("ListType").getAsInt() == criteria.get("ListType").getAsInt()) {
                    items.add(ad);
                }
            }
            final int order = criteria.has("OrderBy") && criteria.get("OrderBy").getAsInt() == 1 ? 1 : -1;
            Collections.sort(items, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int result = order * Long.compare(a.get("SubmitDate").getAsLong(), b.get("SubmitDate").getAsLong());
                    return result != 0 ? result : order * Integer.compare(a.get("RecordID").getAsInt(), b.get("RecordID").getAsInt());
                }
            });
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject ad : items) {
                list.add(listItem(ad, call.language()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("IsResponseSuccessful", true);
            answer.add("AdsListData", ListingCalls.saleCarsInfo(list, number(criteria, "PageNo"), number(criteria, "PageSize")));
            return answer;
        });

        // 26. Deletes (IsDelete 1), creates (RecID -1: a pending ad with the photos of its
        // TempFolderPath) or updates the user's ad; ResID is its record ID, -1 no such user or ad.
        backend.post(MP, "InsertUpdateDeleteAds", call -> {
            JsonObject criteria = call.body().getAsJsonObject("SearchCriteriaForSaleCars");
            JsonObject answer = new JsonObject();
            String user = text(criteria, "UserID");
            JsonObject account = AccountCalls.byId(user);
            int recId = criteria.get("RecID").getAsInt();
            JsonObject ad = null;
            for (JsonObject mine : ads(user)) {
                ad = mine.get("RecordID").getAsInt() == recId ? mine : ad;
            }
            if (account == null || (recId != -1 && ad == null)) {
                answer.addProperty("ResID", -1);
                return answer;
            }
            if (number(criteria, "IsDelete") != null && criteria.get("IsDelete").getAsInt() == 1) {
                backend.data.getAsJsonArray("Cars").remove(ad);
                answer.addProperty("ResID", recId);
                return answer;
            }
            long now = System.currentTimeMillis();
            if (ad == null) {
                ad = new JsonObject();
                ad.addProperty("RecordID", nextRecordId());
                ad.addProperty("UserID", user);
                ad.addProperty("SubmitDate", now);
                ad.addProperty("AdvertiseDate", now);
                ad.addProperty("SPC", false);
                boolean showRoom = flag(criteria, "IsShowRoomAd");
                ad.addProperty("Seller", showRoom ? 1 : 4);
                ad.addProperty("SellerID", showRoom ? criteria.get("SellerID").getAsInt() : Integer.parseInt(user));
                ad.add("SellerName", account.get("Name"));
                backend.data.getAsJsonArray("Cars").add(ad);
            }
            for (String key : new String[] {"MakeID", "ClassID", "ModelID", "CityID", "Body", "InsideInteriorColor",
                    "CarType", "WheelDrive", "GearType", "SeatType", "CylinderCount", "Fuel", "ImportSource",
                    "SlideRoof", "Year", "Price", "Mileage"}) {
                ad.add(key, criteria.get(key));
            }
            for (String key : new String[] {"Sensors", "CD", "DVD", "GPS", "Bluetooth", "Camera", "Warranty", "Sold"}) {
                ad.addProperty(key, flag(criteria, key));
            }
            int listType = number(criteria, "ListType") == null ? 0 : criteria.get("ListType").getAsInt();
            ad.addProperty("ListType", listType >= 1 && listType <= 3 ? listType : 1);
            ad.addProperty("SubmitType", number(criteria, "SubmitType") == null ? 0 : criteria.get("SubmitType").getAsInt());
            for (String key : new String[] {"Contact", "Contact2", "Comment"}) {
                ad.remove(key);
                if (text(criteria, key) != null) {
                    ad.add(key, criteria.get(key));
                }
            }
            JsonObject uploaded = folder(text(criteria, "TempFolderPath"));
            if (uploaded != null && !uploaded.has("RecordID")) {
                // The photos uploaded for this ad: a new ad's folder, or new photos for an existing one.
                if (ad.has("TempFolderPath")) {
                    JsonObject own = folder(text(ad, "TempFolderPath"));
                    for (JsonElement name : uploaded.getAsJsonArray("Names")) {
                        store(text(ad, "TempFolderPath"), own, name.getAsString(),
                                backend.image(path(text(criteria, "TempFolderPath"), uploaded, name.getAsString())));
                    }
                    recode(text(ad, "TempFolderPath"), own);
                } else {
                    ad.add("TempFolderPath", criteria.get("TempFolderPath"));
                    uploaded.add("RecordID", ad.get("RecordID"));
                    recode(text(ad, "TempFolderPath"), uploaded);
                }
            }
            images(ad);
            answer.addProperty("ResID", ad.get("RecordID").getAsInt());
            return answer;
        });

        // 27. Stores the three sizes of a photo in a folder (see above) and answers its name and time code.
        backend.post(MP, "UploadFile", call -> {
            JsonArray photos = call.body().getAsJsonArray("AdsImages");
            JsonObject first = photos.get(0).getAsJsonObject();
            String name = text(first, "TempFolderPath");
            JsonObject ad = null;
            for (JsonElement car : backend.data.getAsJsonArray("Cars")) {
                ad = number(first, "RecID") != null && car.getAsJsonObject().has("UserID")
                        && car.getAsJsonObject().get("RecordID").getAsInt() == first.get("RecID").getAsInt()
                        ? car.getAsJsonObject() : ad;
            }
            if (ad != null) {
                name = text(ad, "TempFolderPath");
            } else if (folder(name) == null || folder(name).has("RecordID")) {
                name = "temp" + nextFolder++;
                JsonObject created = new JsonObject();
                created.addProperty("TimeCode", "");
                created.add("Names", new JsonArray());
                folders.add(name, created);
            }
            JsonObject folder = folder(name);
            if (ad != null) {
                recode(name, folder);
            }
            for (JsonElement photo : photos) {
                store(name, folder, text(photo.getAsJsonObject(), "ImageName"),
                        Base64.getMimeDecoder().decode(text(photo.getAsJsonObject(), "Image")));
            }
            if (ad != null) {
                images(ad);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ResID", 1);
            answer.addProperty("TempFolderPath", name);
            answer.add("timeCode", folder.get("TimeCode"));
            return answer;
        });

        // 28. Marks an online ad sold (Mark 1, sold today) or unsold (Mark -1); -1 for no online ad of that record.
        backend.get(MP, "MarkAsSold", call -> {
            for (JsonElement car : backend.data.getAsJsonArray("Cars")) {
                JsonObject ad = car.getAsJsonObject();
                if (ad.has("UserID") && String.valueOf(ad.get("RecordID")).equals(call.query("RecID"))
                        && ad.get("ListType").getAsInt() == 2) {
                    boolean sold = "1".equals(call.query("Mark"));
                    ad.addProperty("Sold", sold);
                    ad.remove("OutDate");
                    if (sold) {
                        ad.addProperty("OutDate", System.currentTimeMillis());
                    }
                    return 1;
                }
            }
            return -1;
        });
    }

    /** Test hook, the moderator: puts the user's pending ad online (advertised from now); false for no pending ad. */
    public static boolean approve(int recordId) {
        synchronized (backend) {
            for (JsonElement car : backend.data.getAsJsonArray("Cars")) {
                JsonObject ad = car.getAsJsonObject();
                if (ad.has("UserID") && ad.get("RecordID").getAsInt() == recordId && ad.get("ListType").getAsInt() == 1) {
                    ad.addProperty("ListType", 2);
                    ad.addProperty("AdvertiseDate", System.currentTimeMillis());
                    return true;
                }
            }
            return false;
        }
    }

    /** Test hook: back to the seed ads, limits and photos. */
    public static void reset() {
        synchronized (backend) {
            for (Iterator<JsonElement> cars = backend.data.getAsJsonArray("Cars").iterator(); cars.hasNext(); ) {
                if (cars.next().getAsJsonObject().has("UserID")) {
                    cars.remove();
                }
            }
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                backend.data.add(entry.getKey(), entry.getValue().deepCopy());
            }
            folders = new JsonObject();
            addSeedAds();
        }
    }

    /** The seed ads into the car store, each with a folder of its six photos in three sizes. */
    private static void addSeedAds() {
        for (JsonElement element : backend.data.getAsJsonArray("UserAds")) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            JsonObject folder = new JsonObject();
            folder.add("TimeCode", ad.remove("TimeCode"));
            folder.add("Names", new JsonArray());
            for (String size : new String[] {"t", "", "L"}) {
                for (char side : SIDES.toCharArray()) {
                    folder.getAsJsonArray("Names").add(side + size);
                }
            }
            folder.add("RecordID", ad.get("RecordID"));
            folders.add(text(ad, "TempFolderPath"), folder);
            images(ad);
            backend.data.getAsJsonArray("Cars").add(ad);
        }
    }

    /** The ad as call 25 lists it: as call 15 does, with its IDs, names and submit state. */
    private static JsonObject listItem(JsonObject ad, String language) {
        JsonObject item = ListingCalls.listItem(backend, ad, language);
        item.add("SubmitType", ad.get("SubmitType"));
        if (ad.has("Comment")) {
            item.add("Comment", ad.get("Comment"));
        }
        item.addProperty("SubmitDate", "/Date(" + ad.get("SubmitDate").getAsLong() + "+0300)/");
        String[][] ids = {{"Make_ID", "MakeID"}, {"Class_ID", "ClassID"}, {"Model_ID", "ModelID"}, {"Type_ID", "CarType"},
                {"WheelDrive_ID", "WheelDrive"}, {"ColorID", "Body"}, {"InsideColorID", "InsideInteriorColor"},
                {"City_ID", "CityID"}};
        for (String[] id : ids) {
            item.add(id[0], ad.get(id[1]));
        }
        String[][] names = {{"MakeName", "Makers", "MakeID"}, {"ClassName", "Classes", "ClassID"},
                {"ModelName", "CarModels", "ModelID"}, {"BodyColor", "Colors", "Body"},
                {"InsideColor", "InsideColors", "InsideInteriorColor"}};
        for (String[] name : names) {
            item.addProperty(name[0], ListingCalls.name(backend, language, name[1], ad, name[2]));
        }
        String[][] codes = {{"GearType", "GearType"}, {"SeatType", "SeatType"}, {"Cylinders", "CylinderCount"},
                {"Fuel", "Fuel"}, {"ImportSource", "ImportSource"}, {"SRoof", "SlideRoof"}};
        for (String[] code : codes) {
            item.addProperty(code[0], text(ad, code[1]));
        }
        for (String feature : new String[] {"Sensors", "CD", "DVD", "GPS", "Bluetooth", "Camera", "Warranty"}) {
            item.addProperty(feature, String.valueOf(flag(ad, feature)));
        }
        return item;
    }

    /** The user's ads in the car store. */
    private static List<JsonObject> ads(String user) {
        List<JsonObject> ads = new ArrayList<JsonObject>();
        for (JsonElement car : backend.data.getAsJsonArray("Cars")) {
            if (car.getAsJsonObject().has("UserID") && text(car.getAsJsonObject(), "UserID").equals(user)) {
                ads.add(car.getAsJsonObject());
            }
        }
        return ads;
    }

    private static int nextRecordId() {
        int max = 2000;
        for (JsonElement car : backend.data.getAsJsonArray("Cars")) {
            max = Math.max(max, car.getAsJsonObject().get("RecordID").getAsInt());
        }
        return max + 1;
    }

    private static JsonObject folder(String name) {
        return name == null || !folders.has(name) ? null : folders.getAsJsonObject(name);
    }

    /** The image name of a photo of the folder: ads/FOLDER/TIMECODE-NAME.jpg, or ads/FOLDER/NAME.jpg before it has a code. */
    private static String path(String name, JsonObject folder, String photo) {
        String code = folder.get("TimeCode").getAsString();
        return "ads/" + name + "/" + (code.isEmpty() ? "" : code + "-") + photo + ".jpg";
    }

    /** Stores a photo in the folder under its time code. */
    private static void store(String name, JsonObject folder, String photo, byte[] bytes) {
        backend.storeImage(path(name, folder, photo), bytes);
        if (!folder.getAsJsonArray("Names").contains(new JsonPrimitive(photo))) {
            folder.getAsJsonArray("Names").add(photo);
        }
    }

    /** Gives the folder a new time code, its photos stored again under it. */
    private static void recode(String name, JsonObject folder) throws IOException {
        List<byte[]> photos = new ArrayList<byte[]>();
        for (JsonElement photo : folder.getAsJsonArray("Names")) {
            photos.add(backend.image(path(name, folder, photo.getAsString())));
        }
        folder.addProperty("TimeCode", String.valueOf(TIME_CODE.incrementAndGet()));
        for (int i = 0; i < photos.size(); i++) {
            backend.storeImage(path(name, folder, folder.getAsJsonArray("Names").get(i).getAsString()), photos.get(i));
        }
    }

    /** Sets the ad's Images from its folder: the normal photos, then the thumbnails, side by side. */
    private static void images(JsonObject ad) {
        JsonArray urls = new JsonArray();
        JsonObject folder = folder(text(ad, "TempFolderPath"));
        for (String size : new String[] {"", "t"}) {
            for (char side : SIDES.toCharArray()) {
                if (folder != null && folder.getAsJsonArray("Names").contains(new JsonPrimitive(side + size))) {
                    urls.add("{base}img/" + path(text(ad, "TempFolderPath"), folder, side + size));
                }
            }
        }
        ad.add("Images", urls);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsInt();
    }

    private static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
