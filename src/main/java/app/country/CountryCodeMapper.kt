/*
 * Converts an ISO 3166 alpha-2 country code, in any letter case, to its numeric code, returning 0
 * for codes with no entry.
 */
package app.country

import android.icu.util.Region
import country.BikeFeatureBase
import java.util.Locale

class CountryCodeMapper : BikeFeatureBase() {
    // ISO 3166 numeric code of each alpha-2 country code, keyed in lower case.
    private var countryCodes: Map<String, Int> = Locale.getISOCountries().associate { it.lowercase() to Region.getInstance(it).numericCode }
    private var defaultCode: Int = 0

    /**
     * Four codes are swapped for another country's code before lookup, so "SJ" yields the numeric
     * code of "no".
     */
    private fun normalizeCode(code: String): String = when (code.lowercase()) {
        "bv" -> "no"
        "hm" -> "au"
        "sj" -> "no"
        "um" -> "us"
        else -> code.lowercase()
    }

    fun getNumericCode(alpha2Code: String) : Int {
        return countryCodes[normalizeCode(alpha2Code)] ?: defaultCode
    }
}
