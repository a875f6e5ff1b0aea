package model;

import com.google.gson.annotations.SerializedName;

/**
 * The product of a billing subscription.
 */
public enum SubscriptionType {
    @SerializedName("connectivity") CONNECTIVITY,
    @SerializedName("insurance") INSURANCE
}
