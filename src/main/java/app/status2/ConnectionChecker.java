package app.status2;

import android.content.Context;

import io.reactivex.m_2;

/**
 * Each call needs a Context; the Boolean result reports whether the connection is available.
 */
public interface ConnectionChecker {
    m_2<Boolean> checkAvailable(Context context);
}
