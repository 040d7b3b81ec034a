/*
 * Holds one record from a JSON response, the element type of SaleCarsInfo's DataList. Gson fills
 * each field from the key named in its @SerializedName, and the record can be carried inside an
 * Android Parcel. Getters and setters read and replace the fields directly, with no checks, so a
 * field whose key was missing or null can be null. writeToParcel flattens every field in a fixed
 * sequence, and CREATOR.createFromParcel hands the Parcel to the protected constructor, which
 * reads the fields back in that same sequence. That sequence is not the declaration order, so the
 * writer and the constructor have to be edited together.
 */
package com.calravo.domain.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataList implements Parcelable{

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
     * CityID and the other boxed Integer fields stay null when their key is absent or null.
     * Unboxing such a value into an int, as in int id = getCityID(), throws a
     * NullPointerException.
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
     * Comment is a String, but it is parcelled among the boxed values rather than with the other
     * strings, so its slot there has to be kept in both parcel methods.
     */
    @SerializedName("Comment")
    @Expose
    private String Comment;
    /**
     * Cylinders, Mileage, Price and Year are held as text. Code that compares or adds them has to
     * parse them first, and Integer.parseInt throws NumberFormatException on empty or non-numeric
     * text.
     */
    @SerializedName("Cylinders")
    @Expose
    private String Cylinders;
    @SerializedName("GearType")
    @Expose
    private String GearType;
    /**
     * Images is the only list field. The constructor replaces this empty list with the result of
     * createStringArrayList, which is null when a null list was written.
     */
    @SerializedName("Images")
    @Expose
    private List<String> Images = new ArrayList<String>();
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
    /**
     * Mandoob is an Integer like the id fields, so it can be null and is parcelled through
     * writeValue and readValue.
     */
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
     * PlateNo is typed Object, so Gson stores whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a List, a Map, or null. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("PlateNo")
    @Expose
    private Object PlateNo;
    /**
     * PlateSTAMP, SellerBannerArabic, TimeCode, UserID and UserName are also Object. writeToParcel
     * passes them to writeValue, which throws if the runtime type is one Parcel cannot write.
     */
    @SerializedName("PlateSTAMP")
    @Expose
    private Object PlateSTAMP;
    @SerializedName("Price")
    @Expose
    private String Price;
    /**
     * Comparing two boxed Integers such as RecordID values with == compares references. That
     * matches equal numbers only inside the cached range from -128 to 127, so equals is the
     * reliable comparison.
     */
    @SerializedName("RecordID")
    @Expose
    private Integer RecordID;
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
     * SellerLatitude and SellerLongitude are text. Turning them into coordinates needs
     * Double.parseDouble, which throws NumberFormatException on empty or malformed text and
     * NullPointerException on null.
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
    @SerializedName("SubmitDate")
    @Expose
    private String SubmitDate;
    @SerializedName("SubmitType")
    @Expose
    private Integer SubmitType;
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
    @SerializedName("Year")
    @Expose
    private String Year;
    /**
     * Bluetooth through Sensors, apart from IsSOLD, are plain strings. They are parcelled with
     * writeString, in declaration order, right after Year.
     */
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
    private String InDate;
    @SerializedName("InsideColor")
    @Expose
    private String InsideColor;
    /**
     * IsSOLD stays null when its key is absent, so if (getIsSOLD()) throws on unboxing.
     * Boolean.TRUE.equals(getIsSOLD()) treats null as false.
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
     * @return
     *     The CityID
     */
    public Integer getCityID() {
        // Returns null, not 0, when City_ID was missing, so check the result before unboxing or
        // using it in arithmetic.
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
     * @return
     *     The Comment
     */
    public String getComment() {
        return Comment;
    }

    /**
     * 
     * @param Comment
     *     The Comment
     */
    public void setComment(String Comment) {
        this.Comment = Comment;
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
     * @return
     *     The Images
     */
    public List<String> getImages() {
        // Returns the stored list itself, not a copy. Adding or removing items through the result
        // changes this record, and the next writeToParcel carries the change.
        return Images;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public void setImages(List<String> Images) {
        // Stores the caller's reference as given, so later changes to that list show through
        // getImages. A null passed here is written to the parcel as a null list and comes back as
        // null.
        this.Images = Images;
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
     * @return
     *     The PlateNo
     */
    public Object getPlateNo() {
        // For a parsed record the result is one of String, Double, Boolean, List, Map or null.
        // After unparcelling, it is whatever type readValue restored.
        return PlateNo;
    }

    /**
     * 
     * @param PlateNo
     *     The PlateNo
     */
    public void setPlateNo(Object PlateNo) {
        // Any Object is accepted here, but writeToParcel later hands it to writeValue. The value
        // must therefore be a type Parcel can write, such as a String, a boxed number, a Boolean,
        // a List or a Map, or parcelling throws.
        this.PlateNo = PlateNo;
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
     * @return
     *     The Price
     */
    public String getPrice() {
        // Returns the price text exactly as received; nothing here formats, trims or parses it.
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
     * @return
     *     The SubmitType
     */
    public Integer getSubmitType() {
        return SubmitType;
    }

    /**
     * 
     * @param SubmitType
     *     The SubmitType
     */
    public void setSubmitType(Integer SubmitType) {
        this.SubmitType = SubmitType;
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
     * @return
     *     The InDate
     */
    public String getInDate() {
        return InDate;
    }

    /**
     * 
     * @param InDate
     *     The InDate
     */
    public void setInDate(String InDate) {
        this.InDate = InDate;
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
     * @return
     *     The IsSOLD
     */
    public Boolean getIsSOLD() {
        // Can return null, and assigning the result to a boolean throws in that case.
        return IsSOLD;
    }

    /**
     * 
     * @param IsSOLD
     *     The IsSOLD
     */
    public void setIsSOLD(Boolean IsSOLD) {
        // Null is accepted and survives parcelling, because writeValue and readValue both carry a
        // null.
        this.IsSOLD = IsSOLD;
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
     * Parcel data carries no field names, so each read must match writeToParcel's order and type
     * one for one. A skipped, extra or reordered read shifts every later value into the wrong
     * field.
     */
    protected DataList(Parcel in) {
        // The first 35 reads are strings plus the image list, in the same sequence writeToParcel
        // uses. readString returns null wherever a null string was written.
        AdvertiseDate = in.readString();
        BodyColor = in.readString();
        City = in.readString();
        Cylinders = in.readString();
        GearType = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null. Images can therefore be null after unparcelling even though its declaration
        // starts with an empty list.
        Images = in.createStringArrayList();
        MakeName = in.readString();
        Mileage = in.readString();
        ModelName = in.readString();
        OutDate = in.readString();
        Price = in.readString();
        SellerBanner = in.readString();
        SellerContact1 = in.readString();
        SellerContact2 = in.readString();
        SellerLatitude = in.readString();
        SellerLongitude = in.readString();
        SellerName = in.readString();
        SubmitDate = in.readString();
        Title = in.readString();
        Warranty = in.readString();
        Year = in.readString();
        Bluetooth = in.readString();
        CD = in.readString();
        Camera = in.readString();
        ClassName = in.readString();
        DTrain = in.readString();
        DVD = in.readString();
        Fuel = in.readString();
        GPS = in.readString();
        ImportSource = in.readString();
        InDate = in.readString();
        InsideColor = in.readString();
        SRoof = in.readString();
        SeatType = in.readString();
        Sensors = in.readString();
        // The boxed and Object fields go through readValue, which keeps null.
        CityID = (Integer) in.readValue(DataList.class.getClassLoader());
        // Every readValue call passes DataList's class loader, which readValue uses whenever it
        // has to load the class of a parcelled value.
        ClassID = (Integer) in.readValue(DataList.class.getClassLoader());
        ColorID = (Integer) in.readValue(DataList.class.getClassLoader());
        // This readString must stay between the ColorID and InsideColorID reads, because
        // writeToParcel writes Comment with writeString at exactly that point.
        Comment = in.readString();
        InsideColorID = (Integer) in.readValue(DataList.class.getClassLoader());
        LangSubmit = (Integer) in.readValue(DataList.class.getClassLoader());
        MakeID = (Integer) in.readValue(DataList.class.getClassLoader());
        Mandoob = (Integer) in.readValue(DataList.class.getClassLoader());
        ModelID = (Integer) in.readValue(DataList.class.getClassLoader());
        // The Object fields are assigned without a cast. Each gets back whatever runtime type
        // writeValue tagged, for example a String stays a String.
        PlateNo = in.readValue(DataList.class.getClassLoader());
        PlateSTAMP = in.readValue(DataList.class.getClassLoader());
        RecordID = (Integer) in.readValue(DataList.class.getClassLoader());
        Seller = (Integer) in.readValue(DataList.class.getClassLoader());
        SellerBannerArabic = in.readValue(DataList.class.getClassLoader());
        SellerID = (Integer) in.readValue(DataList.class.getClassLoader());
        SubmitType = (Integer) in.readValue(DataList.class.getClassLoader());
        TimeCode = in.readValue(DataList.class.getClassLoader());
        TypeID = (Integer) in.readValue(DataList.class.getClassLoader());
        UserID = in.readValue(DataList.class.getClassLoader());
        UserName = in.readValue(DataList.class.getClassLoader());
        WheelDriveID = (Integer) in.readValue(DataList.class.getClassLoader());
        // The Boolean cast holds only while IsSOLD is the last value written. If the reads drift
        // out of step with the writes, this cast throws ClassCastException.
        IsSOLD = (Boolean) in.readValue(DataList.class.getClassLoader());
    }

    /**
     * Returning 0 declares that the flattened record holds no file descriptors, the only special
     * content this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in exactly the order the Parcel constructor reads them.
     * Adding a field to the parcel means inserting it at the same position in both methods. flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString returns null, so unset string
        // fields come back unset.
        dest.writeString(AdvertiseDate);
        dest.writeString(BodyColor);
        dest.writeString(City);
        dest.writeString(Cylinders);
        dest.writeString(GearType);
        // writeStringList writes a count and then each element, or a marker for a null list that
        // createStringArrayList turns back into null.
        dest.writeStringList(Images);
        dest.writeString(MakeName);
        dest.writeString(Mileage);
        dest.writeString(ModelName);
        dest.writeString(OutDate);
        dest.writeString(Price);
        dest.writeString(SellerBanner);
        dest.writeString(SellerContact1);
        dest.writeString(SellerContact2);
        dest.writeString(SellerLatitude);
        dest.writeString(SellerLongitude);
        dest.writeString(SellerName);
        dest.writeString(SubmitDate);
        dest.writeString(Title);
        dest.writeString(Warranty);
        dest.writeString(Year);
        dest.writeString(Bluetooth);
        dest.writeString(CD);
        dest.writeString(Camera);
        dest.writeString(ClassName);
        dest.writeString(DTrain);
        dest.writeString(DVD);
        dest.writeString(Fuel);
        dest.writeString(GPS);
        dest.writeString(ImportSource);
        dest.writeString(InDate);
        dest.writeString(InsideColor);
        dest.writeString(SRoof);
        dest.writeString(SeatType);
        dest.writeString(Sensors);
        // From here on, boxed and Object fields go through writeValue, which puts a type tag
        // before each value. That tag is what lets the constructor cast each read to the type
        // written.
        dest.writeValue(CityID);
        dest.writeValue(ClassID);
        dest.writeValue(ColorID);
        // Comment is written with writeString between two writeValue calls. Moving it, or
        // switching it to writeValue, needs the same change at the same point in the constructor.
        dest.writeString(Comment);
        dest.writeValue(InsideColorID);
        dest.writeValue(LangSubmit);
        dest.writeValue(MakeID);
        dest.writeValue(Mandoob);
        dest.writeValue(ModelID);
        // For the Object fields, writeValue picks the encoding from the runtime type and throws a
        // RuntimeException for a type Parcel has no encoding for.
        dest.writeValue(PlateNo);
        dest.writeValue(PlateSTAMP);
        dest.writeValue(RecordID);
        dest.writeValue(Seller);
        dest.writeValue(SellerBannerArabic);
        dest.writeValue(SellerID);
        dest.writeValue(SubmitType);
        dest.writeValue(TimeCode);
        dest.writeValue(TypeID);
        dest.writeValue(UserID);
        dest.writeValue(UserName);
        dest.writeValue(WheelDriveID);
        dest.writeValue(IsSOLD);
    }

    /**
     * Android locates the Creator through reflection by the exact name CREATOR when unparcelling,
     * so the field must stay public, static and named CREATOR. Because no source code refers to
     * it, the annotation hides the unused warning.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DataList> CREATOR = new Parcelable.Creator<DataList>() {
        @Override
        public DataList createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes values starting at the
            // Parcel's current read position.
            return new DataList(in);
        }

        @Override
        public DataList[] newArray(int size) {
            // Returns an array of the requested size with every slot null; nothing is read from a
            // Parcel here.
            return new DataList[size];
        }
    };
    
}
