package app.country

import country.BikeFeatureBase

class CountryCodeMapper : BikeFeatureBase() {
    private lateinit var countryCodes: Map<String, Int>
    private var defaultCode: Int = 0

    /**
     * Input is lower-cased. A few listed codes map to another code, so "SJ" becomes "no".
     */
    private fun normalizeCode(code: String): String = when (code.lowercase()) {
        "bv" -> "no"
        "hm" -> "au"
        "sj" -> "no"
        "um" -> "us"
        else -> code.lowercase()
    }

    fun getNumericCode(alpha2Code: String) : Int {
        // Codes with no entry return defaultCode, which is 0 unless reassigned.
        return countryCodes[normalizeCode(alpha2Code)] ?: defaultCode
    }
}
