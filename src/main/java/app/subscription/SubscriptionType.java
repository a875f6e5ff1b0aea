package app.subscription;

import com.google.gson.annotations.SerializedName;

/**
 * What a bike subscription pays for; the API's subscription type.
 */
public enum SubscriptionType {
    @SerializedName("connectivity") CONNECTIVITY,
    @SerializedName("insurance") INSURANCE;
}
