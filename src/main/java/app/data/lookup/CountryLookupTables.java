package app.data.lookup;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Static country lookup tables.
 * Dial codes: ISO 3166-1 alpha-2 → calling code (without '+').
 * Postal code formats: ISO 3166-1 alpha-2 → postal format pattern.
 * Police report URLs: ISO 3166-1 alpha-2 lowercase → national police reporting page.
 */
public final class CountryLookupTables {

    /**
     * ISO alpha-2 → dialling code.
     */
    @NotNull
    private static final HashMap<String, String> dialCodes = MapsKt.hashMapOf(
        TuplesKt.to("AF", "93"),    // Afghanistan
        TuplesKt.to("AE", "971"),   // United Arab Emirates
        TuplesKt.to("AL", "355"),   // Albania
        TuplesKt.to("AN", "599"),   // Netherlands Antilles
        TuplesKt.to("AS", "1"),     // American Samoa
        TuplesKt.to("AD", "376"),   // Andorra
        TuplesKt.to("AO", "244"),   // Angola
        TuplesKt.to("AI", "1"),     // Anguilla
        TuplesKt.to("AG", "1"),     // Antigua and Barbuda
        TuplesKt.to("AR", "54"),    // Argentina
        TuplesKt.to("AM", "374"),   // Armenia
        TuplesKt.to("AW", "297"),   // Aruba
        TuplesKt.to("AU", "61"),    // Australia
        TuplesKt.to("AT", "43"),    // Austria
        TuplesKt.to("AZ", "994"),   // Azerbaijan
        TuplesKt.to("BS", "1"),     // Bahamas
        TuplesKt.to("BH", "973"),   // Bahrain
        TuplesKt.to("BF", "226"),   // Burkina Faso
        TuplesKt.to("BI", "257"),   // Burundi
        TuplesKt.to("BD", "880"),   // Bangladesh
        TuplesKt.to("BB", "1"),     // Barbados
        TuplesKt.to("BY", "375"),   // Belarus
        TuplesKt.to("BE", "32"),    // Belgium
        TuplesKt.to("BZ", "501"),   // Belize
        TuplesKt.to("BJ", "229"),   // Benin
        TuplesKt.to("BM", "1"),     // Bermuda
        TuplesKt.to("BT", "975"),   // Bhutan
        TuplesKt.to("BA", "387"),   // Bosnia and Herzegovina
        TuplesKt.to("BW", "267"),   // Botswana
        TuplesKt.to("BR", "55"),    // Brazil
        TuplesKt.to("BG", "359"),   // Bulgaria
        TuplesKt.to("BO", "591"),   // Bolivia
        TuplesKt.to("BL", "590"),   // Saint Barthélemy
        TuplesKt.to("BN", "673"),   // Brunei
        TuplesKt.to("CC", "61"),    // Cocos Islands
        TuplesKt.to("CD", "243"),   // Democratic Republic of the Congo
        TuplesKt.to("CI", "225"),   // Ivory Coast
        TuplesKt.to("KH", "855"),   // Cambodia
        TuplesKt.to("CM", "237"),   // Cameroon
        TuplesKt.to("CA", "1"),     // Canada
        TuplesKt.to("CV", "238"),   // Cape Verde
        TuplesKt.to("KY", "345"),   // Cayman Islands
        TuplesKt.to("CF", "236"),   // Central African Republic
        TuplesKt.to("CH", "41"),    // Switzerland
        TuplesKt.to("CL", "56"),    // Chile
        TuplesKt.to("CN", "86"),    // China
        TuplesKt.to("CX", "61"),    // Christmas Island
        TuplesKt.to("CO", "57"),    // Colombia
        TuplesKt.to("KM", "269"),   // Comoros
        TuplesKt.to("CG", "242"),   // Republic of the Congo
        TuplesKt.to("CK", "682"),   // Cook Islands
        TuplesKt.to("CR", "506"),   // Costa Rica
        TuplesKt.to("CU", "53"),    // Cuba
        TuplesKt.to("CY", "357"),   // Cyprus
        TuplesKt.to("CZ", "420"),   // Czech Republic
        TuplesKt.to("DE", "49"),    // Germany
        TuplesKt.to("DK", "45"),    // Denmark
        TuplesKt.to("DJ", "253"),   // Djibouti
        TuplesKt.to("DM", "1"),     // Dominica
        TuplesKt.to("DO", "1"),     // Dominican Republic
        TuplesKt.to("DZ", "213"),   // Algeria
        TuplesKt.to("EC", "593"),   // Ecuador
        TuplesKt.to("EG", "20"),    // Egypt
        TuplesKt.to("ER", "291"),   // Eritrea
        TuplesKt.to("EE", "372"),   // Estonia
        TuplesKt.to("ES", "34"),    // Spain
        TuplesKt.to("ET", "251"),   // Ethiopia
        TuplesKt.to("FM", "691"),   // Federated States of Micronesia
        TuplesKt.to("FK", "500"),   // Falkland Islands
        TuplesKt.to("FO", "298"),   // Faroe Islands
        TuplesKt.to("FJ", "679"),   // Fiji
        TuplesKt.to("FI", "358"),   // Finland
        TuplesKt.to("FR", "33"),    // France
        TuplesKt.to("GB", "44"),    // United Kingdom
        TuplesKt.to("GF", "594"),   // French Guiana
        TuplesKt.to("GA", "241"),   // Gabon
        TuplesKt.to("GS", "500"),   // South Georgia and the South Sandwich Islands
        TuplesKt.to("GM", "220"),   // The Gambia
        TuplesKt.to("GE", "995"),   // Georgia
        TuplesKt.to("GH", "233"),   // Ghana
        TuplesKt.to("GI", "350"),   // Gibraltar
        TuplesKt.to("GQ", "240"),   // Equatorial Guinea
        TuplesKt.to("GR", "30"),    // Greece
        TuplesKt.to("GG", "44"),    // Guernsey
        TuplesKt.to("GL", "299"),   // Greenland
        TuplesKt.to("GD", "1"),     // Grenada
        TuplesKt.to("GP", "590"),   // Guadeloupe
        TuplesKt.to("GU", "1"),     // Guam
        TuplesKt.to("GT", "502"),   // Guatemala
        TuplesKt.to("GN", "224"),   // Guinea
        TuplesKt.to("GW", "245"),   // Guinea-Bissau
        TuplesKt.to("GY", "592"),   // Guyana
        TuplesKt.to("HT", "509"),   // Haiti
        TuplesKt.to("HR", "385"),   // Croatia
        TuplesKt.to("HN", "504"),   // Honduras
        TuplesKt.to("HU", "36"),    // Hungary
        TuplesKt.to("HK", "852"),   // Hong Kong
        TuplesKt.to("IR", "98"),    // Iran
        TuplesKt.to("IM", "44"),    // Isle of Man
        TuplesKt.to("IL", "972"),   // Israel
        TuplesKt.to("IO", "246"),   // British Indian Ocean Territory
        TuplesKt.to("IS", "354"),   // Iceland
        TuplesKt.to("IN", "91"),    // India
        TuplesKt.to("ID", "62"),    // Indonesia
        TuplesKt.to("IQ", "964"),   // Iraq
        TuplesKt.to("IE", "353"),   // Ireland
        TuplesKt.to("IT", "39"),    // Italy
        TuplesKt.to("JM", "1"),     // Jamaica
        TuplesKt.to("JP", "81"),    // Japan
        TuplesKt.to("JO", "962"),   // Jordan
        TuplesKt.to("JE", "44"),    // Jersey
        TuplesKt.to("KP", "850"),   // North Korea
        TuplesKt.to("KR", "82"),    // South Korea
        TuplesKt.to("KZ", "7"),     // Kazakhstan
        TuplesKt.to("KE", "254"),   // Kenya
        TuplesKt.to("KI", "686"),   // Kiribati
        TuplesKt.to("KW", "965"),   // Kuwait
        TuplesKt.to("KG", "996"),   // Kyrgyzstan
        TuplesKt.to("KN", "1"),     // Saint Kitts and Nevis
        TuplesKt.to("LC", "1"),     // Saint Lucia
        TuplesKt.to("LV", "371"),   // Latvia
        TuplesKt.to("LB", "961"),   // Lebanon
        TuplesKt.to("LK", "94"),    // Sri Lanka
        TuplesKt.to("LS", "266"),   // Lesotho
        TuplesKt.to("LR", "231"),   // Liberia
        TuplesKt.to("LI", "423"),   // Liechtenstein
        TuplesKt.to("LT", "370"),   // Lithuania
        TuplesKt.to("LU", "352"),   // Luxembourg
        TuplesKt.to("LA", "856"),   // Laos
        TuplesKt.to("LY", "218"),   // Libya
        TuplesKt.to("MO", "853"),   // Macau
        TuplesKt.to("MK", "389"),   // Macedonia
        TuplesKt.to("MG", "261"),   // Madagascar
        TuplesKt.to("MW", "265"),   // Malawi
        TuplesKt.to("MY", "60"),    // Malaysia
        TuplesKt.to("MV", "960"),   // Maldives
        TuplesKt.to("ML", "223"),   // Mali
        TuplesKt.to("MT", "356"),   // Malta
        TuplesKt.to("MH", "692"),   // Marshall Islands
        TuplesKt.to("MQ", "596"),   // Martinique
        TuplesKt.to("MR", "222"),   // Mauritania
        TuplesKt.to("MU", "230"),   // Mauritius
        TuplesKt.to("MX", "52"),    // Mexico
        TuplesKt.to("MC", "377"),   // Monaco
        TuplesKt.to("MN", "976"),   // Mongolia
        TuplesKt.to("ME", "382"),   // Montenegro
        TuplesKt.to("MP", "1"),     // Northern Mariana Islands
        TuplesKt.to("MS", "1"),     // Montserrat
        TuplesKt.to("MA", "212"),   // Morocco
        TuplesKt.to("MM", "95"),    // Myanmar
        TuplesKt.to("MF", "590"),   // Saint Martin
        TuplesKt.to("MD", "373"),   // Moldova
        TuplesKt.to("MZ", "258"),   // Mozambique
        TuplesKt.to("NA", "264"),   // Namibia
        TuplesKt.to("NR", "674"),   // Nauru
        TuplesKt.to("NP", "977"),   // Nepal
        TuplesKt.to("NL", "31"),    // Netherlands
        TuplesKt.to("NC", "687"),   // New Caledonia
        TuplesKt.to("NZ", "64"),    // New Zealand
        TuplesKt.to("NI", "505"),   // Nicaragua
        TuplesKt.to("NE", "227"),   // Niger
        TuplesKt.to("NG", "234"),   // Nigeria
        TuplesKt.to("NU", "683"),   // Niue
        TuplesKt.to("NF", "672"),   // Norfolk Island
        TuplesKt.to("NO", "47"),    // Norway
        TuplesKt.to("OM", "968"),   // Oman
        TuplesKt.to("PK", "92"),    // Pakistan
        TuplesKt.to("PM", "508"),   // Saint Pierre and Miquelon
        TuplesKt.to("PW", "680"),   // Palau
        TuplesKt.to("PF", "689"),   // French Polynesia
        TuplesKt.to("PA", "507"),   // Panama
        TuplesKt.to("PG", "675"),   // Papua New Guinea
        TuplesKt.to("PY", "595"),   // Paraguay
        TuplesKt.to("PE", "51"),    // Peru
        TuplesKt.to("PH", "63"),    // Philippines
        TuplesKt.to("PL", "48"),    // Poland
        TuplesKt.to("PN", "872"),   // Pitcairn Islands
        TuplesKt.to("PT", "351"),   // Portugal
        TuplesKt.to("PR", "1"),     // Puerto Rico
        TuplesKt.to("PS", "970"),   // Palestinian Territories
        TuplesKt.to("QA", "974"),   // Qatar
        TuplesKt.to("RO", "40"),    // Romania
        TuplesKt.to("RE", "262"),   // Reunion
        TuplesKt.to("RS", "381"),   // Serbia
        TuplesKt.to("RU", "7"),     // Russia
        TuplesKt.to("RW", "250"),   // Rwanda
        TuplesKt.to("SM", "378"),   // San Marino
        TuplesKt.to("SA", "966"),   // Saudi Arabia
        TuplesKt.to("SN", "221"),   // Senegal
        TuplesKt.to("SC", "248"),   // Seychelles
        TuplesKt.to("SL", "232"),   // Sierra Leone
        TuplesKt.to("SG", "65"),    // Singapore
        TuplesKt.to("SK", "421"),   // Slovakia
        TuplesKt.to("SI", "386"),   // Slovenia
        TuplesKt.to("SB", "677"),   // Solomon Islands
        TuplesKt.to("SH", "290"),   // Saint Helena
        TuplesKt.to("SD", "249"),   // Sudan
        TuplesKt.to("SR", "597"),   // Suriname
        TuplesKt.to("SZ", "268"),   // Swaziland
        TuplesKt.to("SE", "46"),    // Sweden
        TuplesKt.to("SV", "503"),   // El Salvador
        TuplesKt.to("ST", "239"),   // Sao Tome and Principe
        TuplesKt.to("SO", "252"),   // Somalia
        TuplesKt.to("SJ", "47"),    // Svalbard and Jan Mayen
        TuplesKt.to("SY", "963"),   // Syria
        TuplesKt.to("TW", "886"),   // Taiwan
        TuplesKt.to("TZ", "255"),   // Tanzania
        TuplesKt.to("TL", "670"),   // Timor-Leste
        TuplesKt.to("TD", "235"),   // Chad
        TuplesKt.to("TJ", "992"),   // Tajikistan
        TuplesKt.to("TH", "66"),    // Thailand
        TuplesKt.to("TG", "228"),   // Togo
        TuplesKt.to("TK", "690"),   // Tokelau
        TuplesKt.to("TO", "676"),   // Tonga
        TuplesKt.to("TT", "1"),     // Trinidad and Tobago
        TuplesKt.to("TN", "216"),   // Tunisia
        TuplesKt.to("TR", "90"),    // Turkey
        TuplesKt.to("TM", "993"),   // Turkmenistan
        TuplesKt.to("TC", "1"),     // Turks and Caicos Islands
        TuplesKt.to("TV", "688"),   // Tuvalu
        TuplesKt.to("UG", "256"),   // Uganda
        TuplesKt.to("UA", "380"),   // Ukraine
        TuplesKt.to("US", "1"),     // United States
        TuplesKt.to("UY", "598"),   // Uruguay
        TuplesKt.to("UZ", "998"),   // Uzbekistan
        TuplesKt.to("VA", "379"),   // Vatican
        TuplesKt.to("VE", "58"),    // Venezuela
        TuplesKt.to("VN", "84"),    // Vietnam
        TuplesKt.to("VG", "1"),     // British Virgin Islands
        TuplesKt.to("VI", "1"),     // United States Virgin Islands
        TuplesKt.to("VC", "1"),     // Saint Vincent and the Grenadines
        TuplesKt.to("VU", "678"),   // Vanuatu
        TuplesKt.to("WS", "685"),   // Samoa
        TuplesKt.to("WF", "681"),   // Wallis and Futuna
        TuplesKt.to("YE", "967"),   // Yemen
        TuplesKt.to("YT", "262"),   // Mayotte
        TuplesKt.to("ZA", "27"),    // South Africa
        TuplesKt.to("ZM", "260"),   // Zambia
        TuplesKt.to("ZW", "263")    // Zimbabwe
    );

    /**
     * Postal format pattern per ISO alpha-2 country code.
     * Pattern alphabet: A = letter, 9 = digit.
     */
    @NotNull
    private static final HashMap<String, String> postalCodeFormats = MapsKt.hashMapOf(
        TuplesKt.to("AD", "AA999"),
        TuplesKt.to("AF", "9999"),
        TuplesKt.to("AG", "99999"),
        TuplesKt.to("AI", "AI-9999"),
        TuplesKt.to("AL", "9999"),
        TuplesKt.to("AM", "9999"),
        TuplesKt.to("AQ", "9999"),
        TuplesKt.to("AR", "A9999AAA"),
        TuplesKt.to("AS", "99999"),
        TuplesKt.to("AT", "9999"),
        TuplesKt.to("AU", "9999"),
        TuplesKt.to("AW", "9999 AW"),
        TuplesKt.to("AX", "99999"),
        TuplesKt.to("AZ", "AA 9999"),
        TuplesKt.to("BA", "99999"),
        TuplesKt.to("BB", "AA99999"),
        TuplesKt.to("BD", "9999"),
        TuplesKt.to("BE", "9999"),
        TuplesKt.to("BG", "9999"),
        TuplesKt.to("BH", "9999"),
        TuplesKt.to("BL", "99999"),
        TuplesKt.to("BM", "AA 99"),
        TuplesKt.to("BN", "AA9999"),
        TuplesKt.to("BQ", "9999 AA"),
        TuplesKt.to("BR", "99999-999"),
        TuplesKt.to("BT", "99999"),
        TuplesKt.to("BY", "999999"),
        TuplesKt.to("CA", "A9A 9A9"),
        TuplesKt.to("CC", "9999 AA"),
        TuplesKt.to("CH", "9999"),
        TuplesKt.to("CL", "9999999"),
        TuplesKt.to("CN", "999999"),
        TuplesKt.to("CO", "999999"),
        TuplesKt.to("CP", "99999"),
        TuplesKt.to("CR", "99999"),
        TuplesKt.to("CU", "99999"),
        TuplesKt.to("CV", "9999"),
        TuplesKt.to("CW", "9999 AA"),
        TuplesKt.to("CX", "9999"),
        TuplesKt.to("CY", "9999"),
        TuplesKt.to("CZ", "999 99"),
        TuplesKt.to("DE", "99999"),
        TuplesKt.to("DK", "9999"),
        TuplesKt.to("DO", "99999"),
        TuplesKt.to("DZ", "99999"),
        TuplesKt.to("EC", "999999"),
        TuplesKt.to("EE", "99999"),
        TuplesKt.to("EG", "99999"),
        TuplesKt.to("EH", "99999"),
        TuplesKt.to("ES", "99999"),
        TuplesKt.to("ET", "9999"),
        TuplesKt.to("FI", "99999"),
        TuplesKt.to("FK", "AAAA 9AA"),
        TuplesKt.to("FM", "99999"),
        TuplesKt.to("FO", "999"),
        TuplesKt.to("FR", "99999"),
        TuplesKt.to("GB", "A?99 9AA"),
        TuplesKt.to("GE", "9999"),
        TuplesKt.to("GF", "99999"),
        TuplesKt.to("GG", "AA9 9AA"),
        TuplesKt.to("GI", "AA99 9AA"),
        TuplesKt.to("GL", "9999"),
        TuplesKt.to("GN", "999"),
        TuplesKt.to("GP", "99999"),
        TuplesKt.to("GR", "999 99"),
        TuplesKt.to("GS", "AAAA 9AA"),
        TuplesKt.to("GT", "99999"),
        TuplesKt.to("GU", "99999"),
        TuplesKt.to("GW", "9999"),
        TuplesKt.to("HK", "999999"),
        TuplesKt.to("HM", "9999"),
        TuplesKt.to("HN", "99999"),
        TuplesKt.to("HR", "99999"),
        TuplesKt.to("HT", "9999"),
        TuplesKt.to("HU", "9999"),
        TuplesKt.to("ID", "99999"),
        TuplesKt.to("IL", "9999999"),
        TuplesKt.to("IM", "AA99 9AA"),
        TuplesKt.to("IN", "999999"),
        TuplesKt.to("IO", "AA9A 1AA"),
        TuplesKt.to("IQ", "99999"),
        TuplesKt.to("IR", "99999"),
        TuplesKt.to("IS", "999"),
        TuplesKt.to("IT", "99999"),
        TuplesKt.to("JE", "AA9 9AA"),
        TuplesKt.to("JM", "AAAAA99"),
        TuplesKt.to("JO", "99999"),
        TuplesKt.to("JP", "999-9999"),
        TuplesKt.to("KE", "99999"),
        TuplesKt.to("KG", "999999"),
        TuplesKt.to("KH", "99999"),
        TuplesKt.to("KR", "99999"),
        TuplesKt.to("KW", "99999"),
        TuplesKt.to("KY", "AA9-9999"),
        TuplesKt.to("KZ", "999999"),
        TuplesKt.to("LA", "99999"),
        TuplesKt.to("LB", "9999"),
        TuplesKt.to("LI", "9999"),
        TuplesKt.to("LK", "99999"),
        TuplesKt.to("LR", "9999"),
        TuplesKt.to("LS", "999"),
        TuplesKt.to("LT", "99999"),
        TuplesKt.to("LU", "9999"),
        TuplesKt.to("LV", "AA-9999"),
        TuplesKt.to("LY", "99999"),
        TuplesKt.to("MA", "99999"),
        TuplesKt.to("MC", "99999"),
        TuplesKt.to("MD", "9999"),
        TuplesKt.to("ME", "99999"),
        TuplesKt.to("MF", "99999"),
        TuplesKt.to("MG", "999"),
        TuplesKt.to("MH", "99999"),
        TuplesKt.to("MK", "9999"),
        TuplesKt.to("MM", "99999"),
        TuplesKt.to("MN", "99999"),
        TuplesKt.to("MO", "999999"),
        TuplesKt.to("MP", "99999"),
        TuplesKt.to("MQ", "99999"),
        TuplesKt.to("MS", "AAA9999"),
        TuplesKt.to("MT", "AAA 9999"),
        TuplesKt.to("MU", "A9999"),
        TuplesKt.to("MV", "99999"),
        TuplesKt.to("MX", "99999"),
        TuplesKt.to("MY", "99999"),
        TuplesKt.to("MZ", "9999"),
        TuplesKt.to("NC", "99999"),
        TuplesKt.to("NE", "9999"),
        TuplesKt.to("NF", "9999"),
        TuplesKt.to("NG", "999999"),
        TuplesKt.to("NI", "99999"),
        TuplesKt.to("NL", "9999 AA"),
        TuplesKt.to("NO", "9999"),
        TuplesKt.to("NP", "99999"),
        TuplesKt.to("NZ", "9999"),
        TuplesKt.to("OM", "999"),
        TuplesKt.to("PE", "99999"),
        TuplesKt.to("PF", "99999"),
        TuplesKt.to("PG", "999"),
        TuplesKt.to("PH", "9999"),
        TuplesKt.to("PK", "99999"),
        TuplesKt.to("PL", "99-999"),
        TuplesKt.to("PM", "99999"),
        TuplesKt.to("PN", "AAA9 1AA"),
        TuplesKt.to("PR", "99999"),
        TuplesKt.to("PS", "A9990000"),
        TuplesKt.to("PT", "9999-999"),
        TuplesKt.to("PW", "99999"),
        TuplesKt.to("PY", "9999"),
        TuplesKt.to("RE", "99999"),
        TuplesKt.to("RO", "999999"),
        TuplesKt.to("RS", "99999"),
        TuplesKt.to("RU", "999999"),
        TuplesKt.to("SA", "99999-9999"),
        TuplesKt.to("SD", "99999"),
        TuplesKt.to("SE", "999 99"),
        TuplesKt.to("SG", "999999"),
        TuplesKt.to("SH", "AAAA 1AA"),
        TuplesKt.to("SI", "9999"),
        TuplesKt.to("SJ", "9999"),
        TuplesKt.to("SK", "999 99"),
        TuplesKt.to("SM", "99999"),
        TuplesKt.to("SN", "99999"),
        TuplesKt.to("SS", "99999"),
        TuplesKt.to("SV", "9999"),
        TuplesKt.to("SX", "9999 AA"),
        TuplesKt.to("SZ", "A999"),
        TuplesKt.to("TC", "AAAA 1AA"),
        TuplesKt.to("TD", "99999"),
        TuplesKt.to("TF", "99999"),
        TuplesKt.to("TH", "99999"),
        TuplesKt.to("TJ", "999"),
        TuplesKt.to("TM", "999999"),
        TuplesKt.to("TN", "9999"),
        TuplesKt.to("TR", "99999"),
        TuplesKt.to("TW", "99999"),
        TuplesKt.to("TZ", "99999"),
        TuplesKt.to("UA", "99999"),
        TuplesKt.to("UM", "96898"),
        TuplesKt.to("US", "99999-9999"),
        TuplesKt.to("UY", "99999"),
        TuplesKt.to("UZ", "999999"),
        TuplesKt.to("VA", "999"),
        TuplesKt.to("VC", "AA9999"),
        TuplesKt.to("VE", "9999"),
        TuplesKt.to("VG", "AA9999"),
        TuplesKt.to("VI", "99999"),
        TuplesKt.to("VN", "999999"),
        TuplesKt.to("WF", "99999"),
        TuplesKt.to("WS", "99999"),
        TuplesKt.to("XK", "99999"),
        TuplesKt.to("YT", "99999"),
        TuplesKt.to("ZA", "9999"),
        TuplesKt.to("ZM", "99999")
    );

    /**
     * ISO 3166-1 alpha-2 (lowercase) → police reporting page URL.
     */
    @NotNull
    private static final HashMap<String, String> policeReportUrls = MapsKt.hashMapOf(
        // Austria
        TuplesKt.to("at", "https://citizen.bmi.gv.at/at.gv.bmi.fnsbazweb-p/baz/public/BuergeranzeigeInfo"),
        // Belgium
        TuplesKt.to("be", "https://www.politie.be/nl/police-on-web"),
        // Bulgaria
        TuplesKt.to("bg", "https://www.mvr.bg/gdnp/en/directorate/access-to-information/useful-information"),
        // Croatia
        TuplesKt.to("hr", "https://mup.gov.hr/"),
        // Denmark
        TuplesKt.to("dk", "https://politi.dk/en/theft-and-property-damage/theft"),
        // Finland
        TuplesKt.to("fi", "https://poliisi.fi/en/report-a-crime"),
        // France
        TuplesKt.to("fr", "https://plainte-en-ligne.masecurite.interieur.gouv.fr/"),
        // Germany
        TuplesKt.to("de", "https://www.polizei.de/Polizei/DE/Home/home_node.html"),
        // Greece
        TuplesKt.to("gr", "https://www.astynomia.gr/"),
        // Ireland
        TuplesKt.to("ie", "https://www.garda.ie/en/crime/burglary-theft/burglary-and-theft-faqs.html"),
        // Italy
        TuplesKt.to("it", "https://www.poliziadistato.it/"),
        // Netherlands
        TuplesKt.to("nl", "https://www.politie.nl/aangifte-of-melding-doen"),
        // Spain
        TuplesKt.to("es", "https://denuncias.policia.es/OVD/?lang=en_GB"),
        // Sweden
        TuplesKt.to("se", "https://polisen.se/en/victims-of-crime/making-a-report/")
    );

    /**
     * Keys are lowercase, unlike the other two tables, so an uppercase key such as "NL" gets null.
     * Only 14 countries have an entry, and any other country also yields null.
     */
    @NotNull
    public static final HashMap<String, String> getPoliceReportUrls() {
        // The live map is returned; a put or remove by any caller changes it for every later
        // lookup.
        return policeReportUrls;
    }

    /**
     * Keys are uppercase. For example, "NL" maps to "9999 AA", which fits a value such as "1234
     * AB". The key set differs from dialCodes: "AQ" has a postal format but no dial code. A
     * country with no entry gives null.
     */
    @NotNull
    public static final HashMap<String, String> getPostalCodeFormats() {
        // Same shared, mutable map for every caller.
        return postalCodeFormats;
    }

    /**
     * Keys are uppercase. For example, "NL" gives "31", which becomes "+31" once the sign is
     * prepended. Many countries share a value, e.g. "US" and "CA" both map to "1", so looking up a
     * country from its calling code is ambiguous.
     */
    @NotNull
    public static final HashMap<String, String> getDialCodes() {
        // Same shared, mutable map for every caller.
        return dialCodes;
    }
}
