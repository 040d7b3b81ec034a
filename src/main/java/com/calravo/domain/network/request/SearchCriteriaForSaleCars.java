/*
 * Collects the filter, sort and paging values for a sale-car search into one object that Gson
 * writes as JSON, each field under the key named in its @SerializedName. The fields are either
 * Integer values (IDs, from/to pairs, paging, and numbers such as Fuel or GearType that this class
 * does not interpret) or Boolean flags. All are boxed, so a criterion that is never set stays null
 * and Gson's default output omits it. A caller builds one instance with the chainable with*
 * methods. CarsSaleListRequest holds an instance of this class and nests it under its
 * SearchCriteriaForSaleCars key.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences warnings for the many accessors that have no callers. Removing a getter would not
 * change the JSON, because Gson reads the fields directly.
 */
@SuppressWarnings("unused")
public class SearchCriteriaForSaleCars {

    @Expose
    @SerializedName("ModelID")
    private Integer ModelID;


    /**
     * Each Boolean flag has three states: true, false, and null for not set. Only null is dropped
     * by Gson's default output, so false is sent explicitly as a value.
     */
    @Expose
    @SerializedName("Warranty")
    private Boolean Warranty;


    /**
     * The class never compares PriceFrom with PriceTo, so a pair such as PriceFrom 50000 with
     * PriceTo 20000 is serialized exactly as set.
     */
    @Expose
    @SerializedName("PriceTo")
    private Integer PriceTo;

    /**
     * MileageFrom and MileageTo follow the same pattern: two separate nullable Integers with no
     * comparison or clamping between them.
     */
    @Expose
    @SerializedName("MileageFrom")
    private Integer MileageFrom;


    @Expose
    @SerializedName("MileageTo")
    private Integer MileageTo;


    @Expose
    @SerializedName("Bluetooth")
    private Boolean Bluetooth;


    /**
     * CarType is a bare Integer with no enum or constants in this class, so the caller must supply
     * whatever number the receiving side expects.
     */
    @Expose
    @SerializedName("CarType")
    private Integer CarType;


    @Expose
    @SerializedName("DVD")
    private Boolean DVD;


    @Expose
    @SerializedName("CityID")
    private Integer CityID;


    /**
     * YearFrom and YearTo are likewise unchecked. Any int value is accepted, and none is rejected
     * or reordered here.
     */
    @Expose
    @SerializedName("YearFrom")
    private Integer YearFrom;


    @Expose
    @SerializedName("YearTo")
    private Integer YearTo;


    @Expose
    @SerializedName("CylinderCount")
    private Integer CylinderCount;


    @Expose
    @SerializedName("MakeID")
    private Integer MakeID;


    @Expose
    @SerializedName("SeatType")
    private Integer SeatType;


    @Expose
    @SerializedName("WheelDrive")
    private Integer WheelDrive;


    @Expose
    @SerializedName("Camera")
    private Boolean Camera;


    /**
     * SlideRoof is an Integer, unlike Boolean fields such as Camera and GPS, so it is set with a
     * number rather than true or false.
     */
    @Expose
    @SerializedName("SlideRoof")
    private Integer SlideRoof;


    @Expose
    @SerializedName("GearType")
    private Integer GearType;


    @Expose
    @SerializedName("ImportSource")
    private Integer ImportSource;


    /**
     * OrderBy and SortByColumn are separate keys. Setting one does not clear or adjust the other,
     * so both may appear in the JSON together.
     */
    @Expose
    @SerializedName("OrderBy")
    private Integer OrderBy;


    /**
     * PageSize and PageNo are not validated. Zero, negative or null values pass straight into the
     * output, and a null value removes the key under Gson's default settings.
     */
    @Expose
    @SerializedName("PageSize")
    private Integer PageSize;


    @Expose
    @SerializedName("PageNo")
    private Integer PageNo;


    @Expose
    @SerializedName("Fuel")
    private Integer Fuel;


    @Expose
    @SerializedName("Sensors")
    private Boolean Sensors;


    @Expose
    @SerializedName("CD")
    private Boolean CD;


    @Expose
    @SerializedName("ClassID")
    private Integer ClassID;


    @Expose
    @SerializedName("GPS")
    private Boolean GPS;


    @Expose
    @SerializedName("InsideInteriorColor")
    private Integer InsideInteriorColor;


    @Expose
    @SerializedName("PriceFrom")
    private Integer PriceFrom;


    @Expose
    @SerializedName("Body")
    private Integer Body;


    @Expose
    @SerializedName("SellerType")
    private Integer SellerType;

    @Expose
    @SerializedName("SortByColumn")
    private Integer SortByColumn;

    @Expose
    @SerializedName("SPC")
    private Integer SPC;

    /**
     * SellerID and SellerType are independent keys, and setting one leaves the other untouched.
     */
    @Expose
    @SerializedName("SellerID")
    private Integer SellerID;

    /**
     * @return The ModelID
     */
    public Integer getModelID() {
        // Each getter returns the boxed field, so assigning the result to an int or boolean throws
        // NullPointerException when that criterion was never set.
        return ModelID;
    }

    /**
     * @param ModelID The ModelID
     */
    public void setModelID(Integer ModelID) {
        // Plain setters replace the value and return nothing. Passing null clears the criterion,
        // so it is dropped from the JSON under Gson's defaults.
        this.ModelID = ModelID;
    }

    /**
     * Each with* method assigns the same field as its setter and returns this, so one instance can
     * be built in a single chain such as new
     * SearchCriteriaForSaleCars().withMakeID(3).withPageNo(1).withPageSize(20). No copy is made at
     * any step.
     */
    public SearchCriteriaForSaleCars withModelID(Integer ModelID) {
        this.ModelID = ModelID;
        return this;
    }

    /**
     * @return The Warranty
     */
    public Boolean getWarranty() {
        return Warranty;
    }

    /**
     * @param Warranty The Warranty
     */
    public void setWarranty(Boolean Warranty) {
        this.Warranty = Warranty;
    }

    /**
     * This takes a Boolean, so a primitive true or false is autoboxed, and passing null leaves the
     * flag unset.
     */
    public SearchCriteriaForSaleCars withWarranty(Boolean Warranty) {
        this.Warranty = Warranty;
        return this;
    }

    /**
     * @return The PriceTo
     */
    public Integer getPriceTo() {
        return PriceTo;
    }

    /**
     * @param PriceTo The PriceTo
     */
    public void setPriceTo(Integer PriceTo) {
        this.PriceTo = PriceTo;
    }

    public SearchCriteriaForSaleCars withPriceTo(Integer PriceTo) {
        this.PriceTo = PriceTo;
        return this;
    }

    /**
     * @return The MileageFrom
     */
    public Integer getMileageFrom() {
        return MileageFrom;
    }

    /**
     * @param MileageFrom The MileageFrom
     */
    public void setMileageFrom(Integer MileageFrom) {
        this.MileageFrom = MileageFrom;
    }

    public SearchCriteriaForSaleCars withMileageFrom(Integer MileageFrom) {
        this.MileageFrom = MileageFrom;
        return this;
    }

    /**
     * @return The MileageTo
     */
    public Integer getMileageTo() {
        return MileageTo;
    }

    /**
     * @param MileageTo The MileageTo
     */
    public void setMileageTo(Integer MileageTo) {
        this.MileageTo = MileageTo;
    }

    public SearchCriteriaForSaleCars withMileageTo(Integer MileageTo) {
        this.MileageTo = MileageTo;
        return this;
    }

    /**
     * @return The Bluetooth
     */
    public Boolean getBluetooth() {
        return Bluetooth;
    }

    /**
     * @param Bluetooth The Bluetooth
     */
    public void setBluetooth(Boolean Bluetooth) {
        this.Bluetooth = Bluetooth;
    }

    public SearchCriteriaForSaleCars withBluetooth(Boolean Bluetooth) {
        this.Bluetooth = Bluetooth;
        return this;
    }

    /**
     * @return The CarType
     */
    public Integer getCarType() {
        return CarType;
    }

    /**
     * @param CarType The CarType
     */
    public void setCarType(Integer CarType) {
        this.CarType = CarType;
    }

    public SearchCriteriaForSaleCars withCarType(Integer CarType) {
        this.CarType = CarType;
        return this;
    }

    /**
     * @return The DVD
     */
    public Boolean getDVD() {
        return DVD;
    }

    /**
     * @param DVD The DVD
     */
    public void setDVD(Boolean DVD) {
        this.DVD = DVD;
    }

    public SearchCriteriaForSaleCars withDVD(Boolean DVD) {
        this.DVD = DVD;
        return this;
    }

    /**
     * @return The CityID
     */
    public Integer getCityID() {
        return CityID;
    }

    /**
     * @param CityID The CityID
     */
    public void setCityID(Integer CityID) {
        this.CityID = CityID;
    }

    public SearchCriteriaForSaleCars withCityID(Integer CityID) {
        this.CityID = CityID;
        return this;
    }

    /**
     * @return The YearFrom
     */
    public Integer getYearFrom() {
        return YearFrom;
    }

    /**
     * @param YearFrom The YearFrom
     */
    public void setYearFrom(Integer YearFrom) {
        this.YearFrom = YearFrom;
    }

    public SearchCriteriaForSaleCars withYearFrom(Integer YearFrom) {
        this.YearFrom = YearFrom;
        return this;
    }

    /**
     * @return The YearTo
     */
    public Integer getYearTo() {
        return YearTo;
    }

    /**
     * @param YearTo The YearTo
     */
    public void setYearTo(Integer YearTo) {
        this.YearTo = YearTo;
    }

    public SearchCriteriaForSaleCars withYearTo(Integer YearTo) {
        this.YearTo = YearTo;
        return this;
    }

    /**
     * @return The CylinderCount
     */
    public Integer getCylinderCount() {
        return CylinderCount;
    }

    /**
     * @param CylinderCount The CylinderCount
     */
    public void setCylinderCount(Integer CylinderCount) {
        this.CylinderCount = CylinderCount;
    }

    public SearchCriteriaForSaleCars withCylinderCount(Integer CylinderCount) {
        this.CylinderCount = CylinderCount;
        return this;
    }

    /**
     * @return The MakeID
     */
    public Integer getMakeID() {
        return MakeID;
    }

    /**
     * @param MakeID The MakeID
     */
    public void setMakeID(Integer MakeID) {
        this.MakeID = MakeID;
    }

    public SearchCriteriaForSaleCars withMakeID(Integer MakeID) {
        this.MakeID = MakeID;
        return this;
    }

    /**
     * @return The SeatType
     */
    public Integer getSeatType() {
        return SeatType;
    }

    /**
     * @param SeatType The SeatType
     */
    public void setSeatType(Integer SeatType) {
        this.SeatType = SeatType;
    }

    public SearchCriteriaForSaleCars withSeatType(Integer SeatType) {
        this.SeatType = SeatType;
        return this;
    }

    /**
     * @return The WheelDrive
     */
    public Integer getWheelDrive() {
        return WheelDrive;
    }

    /**
     * @param WheelDrive The WheelDrive
     */
    public void setWheelDrive(Integer WheelDrive) {
        this.WheelDrive = WheelDrive;
    }

    public SearchCriteriaForSaleCars withWheelDrive(Integer WheelDrive) {
        this.WheelDrive = WheelDrive;
        return this;
    }

    /**
     * @return The Camera
     */
    public Boolean getCamera() {
        return Camera;
    }

    /**
     * @param Camera The Camera
     */
    public void setCamera(Boolean Camera) {
        this.Camera = Camera;
    }

    public SearchCriteriaForSaleCars withCamera(Boolean Camera) {
        this.Camera = Camera;
        return this;
    }

    /**
     * @return The SlideRoof
     */
    public Integer getSlideRoof() {
        return SlideRoof;
    }

    /**
     * @param SlideRoof The SlideRoof
     */
    public void setSlideRoof(Integer SlideRoof) {
        this.SlideRoof = SlideRoof;
    }

    public SearchCriteriaForSaleCars withSlideRoof(Integer SlideRoof) {
        this.SlideRoof = SlideRoof;
        return this;
    }

    /**
     * @return The GearType
     */
    public Integer getGearType() {
        return GearType;
    }

    /**
     * @param GearType The GearType
     */
    public void setGearType(Integer GearType) {
        this.GearType = GearType;
    }

    public SearchCriteriaForSaleCars withGearType(Integer GearType) {
        this.GearType = GearType;
        return this;
    }

    /**
     * @return The ImportSource
     */
    public Integer getImportSource() {
        return ImportSource;
    }

    /**
     * @param ImportSource The ImportSource
     */
    public void setImportSource(Integer ImportSource) {
        this.ImportSource = ImportSource;
    }

    public SearchCriteriaForSaleCars withImportSource(Integer ImportSource) {
        this.ImportSource = ImportSource;
        return this;
    }

    /**
     * @return The OrderBy
     */
    public Integer getOrderBy() {
        return OrderBy;
    }

    /**
     * @param OrderBy The OrderBy
     */
    public void setOrderBy(Integer OrderBy) {
        this.OrderBy = OrderBy;
    }

    public SearchCriteriaForSaleCars withOrderBy(Integer OrderBy) {
        this.OrderBy = OrderBy;
        return this;
    }

    /**
     * @return The PageSize
     */
    public Integer getPageSize() {
        return PageSize;
    }

    /**
     * @param PageSize The PageSize
     */
    public void setPageSize(Integer PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Paging is usually set as a pair, for example withPageSize(10).withPageNo(2). This class does
     * not define whether PageNo counts from 0 or from 1.
     */
    public SearchCriteriaForSaleCars withPageSize(Integer PageSize) {
        this.PageSize = PageSize;
        return this;
    }

    /**
     * @return The PageNo
     */
    public Integer getPageNo() {
        return PageNo;
    }

    /**
     * @param PageNo The PageNo
     */
    public void setPageNo(Integer PageNo) {
        this.PageNo = PageNo;
    }

    public SearchCriteriaForSaleCars withPageNo(Integer PageNo) {
        this.PageNo = PageNo;
        return this;
    }

    /**
     * @return The Fuel
     */
    public Integer getFuel() {
        return Fuel;
    }

    /**
     * @param Fuel The Fuel
     */
    public void setFuel(Integer Fuel) {
        this.Fuel = Fuel;
    }

    public SearchCriteriaForSaleCars withFuel(Integer Fuel) {
        this.Fuel = Fuel;
        return this;
    }

    /**
     * @return The Sensors
     */
    public Boolean getSensors() {
        return Sensors;
    }

    /**
     * @param Sensors The Sensors
     */
    public void setSensors(Boolean Sensors) {
        this.Sensors = Sensors;
    }

    public SearchCriteriaForSaleCars withSensors(Boolean Sensors) {
        this.Sensors = Sensors;
        return this;
    }

    /**
     * @return The CD
     */
    public Boolean getCD() {
        return CD;
    }

    /**
     * @param CD The CD
     */
    public void setCD(Boolean CD) {
        this.CD = CD;
    }

    public SearchCriteriaForSaleCars withCD(Boolean CD) {
        this.CD = CD;
        return this;
    }

    /**
     * @return The ClassID
     */
    public Integer getClassID() {
        return ClassID;
    }

    /**
     * @param ClassID The ClassID
     */
    public void setClassID(Integer ClassID) {
        this.ClassID = ClassID;
    }

    public SearchCriteriaForSaleCars withClassID(Integer ClassID) {
        this.ClassID = ClassID;
        return this;
    }

    /**
     * @return The GPS
     */
    public Boolean getGPS() {
        return GPS;
    }

    /**
     * @param GPS The GPS
     */
    public void setGPS(Boolean GPS) {
        this.GPS = GPS;
    }

    public SearchCriteriaForSaleCars withGPS(Boolean GPS) {
        this.GPS = GPS;
        return this;
    }

    /**
     * @return The InsideInteriorColor
     */
    public Integer getInsideInteriorColor() {
        return InsideInteriorColor;
    }

    /**
     * @param InsideInteriorColor The InsideInteriorColor
     */
    public void setInsideInteriorColor(Integer InsideInteriorColor) {
        this.InsideInteriorColor = InsideInteriorColor;
    }

    public SearchCriteriaForSaleCars withInsideInteriorColor(Integer InsideInteriorColor) {
        this.InsideInteriorColor = InsideInteriorColor;
        return this;
    }

    /**
     * @return The PriceFrom
     */
    public Integer getPriceFrom() {
        return PriceFrom;
    }

    /**
     * @param PriceFrom The PriceFrom
     */
    public void setPriceFrom(Integer PriceFrom) {
        this.PriceFrom = PriceFrom;
    }

    public SearchCriteriaForSaleCars withPriceFrom(Integer PriceFrom) {
        this.PriceFrom = PriceFrom;
        return this;
    }

    /**
     * @return The Body
     */
    public Integer getBody() {
        return Body;
    }

    /**
     * @param Body The Body
     */
    public void setBody(Integer Body) {
        this.Body = Body;
    }

    public SearchCriteriaForSaleCars withBody(Integer Body) {
        this.Body = Body;
        return this;
    }

    /**
     * @return The SellerType
     */
    public Integer getSellerType() {
        return SellerType;
    }

    /**
     * @param SellerType The SellerType
     */
    public void setSellerType(Integer SellerType) {
        this.SellerType = SellerType;
    }

    public SearchCriteriaForSaleCars withSellerType(Integer SellerType) {
        this.SellerType = SellerType;
        return this;
    }


    public Integer getSortByColumn() {
        return SortByColumn;
    }

    /**
     * The lowercase parameter differs from the uppercase field only in case, so the bare
     * SortByColumn on the left is the field. setSellerID below uses the same pattern.
     */
    public void setSortByColumn(Integer sortByColumn) {
        SortByColumn = sortByColumn;
    }

    /**
     * Here the parameter is spelled exactly like the field, so this. is needed to reach the field.
     * Without it, the assignment would only overwrite the parameter and the field would stay
     * unchanged.
     */
    public SearchCriteriaForSaleCars withSortByColumn(Integer SortByColumn) {
        this.SortByColumn = SortByColumn;
        return this;
    }

    public Integer getSPC() {
        return SPC;
    }

    public void setSPC(Integer SPC) {
        this.SPC = SPC;
    }

    public SearchCriteriaForSaleCars withSPC(Integer SPC) {
        this.SPC = SPC;
        return this;
    }

    public Integer getSellerID() {
        return SellerID;
    }

    public void setSellerID(Integer sellerID) {
        SellerID = sellerID;
    }

    /**
     * This returns the same instance, so a finished chain can be passed straight to
     * CarsSaleListRequest.withSearchCriteriaForSaleCars.
     */
    public SearchCriteriaForSaleCars withSellerID(Integer SellerID) {
        this.SellerID = SellerID;
        return this;
    }
}
