/*
 * Holds one bike theft case: case and police numbers, the recovery partner, a description of the
 * bike, the owner's contact details, and the case's status, history and flags. Gson maps each
 * field to the snake_case key in its @SerializedName. When Gson honours @Expose, the fields marked
 * serialize = false are filled from incoming JSON but left out of outgoing JSON; these are id,
 * partner, reportDate, caseStatus, caseStatusLog and the four primitive flags. Every constructor
 * ends in the full one, which only assigns fields. The getters and setters read and write those
 * fields directly with no checks, so an instance holds whatever the last writer put there.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Date;

public final class BranoVo {
    /**
     * Single shared Companion instance; Companion declares nothing but its constructors, so it
     * holds no state and offers no helpers.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Expected values for bikeFrameType, but no code in this class compares the field with them,
     * so setBikeFrameType and JSON input accept any string.
     */
    public static final String FRAME_TYPE_FEMALE = "female";

    public static final String FRAME_TYPE_MALE = "male";
    /**
     * A primitive int, so a response without an id key leaves 0 here rather than null.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("case_number")
    private String caseNumber;

    @Expose(serialize = false)
    @SerializedName("partner")
    private RecoveryPartner partner;

    @Expose
    @SerializedName("bike_frame_type")
    private String bikeFrameType;

    @Expose
    @SerializedName("bike_type")
    private String bikeType;

    @Expose
    @SerializedName("bike_color")
    private String bikeColor;

    @Expose
    @SerializedName("bike_secondary_color")
    private String bikeSecondaryColor;

    @Expose
    @SerializedName("bike_additional_details")
    private String additionalDetails;

    /**
     * Held by reference: the constructor, getImages and setImages all pass the same list object,
     * so changing the returned list changes this record.
     */
    @Expose
    @SerializedName("bike_images")
    private ArrayList<String> images;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("owner_email")
    private String ownerEmail;

    @Expose
    @SerializedName("owner_phone_number")
    private String ownerPhone;

    @Expose
    @SerializedName("owner_address")
    private String ownerAddress;

    @Expose
    @SerializedName("owner_postal_code")
    private String ownerPostalCode;

    @Expose
    @SerializedName("owner_city")
    private String ownerCity;

    @Expose
    @SerializedName("owner_country")
    private String ownerCountry;

    /**
     * Only read from JSON; turning the text into a Date depends on the Gson instance's date
     * settings, which this class does not set.
     */
    @Expose(serialize = false)
    @SerializedName("report_date")
    private Date reportDate;

    /**
     * Stored as a plain string, so any status text in the JSON is kept exactly as it came.
     */
    @Expose(serialize = false)
    @SerializedName("case_status")
    private String caseStatus;

    /**
     * Boxed Boolean, so it can hold null as well as true and false; Gson leaves null fields out of
     * its output unless serializeNulls is enabled.
     */
    @Expose
    @SerializedName("bike_is_insured")
    private Boolean bikeInsured;

    /**
     * Boxed Integer, unlike id, so it can be null and then be left out of the JSON that is
     * written.
     */
    @Expose
    @SerializedName("bike_id")
    private Integer bikeId;

    @Expose
    @SerializedName("police_case_number")
    private String policeCaseNumber;

    @Expose(serialize = false)
    @SerializedName("linkable")
    private boolean linkable;

    @Expose(serialize = false)
    @SerializedName("cancellable")
    private boolean cancellable;

    /**
     * History of CaseStatus entries, shared by reference like images; it is only read from JSON,
     * never written back.
     */
    @Expose(serialize = false)
    @SerializedName("case_status_log")
    private ArrayList<CaseStatus> caseStatusLog;

    @Expose(serialize = false)
    @SerializedName("contacts_user")
    private boolean contactsUser;

    @Expose(serialize = false)
    @SerializedName("always_replace")
    private boolean alwaysReplace;

    /**
     * 67108863 is 2^26 - 1, which sets every one of the 26 bits the masked constructor tests. Each
     * argument listed here is therefore replaced, and the record starts with id 0, false flags and
     * null everywhere else. Gson can use this constructor when it builds an instance.
     */
    public BranoVo() {
        this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, 67108863, null);
    }

    /**
     * Assigns every argument as given, with no null checks and no copying of the two lists, so the
     * caller keeps access to the lists it passed.
     */
    public BranoVo(int id, String caseNumber, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String bikeSecondaryColor, String additionalDetails, ArrayList<String> images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean linkable, boolean cancellable, ArrayList<CaseStatus> caseStatusLog, boolean contactsUser, boolean alwaysReplace) {
        this.id = id;
        this.caseNumber = caseNumber;
        this.partner = partner;
        this.bikeFrameType = bikeFrameType;
        this.bikeType = bikeType;
        this.bikeColor = bikeColor;
        this.bikeSecondaryColor = bikeSecondaryColor;
        this.additionalDetails = additionalDetails;
        this.images = images;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.ownerPhone = ownerPhone;
        this.ownerAddress = ownerAddress;
        this.ownerPostalCode = ownerPostalCode;
        this.ownerCity = ownerCity;
        this.ownerCountry = ownerCountry;
        this.reportDate = reportDate;
        this.caseStatus = caseStatus;
        this.bikeInsured = bikeInsured;
        this.bikeId = bikeId;
        this.policeCaseNumber = policeCaseNumber;
        this.linkable = linkable;
        this.cancellable = cancellable;
        this.caseStatusLog = caseStatusLog;
        this.contactsUser = contactsUser;
        this.alwaysReplace = alwaysReplace;
    }

    public final String getAdditionalDetails() {
        return this.additionalDetails;
    }

    public final boolean getAlwaysReplace() {
        return this.alwaysReplace;
    }

    public final String getBikeColor() {
        return this.bikeColor;
    }

    public final String getBikeFrameType() {
        return this.bikeFrameType;
    }

    public final Integer getBikeId() {
        return this.bikeId;
    }

    public final Boolean getBikeInsured() {
        return this.bikeInsured;
    }

    public final String getBikeSecondaryColor() {
        return this.bikeSecondaryColor;
    }

    public final String getBikeType() {
        return this.bikeType;
    }

    public final boolean getCancellable() {
        return this.cancellable;
    }

    public final String getCaseNumber() {
        return this.caseNumber;
    }

    /**
     * Returns the raw status string. BranoVoKt.getCaseStatus maps it to a TheftCaseStatus.
     */
    public final String getCaseStatus() {
        return this.caseStatus;
    }

    public final ArrayList<CaseStatus> getCaseStatusLog() {
        return this.caseStatusLog;
    }

    public final boolean getContactsUser() {
        return this.contactsUser;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final boolean getLinkable() {
        return this.linkable;
    }

    public final String getOwnerAddress() {
        return this.ownerAddress;
    }

    public final String getOwnerCity() {
        return this.ownerCity;
    }

    public final String getOwnerCountry() {
        return this.ownerCountry;
    }

    public final String getOwnerEmail() {
        return this.ownerEmail;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getOwnerPhone() {
        return this.ownerPhone;
    }

    public final String getOwnerPostalCode() {
        return this.ownerPostalCode;
    }

    public final RecoveryPartner getPartner() {
        return this.partner;
    }

    public final String getPoliceCaseNumber() {
        return this.policeCaseNumber;
    }

    public final Date getReportDate() {
        return this.reportDate;
    }

    /**
     * This and the other setters assign the value as is, with no validation, so null or any string
     * is accepted.
     */
    public final void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public final void setAlwaysReplace(boolean alwaysReplace) {
        this.alwaysReplace = alwaysReplace;
    }

    public final void setBikeColor(String bikeColor) {
        this.bikeColor = bikeColor;
    }

    public final void setBikeFrameType(String bikeFrameType) {
        this.bikeFrameType = bikeFrameType;
    }

    public final void setBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    public final void setBikeInsured(Boolean bikeInsured) {
        this.bikeInsured = bikeInsured;
    }

    public final void setBikeSecondaryColor(String bikeSecondaryColor) {
        this.bikeSecondaryColor = bikeSecondaryColor;
    }

    public final void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    public final void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public final void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public final void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    /**
     * Replaces the list reference only; the old list is neither cleared nor merged into the new
     * one.
     */
    public final void setCaseStatusLog(ArrayList<CaseStatus> caseStatusLog) {
        this.caseStatusLog = caseStatusLog;
    }

    public final void setContactsUser(boolean contactsUser) {
        this.contactsUser = contactsUser;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public final void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public final void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public final void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public final void setOwnerCountry(String ownerCountry) {
        this.ownerCountry = ownerCountry;
    }

    public final void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public final void setOwnerPostalCode(String ownerPostalCode) {
        this.ownerPostalCode = ownerPostalCode;
    }

    public final void setPartner(RecoveryPartner partner) {
        this.partner = partner;
    }

    public final void setPoliceCaseNumber(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    public final void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * Has no fields or methods; its public constructor only forwards to the private one and
     * ignores the marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BranoVo(int id, String caseNumber, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String bikeSecondaryColor, String additionalDetails, ArrayList images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean linkable, boolean cancellable, ArrayList caseStatusLog, boolean contactsUser, boolean alwaysReplace, int mask, DefaultConstructorMarker marker) {
        // Bit k, counting from 0, belongs to the k-th parameter, from 1 for id up to 33554432
        // (2^25) for alwaysReplace. For example, mask 18 = 2 + 16 resets caseNumber and bikeType
        // to null and keeps every other argument. Each default is the type's zero value (0, false
        // or null), and marker is never read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : caseNumber, (mask & 4) != 0 ? null : partner, (mask & 8) != 0 ? null : bikeFrameType, (mask & 16) != 0 ? null : bikeType, (mask & 32) != 0 ? null : bikeColor, (mask & 64) != 0 ? null : bikeSecondaryColor, (mask & 128) != 0 ? null : additionalDetails, (mask & 256) != 0 ? null : images, (mask & 512) != 0 ? null : ownerName, (mask & 1024) != 0 ? null : ownerEmail, (mask & 2048) != 0 ? null : ownerPhone, (mask & 4096) != 0 ? null : ownerAddress, (mask & 8192) != 0 ? null : ownerPostalCode, (mask & 16384) != 0 ? null : ownerCity, (mask & 32768) != 0 ? null : ownerCountry, (mask & 65536) != 0 ? null : reportDate, (mask & 131072) != 0 ? null : caseStatus, (mask & 262144) != 0 ? null : bikeInsured, (mask & 524288) != 0 ? null : bikeId, (mask & 1048576) != 0 ? null : policeCaseNumber, (mask & 2097152) != 0 ? false : linkable, (mask & 4194304) != 0 ? false : cancellable, (mask & 8388608) != 0 ? null : caseStatusLog, (mask & 16777216) != 0 ? false : contactsUser, (mask & 33554432) != 0 ? false : alwaysReplace);
    }
}
