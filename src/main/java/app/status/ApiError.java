/*
 * Two kinds of API failure, telling a standard error apart from a too-many-requests response.
 */
package app.status;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiError
{
    StandardError,
    TooManyRequests;

    ApiError() {
    }

    private static final EnumEntries<ApiError> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

}
