/*
 * Holds one user record that Gson reads from or writes to JSON. Each instance field has a
 * @SerializedName giving its exact JSON key, and an @Expose that keeps it when Gson is built to
 * use only exposed fields. Every field has three accessors: a getter, a void setter, and a
 * with-method that does the same assignment and returns this so calls can be chained. The class
 * does no checks or conversion, so each value is whatever Gson or a caller stored, null included.
 * The int constants are static, so Gson's default field mapping skips them.
 */
package com.calravo.domain.network.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Login Data Response
 */

public class LoginDataResponse {


	/**
	 * These are fixed, distinct codes: -1 and 1 through 5. Being static final, they are
	 * compile-time constants and never appear in the JSON that Gson reads or writes for this
	 * class.
	 */
	public static final int UNKONWN_ERROR = -1;
	public static final int NEW_USER = 1;
	public static final int ALREADY_EXIST = 2;
	public static final int BLACKLISTED = 3;
	public static final int EMAIL_NOT_VERIFIED = 4;
	public static final int PHONE_NOT_VERIFIED = 5;


    /**
     * A field typed Object keeps the raw JSON shape. Gson turns a string into a String, a number
     * into a Double, true or false into a Boolean, an object into a Map and an array into a List.
     * For example, "ApplicationID": 7 comes back as the Double 7.0, so a reader must check the
     * runtime type before casting.
     */
    @SerializedName("ApplicationID")
    @Expose
    private Object ApplicationID;

    @SerializedName("ApplicationName")
    @Expose
    private Object ApplicationName;

    @SerializedName("CurrentTimeUtc")
    @Expose
    private Object CurrentTimeUtc;

    @SerializedName("DeviceID")
    @Expose
    private Object DeviceID;

    @SerializedName("EmailUserName")
    @Expose
    private String EmailUserName;

    @SerializedName("IsApproved")
    @Expose
    private Object IsApproved;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("NewPassword")
    @Expose
    private Object NewPassword;

    @SerializedName("NewPasswordSalt")
    @Expose
    private Object NewPasswordSalt;

    @SerializedName("Password")
    @Expose
    private String Password;

    @SerializedName("PasswordAnswer")
    @Expose
    private Object PasswordAnswer;

    @SerializedName("PasswordFormat")
    @Expose
    private Object PasswordFormat;

    @SerializedName("PasswordQuestion")
    @Expose
    private Object PasswordQuestion;

    @SerializedName("PasswordSalt")
    @Expose
    private Object PasswordSalt;

    /**
     * This is a boxed Integer rather than int, so a missing or null key leaves null instead of 0.
     * Unboxing it to int in that case throws NullPointerException.
     */
    @SerializedName("PrefLanguage")
    @Expose
    private Integer PrefLanguage;

    /**
     * The value is stored as sent, with no range check. Any whole number in the JSON is accepted,
     * including one outside -1 to 5.
     */
    @SerializedName("RetVal")
    @Expose
    private Integer RetVal;

    @SerializedName("SellerBanner")
    @Expose
    private String SellerBanner;

    @SerializedName("SellerID")
    @Expose
    private Integer SellerID;

    /**
     * Three states are possible: true, false, or null when the key is absent or null. Writing if
     * (getUseFingerPrint()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getUseFingerPrint()) treats null as false.
     */
    @SerializedName("UseFingerPrint")
    @Expose
    private Boolean UseFingerPrint;

    /**
     * Gson builds the object through the implicit no-arg constructor, so this initializer runs
     * first. A response that omits the key therefore still yields an empty list. A present array
     * replaces it with a new list holding one UserContact per element, and an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("UserContacts")
    @Expose
    private List<UserContact> UserContacts = new ArrayList<UserContact>();

    @SerializedName("UserID")
    @Expose
    private String UserID;

    @SerializedName("UserRole")
    @Expose
    private Integer UserRole;

    /**
     * 
     * @return
     *     The ApplicationID
     */
    public Object getApplicationID() {
        return ApplicationID;
    }

    /**
     * 
     * @param ApplicationID
     *     The ApplicationID
     */
    public void setApplicationID(Object ApplicationID) {
        this.ApplicationID = ApplicationID;
    }

    /**
     * This does the same assignment as the setter but returns this. For example, new
     * LoginDataResponse().withName("a").withRetVal(2) leaves Name "a" and RetVal 2 on a single
     * object.
     */
    public LoginDataResponse withApplicationID(Object ApplicationID) {
        this.ApplicationID = ApplicationID;
        return this;
    }

    /**
     * 
     * @return
     *     The ApplicationName
     */
    public Object getApplicationName() {
        return ApplicationName;
    }

    /**
     * 
     * @param ApplicationName
     *     The ApplicationName
     */
    public void setApplicationName(Object ApplicationName) {
        this.ApplicationName = ApplicationName;
    }

    public LoginDataResponse withApplicationName(Object ApplicationName) {
        this.ApplicationName = ApplicationName;
        return this;
    }

    /**
     * 
     * @return
     *     The CurrentTimeUtc
     */
    public Object getCurrentTimeUtc() {
        // The raw decoded value is returned with no date parsing. A JSON timestamp string comes
        // back as a String, because the field is typed Object.
        return CurrentTimeUtc;
    }

    /**
     * 
     * @param CurrentTimeUtc
     *     The CurrentTimeUtc
     */
    public void setCurrentTimeUtc(Object CurrentTimeUtc) {
        this.CurrentTimeUtc = CurrentTimeUtc;
    }

    public LoginDataResponse withCurrentTimeUtc(Object CurrentTimeUtc) {
        this.CurrentTimeUtc = CurrentTimeUtc;
        return this;
    }

    /**
     * 
     * @return
     *     The DeviceID
     */
    public Object getDeviceID() {
        return DeviceID;
    }

    /**
     * 
     * @param DeviceID
     *     The DeviceID
     */
    public void setDeviceID(Object DeviceID) {
        this.DeviceID = DeviceID;
    }

    public LoginDataResponse withDeviceID(Object DeviceID) {
        this.DeviceID = DeviceID;
        return this;
    }

    /**
     * 
     * @return
     *     The EmailUserName
     */
    public String getEmailUserName() {
        return EmailUserName;
    }

    /**
     * 
     * @param EmailUserName
     *     The EmailUserName
     */
    public void setEmailUserName(String EmailUserName) {
        this.EmailUserName = EmailUserName;
    }

    public LoginDataResponse withEmailUserName(String EmailUserName) {
        this.EmailUserName = EmailUserName;
        return this;
    }

    /**
     * 
     * @return
     *     The IsApproved
     */
    public Object getIsApproved() {
        // Because the field is Object, JSON true comes back as Boolean.TRUE, but a quoted "true"
        // comes back as the String "true". An equality check against one form misses the other.
        return IsApproved;
    }

    /**
     * 
     * @param IsApproved
     *     The IsApproved
     */
    public void setIsApproved(Object IsApproved) {
        this.IsApproved = IsApproved;
    }

    public LoginDataResponse withIsApproved(Object IsApproved) {
        this.IsApproved = IsApproved;
        return this;
    }

    /**
     * 
     * @return
     *     The Name
     */
    public String getName() {
        return Name;
    }

    /**
     * 
     * @param Name
     *     The Name
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public LoginDataResponse withName(String Name) {
        this.Name = Name;
        return this;
    }

    /**
     * 
     * @return
     *     The NewPassword
     */
    public Object getNewPassword() {
        return NewPassword;
    }

    /**
     * 
     * @param NewPassword
     *     The NewPassword
     */
    public void setNewPassword(Object NewPassword) {
        this.NewPassword = NewPassword;
    }

    public LoginDataResponse withNewPassword(Object NewPassword) {
        this.NewPassword = NewPassword;
        return this;
    }

    /**
     * 
     * @return
     *     The NewPasswordSalt
     */
    public Object getNewPasswordSalt() {
        return NewPasswordSalt;
    }

    /**
     * 
     * @param NewPasswordSalt
     *     The NewPasswordSalt
     */
    public void setNewPasswordSalt(Object NewPasswordSalt) {
        this.NewPasswordSalt = NewPasswordSalt;
    }

    public LoginDataResponse withNewPasswordSalt(Object NewPasswordSalt) {
        this.NewPasswordSalt = NewPasswordSalt;
        return this;
    }

    /**
     * 
     * @return
     *     The Password
     */
    public String getPassword() {
        // The string is returned exactly as decoded or last set. The class neither transforms it
        // nor clears it.
        return Password;
    }

    /**
     * 
     * @param Password
     *     The Password
     */
    public void setPassword(String Password) {
        this.Password = Password;
    }

    public LoginDataResponse withPassword(String Password) {
        this.Password = Password;
        return this;
    }

    /**
     * 
     * @return
     *     The PasswordAnswer
     */
    public Object getPasswordAnswer() {
        return PasswordAnswer;
    }

    /**
     * 
     * @param PasswordAnswer
     *     The PasswordAnswer
     */
    public void setPasswordAnswer(Object PasswordAnswer) {
        this.PasswordAnswer = PasswordAnswer;
    }

    public LoginDataResponse withPasswordAnswer(Object PasswordAnswer) {
        this.PasswordAnswer = PasswordAnswer;
        return this;
    }

    /**
     * 
     * @return
     *     The PasswordFormat
     */
    public Object getPasswordFormat() {
        // A numeric value here arrives as a Double. Comparing it with an Integer through equals
        // fails: Double 1.0 is not equal to Integer 1.
        return PasswordFormat;
    }

    /**
     * 
     * @param PasswordFormat
     *     The PasswordFormat
     */
    public void setPasswordFormat(Object PasswordFormat) {
        this.PasswordFormat = PasswordFormat;
    }

    public LoginDataResponse withPasswordFormat(Object PasswordFormat) {
        this.PasswordFormat = PasswordFormat;
        return this;
    }

    /**
     * 
     * @return
     *     The PasswordQuestion
     */
    public Object getPasswordQuestion() {
        return PasswordQuestion;
    }

    /**
     * 
     * @param PasswordQuestion
     *     The PasswordQuestion
     */
    public void setPasswordQuestion(Object PasswordQuestion) {
        this.PasswordQuestion = PasswordQuestion;
    }

    public LoginDataResponse withPasswordQuestion(Object PasswordQuestion) {
        this.PasswordQuestion = PasswordQuestion;
        return this;
    }

    /**
     * 
     * @return
     *     The PasswordSalt
     */
    public Object getPasswordSalt() {
        return PasswordSalt;
    }

    /**
     * 
     * @param PasswordSalt
     *     The PasswordSalt
     */
    public void setPasswordSalt(Object PasswordSalt) {
        this.PasswordSalt = PasswordSalt;
    }

    public LoginDataResponse withPasswordSalt(Object PasswordSalt) {
        this.PasswordSalt = PasswordSalt;
        return this;
    }

    /**
     * 
     * @return
     *     The PrefLanguage
     */
    public Integer getPrefLanguage() {
        return PrefLanguage;
    }

    /**
     * 
     * @param PrefLanguage
     *     The PrefLanguage
     */
    public void setPrefLanguage(Integer PrefLanguage) {
        this.PrefLanguage = PrefLanguage;
    }

    public LoginDataResponse withPrefLanguage(Integer PrefLanguage) {
        this.PrefLanguage = PrefLanguage;
        return this;
    }

    /**
     * 
     * @return
     *     The RetVal
     */
    public Integer getRetVal() {
        // This may return null when the key was missing, so check for null before unboxing it to
        // compare with an int.
        return RetVal;
    }

    /**
     * 
     * @param RetVal
     *     The RetVal
     */
    public void setRetVal(Integer RetVal) {
        this.RetVal = RetVal;
    }

    public LoginDataResponse withRetVal(Integer RetVal) {
        this.RetVal = RetVal;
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

    public LoginDataResponse withSellerBanner(String SellerBanner) {
        this.SellerBanner = SellerBanner;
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

    public LoginDataResponse withSellerID(Integer SellerID) {
        this.SellerID = SellerID;
        return this;
    }

    /**
     * 
     * @return
     *     The UseFingerPrint
     */
    public Boolean getUseFingerPrint() {
        return UseFingerPrint;
    }

    /**
     * 
     * @param UseFingerPrint
     *     The UseFingerPrint
     */
    public void setUseFingerPrint(Boolean UseFingerPrint) {
        this.UseFingerPrint = UseFingerPrint;
    }

    public LoginDataResponse withUseFingerPrint(Boolean UseFingerPrint) {
        this.UseFingerPrint = UseFingerPrint;
        return this;
    }

    /**
     * 
     * @return
     *     The UserContacts
     */
    public List<UserContact> getUserContacts() {
        // This returns the held list itself, not a copy, so adding to or clearing the result
        // changes this object. It is null only after an explicit JSON null, or after null is
        // passed to the setter or the with-method.
        return UserContacts;
    }

    /**
     * 
     * @param UserContacts
     *     The UserContacts
     */
    public void setUserContacts(List<UserContact> UserContacts) {
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // through getUserContacts.
        this.UserContacts = UserContacts;
    }

    public LoginDataResponse withUserContacts(List<UserContact> UserContacts) {
        this.UserContacts = UserContacts;
        return this;
    }

    /**
     * 
     * @return
     *     The UserID
     */
    public String getUserID() {
        return UserID;
    }

    /**
     * 
     * @param UserID
     *     The UserID
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public LoginDataResponse withUserID(String UserID) {
        this.UserID = UserID;
        return this;
    }

    /**
     * 
     * @return
     *     The UserRole
     */
    public Integer getUserRole() {
        // This is null when the key is absent; otherwise it is whatever whole number was sent,
        // with no check against a fixed set of values.
        return UserRole;
    }

    /**
     * 
     * @param UserRole
     *     The UserRole
     */
    public void setUserRole(Integer UserRole) {
        this.UserRole = UserRole;
    }

    /**
     * Like the other with-methods, this changes this instance rather than making a new one. A
     * chain applied to a shared object is therefore seen by everyone holding that object.
     */
    public LoginDataResponse withUserRole(Integer UserRole) {
        this.UserRole = UserRole;
        return this;
    }

}
