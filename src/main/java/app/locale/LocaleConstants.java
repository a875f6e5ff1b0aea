/*
 * Exposes Locale.US as a static constant of this class.
 */
package app.locale;

import java.util.Locale;

public class LocaleConstants {

    public static final Locale US = Locale.US;
}
