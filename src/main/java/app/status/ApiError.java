package app.status;

/**
 * Declaration order fixes each constant's ordinal(); reordering changes ordinal values.
 */
public enum ApiError
{
    StandardError,
    TooManyRequests;

    ApiError() {
    }

    private static final c8.a_2<ApiError> entries;

    static {
        entries = c8.b_2.a(values());
    }

}
