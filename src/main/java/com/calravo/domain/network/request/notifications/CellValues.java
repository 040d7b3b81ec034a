/*
 * Holds the values of a numbered set of cells, which Gson maps to a JSON object keyed by the
 * strings "1" through "28", one key per field. Keys 1 to 21 hold CellValue objects, so each is
 * written as a nested JSON object, while keys 22 to 28 hold plain strings. There is no logic here:
 * each getter returns its field as stored, each setter replaces it, and every field stays null
 * until it is set or filled by Gson.
 */
package com.calravo.domain.network.request.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CellValues {

    @SerializedName("1")
    @Expose
    private CellValue make;
    @SerializedName("2")
    @Expose
    private CellValue clazz;
    @SerializedName("3")
    @Expose
    private CellValue model;
    @SerializedName("4")
    @Expose
    private CellValue trimType;
    @SerializedName("5")
    @Expose
    private CellValue yearFrom;
    @SerializedName("6")
    @Expose
    private CellValue priceFrom;
    @SerializedName("7")
    @Expose
    private CellValue mileageFrom;
    @SerializedName("8")
    @Expose
    private CellValue dTrain;
    /**
     * The keys run in declaration order with no gaps, so a new field takes the next unused key,
     * 29; Gson rejects a class in which two fields share one key.
     */
    @SerializedName("9")
    @Expose
    private CellValue yearTo;
    @SerializedName("10")
    @Expose
    private CellValue priceTo;
    @SerializedName("11")
    @Expose
    private CellValue mileageTo;
    @SerializedName("12")
    @Expose
    private CellValue seller;
    @SerializedName("13")
    @Expose
    private CellValue bColor;
    @SerializedName("14")
    @Expose
    private CellValue insideColor;
    @SerializedName("15")
    @Expose
    private CellValue gearType;
    @SerializedName("16")
    @Expose
    private CellValue seatType;
    @SerializedName("17")
    @Expose
    private CellValue noCylinders;
    @SerializedName("18")
    @Expose
    private CellValue city;
    @SerializedName("19")
    @Expose
    private CellValue fuel;
    @SerializedName("20")
    @Expose
    private CellValue importSource;
    @SerializedName("21")
    @Expose
    private CellValue sRoof;
    /**
     * From key 22 on the type is String, so Gson expects a JSON string, number or null here, and a
     * nested JSON object under one of these keys makes parsing fail.
     */
    @SerializedName("22")
    @Expose
    private String sensors;
    @SerializedName("23")
    @Expose
    private String cd;
    @SerializedName("24")
    @Expose
    private String dvd;
    @SerializedName("25")
    @Expose
    private String gps;
    @SerializedName("26")
    @Expose
    private String bluetooth;
    @SerializedName("27")
    @Expose
    private String camera;
    @SerializedName("28")
    @Expose
    private String warranty;

    /**
     * Returns the stored reference rather than a copy, so the caller and this object share one
     * CellValue; it is null when key 1 was absent from the parsed JSON.
     */
    public CellValue getMake() {
        return make;
    }

    /**
     * Accepts null, which clears the cell; Gson's default serializer leaves null fields out, so
     * key 1 then disappears from the written JSON.
     */
    public void setMake(CellValue make) {
        this.make = make;
    }

    public CellValue getClazz() {
        return clazz;
    }

    public void setClazz(CellValue clazz) {
        this.clazz = clazz;
    }

    public CellValue getModel() {
        return model;
    }

    public void setModel(CellValue model) {
        this.model = model;
    }

    public CellValue getTrimType() {
        return trimType;
    }

    public void setTrimType(CellValue trimType) {
        this.trimType = trimType;
    }

    public CellValue getYearFrom() {
        return yearFrom;
    }

    public void setYearFrom(CellValue yearFrom) {
        this.yearFrom = yearFrom;
    }

    public CellValue getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(CellValue priceFrom) {
        this.priceFrom = priceFrom;
    }

    public CellValue getMileageFrom() {
        return mileageFrom;
    }

    public void setMileageFrom(CellValue mileageFrom) {
        this.mileageFrom = mileageFrom;
    }

    /**
     * The accessors keep the lower-case letter after get and set so that they match the field name
     * exactly, and the bColor and sRoof accessors do the same; callers must use this exact
     * spelling.
     */
    public CellValue getdTrain() {
        return dTrain;
    }

    public void setdTrain(CellValue dTrain) {
        this.dTrain = dTrain;
    }

    public CellValue getYearTo() {
        return yearTo;
    }

    public void setYearTo(CellValue yearTo) {
        this.yearTo = yearTo;
    }

    public CellValue getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(CellValue priceTo) {
        this.priceTo = priceTo;
    }

    public CellValue getMileageTo() {
        return mileageTo;
    }

    public void setMileageTo(CellValue mileageTo) {
        this.mileageTo = mileageTo;
    }

    public CellValue getSeller() {
        return seller;
    }

    public void setSeller(CellValue seller) {
        this.seller = seller;
    }

    public CellValue getbColor() {
        return bColor;
    }

    public void setbColor(CellValue bColor) {
        this.bColor = bColor;
    }

    public CellValue getInsideColor() {
        return insideColor;
    }

    public void setInsideColor(CellValue insideColor) {
        this.insideColor = insideColor;
    }

    public CellValue getGearType() {
        return gearType;
    }

    public void setGearType(CellValue gearType) {
        this.gearType = gearType;
    }

    public CellValue getSeatType() {
        return seatType;
    }

    public void setSeatType(CellValue seatType) {
        this.seatType = seatType;
    }

    public CellValue getNoCylinders() {
        return noCylinders;
    }

    public void setNoCylinders(CellValue noCylinders) {
        this.noCylinders = noCylinders;
    }

    public CellValue getCity() {
        return city;
    }

    public void setCity(CellValue city) {
        this.city = city;
    }

    public CellValue getFuel() {
        return fuel;
    }

    public void setFuel(CellValue fuel) {
        this.fuel = fuel;
    }

    public CellValue getImportSource() {
        return importSource;
    }

    public void setImportSource(CellValue importSource) {
        this.importSource = importSource;
    }

    public CellValue getsRoof() {
        return sRoof;
    }

    public void setsRoof(CellValue sRoof) {
        this.sRoof = sRoof;
    }

    public String getSensors() {
        return sensors;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getDvd() {
        return dvd;
    }

    public void setDvd(String dvd) {
        this.dvd = dvd;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

}
