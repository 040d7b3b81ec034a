/*
 * Collects user account fields that are serialized to JSON as one object: credentials, name,
 * application name, device and user IDs, language preference and a new password. Every field has a
 * getter, a setter and a with method that sets the field on this object and returns it, so a
 * profile can be built in one chained expression. No value is checked or derived; each is sent as
 * given. Some fields start with preset values, so a profile made with the default constructor
 * already carries them before any setter runs.
 */
package com.calravo.domain.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("EmailUserName")
    @Expose
    private String EmailUserName;

    /**
     * Defaults to the text Answer., which is sent unless a caller overwrites it; PasswordQuestion
     * below works the same way with Question.
     */
    @SerializedName("PasswordAnswer")
    @Expose
    private String PasswordAnswer = "Answer.";
    /**
     * Boxed Boolean, so an untouched profile leaves it null and Gson by default omits
     * UseFingerPrint from the JSON.
     */
    @SerializedName("UseFingerPrint")
    @Expose
    private Boolean UseFingerPrint;
    /**
     * Primitive boolean starting as true, so unlike the boxed fields it is always written to the
     * JSON and is never absent; a caller must set it to false explicitly.
     */
    @SerializedName("IsApproved")
    @Expose
    private boolean IsApproved = true;
    @SerializedName("PasswordQuestion")
    @Expose
    private String PasswordQuestion = "Question.";
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("ApplicationName")
    @Expose
    private String ApplicationName;
    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;
    @SerializedName("UserID")
    @Expose
    private String UserID;
    /**
     * Kept apart from Password, so one request can carry values for both keys at once.
     */
    @SerializedName("NewPassword")
    @Expose
    private String NewPassword;
    /**
     * Integer rather than int, so the preference can be left null and then left out of the JSON.
     */
    @SerializedName("PrefLanguage")
    @Expose
    private Integer PrefLanguage;

    public String getEmailUserName() {
        return EmailUserName;
    }

    public void setEmailUserName(String EmailUserName) {
        this.EmailUserName = EmailUserName;
    }

    public UserProfile withEmailUserName(String EmailUserName) {
        this.EmailUserName = EmailUserName;
        return this;
    }

    public String getPasswordAnswer() {
        return PasswordAnswer;
    }

    public void setPasswordAnswer(String PasswordAnswer) {
        this.PasswordAnswer = PasswordAnswer;
    }

    public UserProfile withPasswordAnswer(String PasswordAnswer) {
        this.PasswordAnswer = PasswordAnswer;
        return this;
    }

    public Boolean getUseFingerPrint() {
        return UseFingerPrint;
    }

    public void setUseFingerPrint(Boolean UseFingerPrint) {
        this.UseFingerPrint = UseFingerPrint;
    }

    public UserProfile withUseFingerPrint(Boolean UseFingerPrint) {
        this.UseFingerPrint = UseFingerPrint;
        return this;
    }

    /**
     * Returns the primitive field, so callers see the default true until a setter or
     * withIsApproved changes it.
     */
    public boolean getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(boolean IsApproved) {
        this.IsApproved = IsApproved;
    }

    public UserProfile withIsApproved(boolean IsApproved) {
        this.IsApproved = IsApproved;
        return this;
    }

    public String getPasswordQuestion() {
        return PasswordQuestion;
    }

    public void setPasswordQuestion(String PasswordQuestion) {
        this.PasswordQuestion = PasswordQuestion;
    }

    public UserProfile withPasswordQuestion(String PasswordQuestion) {
        this.PasswordQuestion = PasswordQuestion;
        return this;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public UserProfile withName(String Name) {
        this.Name = Name;
        return this;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public UserProfile withPassword(String Password) {
        this.Password = Password;
        return this;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String ApplicationName) {
        this.ApplicationName = ApplicationName;
    }

    public UserProfile withApplicationName(String ApplicationName) {
        this.ApplicationName = ApplicationName;
        return this;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public UserProfile withDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
        return this;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public UserProfile withUserID(String UserID) {
        this.UserID = UserID;
        return this;
    }

    public Integer getPrefLanguage() {
        return PrefLanguage;
    }

    public void setPrefLanguage(Integer PrefLanguage) {
        this.PrefLanguage = PrefLanguage;
    }

    public UserProfile withPrefLanguage(Integer PrefLanguage) {
        this.PrefLanguage = PrefLanguage;
        return this;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.NewPassword = newPassword;
    }

    public UserProfile withNewPassword(String newPassword) {
        this.NewPassword = newPassword;
        return this;
    }
}
