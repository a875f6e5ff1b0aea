/*
 * Holds one user account: id and login names, password and reset hash, name parts and initials,
 * address, phone, gender, and privacy statement acceptance. Gson maps each field to the key in its
 * @SerializedName. When Gson honours @Expose, fields marked serialize = false come in from JSON
 * but are not sent; these are id, email, displayName, username, password, creationDate and
 * privacyStatementAcceptedOn. resetHash travels under the key hash in both directions.
 * isLoggedInUser has no annotation and no accessor, and privacyStatementAcceptedOn is final with
 * no setter, so code here sets those two only through the constructors.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class User {
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Boxed Boolean, so besides true and false it can be null, and Gson leaves a null out of its
     * output unless serializeNulls is enabled.
     */
    @Expose
    @SerializedName("privacy_statement_accepted")
    private Boolean agreedToPrivacyStatement;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose(serialize = false)
    @SerializedName("creation_date")
    private Date creationDate;

    @Expose(serialize = false)
    @SerializedName("display_name")
    private String displayName;

    @Expose(serialize = false)
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Boxed Integer kept apart from the address string, so a missing house number stays null
     * instead of 0.
     */
    @Expose
    @SerializedName("house_number")
    private Integer houseNumber;

    /**
     * Primitive int, so it stays 0 when the JSON has no id key.
     */
    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("initials")
    private String initials;

    private boolean isLoggedInUser;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    @Expose(serialize = false)
    @SerializedName("password")
    private String password;

    /**
     * The Java name differs from the JSON key hash; unlike password it is exposed both ways, so a
     * value set with setResetHash is sent.
     */
    @Expose
    @SerializedName("hash")
    private String resetHash;

    @Expose(serialize = false)
    @SerializedName("privacy_statement_accepted_on")
    private final Date privacyStatementAcceptedOn;

    @Expose(serialize = false)
    @SerializedName("username")
    private String username;

    /**
     * 2097151 is 2^21 - 1, setting all 21 bits the masked constructor tests, so every argument
     * passed here is replaced and the user starts with id 0, isLoggedInUser false and null
     * elsewhere.
     */
    public User() {
        this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, 2097151, null);
    }

    /**
     * Parameters follow a different order from the field declarations, with isLoggedInUser 15th,
     * so positional calls must follow this list. Values are stored as given with no checks.
     */
    public User(int id, String name, String email, String displayName, String username, String password, String resetHash, String address, String city, String firstName, String lastName, String country, String postalCode, Date creationDate, boolean isLoggedInUser, String initials, Integer houseNumber, String phoneNumber, String gender, Date privacyStatementAcceptedOn, Boolean agreedToPrivacyStatement) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.displayName = displayName;
        this.username = username;
        this.password = password;
        this.resetHash = resetHash;
        this.address = address;
        this.city = city;
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.postalCode = postalCode;
        this.creationDate = creationDate;
        this.isLoggedInUser = isLoggedInUser;
        this.initials = initials;
        this.houseNumber = houseNumber;
        this.phoneNumber = phoneNumber;
        this.gender = gender;
        this.privacyStatementAcceptedOn = privacyStatementAcceptedOn;
        this.agreedToPrivacyStatement = agreedToPrivacyStatement;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Boolean getAgreedToPrivacyStatement() {
        return this.agreedToPrivacyStatement;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final Date getCreationDate() {
        return this.creationDate;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Integer getHouseNumber() {
        return this.houseNumber;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInitials() {
        return this.initials;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final Date getPrivacyStatementAcceptedOn() {
        return this.privacyStatementAcceptedOn;
    }

    public final String getResetHash() {
        return this.resetHash;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * This and the other setters assign the value unchanged, with no format checks on fields such
     * as postal code, phone number or gender.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAgreedToPrivacyStatement(Boolean agreedToPrivacyStatement) {
        this.agreedToPrivacyStatement = agreedToPrivacyStatement;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setHouseNumber(Integer houseNumber) {
        this.houseNumber = houseNumber;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInitials(String initials) {
        this.initials = initials;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setResetHash(String resetHash) {
        this.resetHash = resetHash;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public User(int id, String name, String email, String displayName, String username, String password, String resetHash, String address, String city, String firstName, String lastName, String country, String postalCode, Date creationDate, boolean isLoggedInUser, String initials, Integer houseNumber, String phoneNumber, String gender, Date privacyStatementAcceptedOn, Boolean agreedToPrivacyStatement, int mask, DefaultConstructorMarker marker) {
        // Bits double in this constructor's parameter order, from 1 for id to 1048576 (2^20) for
        // agreedToPrivacyStatement. For example, mask 16384 alone resets only isLoggedInUser to
        // false, and mask 8192 + 4 = 8196 clears creationDate and email. marker is never read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? null : displayName, (mask & 16) != 0 ? null : username, (mask & 32) != 0 ? null : password, (mask & 64) != 0 ? null : resetHash, (mask & 128) != 0 ? null : address, (mask & 256) != 0 ? null : city, (mask & 512) != 0 ? null : firstName, (mask & 1024) != 0 ? null : lastName, (mask & 2048) != 0 ? null : country, (mask & 4096) != 0 ? null : postalCode, (mask & 8192) != 0 ? null : creationDate, (mask & 16384) != 0 ? false : isLoggedInUser, (mask & 32768) != 0 ? null : initials, (mask & 65536) != 0 ? null : houseNumber, (mask & 131072) != 0 ? null : phoneNumber, (mask & 262144) != 0 ? null : gender, (mask & 524288) != 0 ? null : privacyStatementAcceptedOn, (mask & 1048576) != 0 ? null : agreedToPrivacyStatement);
    }
}
