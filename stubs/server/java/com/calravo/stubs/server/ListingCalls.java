package com.calravo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.calravo.stubs.server.BackendStandIn.MP;
import static com.calravo.stubs.server.BackendStandIn.MS;

/*
 * Stand-in for the app's backend (not available here): the listing calls
 * (cars for sale, details, favourites, share links, showrooms, hit counts, super ads), answered
 * from the "Cars", "ShowRooms", "ShowRoomCities", "ShowRoomLocations" and "SuperAds" entries of
 * the data file (stubs/server/data/cars.json), with names taken from "SaleCarsLookupData".
 *
 * A car in "Cars" holds IDs, named as the ad form sends them (createAd SearchCriteriaForSaleCars):
 * RecordID; Seller (4 personal, 1 showroom) and SellerID (the showroom's ID, or the user's);
 * SellerName (personal sellers; a showroom's name comes from "ShowRooms"); MakeID, ClassID,
 * ModelID, CityID, Body (colour), InsideInteriorColor, CarType, WheelDrive, GearType, SeatType,
 * CylinderCount, Fuel, ImportSource, SlideRoof (lookup IDs); Year, Price, Mileage (numbers,
 * Mileage 0 = brand new); Sensors, CD, DVD, GPS, Bluetooth, Camera, Warranty, Sold, SPC (special
 * ad) as booleans; AdvertiseDate and OutDate (sold date) in epoch milliseconds; Contact, Contact2;
 * Latitude / Longitude (optional, else the showroom's); Images (URLs: large ones, then the
 * thumbnails whose names end in "t.jpg"); ListType (absent or 2 = online, 1 pending, 3 expired;
 * only online cars are listed). Other calls may add cars of this form to the same array.
 */
public final class ListingCalls {

    /** The criteria of the last cars-for-sale call (15). */
    private static JsonObject lastSearch = new JsonObject();

    private ListingCalls() {
    }

    static void register(final BackendStandIn backend) {
        // 15. Cars for sale: filtered by the criteria, sorted and paged (+ a showroom's banner).
        backend.post(MP, "SaleCarsData", call -> {
            JsonObject criteria = object(call.body(), "SearchCriteriaForSaleCars");
            lastSearch = criteria;
            JsonObject info = saleCarsInfo(matching(backend, criteria, call.language()),
                    number(criteria, "PageNo"), number(criteria, "PageSize"));
            JsonObject showRoom = number(criteria, "SellerID") == null ? null
                    : showRoom(backend, number(criteria, "SellerID"));
            if (showRoom != null) {
                info.add("BannerLink", showRoom.get("Banner"));
            }
            return answer("SaleCarsInfo", info);
        });

        // 16. One car's details, with its lookup names in the asked language; an unknown (or no
        // longer online) record answers without SaleCarDetails.
        backend.post(MP, "SaleCarDetails", call -> {
            JsonObject car = car(backend, number(call.body(), "RecordID"));
            Integer pending = number(call.body(), "IsPending");
            if (car == null || (!online(car) && (pending == null || pending != 1))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("IsResponseSuccessful", false);
                answer.addProperty("ResponseMessage", "Record not found");
                return answer;
            }
            return answer("SaleCarDetails", details(backend, car, call.language()));
        });

        // 17. The online cars among the favourite IDs ("12,34,"), newest first.
        backend.post(MP, "GetFavoritesList", call -> {
            Set<Integer> ids = new HashSet<Integer>();
            String list = call.body().has("FavoritesRecordIDs") ? call.body().get("FavoritesRecordIDs").getAsString() : "";
            for (String id : list.split(",")) {
                if (id.trim().matches("\\d+")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject car : sorted(backend, new JsonObject())) {
                if (online(car) && ids.contains(car.get("RecordID").getAsInt())) {
                    items.add(listItem(backend, car, call.language()));
                }
            }
            return answer("SaleCarsInfo", saleCarsInfo(items, null, null));
        });

        // 18. Creates the share page of a car: 1, or -1 for an unknown record.
        backend.get(MP, "CreateShareLinkPage", call -> {
            JsonObject car = call.arg(0).matches("\\d+") ? car(backend, Integer.parseInt(call.arg(0))) : null;
            if (car == null) {
                return -1;
            }
            car.addProperty("SharePage", true);
            return 1;
        });

        // 19. Showrooms of a city / area, paged.
        backend.post(MS, "SaleCarShowRoomsList", call -> {
            JsonObject criteria = object(call.body(), "SearchCriteriaForSaleCarShowRooms");
            Integer city = number(criteria, "ShowRoomCityID");
            Integer location = number(criteria, "ShowRoomLocationID");
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonElement element : backend.data.getAsJsonArray("ShowRooms")) {
                JsonObject room = element.getAsJsonObject();
                if ((city == null || city == room.get("ShowRoomCityID").getAsInt())
                        && (location == null || location == room.get("ShowRoomLocationID").getAsInt())) {
                    JsonObject item = new JsonObject();
                    item.add("ID", room.get("ID"));
                    item.add("Name", room.getAsJsonObject("Name").get(call.language()));
                    item.add("Banner", room.get("Banner"));
                    item.add("ShowRoomCityID", room.get("ShowRoomCityID"));
                    item.add("ShowRoomLocationID", room.get("ShowRoomLocationID"));
                    item.add("Type", room.get("Type"));
                    items.add(item);
                }
            }
            return answer("ShowRooms", page(items, number(criteria, "PageNo"), number(criteria, "PageSize")));
        });

        // 20. The showroom cities in the asked language.
        backend.post(MP, "ShowroomCities", call -> {
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonElement element : backend.data.getAsJsonArray("ShowRoomCities")) {
                JsonObject city = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ShowRoomCityID", city.get("ShowRoomCityID"));
                item.add("ShowRoomCityName", city.getAsJsonObject("Name").get(call.language()));
                items.add(item);
            }
            return answer("ShowRoomCities", page(items, null, null));
        });

        // 21. Every showroom area, with its city, in the asked language.
        backend.post(MP, "ShowroomLocations", call -> {
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonElement element : backend.data.getAsJsonArray("ShowRoomLocations")) {
                JsonObject location = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ShowRoomCityID", location.get("ShowRoomCityID"));
                item.add("ShowRoomLocationID", location.get("ShowRoomLocationID"));
                item.add("ShowRoomLocationName", location.getAsJsonObject("Name").get(call.language()));
                items.add(item);
            }
            return answer("ShowRoomLocations", page(items, null, null));
        });

        // 22. Counts a hit on the record; the app ignores the answer.
        backend.post(MP, "SaleCarADHitsCount", call -> {
            if (!backend.data.has("ADHits")) {
                backend.data.add("ADHits", new JsonObject());
            }
            String id = String.valueOf(number(call.body(), "RecordID"));
            JsonObject hits = backend.data.getAsJsonObject("ADHits");
            hits.addProperty(id, hits.has(id) ? hits.get(id).getAsInt() + 1 : 1);
            return JsonNull.INSTANCE;
        });

        // 23. The super ads, with the banner of the asked language.
        Handler superAds = call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.data.getAsJsonArray("SuperAds")) {
                JsonObject ad = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ID", ad.get("ID"));
                item.add("Banner", ad.getAsJsonObject("Banner").get(call.language()));
                item.add("AdvanceLink", ad.get("AdvanceLink"));
                item.add("AdvanceLinkArabic", ad.get("AdvanceLinkArabic"));
                list.add(item);
            }
            return answer("SuperAds", list);
        };
        backend.post(MP, "SaleCarSuperAds", superAds);
        backend.post(MS, "SaleCarSuperAds", superAds);
    }

    /** The criteria (SearchCriteriaForSaleCars) that the last cars-for-sale call (15) was sent. */
    public static String lastSearch(BackendStandIn backend) {
        synchronized (backend) {
            return lastSearch.toString();
        }
    }

    /** How many hits (call 22) the record has had. */
    public static int adHits(BackendStandIn backend, int recordId) {
        synchronized (backend) {
            JsonObject hits = backend.data.getAsJsonObject("ADHits");
            return hits != null && hits.has(String.valueOf(recordId)) ? hits.get(String.valueOf(recordId)).getAsInt() : 0;
        }
    }

    /**
     * The online cars that the criteria (a SearchCriteriaForSaleCars as JSON) match, sorted by it,
     * as call 15 lists them in the language ("EN" / "AR"); not paged (see saleCarsInfo).
     */
    static List<JsonObject> matching(BackendStandIn backend, JsonObject criteria, String language) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject car : sorted(backend, criteria)) {
            if (online(car) && matches(car, criteria)) {
                items.add(listItem(backend, car, language));
            }
        }
        return items;
    }

    /** A SaleCarsInfo of one page (1-based; no page size = all) of the items. */
    static JsonObject saleCarsInfo(List<JsonObject> items, Integer pageNo, Integer pageSize) {
        return page(items, pageNo, pageSize);
    }

    private static boolean matches(JsonObject car, JsonObject criteria) {
        String[][] equal = {{"MakeID", "MakeID"}, {"ClassID", "ClassID"}, {"ModelID", "ModelID"}, {"CityID", "CityID"},
                {"CarType", "CarType"}, {"WheelDrive", "WheelDrive"}, {"SellerType", "Seller"}, {"Body", "Body"},
                {"InsideInteriorColor", "InsideInteriorColor"}, {"GearType", "GearType"}, {"SeatType", "SeatType"},
                {"CylinderCount", "CylinderCount"}, {"Fuel", "Fuel"}, {"ImportSource", "ImportSource"},
                {"SlideRoof", "SlideRoof"}, {"SellerID", "SellerID"}};
        for (String[] pair : equal) {
            Integer wanted = number(criteria, pair[0]);
            if (wanted != null && !wanted.equals(number(car, pair[1]))) {
                return false;
            }
        }
        String[][] ranges = {{"YearFrom", "YearTo", "Year"}, {"PriceFrom", "PriceTo", "Price"},
                {"MileageFrom", "MileageTo", "Mileage"}};
        for (String[] range : ranges) {
            Integer from = number(criteria, range[0]);
            Integer to = number(criteria, range[1]);
            int value = value(car, range[2]);
            if ((from != null && value < from) || (to != null && value > to)) {
                return false;
            }
        }
        for (String feature : new String[] {"Sensors", "CD", "DVD", "GPS", "Bluetooth", "Camera", "Warranty"}) {
            if (flag(criteria, feature) && !flag(car, feature)) {
                return false;
            }
        }
        Integer spc = number(criteria, "SPC");
        return spc == null || spc != 1 || flag(car, "SPC");
    }

    /**
     * All cars in the criteria's order: SortByColumn 5 year, 6 price, 7 mileage with OrderBy 1
     * ascending, else descending; no column = newest ad first.
     */
    private static List<JsonObject> sorted(BackendStandIn backend, JsonObject criteria) {
        List<JsonObject> cars = new ArrayList<JsonObject>();
        for (JsonElement element : backend.data.getAsJsonArray("Cars")) {
            cars.add(element.getAsJsonObject());
        }
        Integer column = number(criteria, "SortByColumn");
        final String key = column == null ? null : column == 5 ? "Year" : column == 6 ? "Price" : column == 7 ? "Mileage" : null;
        final boolean ascending = key != null && Integer.valueOf(1).equals(number(criteria, "OrderBy"));
        Collections.sort(cars, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int result = key == null
                        ? Long.compare(b.get("AdvertiseDate").getAsLong(), a.get("AdvertiseDate").getAsLong())
                        : ascending ? Integer.compare(value(a, key), value(b, key))
                        : Integer.compare(value(b, key), value(a, key));
                return result != 0 ? result : Integer.compare(b.get("RecordID").getAsInt(), a.get("RecordID").getAsInt());
            }
        });
        return cars;
    }

    /** A car as call 15 lists it, in the language. */
    static JsonObject listItem(BackendStandIn backend, JsonObject car, String language) {
        JsonObject room = car.get("Seller").getAsInt() == 4 ? null : showRoom(backend, car.get("SellerID").getAsInt());
        JsonObject item = new JsonObject();
        item.add("RecordID", car.get("RecordID"));
        item.add("SellerID", car.get("SellerID"));
        item.add("Seller", car.get("Seller"));
        item.add("SellerName", room != null ? room.getAsJsonObject("Name").get(language) : car.get("SellerName"));
        item.addProperty("Title", name(backend, language, "Makers", car, "MakeID") + " "
                + name(backend, language, "Classes", car, "ClassID") + " " + name(backend, language, "CarModels", car, "ModelID"));
        item.addProperty("City", name(backend, language, "Cities", car, "CityID"));
        item.addProperty("Year", String.valueOf(value(car, "Year")));
        item.addProperty("Price", String.valueOf(value(car, "Price")));
        item.addProperty("Mileage", String.valueOf(value(car, "Mileage")));
        item.addProperty("IsSOLD", flag(car, "Sold"));
        if (car.has("OutDate")) {
            item.addProperty("OutDate", date(car.get("OutDate").getAsLong()));
        }
        item.addProperty("AdvertiseDate", date(car.get("AdvertiseDate").getAsLong()));
        item.add("SellerContact1", car.get("Contact"));
        if (car.has("Contact2")) {
            item.add("SellerContact2", car.get("Contact2"));
        }
        item.add("Images", car.get("Images"));
        return item;
    }

    /** A car as call 16 details it: the list item with its specs named in the language. */
    private static JsonObject details(BackendStandIn backend, JsonObject car, String language) {
        JsonObject item = listItem(backend, car, language);
        String[][] names = {{"Fuel", "Fuels", "Fuel"}, {"BodyColor", "Colors", "Body"},
                {"Cylinders", "Cylinders", "CylinderCount"}, {"DTrain", "WheelDrives", "WheelDrive"},
                {"InsideColor", "InsideColors", "InsideInteriorColor"}, {"GearType", "GearTypes", "GearType"},
                {"SeatType", "SeatTypes", "SeatType"}, {"SRoof", "SRoofs", "SlideRoof"},
                {"ImportSource", "ImportSources", "ImportSource"}, {"MakeName", "Makers", "MakeID"},
                {"ClassName", "Classes", "ClassID"}, {"ModelName", "CarModels", "ModelID"}};
        for (String[] name : names) {
            item.addProperty(name[0], name(backend, language, name[1], car, name[2]));
        }
        for (String feature : new String[] {"Sensors", "CD", "DVD", "GPS", "Bluetooth", "Camera", "Warranty"}) {
            item.addProperty(feature, flag(car, feature) ? ("AR".equals(language) ? "نعم" : "Yes")
                    : ("AR".equals(language) ? "لا" : "No"));
        }
        JsonObject room = car.get("Seller").getAsInt() == 4 ? null : showRoom(backend, car.get("SellerID").getAsInt());
        JsonObject place = car.has("Latitude") ? car : room;
        if (place != null) {
            item.add("SellerLatitude", place.get("Latitude"));
            item.add("SellerLongitude", place.get("Longitude"));
        }
        return item;
    }

    private static JsonObject page(List<JsonObject> items, Integer pageNo, Integer pageSize) {
        JsonArray dataList = new JsonArray();
        int size = pageSize == null || pageSize <= 0 ? Math.max(items.size(), 1) : pageSize;
        int page = pageNo == null || pageNo < 1 ? 1 : pageNo;
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
            dataList.add(items.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("CurrentPage", page);
        info.addProperty("TotalRecords", items.size());
        info.add("DataList", dataList);
        return info;
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("IsResponseSuccessful", true);
        answer.add(key, value);
        return answer;
    }

    private static JsonObject car(BackendStandIn backend, Integer recordId) {
        for (JsonElement element : backend.data.getAsJsonArray("Cars")) {
            if (recordId != null && element.getAsJsonObject().get("RecordID").getAsInt() == recordId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject showRoom(BackendStandIn backend, int id) {
        for (JsonElement element : backend.data.getAsJsonArray("ShowRooms")) {
            if (element.getAsJsonObject().get("ID").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean online(JsonObject car) {
        return !car.has("ListType") || car.get("ListType").getAsInt() == 2;
    }

    /** The name of the car's lookup ID in the list of SaleCarsLookupData, or "". */
    static String name(BackendStandIn backend, String language, String list, JsonObject car, String key) {
        Integer id = number(car, key);
        for (JsonElement element : backend.data.getAsJsonObject("SaleCarsLookupData").getAsJsonObject(language)
                .getAsJsonArray(list)) {
            if (id != null && id == element.getAsJsonObject().get("ID").getAsInt()) {
                return element.getAsJsonObject().get("Name").getAsString();
            }
        }
        return "";
    }

    private static String date(long millis) {
        return "/Date(" + millis + "+0300)/";
    }

    private static JsonObject object(JsonObject parent, String key) {
        return parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    private static Integer number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsInt();
    }

    private static int value(JsonObject object, String key) {
        Integer value = number(object, key);
        return value == null ? 0 : value;
    }

    private static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && (value.getAsJsonPrimitive().isBoolean()
                ? value.getAsBoolean() : "true".equalsIgnoreCase(value.getAsString()));
    }
}
