package com.calravo.domain.network.response.carDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SaleCarDetails {

    @SerializedName("AdvertiseDate")
    @Expose
    private String AdvertiseDate;
    @SerializedName("BodyColor")
    @Expose
    private String BodyColor;
    @SerializedName("City")
    @Expose
    private String City;
    /**
     * Every id here is a boxed Integer, so a missing key or a JSON null leaves it null instead of
     * 0. Gson also accepts a quoted whole number such as "12". A non-numeric string, a fraction,
     * or a value outside the int range makes the whole response fail with JsonSyntaxException.
     */
    @SerializedName("City_ID")
    @Expose
    private Integer CityID;
    @SerializedName("Class_ID")
    @Expose
    private Integer ClassID;
    @SerializedName("ColorID")
    @Expose
    private Integer ColorID;
    /**
     * Fields typed Object take whatever JSON type arrives. By default that is a String, a Double
     * for any number, a Boolean, a List or a Map. Check the runtime type with instanceof before
     * casting. Do not expect toString on a number to give back the original digits.
     */
    @SerializedName("Comment")
    @Expose
    private Object Comment;
    /**
     * Gson stores a JSON number in a String field as its text, so both 4 and "4" arrive here as a
     * String. Any arithmetic on this, Mileage, Price or Year needs the caller to parse the value
     * and handle a parse failure.
     */
    @SerializedName("Cylinders")
    @Expose
    private String Cylinders;
    @SerializedName("GearType")
    @Expose
    private String GearType;
    /**
     * Gson builds this object through the implicit no-argument constructor, so this initializer
     * runs, and a response without an Images key leaves an empty list. An explicit "Images": null
     * in the JSON, or setImages(null), still replaces it with null. Code that iterates the list
     * has to guard against null.
     */
    @SerializedName("Images")
    @Expose
    private List<String> Images = new ArrayList<>();
    @SerializedName("InsideColorID")
    @Expose
    private Integer InsideColorID;
    @SerializedName("LangSubmit")
    @Expose
    private Integer LangSubmit;
    @SerializedName("MakeName")
    @Expose
    private String MakeName;
    @SerializedName("Make_ID")
    @Expose
    private Integer MakeID;
    @SerializedName("Mandoob")
    @Expose
    private Integer Mandoob;
    @SerializedName("Mileage")
    @Expose
    private String Mileage;
    @SerializedName("ModelName")
    @Expose
    private String ModelName;
    @SerializedName("Model_ID")
    @Expose
    private Integer ModelID;
    @SerializedName("OutDate")
    @Expose
    private String OutDate;
    /**
     * Like Comment, this and the other Object fields come back as a Double when the server sends a
     * number. For example, 12 is read as 12.0, and its toString gives "12.0", not "12".
     */
    @SerializedName("PlateNo")
    @Expose
    private Object PlateNo;
    @SerializedName("PlateSTAMP")
    @Expose
    private Object PlateSTAMP;
    @SerializedName("Price")
    @Expose
    private String Price;
    @SerializedName("RecordID")
    @Expose
    private Integer RecordID;
    /**
     * Seller and SellerID are separate Integers read from different keys; setting one never
     * changes the other.
     */
    @SerializedName("Seller")
    @Expose
    private Integer Seller;
    @SerializedName("SellerBanner")
    @Expose
    private String SellerBanner;
    @SerializedName("SellerBannerArabic")
    @Expose
    private Object SellerBannerArabic;
    @SerializedName("SellerContact1")
    @Expose
    private String SellerContact1;
    @SerializedName("SellerContact2")
    @Expose
    private String SellerContact2;
    @SerializedName("SellerID")
    @Expose
    private Integer SellerID;
    /**
     * The coordinates are Strings. Map or distance code must parse them, for example with
     * Double.parseDouble, which throws NumberFormatException on an empty or non-numeric value.
     */
    @SerializedName("SellerLatitude")
    @Expose
    private String SellerLatitude;
    @SerializedName("SellerLongitude")
    @Expose
    private String SellerLongitude;
    @SerializedName("SellerName")
    @Expose
    private String SellerName;
    /**
     * The dates here are plain Strings with no parsing in this class, so any format the server
     * sends passes through unchanged. InDate is an Object and may not be a String at all.
     */
    @SerializedName("SubmitDate")
    @Expose
    private String SubmitDate;
    @SerializedName("SubmitType")
    @Expose
    private Object SubmitType;
    @SerializedName("TimeCode")
    @Expose
    private Object TimeCode;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Type_ID")
    @Expose
    private Integer TypeID;
    @SerializedName("UserID")
    @Expose
    private Object UserID;
    @SerializedName("UserName")
    @Expose
    private Object UserName;
    @SerializedName("Warranty")
    @Expose
    private String Warranty;
    @SerializedName("WheelDrive_ID")
    @Expose
    private Integer WheelDriveID;
    /**
     * A JSON number 2015 and a string "2015" both end up as the String "2015". Compare years only
     * after parsing them, since string order puts "999" after "2015".
     */
    @SerializedName("Year")
    @Expose
    private String Year;
    @SerializedName("Bluetooth")
    @Expose
    private String Bluetooth;
    @SerializedName("CD")
    @Expose
    private String CD;
    @SerializedName("Camera")
    @Expose
    private String Camera;
    @SerializedName("ClassName")
    @Expose
    private String ClassName;
    @SerializedName("DTrain")
    @Expose
    private String DTrain;
    @SerializedName("DVD")
    @Expose
    private String DVD;
    @SerializedName("Fuel")
    @Expose
    private String Fuel;
    @SerializedName("GPS")
    @Expose
    private String GPS;
    @SerializedName("ImportSource")
    @Expose
    private String ImportSource;
    @SerializedName("InDate")
    @Expose
    private Object InDate;
    @SerializedName("InsideColor")
    @Expose
    private String InsideColor;
    /**
     * A boxed Boolean is null when the key is missing. A quoted value is read through
     * Boolean.parseBoolean, so "TRUE" or "true" gives true and every other string, including "1"
     * or "yes", gives false.
     */
    @SerializedName("IsSOLD")
    @Expose
    private Boolean IsSOLD;
    @SerializedName("SRoof")
    @Expose
    private String SRoof;
    @SerializedName("SeatType")
    @Expose
    private String SeatType;
    @SerializedName("Sensors")
    @Expose
    private String Sensors;

    /**
     * 
     * @return
     *     The AdvertiseDate
     */
    public String getAdvertiseDate() {
        return AdvertiseDate;
    }

    /**
     * 
     * @param AdvertiseDate
     *     The AdvertiseDate
     */
    public void setAdvertiseDate(String AdvertiseDate) {
        this.AdvertiseDate = AdvertiseDate;
    }

    /**
     * 
     * @param AdvertiseDate
     *     The AdvertiseDate
     */
    public SaleCarDetails withAdvertiseDate(String AdvertiseDate) {
        // Each with method sets the field on this same instance and returns it, so calls can be
        // chained while building one object. No copy is made, so every reference to the object
        // sees the change.
        this.AdvertiseDate = AdvertiseDate;
        return this;
    }

    /**
     * 
     * @return
     *     The BodyColor
     */
    public String getBodyColor() {
        return BodyColor;
    }

    /**
     * 
     * @param BodyColor
     *     The BodyColor
     */
    public void setBodyColor(String BodyColor) {
        this.BodyColor = BodyColor;
    }

    /**
     * 
     * @param BodyColor
     *     The BodyColor
     */
    public SaleCarDetails withBodyColor(String BodyColor) {
        this.BodyColor = BodyColor;
        return this;
    }

    /**
     * 
     * @return
     *     The City
     */
    public String getCity() {
        return City;
    }

    /**
     * 
     * @param City
     *     The City
     */
    public void setCity(String City) {
        this.City = City;
    }

    /**
     * 
     * @param City
     *     The City
     */
    public SaleCarDetails withCity(String City) {
        this.City = City;
        return this;
    }

    /**
     * 
     * @return
     *     The CityID
     */
    public Integer getCityID() {
        // Unboxing a null from this getter into an int throws NullPointerException. The same holds
        // for every Integer getter in this class.
        return CityID;
    }

    /**
     * 
     * @param CityID
     *     The City_ID
     */
    public void setCityID(Integer CityID) {
        this.CityID = CityID;
    }

    /**
     * 
     * @param CityID
     *     The City_ID
     */
    public SaleCarDetails withCityID(Integer CityID) {
        this.CityID = CityID;
        return this;
    }

    /**
     * 
     * @return
     *     The ClassID
     */
    public Integer getClassID() {
        return ClassID;
    }

    /**
     * 
     * @param ClassID
     *     The Class_ID
     */
    public void setClassID(Integer ClassID) {
        this.ClassID = ClassID;
    }

    /**
     * 
     * @param ClassID
     *     The Class_ID
     */
    public SaleCarDetails withClassID(Integer ClassID) {
        this.ClassID = ClassID;
        return this;
    }

    /**
     * 
     * @return
     *     The ColorID
     */
    public Integer getColorID() {
        return ColorID;
    }

    /**
     * 
     * @param ColorID
     *     The ColorID
     */
    public void setColorID(Integer ColorID) {
        this.ColorID = ColorID;
    }

    /**
     * 
     * @param ColorID
     *     The ColorID
     */
    public SaleCarDetails withColorID(Integer ColorID) {
        this.ColorID = ColorID;
        return this;
    }

    /**
     * 
     * @return
     *     The Comment
     */
    public Object getComment() {
        // Returns the raw deserialized value; see the note on the Comment field for the types it
        // can hold.
        return Comment;
    }

    /**
     * 
     * @param Comment
     *     The Comment
     */
    public void setComment(Object Comment) {
        this.Comment = Comment;
    }

    /**
     * 
     * @param Comment
     *     The Comment
     */
    public SaleCarDetails withComment(Object Comment) {
        this.Comment = Comment;
        return this;
    }

    /**
     * 
     * @return
     *     The Cylinders
     */
    public String getCylinders() {
        return Cylinders;
    }

    /**
     * 
     * @param Cylinders
     *     The Cylinders
     */
    public void setCylinders(String Cylinders) {
        this.Cylinders = Cylinders;
    }

    /**
     * 
     * @param Cylinders
     *     The Cylinders
     */
    public SaleCarDetails withCylinders(String Cylinders) {
        this.Cylinders = Cylinders;
        return this;
    }

    /**
     * 
     * @return
     *     The GearType
     */
    public String getGearType() {
        return GearType;
    }

    /**
     * 
     * @param GearType
     *     The GearType
     */
    public void setGearType(String GearType) {
        this.GearType = GearType;
    }

    /**
     * 
     * @param GearType
     *     The GearType
     */
    public SaleCarDetails withGearType(String GearType) {
        this.GearType = GearType;
        return this;
    }

    /**
     * 
     * @return
     *     The Images
     */
    public List<String> getImages() {
        // Returns the stored list itself, not a copy, so adding or removing entries through it
        // changes this object.
        return Images;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public void setImages(List<String> Images) {
        // Stores the caller's list reference, so later changes to that list show up here. Passing
        // null replaces the default empty list, and getImages then returns null.
        this.Images = Images;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public SaleCarDetails withImages(List<String> Images) {
        // Same reference rule as setImages: the list passed in is kept as is, not copied.
        this.Images = Images;
        return this;
    }

    /**
     * 
     * @return
     *     The InsideColorID
     */
    public Integer getInsideColorID() {
        return InsideColorID;
    }

    /**
     * 
     * @param InsideColorID
     *     The InsideColorID
     */
    public void setInsideColorID(Integer InsideColorID) {
        this.InsideColorID = InsideColorID;
    }

    /**
     * 
     * @param InsideColorID
     *     The InsideColorID
     */
    public SaleCarDetails withInsideColorID(Integer InsideColorID) {
        this.InsideColorID = InsideColorID;
        return this;
    }

    /**
     * 
     * @return
     *     The LangSubmit
     */
    public Integer getLangSubmit() {
        return LangSubmit;
    }

    /**
     * 
     * @param LangSubmit
     *     The LangSubmit
     */
    public void setLangSubmit(Integer LangSubmit) {
        this.LangSubmit = LangSubmit;
    }

    /**
     * 
     * @param LangSubmit
     *     The LangSubmit
     */
    public SaleCarDetails withLangSubmit(Integer LangSubmit) {
        this.LangSubmit = LangSubmit;
        return this;
    }

    /**
     * 
     * @return
     *     The MakeName
     */
    public String getMakeName() {
        return MakeName;
    }

    /**
     * 
     * @param MakeName
     *     The MakeName
     */
    public void setMakeName(String MakeName) {
        this.MakeName = MakeName;
    }

    /**
     * 
     * @param MakeName
     *     The MakeName
     */
    public SaleCarDetails withMakeName(String MakeName) {
        this.MakeName = MakeName;
        return this;
    }

    /**
     * 
     * @return
     *     The MakeID
     */
    public Integer getMakeID() {
        return MakeID;
    }

    /**
     * 
     * @param MakeID
     *     The Make_ID
     */
    public void setMakeID(Integer MakeID) {
        this.MakeID = MakeID;
    }

    /**
     * 
     * @param MakeID
     *     The Make_ID
     */
    public SaleCarDetails withMakeID(Integer MakeID) {
        this.MakeID = MakeID;
        return this;
    }

    /**
     * 
     * @return
     *     The Mandoob
     */
    public Integer getMandoob() {
        return Mandoob;
    }

    /**
     * 
     * @param Mandoob
     *     The Mandoob
     */
    public void setMandoob(Integer Mandoob) {
        this.Mandoob = Mandoob;
    }

    /**
     * 
     * @param Mandoob
     *     The Mandoob
     */
    public SaleCarDetails withMandoob(Integer Mandoob) {
        this.Mandoob = Mandoob;
        return this;
    }

    /**
     * 
     * @return
     *     The Mileage
     */
    public String getMileage() {
        return Mileage;
    }

    /**
     * 
     * @param Mileage
     *     The Mileage
     */
    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }

    /**
     * 
     * @param Mileage
     *     The Mileage
     */
    public SaleCarDetails withMileage(String Mileage) {
        this.Mileage = Mileage;
        return this;
    }

    /**
     * 
     * @return
     *     The ModelName
     */
    public String getModelName() {
        return ModelName;
    }

    /**
     * 
     * @param ModelName
     *     The ModelName
     */
    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    /**
     * 
     * @param ModelName
     *     The ModelName
     */
    public SaleCarDetails withModelName(String ModelName) {
        this.ModelName = ModelName;
        return this;
    }

    /**
     * 
     * @return
     *     The ModelID
     */
    public Integer getModelID() {
        return ModelID;
    }

    /**
     * 
     * @param ModelID
     *     The Model_ID
     */
    public void setModelID(Integer ModelID) {
        this.ModelID = ModelID;
    }

    /**
     * 
     * @param ModelID
     *     The Model_ID
     */
    public SaleCarDetails withModelID(Integer ModelID) {
        this.ModelID = ModelID;
        return this;
    }

    /**
     * 
     * @return
     *     The OutDate
     */
    public String getOutDate() {
        return OutDate;
    }

    /**
     * 
     * @param OutDate
     *     The OutDate
     */
    public void setOutDate(String OutDate) {
        this.OutDate = OutDate;
    }

    /**
     * 
     * @param OutDate
     *     The OutDate
     */
    public SaleCarDetails withOutDate(String OutDate) {
        this.OutDate = OutDate;
        return this;
    }

    /**
     * 
     * @return
     *     The PlateNo
     */
    public Object getPlateNo() {
        return PlateNo;
    }

    /**
     * 
     * @param PlateNo
     *     The PlateNo
     */
    public void setPlateNo(Object PlateNo) {
        this.PlateNo = PlateNo;
    }

    /**
     * 
     * @param PlateNo
     *     The PlateNo
     */
    public SaleCarDetails withPlateNo(Object PlateNo) {
        this.PlateNo = PlateNo;
        return this;
    }

    /**
     * 
     * @return
     *     The PlateSTAMP
     */
    public Object getPlateSTAMP() {
        return PlateSTAMP;
    }

    /**
     * 
     * @param PlateSTAMP
     *     The PlateSTAMP
     */
    public void setPlateSTAMP(Object PlateSTAMP) {
        this.PlateSTAMP = PlateSTAMP;
    }

    /**
     * 
     * @param PlateSTAMP
     *     The PlateSTAMP
     */
    public SaleCarDetails withPlateSTAMP(Object PlateSTAMP) {
        this.PlateSTAMP = PlateSTAMP;
        return this;
    }

    /**
     * 
     * @return
     *     The Price
     */
    public String getPrice() {
        return Price;
    }

    /**
     * 
     * @param Price
     *     The Price
     */
    public void setPrice(String Price) {
        this.Price = Price;
    }

    /**
     * 
     * @param Price
     *     The Price
     */
    public SaleCarDetails withPrice(String Price) {
        this.Price = Price;
        return this;
    }

    /**
     * 
     * @return
     *     The RecordID
     */
    public Integer getRecordID() {
        return RecordID;
    }

    /**
     * 
     * @param RecordID
     *     The RecordID
     */
    public void setRecordID(Integer RecordID) {
        this.RecordID = RecordID;
    }

    /**
     * 
     * @param RecordID
     *     The RecordID
     */
    public SaleCarDetails withRecordID(Integer RecordID) {
        this.RecordID = RecordID;
        return this;
    }

    /**
     * 
     * @return
     *     The Seller
     */
    public Integer getSeller() {
        return Seller;
    }

    /**
     * 
     * @param Seller
     *     The Seller
     */
    public void setSeller(Integer Seller) {
        this.Seller = Seller;
    }

    /**
     * 
     * @param Seller
     *     The Seller
     */
    public SaleCarDetails withSeller(Integer Seller) {
        this.Seller = Seller;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerBanner
     */
    public String getSellerBanner() {
        return SellerBanner;
    }

    /**
     * 
     * @param SellerBanner
     *     The SellerBanner
     */
    public void setSellerBanner(String SellerBanner) {
        this.SellerBanner = SellerBanner;
    }

    /**
     * 
     * @param SellerBanner
     *     The SellerBanner
     */
    public SaleCarDetails withSellerBanner(String SellerBanner) {
        this.SellerBanner = SellerBanner;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerBannerArabic
     */
    public Object getSellerBannerArabic() {
        return SellerBannerArabic;
    }

    /**
     * 
     * @param SellerBannerArabic
     *     The SellerBannerArabic
     */
    public void setSellerBannerArabic(Object SellerBannerArabic) {
        this.SellerBannerArabic = SellerBannerArabic;
    }

    /**
     * 
     * @param SellerBannerArabic
     *     The SellerBannerArabic
     */
    public SaleCarDetails withSellerBannerArabic(Object SellerBannerArabic) {
        this.SellerBannerArabic = SellerBannerArabic;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerContact1
     */
    public String getSellerContact1() {
        return SellerContact1;
    }

    /**
     * 
     * @param SellerContact1
     *     The SellerContact1
     */
    public void setSellerContact1(String SellerContact1) {
        this.SellerContact1 = SellerContact1;
    }

    /**
     * 
     * @param SellerContact1
     *     The SellerContact1
     */
    public SaleCarDetails withSellerContact1(String SellerContact1) {
        this.SellerContact1 = SellerContact1;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerContact2
     */
    public String getSellerContact2() {
        return SellerContact2;
    }

    /**
     * 
     * @param SellerContact2
     *     The SellerContact2
     */
    public void setSellerContact2(String SellerContact2) {
        this.SellerContact2 = SellerContact2;
    }

    /**
     * 
     * @param SellerContact2
     *     The SellerContact2
     */
    public SaleCarDetails withSellerContact2(String SellerContact2) {
        this.SellerContact2 = SellerContact2;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerID
     */
    public Integer getSellerID() {
        return SellerID;
    }

    /**
     * 
     * @param SellerID
     *     The SellerID
     */
    public void setSellerID(Integer SellerID) {
        this.SellerID = SellerID;
    }

    /**
     * 
     * @param SellerID
     *     The SellerID
     */
    public SaleCarDetails withSellerID(Integer SellerID) {
        this.SellerID = SellerID;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerLatitude
     */
    public String getSellerLatitude() {
        return SellerLatitude;
    }

    /**
     * 
     * @param SellerLatitude
     *     The SellerLatitude
     */
    public void setSellerLatitude(String SellerLatitude) {
        this.SellerLatitude = SellerLatitude;
    }

    /**
     * 
     * @param SellerLatitude
     *     The SellerLatitude
     */
    public SaleCarDetails withSellerLatitude(String SellerLatitude) {
        this.SellerLatitude = SellerLatitude;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerLongitude
     */
    public String getSellerLongitude() {
        return SellerLongitude;
    }

    /**
     * 
     * @param SellerLongitude
     *     The SellerLongitude
     */
    public void setSellerLongitude(String SellerLongitude) {
        this.SellerLongitude = SellerLongitude;
    }

    /**
     * 
     * @param SellerLongitude
     *     The SellerLongitude
     */
    public SaleCarDetails withSellerLongitude(String SellerLongitude) {
        this.SellerLongitude = SellerLongitude;
        return this;
    }

    /**
     * 
     * @return
     *     The SellerName
     */
    public String getSellerName() {
        return SellerName;
    }

    /**
     * 
     * @param SellerName
     *     The SellerName
     */
    public void setSellerName(String SellerName) {
        this.SellerName = SellerName;
    }

    /**
     * 
     * @param SellerName
     *     The SellerName
     */
    public SaleCarDetails withSellerName(String SellerName) {
        this.SellerName = SellerName;
        return this;
    }

    /**
     * 
     * @return
     *     The SubmitDate
     */
    public String getSubmitDate() {
        return SubmitDate;
    }

    /**
     * 
     * @param SubmitDate
     *     The SubmitDate
     */
    public void setSubmitDate(String SubmitDate) {
        this.SubmitDate = SubmitDate;
    }

    /**
     * 
     * @param SubmitDate
     *     The SubmitDate
     */
    public SaleCarDetails withSubmitDate(String SubmitDate) {
        this.SubmitDate = SubmitDate;
        return this;
    }

    /**
     * 
     * @return
     *     The SubmitType
     */
    public Object getSubmitType() {
        return SubmitType;
    }

    /**
     * 
     * @param SubmitType
     *     The SubmitType
     */
    public void setSubmitType(Object SubmitType) {
        this.SubmitType = SubmitType;
    }

    /**
     * 
     * @param SubmitType
     *     The SubmitType
     */
    public SaleCarDetails withSubmitType(Object SubmitType) {
        this.SubmitType = SubmitType;
        return this;
    }

    /**
     * 
     * @return
     *     The TimeCode
     */
    public Object getTimeCode() {
        return TimeCode;
    }

    /**
     * 
     * @param TimeCode
     *     The TimeCode
     */
    public void setTimeCode(Object TimeCode) {
        this.TimeCode = TimeCode;
    }

    /**
     * 
     * @param TimeCode
     *     The TimeCode
     */
    public SaleCarDetails withTimeCode(Object TimeCode) {
        this.TimeCode = TimeCode;
        return this;
    }

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public SaleCarDetails withTitle(String Title) {
        this.Title = Title;
        return this;
    }

    /**
     * 
     * @return
     *     The TypeID
     */
    public Integer getTypeID() {
        return TypeID;
    }

    /**
     * 
     * @param TypeID
     *     The Type_ID
     */
    public void setTypeID(Integer TypeID) {
        this.TypeID = TypeID;
    }

    /**
     * 
     * @param TypeID
     *     The Type_ID
     */
    public SaleCarDetails withTypeID(Integer TypeID) {
        this.TypeID = TypeID;
        return this;
    }

    /**
     * 
     * @return
     *     The UserID
     */
    public Object getUserID() {
        return UserID;
    }

    /**
     * 
     * @param UserID
     *     The UserID
     */
    public void setUserID(Object UserID) {
        this.UserID = UserID;
    }

    /**
     * 
     * @param UserID
     *     The UserID
     */
    public SaleCarDetails withUserID(Object UserID) {
        this.UserID = UserID;
        return this;
    }

    /**
     * 
     * @return
     *     The UserName
     */
    public Object getUserName() {
        return UserName;
    }

    /**
     * 
     * @param UserName
     *     The UserName
     */
    public void setUserName(Object UserName) {
        this.UserName = UserName;
    }

    /**
     * 
     * @param UserName
     *     The UserName
     */
    public SaleCarDetails withUserName(Object UserName) {
        this.UserName = UserName;
        return this;
    }

    /**
     * 
     * @return
     *     The Warranty
     */
    public String getWarranty() {
        return Warranty;
    }

    /**
     * 
     * @param Warranty
     *     The Warranty
     */
    public void setWarranty(String Warranty) {
        this.Warranty = Warranty;
    }

    /**
     * 
     * @param Warranty
     *     The Warranty
     */
    public SaleCarDetails withWarranty(String Warranty) {
        this.Warranty = Warranty;
        return this;
    }

    /**
     * 
     * @return
     *     The WheelDriveID
     */
    public Integer getWheelDriveID() {
        return WheelDriveID;
    }

    /**
     * 
     * @param WheelDriveID
     *     The WheelDrive_ID
     */
    public void setWheelDriveID(Integer WheelDriveID) {
        this.WheelDriveID = WheelDriveID;
    }

    /**
     * 
     * @param WheelDriveID
     *     The WheelDrive_ID
     */
    public SaleCarDetails withWheelDriveID(Integer WheelDriveID) {
        this.WheelDriveID = WheelDriveID;
        return this;
    }

    /**
     * 
     * @return
     *     The Year
     */
    public String getYear() {
        return Year;
    }

    /**
     * 
     * @param Year
     *     The Year
     */
    public void setYear(String Year) {
        this.Year = Year;
    }

    /**
     * 
     * @param Year
     *     The Year
     */
    public SaleCarDetails withYear(String Year) {
        this.Year = Year;
        return this;
    }

    /**
     * 
     * @return
     *     The Bluetooth
     */
    public String getBluetooth() {
        return Bluetooth;
    }

    /**
     * 
     * @param Bluetooth
     *     The Bluetooth
     */
    public void setBluetooth(String Bluetooth) {
        this.Bluetooth = Bluetooth;
    }

    /**
     * 
     * @param Bluetooth
     *     The Bluetooth
     */
    public SaleCarDetails withBluetooth(String Bluetooth) {
        this.Bluetooth = Bluetooth;
        return this;
    }

    /**
     * 
     * @return
     *     The CD
     */
    public String getCD() {
        return CD;
    }

    /**
     * 
     * @param CD
     *     The CD
     */
    public void setCD(String CD) {
        this.CD = CD;
    }

    /**
     * 
     * @param CD
     *     The CD
     */
    public SaleCarDetails withCD(String CD) {
        this.CD = CD;
        return this;
    }

    /**
     * 
     * @return
     *     The Camera
     */
    public String getCamera() {
        return Camera;
    }

    /**
     * 
     * @param Camera
     *     The Camera
     */
    public void setCamera(String Camera) {
        this.Camera = Camera;
    }

    /**
     * 
     * @param Camera
     *     The Camera
     */
    public SaleCarDetails withCamera(String Camera) {
        this.Camera = Camera;
        return this;
    }

    /**
     * 
     * @return
     *     The ClassName
     */
    public String getClassName() {
        return ClassName;
    }

    /**
     * 
     * @param ClassName
     *     The ClassName
     */
    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    /**
     * 
     * @param ClassName
     *     The ClassName
     */
    public SaleCarDetails withClassName(String ClassName) {
        this.ClassName = ClassName;
        return this;
    }

    /**
     * 
     * @return
     *     The DTrain
     */
    public String getDTrain() {
        return DTrain;
    }

    /**
     * 
     * @param DTrain
     *     The DTrain
     */
    public void setDTrain(String DTrain) {
        this.DTrain = DTrain;
    }

    /**
     * 
     * @param DTrain
     *     The DTrain
     */
    public SaleCarDetails withDTrain(String DTrain) {
        this.DTrain = DTrain;
        return this;
    }

    /**
     * 
     * @return
     *     The DVD
     */
    public String getDVD() {
        return DVD;
    }

    /**
     * 
     * @param DVD
     *     The DVD
     */
    public void setDVD(String DVD) {
        this.DVD = DVD;
    }

    /**
     * 
     * @param DVD
     *     The DVD
     */
    public SaleCarDetails withDVD(String DVD) {
        this.DVD = DVD;
        return this;
    }

    /**
     * 
     * @return
     *     The Fuel
     */
    public String getFuel() {
        return Fuel;
    }

    /**
     * 
     * @param Fuel
     *     The Fuel
     */
    public void setFuel(String Fuel) {
        this.Fuel = Fuel;
    }

    /**
     * 
     * @param Fuel
     *     The Fuel
     */
    public SaleCarDetails withFuel(String Fuel) {
        this.Fuel = Fuel;
        return this;
    }

    /**
     * 
     * @return
     *     The GPS
     */
    public String getGPS() {
        return GPS;
    }

    /**
     * 
     * @param GPS
     *     The GPS
     */
    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    /**
     * 
     * @param GPS
     *     The GPS
     */
    public SaleCarDetails withGPS(String GPS) {
        this.GPS = GPS;
        return this;
    }

    /**
     * 
     * @return
     *     The ImportSource
     */
    public String getImportSource() {
        return ImportSource;
    }

    /**
     * 
     * @param ImportSource
     *     The ImportSource
     */
    public void setImportSource(String ImportSource) {
        this.ImportSource = ImportSource;
    }

    /**
     * 
     * @param ImportSource
     *     The ImportSource
     */
    public SaleCarDetails withImportSource(String ImportSource) {
        this.ImportSource = ImportSource;
        return this;
    }

    /**
     * 
     * @return
     *     The InDate
     */
    public Object getInDate() {
        return InDate;
    }

    /**
     * 
     * @param InDate
     *     The InDate
     */
    public void setInDate(Object InDate) {
        this.InDate = InDate;
    }

    /**
     * 
     * @param InDate
     *     The InDate
     */
    public SaleCarDetails withInDate(Object InDate) {
        this.InDate = InDate;
        return this;
    }

    /**
     * 
     * @return
     *     The InsideColor
     */
    public String getInsideColor() {
        return InsideColor;
    }

    /**
     * 
     * @param InsideColor
     *     The InsideColor
     */
    public void setInsideColor(String InsideColor) {
        this.InsideColor = InsideColor;
    }

    /**
     * 
     * @param InsideColor
     *     The InsideColor
     */
    public SaleCarDetails withInsideColor(String InsideColor) {
        this.InsideColor = InsideColor;
        return this;
    }

    /**
     * 
     * @return
     *     The IsSOLD
     */
    public Boolean getIsSOLD() {
        // May return null when the key was absent or null. Use Boolean.TRUE.equals(getIsSOLD())
        // rather than unboxing, which throws NullPointerException on null.
        return IsSOLD;
    }

    /**
     * 
     * @param IsSOLD
     *     The IsSOLD
     */
    public void setIsSOLD(Boolean IsSOLD) {
        this.IsSOLD = IsSOLD;
    }

    /**
     * 
     * @param IsSOLD
     *     The IsSOLD
     */
    public SaleCarDetails withIsSOLD(Boolean IsSOLD) {
        this.IsSOLD = IsSOLD;
        return this;
    }

    /**
     * 
     * @return
     *     The SRoof
     */
    public String getSRoof() {
        return SRoof;
    }

    /**
     * 
     * @param SRoof
     *     The SRoof
     */
    public void setSRoof(String SRoof) {
        this.SRoof = SRoof;
    }

    /**
     * 
     * @param SRoof
     *     The SRoof
     */
    public SaleCarDetails withSRoof(String SRoof) {
        this.SRoof = SRoof;
        return this;
    }

    /**
     * 
     * @return
     *     The SeatType
     */
    public String getSeatType() {
        return SeatType;
    }

    /**
     * 
     * @param SeatType
     *     The SeatType
     */
    public void setSeatType(String SeatType) {
        this.SeatType = SeatType;
    }

    /**
     * 
     * @param SeatType
     *     The SeatType
     */
    public SaleCarDetails withSeatType(String SeatType) {
        this.SeatType = SeatType;
        return this;
    }

    /**
     * 
     * @return
     *     The Sensors
     */
    public String getSensors() {
        return Sensors;
    }

    /**
     * 
     * @param Sensors
     *     The Sensors
     */
    public void setSensors(String Sensors) {
        this.Sensors = Sensors;
    }

    /**
     * 
     * @param Sensors
     *     The Sensors
     */
    public SaleCarDetails withSensors(String Sensors) {
        this.Sensors = Sensors;
        return this;
    }

}
