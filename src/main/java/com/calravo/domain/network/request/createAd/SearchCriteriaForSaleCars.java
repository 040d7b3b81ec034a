/*
 * Holds the values of one search or ad request as a mutable bean that Gson turns into JSON and
 * back. Each field is written and read under the exact key in its SerializedName annotation. Each
 * field has a getter, a void setter and a with-method that sets the same field and returns this,
 * so calls can be chained on one instance. Every field is a boxed type or String, so null stands
 * for a value never set. No method checks or converts a value, so what is stored is what Gson
 * writes.
 */
package com.calravo.domain.network.request.createAd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so only the implicit no-argument one exists. A new instance starts
 * with null in every field, and so does an instance Gson builds from JSON for each key the JSON
 * lacks. equals and hashCode are not overridden, so two instances holding the same values still
 * compare unequal.
 */
public class SearchCriteriaForSaleCars {

    /**
     * SerializedName fixes the JSON key, so renaming the Java field leaves the wire format
     * unchanged. Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; under that setting a field lacking it would be skipped
     * in both directions.
     */
    @SerializedName("Year")
    @Expose
    private Integer Year;
    /**
     * Keys are matched case-sensitively and no alternate names are given, so JSON carrying
     * "listType" instead of "ListType" leaves this field null on reading.
     */
    @SerializedName("ListType")
    @Expose
    private Integer ListType;
    /**
     * Boolean rather than boolean allows three states: true, false and null. With Gson's default
     * settings a null field is left out of the output rather than written as false.
     */
    @SerializedName("Bluetooth")
    @Expose
    private Boolean Bluetooth;
    @SerializedName("MakeID")
    @Expose
    private Integer MakeID;
    @SerializedName("Camera")
    @Expose
    private Boolean Camera;
    @SerializedName("CD")
    @Expose
    private Boolean CD;
    @SerializedName("CityID")
    @Expose
    private Integer CityID;
    /**
     * Under Gson's default settings a null String is omitted from the output, so an unset value
     * and one cleared with null look the same on the wire.
     */
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Body")
    @Expose
    private Integer Body;
    @SerializedName("RecID")
    @Expose
    private Integer RecID;
    @SerializedName("PageNo")
    @Expose
    private Integer PageNo;
    @SerializedName("ClassID")
    @Expose
    private Integer ClassID;
    @SerializedName("ModelID")
    @Expose
    private Integer ModelID;
    @SerializedName("GearType")
    @Expose
    private Integer GearType;
    @SerializedName("Warranty")
    @Expose
    private Boolean Warranty;
    @SerializedName("SlideRoof")
    @Expose
    private Integer SlideRoof;
    /**
     * When Gson reads this field, a JSON number such as 3000000000 (outside the int range) or 1.5
     * (with a fraction) cannot fit an Integer, and the parse fails with a JsonSyntaxException.
     */
    @SerializedName("Price")
    @Expose
    private Integer Price;
    @SerializedName("ImportSource")
    @Expose
    private Integer ImportSource;
    @SerializedName("Mileage")
    @Expose
    private Integer Mileage;
    @SerializedName("Fuel")
    @Expose
    private Integer Fuel;
    @SerializedName("UserID")
    @Expose
    private String UserID;
    @SerializedName("SeatType")
    @Expose
    private Integer SeatType;
    @SerializedName("Contact")
    @Expose
    private String Contact;
    @SerializedName("Contact2")
    @Expose
    private String Contact2;
    @SerializedName("GPS")
    @Expose
    private Boolean GPS;
    @SerializedName("CylinderCount")
    @Expose
    private Integer CylinderCount;
    @SerializedName("Sensors")
    @Expose
    private Boolean Sensors;
    @SerializedName("OrderBy")
    @Expose
    private Integer OrderBy;
    @SerializedName("InsideInteriorColor")
    @Expose
    private Integer InsideInteriorColor;
    @SerializedName("SubmitType")
    @Expose
    private String SubmitType;
    @SerializedName("CarType")
    @Expose
    private Integer CarType;
    /**
     * Nothing here ties PageSize to PageNo or checks that either is positive, so zero or negative
     * values are stored and serialized unchanged.
     */
    @SerializedName("PageSize")
    @Expose
    private Integer PageSize;
    @SerializedName("WheelDrive")
    @Expose
    private Integer WheelDrive;
    @SerializedName("DVD")
    @Expose
    private Boolean DVD;
    /**
     * The field is spelled isDelete while the key stays "IsDelete", because the annotation, not
     * the field name, decides the key. It is an Integer, so it can hold any int, not just two
     * states like the Boolean fields.
     */
    @SerializedName("IsDelete")
    @Expose
    private Integer isDelete;
    /**
     * Gson writes a false value here as false, but omits a null one by default, so setting false
     * and never setting the field give different JSON.
     */
    @SerializedName("IsShowRoomAd")
    @Expose
    private Boolean IsShowRoomAd;
    @SerializedName("TempFolderPath")
    @Expose
    private String TempFolderPath;
    @SerializedName("Sold")
    @Expose
    private Boolean Sold;
    @SerializedName("SellerID")
    @Expose
    private Integer SellerID;
    @SerializedName("Comment")
    @Expose
    private String Comment;

    /**
     *
     * @return
     * The Year
     */
    public Integer getYear() {
        // Returns the stored reference itself; Integer is immutable, so a caller cannot change
        // this object through the returned value.
        return Year;
    }

    /**
     *
     * @param Year
     * The Year
     */
    public void setYear(Integer Year) {
        // Accepts null, which clears the field so that default Gson output omits it again.
        this.Year = Year;
    }

    /**
     * Has the same effect as setYear; only the return type differs, and returning this is what
     * lets calls chain.
     */
    public SearchCriteriaForSaleCars withYear(Integer Year) {
        this.Year = Year;
        return this;
    }

    /**
     *
     * @return
     * The ListType
     */
    public Integer getListType() {
        return ListType;
    }

    /**
     *
     * @param ListType
     * The ListType
     */
    public void setListType(Integer ListType) {
        this.ListType = ListType;
    }

    /**
     * Returns this same instance, not a copy. If one object is shared between callers, chaining on
     * it changes what every holder sees.
     */
    public SearchCriteriaForSaleCars withListType(Integer ListType) {
        this.ListType = ListType;
        return this;
    }

    /**
     *
     * @return
     * The Bluetooth
     */
    public Boolean getBluetooth() {
        // Auto-unboxing the result into a primitive, as in if (criteria.getBluetooth()), throws
        // NullPointerException while the field is still null.
        return Bluetooth;
    }

    /**
     *
     * @param Bluetooth
     * The Bluetooth
     */
    public void setBluetooth(Boolean Bluetooth) {
        this.Bluetooth = Bluetooth;
    }

    public SearchCriteriaForSaleCars withBluetooth(Boolean Bluetooth) {
        this.Bluetooth = Bluetooth;
        return this;
    }

    /**
     *
     * @return
     * The MakeID
     */
    public Integer getMakeID() {
        // Unboxing a null result into an int, for example int id = getMakeID(), throws
        // NullPointerException, so callers compare against null first.
        return MakeID;
    }

    /**
     *
     * @param MakeID
     * The MakeID
     */
    public void setMakeID(Integer MakeID) {
        this.MakeID = MakeID;
    }

    public SearchCriteriaForSaleCars withMakeID(Integer MakeID) {
        this.MakeID = MakeID;
        return this;
    }

    /**
     *
     * @return
     * The Camera
     */
    public Boolean getCamera() {
        return Camera;
    }

    /**
     *
     * @param Camera
     * The Camera
     */
    public void setCamera(Boolean Camera) {
        this.Camera = Camera;
    }

    public SearchCriteriaForSaleCars withCamera(Boolean Camera) {
        this.Camera = Camera;
        return this;
    }

    /**
     *
     * @return
     * The CD
     */
    public Boolean getCD() {
        // Boolean is immutable, so the returned reference cannot be used to alter this object's
        // state.
        return CD;
    }

    /**
     *
     * @param CD
     * The CD
     */
    public void setCD(Boolean CD) {
        this.CD = CD;
    }

    public SearchCriteriaForSaleCars withCD(Boolean CD) {
        this.CD = CD;
        return this;
    }

    /**
     *
     * @return
     * The CityID
     */
    public Integer getCityID() {
        return CityID;
    }

    /**
     *
     * @param CityID
     * The CityID
     */
    public void setCityID(Integer CityID) {
        this.CityID = CityID;
    }

    public SearchCriteriaForSaleCars withCityID(Integer CityID) {
        this.CityID = CityID;
        return this;
    }

    /**
     *
     * @return
     * The UserName
     */
    public String getUserName() {
        // Returns whatever String was last stored, including null.
        return UserName;
    }

    /**
     *
     * @param UserName
     * The UserName
     */
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public SearchCriteriaForSaleCars withUserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    /**
     *
     * @return
     * The Body
     */
    public Integer getBody() {
        return Body;
    }

    /**
     *
     * @param Body
     * The Body
     */
    public void setBody(Integer Body) {
        this.Body = Body;
    }

    public SearchCriteriaForSaleCars withBody(Integer Body) {
        this.Body = Body;
        return this;
    }

    /**
     *
     * @return
     * The RecID
     */
    public Integer getRecID() {
        // Like every Integer getter here, this returns null until a value is set, either by a
        // setter or by parsing JSON that contains the key.
        return RecID;
    }

    /**
     *
     * @param RecID
     * The RecID
     */
    public void setRecID(Integer RecID) {
        this.RecID = RecID;
    }

    public SearchCriteriaForSaleCars withRecID(Integer RecID) {
        this.RecID = RecID;
        return this;
    }

    /**
     *
     * @return
     * The PageNo
     */
    public Integer getPageNo() {
        return PageNo;
    }

    /**
     *
     * @param PageNo
     * The PageNo
     */
    public void setPageNo(Integer PageNo) {
        this.PageNo = PageNo;
    }

    /**
     * Example: new SearchCriteriaForSaleCars().withPageNo(1).withPageSize(20) given to new
     * Gson().toJson yields an object with only the keys PageNo and PageSize, holding 1 and 20,
     * because every other field is still null.
     */
    public SearchCriteriaForSaleCars withPageNo(Integer PageNo) {
        this.PageNo = PageNo;
        return this;
    }

    /**
     *
     * @return
     * The ClassID
     */
    public Integer getClassID() {
        return ClassID;
    }

    /**
     *
     * @param ClassID
     * The ClassID
     */
    public void setClassID(Integer ClassID) {
        this.ClassID = ClassID;
    }

    /**
     * Each with-method writes exactly one field and leaves all others untouched. Later calls in a
     * chain overwrite earlier ones only when they target the same field.
     */
    public SearchCriteriaForSaleCars withClassID(Integer ClassID) {
        this.ClassID = ClassID;
        return this;
    }

    /**
     *
     * @return
     * The ModelID
     */
    public Integer getModelID() {
        return ModelID;
    }

    /**
     *
     * @param ModelID
     * The ModelID
     */
    public void setModelID(Integer ModelID) {
        this.ModelID = ModelID;
    }

    public SearchCriteriaForSaleCars withModelID(Integer ModelID) {
        this.ModelID = ModelID;
        return this;
    }

    /**
     *
     * @return
     * The GearType
     */
    public Integer getGearType() {
        return GearType;
    }

    /**
     *
     * @param GearType
     * The GearType
     */
    public void setGearType(Integer GearType) {
        this.GearType = GearType;
    }

    public SearchCriteriaForSaleCars withGearType(Integer GearType) {
        this.GearType = GearType;
        return this;
    }

    /**
     *
     * @return
     * The Warranty
     */
    public Boolean getWarranty() {
        // A JSON null for "Warranty" on reading leaves this field null, the same as a missing key.
        return Warranty;
    }

    /**
     *
     * @param Warranty
     * The Warranty
     */
    public void setWarranty(Boolean Warranty) {
        this.Warranty = Warranty;
    }

    public SearchCriteriaForSaleCars withWarranty(Boolean Warranty) {
        this.Warranty = Warranty;
        return this;
    }

    /**
     *
     * @return
     * The SlideRoof
     */
    public Integer getSlideRoof() {
        return SlideRoof;
    }

    /**
     *
     * @param SlideRoof
     * The SlideRoof
     */
    public void setSlideRoof(Integer SlideRoof) {
        this.SlideRoof = SlideRoof;
    }

    public SearchCriteriaForSaleCars withSlideRoof(Integer SlideRoof) {
        // SlideRoof is an Integer, not a Boolean, so it carries any int value rather than a yes or
        // no flag.
        this.SlideRoof = SlideRoof;
        return this;
    }

    /**
     *
     * @return
     * The Price
     */
    public Integer getPrice() {
        return Price;
    }

    /**
     *
     * @param Price
     * The Price
     */
    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public SearchCriteriaForSaleCars withPrice(Integer Price) {
        // The value is kept as given; no currency, scaling or range rule is applied anywhere in
        // this class.
        this.Price = Price;
        return this;
    }

    /**
     *
     * @return
     * The ImportSource
     */
    public Integer getImportSource() {
        return ImportSource;
    }

    /**
     *
     * @param ImportSource
     * The ImportSource
     */
    public void setImportSource(Integer ImportSource) {
        this.ImportSource = ImportSource;
    }

    public SearchCriteriaForSaleCars withImportSource(Integer ImportSource) {
        this.ImportSource = ImportSource;
        return this;
    }

    /**
     *
     * @return
     * The Mileage
     */
    public Integer getMileage() {
        return Mileage;
    }

    /**
     *
     * @param Mileage
     * The Mileage
     */
    public void setMileage(Integer Mileage) {
        this.Mileage = Mileage;
    }

    public SearchCriteriaForSaleCars withMileage(Integer Mileage) {
        // Overwrites any earlier value; passing null removes the key from default Gson output.
        this.Mileage = Mileage;
        return this;
    }

    /**
     *
     * @return
     * The Fuel
     */
    public Integer getFuel() {
        return Fuel;
    }

    /**
     *
     * @param Fuel
     * The Fuel
     */
    public void setFuel(Integer Fuel) {
        this.Fuel = Fuel;
    }

    public SearchCriteriaForSaleCars withFuel(Integer Fuel) {
        this.Fuel = Fuel;
        return this;
    }

    /**
     *
     * @return
     * The UserID
     */
    public String getUserID() {
        // UserID is held as a String while SellerID is an Integer, so the two are written as a
        // JSON string and a JSON number respectively.
        return UserID;
    }

    /**
     *
     * @param UserID
     * The UserID
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public SearchCriteriaForSaleCars withUserID(String UserID) {
        this.UserID = UserID;
        return this;
    }

    /**
     *
     * @return
     * The SeatType
     */
    public Integer getSeatType() {
        return SeatType;
    }

    /**
     *
     * @param SeatType
     * The SeatType
     */
    public void setSeatType(Integer SeatType) {
        this.SeatType = SeatType;
    }

    public SearchCriteriaForSaleCars withSeatType(Integer SeatType) {
        this.SeatType = SeatType;
        return this;
    }

    /**
     *
     * @return
     * The Contact
     */
    public String getContact() {
        return Contact;
    }

    /**
     *
     * @param Contact
     * The Contact
     */
    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public SearchCriteriaForSaleCars withContact(String Contact) {
        this.Contact = Contact;
        // Contact and Contact2 are independent fields with separate keys; setting one never fills
        // or clears the other.
        return this;
    }

    /**
     *
     * @return
     * The Contact2
     */
    public String getContact2() {
        return Contact2;
    }

    /**
     *
     * @param Contact2
     * The Contact2
     */
    public void setContact2(String Contact2) {
        this.Contact2 = Contact2;
    }

    public SearchCriteriaForSaleCars withContact2(String Contact2) {
        this.Contact2 = Contact2;
        return this;
    }

    /**
     *
     * @return
     * The GPS
     */
    public Boolean getGPS() {
        return GPS;
    }

    /**
     *
     * @param GPS
     * The GPS
     */
    public void setGPS(Boolean GPS) {
        this.GPS = GPS;
    }

    public SearchCriteriaForSaleCars withGPS(Boolean GPS) {
        // Returns this after the assignment, so the result of a chain is the receiver itself.
        this.GPS = GPS;
        return this;
    }

    /**
     *
     * @return
     * The CylinderCount
     */
    public Integer getCylinderCount() {
        return CylinderCount;
    }

    /**
     *
     * @param CylinderCount
     * The CylinderCount
     */
    public void setCylinderCount(Integer CylinderCount) {
        this.CylinderCount = CylinderCount;
    }

    public SearchCriteriaForSaleCars withCylinderCount(Integer CylinderCount) {
        this.CylinderCount = CylinderCount;
        return this;
    }

    /**
     *
     * @return
     * The Sensors
     */
    public Boolean getSensors() {
        return Sensors;
    }

    /**
     *
     * @param Sensors
     * The Sensors
     */
    public void setSensors(Boolean Sensors) {
        this.Sensors = Sensors;
    }

    public SearchCriteriaForSaleCars withSensors(Boolean Sensors) {
        this.Sensors = Sensors;
        return this;
    }

    /**
     *
     * @return
     * The OrderBy
     */
    public Integer getOrderBy() {
        return OrderBy;
    }

    /**
     *
     * @param OrderBy
     * The OrderBy
     */
    public void setOrderBy(Integer OrderBy) {
        this.OrderBy = OrderBy;
    }

    public SearchCriteriaForSaleCars withOrderBy(Integer OrderBy) {
        // OrderBy is passed through as a raw int; this class applies no meaning to particular
        // values.
        this.OrderBy = OrderBy;
        return this;
    }

    /**
     *
     * @return
     * The InsideInteriorColor
     */
    public Integer getInsideInteriorColor() {
        return InsideInteriorColor;
    }

    /**
     *
     * @param InsideInteriorColor
     * The InsideInteriorColor
     */
    public void setInsideInteriorColor(Integer InsideInteriorColor) {
        this.InsideInteriorColor = InsideInteriorColor;
    }

    public SearchCriteriaForSaleCars withInsideInteriorColor(Integer InsideInteriorColor) {
        this.InsideInteriorColor = InsideInteriorColor;
        return this;
    }

    /**
     *
     * @return
     * The SubmitType
     */
    public String getSubmitType() {
        // SubmitType is a free String. Unlike the Integer fields it can be empty without being
        // null, and Gson writes both cases differently.
        return SubmitType;
    }

    /**
     *
     * @param SubmitType
     * The SubmitType
     */
    public void setSubmitType(String SubmitType) {
        this.SubmitType = SubmitType;
    }

    public SearchCriteriaForSaleCars withSubmitType(String SubmitType) {
        this.SubmitType = SubmitType;
        return this;
    }

    /**
     *
     * @return
     * The CarType
     */
    public Integer getCarType() {
        return CarType;
    }

    /**
     *
     * @param CarType
     * The CarType
     */
    public void setCarType(Integer CarType) {
        this.CarType = CarType;
    }

    public SearchCriteriaForSaleCars withCarType(Integer CarType) {
        this.CarType = CarType;
        return this;
    }

    /**
     *
     * @return
     * The PageSize
     */
    public Integer getPageSize() {
        return PageSize;
    }

    /**
     *
     * @param PageSize
     * The PageSize
     */
    public void setPageSize(Integer PageSize) {
        this.PageSize = PageSize;
    }

    public SearchCriteriaForSaleCars withPageSize(Integer PageSize) {
        // The same object may be reused across requests by calling setters between them. Values
        // left over from the previous use stay set until they are overwritten or cleared with
        // null.
        this.PageSize = PageSize;
        return this;
    }

    /**
     *
     * @return
     * The WheelDrive
     */
    public Integer getWheelDrive() {
        return WheelDrive;
    }

    /**
     *
     * @param WheelDrive
     * The WheelDrive
     */
    public void setWheelDrive(Integer WheelDrive) {
        this.WheelDrive = WheelDrive;
    }

    public SearchCriteriaForSaleCars withWheelDrive(Integer WheelDrive) {
        this.WheelDrive = WheelDrive;
        return this;
    }

    /**
     *
     * @return
     * The DVD
     */
    public Boolean getDVD() {
        return DVD;
    }

    /**
     *
     * @param DVD
     * The DVD
     */
    public void setDVD(Boolean DVD) {
        this.DVD = DVD;
    }

    public SearchCriteriaForSaleCars withDVD(Boolean DVD) {
        this.DVD = DVD;
        return this;
    }

    /**
     *
     * @return
     * The isDelete
     */
    public Integer getIsDelete() {
        // Gson reads and writes the fields directly by reflection, not through these accessors, so
        // logic added to a getter or setter would not run during serialization or parsing.
        return isDelete;
    }

    /**
     *
     * @param isDelete
     * The IsDelete
     */
    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public SearchCriteriaForSaleCars withIsDelete(Integer isDelete) {
        // Assigns the lowercase-named field; the key Gson uses is still "IsDelete".
        this.isDelete = isDelete;
        return this;
    }

    /**
     *
     * @return
     * The IsShowRoomAd
     */
    public Boolean getIsShowRoomAd() {
        // Follows the get prefix rather than is, matching the other Boolean accessors here. The
        // JSON key comes from the annotation either way.
        return IsShowRoomAd;
    }

    /**
     *
     * @param IsShowRoomAd
     * The IsShowRoomAd
     */
    public void setIsShowRoomAd(Boolean IsShowRoomAd) {
        this.IsShowRoomAd = IsShowRoomAd;
    }

    public SearchCriteriaForSaleCars withIsShowRoomAd(Boolean IsShowRoomAd) {
        this.IsShowRoomAd = IsShowRoomAd;
        return this;
    }

    /**
     *
     * @return
     * The TempFolderPath
     */
    public String getTempFolderPath() {
        // Returns the stored path string as-is; this class never creates, checks or resolves it.
        return TempFolderPath;
    }

    /**
     *
     * @param TempFolderPath
     * The TempFolderPath
     */
    public void setTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
    }

    public SearchCriteriaForSaleCars withTempFolderPath(String TempFolderPath) {
        this.TempFolderPath = TempFolderPath;
        return this;
    }

    /**
     *
     * @return
     * The Sold
     */
    public Boolean getSold() {
        // Returns null when the request carried no "Sold" key, so treat null as distinct from
        // false.
        return Sold;
    }

    /**
     *
     * @param Sold
     * The Sold
     */
    public void setSold(Boolean Sold) {
        this.Sold = Sold;
    }

    public SearchCriteriaForSaleCars withSold(Boolean Sold) {
        this.Sold = Sold;
        // Returning this lets a chain end with the complete object, ready to pass to Gson.
        return this;
    }

    /**
     *
     * @return
     * The SellerID
     */
    public Integer getSellerID() {
        // Unboxing into int while the field is null throws NullPointerException.
        return SellerID;
    }

    /**
     *
     * @param SellerID
     * The SellerID
     */
    public void setSellerID(Integer SellerID) {
        this.SellerID = SellerID;
    }

    public SearchCriteriaForSaleCars withSellerID(Integer SellerID) {
        this.SellerID = SellerID;
        return this;
    }

    /**
     *
     * @return
     * The Comment
     */
    public String getComment() {
        // Returns the free-text value unchanged; no trimming or length limit is applied.
        return Comment;
    }

    /**
     *
     * @param Comment
     * The Comment
     */
    public void setComment(String Comment) {
        // Accepts any String, including null, which makes default Gson output drop the "Comment"
        // key.
        this.Comment = Comment;
    }

    /**
     * The last with-method; like the others it mutates this instance and returns it, so it can end
     * or sit anywhere in a chain.
     */
    public SearchCriteriaForSaleCars withComment(String Comment) {
        this.Comment = Comment;
        return this;
    }


}
