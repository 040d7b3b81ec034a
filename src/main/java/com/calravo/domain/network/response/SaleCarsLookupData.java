/*
 * Holds the lookup lists that a JSON response carries under its SaleCarsLookupData key, one list
 * per filter category such as cities, makers, years and prices, for Gson to fill by reflection.
 * Each JSON key maps onto a field through @SerializedName. @Expose keeps the field in play when
 * the Gson instance is built to skip fields without it. Every field except ShowRoomCities starts
 * as an empty ArrayList, so a key missing from the JSON leaves an empty list rather than null.
 * Each field has a getter, a setter and a with-method that sets the field and returns this, so
 * calls can be chained.
 */
package com.calravo.domain.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates instances through the implicit no-arg constructor, which runs the empty-list
 * initializers below before any JSON value is written into a field.
 */
public class SaleCarsLookupData {

    /**
     * The key string, not the Java field name, decides which JSON property fills this list;
     * renaming the field keeps the mapping, but changing the string breaks it.
     */
    @SerializedName("Cities")
    @Expose
    private List<City> Cities = new ArrayList<City>();
    @SerializedName("Classes")
    @Expose
    private List<Class> Classes = new ArrayList<Class>();
    @SerializedName("Colors")
    @Expose
    private List<Color> Colors = new ArrayList<Color>();
    @SerializedName("Cylinders")
    @Expose
    private List<Cylinder> Cylinders = new ArrayList<Cylinder>();
    @SerializedName("GearTypes")
    @Expose
    private List<GearType> GearTypes = new ArrayList<GearType>();
    @SerializedName("Makers")
    @Expose
    private List<Maker> Makers = new ArrayList<Maker>();
    @SerializedName("Mileages")
    @Expose
    private List<Mileage> Mileages = new ArrayList<Mileage>();
    @SerializedName("Prices")
    @Expose
    private List<Price> Prices = new ArrayList<Price>();
    @SerializedName("SellerTypes")
    @Expose
    private List<SellerType> SellerTypes = new ArrayList<SellerType>();
    @SerializedName("Types")
    @Expose
    private List<Type> Types = new ArrayList<Type>();
    @SerializedName("Years")
    @Expose
    private List<Year> Years = new ArrayList<Year>();
    @SerializedName("CarModels")
    @Expose
    private List<CarModel> CarModels = new ArrayList<CarModel>();
    @SerializedName("Fuels")
    @Expose
    private List<Fuel> Fuels = new ArrayList<Fuel>();
    @SerializedName("ImportSources")
    @Expose
    private List<ImportSource> ImportSources = new ArrayList<ImportSource>();
    @SerializedName("InsideColors")
    @Expose
    private List<InsideColor> InsideColors = new ArrayList<InsideColor>();
    @SerializedName("SRoofs")
    @Expose
    private List<SRoof> SRoofs = new ArrayList<SRoof>();
    @SerializedName("SeatTypes")
    @Expose
    private List<SeatType> SeatTypes = new ArrayList<SeatType>();
    /**
     * Unlike the lists, this is declared as Object and has no initializer, so it stays null when
     * the key is missing. When the key is present, Gson builds a generic value from the JSON: a
     * List for an array, a Map for an object, a Double for a number, or a String or Boolean.
     */
    @SerializedName("ShowRoomCities")
    @Expose
    private Object ShowRoomCities;
    @SerializedName("WheelDrives")
    @Expose
    private List<WheelDrife> WheelDrives = new ArrayList<WheelDrife>();

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's state.
     */
    public List<City> getCities() {
        return Cities;
    }

    /**
     * Stores the caller's reference as is, with no copy and no null check; later changes the
     * caller makes to that list show through getCities.
     */
    public void setCities(List<City> Cities) {
        this.Cities = Cities;
    }

    /**
     * Does the same assignment as setCities but returns this, so new
     * SaleCarsLookupData().withCities(cities).withYears(years) builds one object with both lists
     * set.
     */
    public SaleCarsLookupData withCities(List<City> Cities) {
        this.Cities = Cities;
        return this;
    }

    public List<Class> getClasses() {
        return Classes;
    }

    /**
     * As with every setter here the field is replaced outright, so a list obtained earlier through
     * getClasses no longer reflects this object after the call.
     */
    public void setClasses(List<Class> Classes) {
        this.Classes = Classes;
    }

    public SaleCarsLookupData withClasses(List<Class> Classes) {
        this.Classes = Classes;
        return this;
    }

    public List<Color> getColors() {
        return Colors;
    }

    public void setColors(List<Color> Colors) {
        this.Colors = Colors;
    }

    public SaleCarsLookupData withColors(List<Color> Colors) {
        this.Colors = Colors;
        return this;
    }

    public List<Cylinder> getCylinders() {
        return Cylinders;
    }

    public void setCylinders(List<Cylinder> Cylinders) {
        this.Cylinders = Cylinders;
    }

    public SaleCarsLookupData withCylinders(List<Cylinder> Cylinders) {
        this.Cylinders = Cylinders;
        return this;
    }

    public List<GearType> getGearTypes() {
        return GearTypes;
    }

    public void setGearTypes(List<GearType> GearTypes) {
        this.GearTypes = GearTypes;
    }

    public SaleCarsLookupData withGearTypes(List<GearType> GearTypes) {
        this.GearTypes = GearTypes;
        return this;
    }

    public List<Maker> getMakers() {
        return Makers;
    }

    public void setMakers(List<Maker> Makers) {
        this.Makers = Makers;
    }

    public SaleCarsLookupData withMakers(List<Maker> Makers) {
        this.Makers = Makers;
        return this;
    }

    public List<Mileage> getMileages() {
        return Mileages;
    }

    public void setMileages(List<Mileage> Mileages) {
        this.Mileages = Mileages;
    }

    public SaleCarsLookupData withMileages(List<Mileage> Mileages) {
        this.Mileages = Mileages;
        return this;
    }

    public List<Price> getPrices() {
        return Prices;
    }

    public void setPrices(List<Price> Prices) {
        this.Prices = Prices;
    }

    public SaleCarsLookupData withPrices(List<Price> Prices) {
        this.Prices = Prices;
        return this;
    }

    public List<SellerType> getSellerTypes() {
        return SellerTypes;
    }

    public void setSellerTypes(List<SellerType> SellerTypes) {
        this.SellerTypes = SellerTypes;
    }

    public SaleCarsLookupData withSellerTypes(List<SellerType> SellerTypes) {
        this.SellerTypes = SellerTypes;
        return this;
    }

    public List<Type> getTypes() {
        return Types;
    }

    public void setTypes(List<Type> Types) {
        this.Types = Types;
    }

    public SaleCarsLookupData withTypes(List<Type> Types) {
        this.Types = Types;
        return this;
    }

    public List<Year> getYears() {
        return Years;
    }

    public void setYears(List<Year> Years) {
        this.Years = Years;
    }

    public SaleCarsLookupData withYears(List<Year> Years) {
        this.Years = Years;
        return this;
    }

    public List<CarModel> getCarModels() {
        return CarModels;
    }

    public void setCarModels(List<CarModel> CarModels) {
        this.CarModels = CarModels;
    }

    public SaleCarsLookupData withCarModels(List<CarModel> CarModels) {
        this.CarModels = CarModels;
        return this;
    }

    public List<Fuel> getFuels() {
        return Fuels;
    }

    public void setFuels(List<Fuel> Fuels) {
        this.Fuels = Fuels;
    }

    public SaleCarsLookupData withFuels(List<Fuel> Fuels) {
        this.Fuels = Fuels;
        return this;
    }

    public List<ImportSource> getImportSources() {
        return ImportSources;
    }

    public void setImportSources(List<ImportSource> ImportSources) {
        this.ImportSources = ImportSources;
    }

    public SaleCarsLookupData withImportSources(List<ImportSource> ImportSources) {
        this.ImportSources = ImportSources;
        return this;
    }

    public List<InsideColor> getInsideColors() {
        return InsideColors;
    }

    public void setInsideColors(List<InsideColor> InsideColors) {
        this.InsideColors = InsideColors;
    }

    public SaleCarsLookupData withInsideColors(List<InsideColor> InsideColors) {
        this.InsideColors = InsideColors;
        return this;
    }

    public List<SRoof> getSRoofs() {
        return SRoofs;
    }

    public void setSRoofs(List<SRoof> SRoofs) {
        this.SRoofs = SRoofs;
    }

    public SaleCarsLookupData withSRoofs(List<SRoof> SRoofs) {
        this.SRoofs = SRoofs;
        return this;
    }

    public List<SeatType> getSeatTypes() {
        return SeatTypes;
    }

    public void setSeatTypes(List<SeatType> SeatTypes) {
        this.SeatTypes = SeatTypes;
    }

    public SaleCarsLookupData withSeatTypes(List<SeatType> SeatTypes) {
        this.SeatTypes = SeatTypes;
        return this;
    }

    /**
     * Callers get the raw Gson value and must check its runtime type before casting. Casting it to
     * a list of a specific element type still leaves elements that are Maps, not typed objects.
     */
    public Object getShowRoomCities() {
        return ShowRoomCities;
    }

    public void setShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
    }

    public SaleCarsLookupData withShowRoomCities(Object ShowRoomCities) {
        this.ShowRoomCities = ShowRoomCities;
        return this;
    }

    public List<WheelDrife> getWheelDrives() {
        return WheelDrives;
    }

    public void setWheelDrives(List<WheelDrife> WheelDrives) {
        this.WheelDrives = WheelDrives;
    }

    /**
     * Like every with-method here it changes this instance and returns it, not a new object, so a
     * chained call on a shared instance changes it for every holder.
     */
    public SaleCarsLookupData withWheelDrives(List<WheelDrife> WheelDrives) {
        this.WheelDrives = WheelDrives;
        return this;
    }

}
