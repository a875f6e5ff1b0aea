package app.data.lookup;

import app.common.collections.MapUtils;
import app.common.tuples.Pair2;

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
    private static final HashMap<String, String> dialCodes = MapUtils.mapOf(
        Pair2.of("AF", "93"),    // Afghanistan
        Pair2.of("AE", "971"),   // United Arab Emirates
        Pair2.of("AL", "355"),   // Albania
        Pair2.of("AN", "599"),   // Netherlands Antilles
        Pair2.of("AS", "1"),     // American Samoa
        Pair2.of("AD", "376"),   // Andorra
        Pair2.of("AO", "244"),   // Angola
        Pair2.of("AI", "1"),     // Anguilla
        Pair2.of("AG", "1"),     // Antigua and Barbuda
        Pair2.of("AR", "54"),    // Argentina
        Pair2.of("AM", "374"),   // Armenia
        Pair2.of("AW", "297"),   // Aruba
        Pair2.of("AU", "61"),    // Australia
        Pair2.of("AT", "43"),    // Austria
        Pair2.of("AZ", "994"),   // Azerbaijan
        Pair2.of("BS", "1"),     // Bahamas
        Pair2.of("BH", "973"),   // Bahrain
        Pair2.of("BF", "226"),   // Burkina Faso
        Pair2.of("BI", "257"),   // Burundi
        Pair2.of("BD", "880"),   // Bangladesh
        Pair2.of("BB", "1"),     // Barbados
        Pair2.of("BY", "375"),   // Belarus
        Pair2.of("BE", "32"),    // Belgium
        Pair2.of("BZ", "501"),   // Belize
        Pair2.of("BJ", "229"),   // Benin
        Pair2.of("BM", "1"),     // Bermuda
        Pair2.of("BT", "975"),   // Bhutan
        Pair2.of("BA", "387"),   // Bosnia and Herzegovina
        Pair2.of("BW", "267"),   // Botswana
        Pair2.of("BR", "55"),    // Brazil
        Pair2.of("BG", "359"),   // Bulgaria
        Pair2.of("BO", "591"),   // Bolivia
        Pair2.of("BL", "590"),   // Saint Barthélemy
        Pair2.of("BN", "673"),   // Brunei
        Pair2.of("CC", "61"),    // Cocos Islands
        Pair2.of("CD", "243"),   // Democratic Republic of the Congo
        Pair2.of("CI", "225"),   // Ivory Coast
        Pair2.of("KH", "855"),   // Cambodia
        Pair2.of("CM", "237"),   // Cameroon
        Pair2.of("CA", "1"),     // Canada
        Pair2.of("CV", "238"),   // Cape Verde
        Pair2.of("KY", "345"),   // Cayman Islands
        Pair2.of("CF", "236"),   // Central African Republic
        Pair2.of("CH", "41"),    // Switzerland
        Pair2.of("CL", "56"),    // Chile
        Pair2.of("CN", "86"),    // China
        Pair2.of("CX", "61"),    // Christmas Island
        Pair2.of("CO", "57"),    // Colombia
        Pair2.of("KM", "269"),   // Comoros
        Pair2.of("CG", "242"),   // Republic of the Congo
        Pair2.of("CK", "682"),   // Cook Islands
        Pair2.of("CR", "506"),   // Costa Rica
        Pair2.of("CU", "53"),    // Cuba
        Pair2.of("CY", "537"),   // Cyprus
        Pair2.of("CZ", "420"),   // Czech Republic
        Pair2.of("DE", "49"),    // Germany
        Pair2.of("DK", "45"),    // Denmark
        Pair2.of("DJ", "253"),   // Djibouti
        Pair2.of("DM", "1"),     // Dominica
        Pair2.of("DO", "1"),     // Dominican Republic
        Pair2.of("DZ", "213"),   // Algeria
        Pair2.of("EC", "593"),   // Ecuador
        Pair2.of("EG", "20"),    // Egypt
        Pair2.of("ER", "291"),   // Eritrea
        Pair2.of("EE", "372"),   // Estonia
        Pair2.of("ES", "34"),    // Spain
        Pair2.of("ET", "251"),   // Ethiopia
        Pair2.of("FM", "691"),   // Federated States of Micronesia
        Pair2.of("FK", "500"),   // Falkland Islands
        Pair2.of("FO", "298"),   // Faroe Islands
        Pair2.of("FJ", "679"),   // Fiji
        Pair2.of("FI", "358"),   // Finland
        Pair2.of("FR", "33"),    // France
        Pair2.of("GB", "44"),    // United Kingdom
        Pair2.of("GF", "594"),   // French Guiana
        Pair2.of("GA", "241"),   // Gabon
        Pair2.of("GS", "500"),   // South Georgia and the South Sandwich Islands
        Pair2.of("GM", "220"),   // The Gambia
        Pair2.of("GE", "995"),   // Georgia
        Pair2.of("GH", "233"),   // Ghana
        Pair2.of("GI", "350"),   // Gibraltar
        Pair2.of("GQ", "240"),   // Equatorial Guinea
        Pair2.of("GR", "30"),    // Greece
        Pair2.of("GG", "44"),    // Guernsey
        Pair2.of("GL", "299"),   // Greenland
        Pair2.of("GD", "1"),     // Grenada
        Pair2.of("GP", "590"),   // Guadeloupe
        Pair2.of("GU", "1"),     // Guam
        Pair2.of("GT", "502"),   // Guatemala
        Pair2.of("GN", "224"),   // Guinea
        Pair2.of("GW", "245"),   // Guinea-Bissau
        Pair2.of("GY", "595"),   // Guyana
        Pair2.of("HT", "509"),   // Haiti
        Pair2.of("HR", "385"),   // Croatia
        Pair2.of("HN", "504"),   // Honduras
        Pair2.of("HU", "36"),    // Hungary
        Pair2.of("HK", "852"),   // Hong Kong
        Pair2.of("IR", "98"),    // Iran
        Pair2.of("IM", "44"),    // Isle of Man
        Pair2.of("IL", "972"),   // Israel
        Pair2.of("IO", "246"),   // British Indian Ocean Territory
        Pair2.of("IS", "354"),   // Iceland
        Pair2.of("IN", "91"),    // India
        Pair2.of("ID", "62"),    // Indonesia
        Pair2.of("IQ", "964"),   // Iraq
        Pair2.of("IE", "353"),   // Ireland
        Pair2.of("IT", "39"),    // Italy
        Pair2.of("JM", "1"),     // Jamaica
        Pair2.of("JP", "81"),    // Japan
        Pair2.of("JO", "962"),   // Jordan
        Pair2.of("JE", "44"),    // Jersey
        Pair2.of("KP", "850"),   // North Korea
        Pair2.of("KR", "82"),    // South Korea
        Pair2.of("KZ", "77"),    // Kazakhstan
        Pair2.of("KE", "254"),   // Kenya
        Pair2.of("KI", "686"),   // Kiribati
        Pair2.of("KW", "965"),   // Kuwait
        Pair2.of("KG", "996"),   // Kyrgyzstan
        Pair2.of("KN", "1"),     // Saint Kitts and Nevis
        Pair2.of("LC", "1"),     // Saint Lucia
        Pair2.of("LV", "371"),   // Latvia
        Pair2.of("LB", "961"),   // Lebanon
        Pair2.of("LK", "94"),    // Sri Lanka
        Pair2.of("LS", "266"),   // Lesotho
        Pair2.of("LR", "231"),   // Liberia
        Pair2.of("LI", "423"),   // Liechtenstein
        Pair2.of("LT", "370"),   // Lithuania
        Pair2.of("LU", "352"),   // Luxembourg
        Pair2.of("LA", "856"),   // Laos
        Pair2.of("LY", "218"),   // Libya
        Pair2.of("MO", "853"),   // Macau
        Pair2.of("MK", "389"),   // Macedonia
        Pair2.of("MG", "261"),   // Madagascar
        Pair2.of("MW", "265"),   // Malawi
        Pair2.of("MY", "60"),    // Malaysia
        Pair2.of("MV", "960"),   // Maldives
        Pair2.of("ML", "223"),   // Mali
        Pair2.of("MT", "356"),   // Malta
        Pair2.of("MH", "692"),   // Marshall Islands
        Pair2.of("MQ", "596"),   // Martinique
        Pair2.of("MR", "222"),   // Mauritania
        Pair2.of("MU", "230"),   // Mauritius
        Pair2.of("MX", "52"),    // Mexico
        Pair2.of("MC", "377"),   // Monaco
        Pair2.of("MN", "976"),   // Mongolia
        Pair2.of("ME", "382"),   // Montenegro
        Pair2.of("MP", "1"),     // Northern Mariana Islands
        Pair2.of("MS", "1"),     // Montserrat
        Pair2.of("MA", "212"),   // Morocco
        Pair2.of("MM", "95"),    // Myanmar
        Pair2.of("MF", "590"),   // Saint Martin
        Pair2.of("MD", "373"),   // Moldova
        Pair2.of("MZ", "258"),   // Mozambique
        Pair2.of("NA", "264"),   // Namibia
        Pair2.of("NR", "674"),   // Nauru
        Pair2.of("NP", "977"),   // Nepal
        Pair2.of("NL", "31"),    // Netherlands
        Pair2.of("NC", "687"),   // New Caledonia
        Pair2.of("NZ", "64"),    // New Zealand
        Pair2.of("NI", "505"),   // Nicaragua
        Pair2.of("NE", "227"),   // Niger
        Pair2.of("NG", "234"),   // Nigeria
        Pair2.of("NU", "683"),   // Niue
        Pair2.of("NF", "672"),   // Norfolk Island
        Pair2.of("NO", "47"),    // Norway
        Pair2.of("OM", "968"),   // Oman
        Pair2.of("PK", "92"),    // Pakistan
        Pair2.of("PM", "508"),   // Saint Pierre and Miquelon
        Pair2.of("PW", "680"),   // Palau
        Pair2.of("PF", "689"),   // French Polynesia
        Pair2.of("PA", "507"),   // Panama
        Pair2.of("PG", "675"),   // Papua New Guinea
        Pair2.of("PY", "595"),   // Paraguay
        Pair2.of("PE", "51"),    // Peru
        Pair2.of("PH", "63"),    // Philippines
        Pair2.of("PL", "48"),    // Poland
        Pair2.of("PN", "872"),   // Pitcairn Islands
        Pair2.of("PT", "351"),   // Portugal
        Pair2.of("PR", "1"),     // Puerto Rico
        Pair2.of("PS", "970"),   // Palestinian Territories
        Pair2.of("QA", "974"),   // Qatar
        Pair2.of("RO", "40"),    // Romania
        Pair2.of("RE", "262"),   // Reunion
        Pair2.of("RS", "381"),   // Serbia
        Pair2.of("RU", "7"),     // Russia
        Pair2.of("RW", "250"),   // Rwanda
        Pair2.of("SM", "378"),   // San Marino
        Pair2.of("SA", "966"),   // Saudi Arabia
        Pair2.of("SN", "221"),   // Senegal
        Pair2.of("SC", "248"),   // Seychelles
        Pair2.of("SL", "232"),   // Sierra Leone
        Pair2.of("SG", "65"),    // Singapore
        Pair2.of("SK", "421"),   // Slovakia
        Pair2.of("SI", "386"),   // Slovenia
        Pair2.of("SB", "677"),   // Solomon Islands
        Pair2.of("SH", "290"),   // Saint Helena
        Pair2.of("SD", "249"),   // Sudan
        Pair2.of("SR", "597"),   // Suriname
        Pair2.of("SZ", "268"),   // Swaziland
        Pair2.of("SE", "46"),    // Sweden
        Pair2.of("SV", "503"),   // El Salvador
        Pair2.of("ST", "239"),   // Sao Tome and Principe
        Pair2.of("SO", "252"),   // Somalia
        Pair2.of("SJ", "47"),    // Svalbard and Jan Mayen
        Pair2.of("SY", "963"),   // Syria
        Pair2.of("TW", "886"),   // Taiwan
        Pair2.of("TZ", "255"),   // Tanzania
        Pair2.of("TL", "670"),   // Timor-Leste
        Pair2.of("TD", "235"),   // Chad
        Pair2.of("TJ", "992"),   // Tajikistan
        Pair2.of("TH", "66"),    // Thailand
        Pair2.of("TG", "228"),   // Togo
        Pair2.of("TK", "690"),   // Tokelau
        Pair2.of("TO", "676"),   // Tonga
        Pair2.of("TT", "1"),     // Trinidad and Tobago
        Pair2.of("TN", "216"),   // Tunisia
        Pair2.of("TR", "90"),    // Turkey
        Pair2.of("TM", "993"),   // Turkmenistan
        Pair2.of("TC", "1"),     // Turks and Caicos Islands
        Pair2.of("TV", "688"),   // Tuvalu
        Pair2.of("UG", "256"),   // Uganda
        Pair2.of("UA", "380"),   // Ukraine
        Pair2.of("US", "1"),     // United States
        Pair2.of("UY", "598"),   // Uruguay
        Pair2.of("UZ", "998"),   // Uzbekistan
        Pair2.of("VA", "379"),   // Vatican
        Pair2.of("VE", "58"),    // Venezuela
        Pair2.of("VN", "84"),    // Vietnam
        Pair2.of("VG", "1"),     // British Virgin Islands
        Pair2.of("VI", "1"),     // United States Virgin Islands
        Pair2.of("VC", "1"),     // Saint Vincent and the Grenadines
        Pair2.of("VU", "678"),   // Vanuatu
        Pair2.of("WS", "685"),   // Samoa
        Pair2.of("WF", "681"),   // Wallis and Futuna
        Pair2.of("YE", "967"),   // Yemen
        Pair2.of("YT", "262"),   // Mayotte
        Pair2.of("ZA", "27"),    // South Africa
        Pair2.of("ZM", "260"),   // Zambia
        Pair2.of("ZW", "263")    // Zimbabwe
    );

    /**
     * Postal format pattern per ISO alpha-2 country code.
     * Pattern alphabet: A = letter, 9 = digit.
     */
    @NotNull
    private static final HashMap<String, String> postalCodeFormats = MapUtils.mapOf(
        Pair2.of("AD", "AA999"),
        Pair2.of("AF", "9999"),
        Pair2.of("AG", "99999"),
        Pair2.of("AI", "AI-9999"),
        Pair2.of("AL", "9999"),
        Pair2.of("AM", "9999"),
        Pair2.of("AQ", "9999"),
        Pair2.of("AR", "A9999AAA"),
        Pair2.of("AS", "99999"),
        Pair2.of("AT", "9999"),
        Pair2.of("AU", "9999"),
        Pair2.of("AW", "9999 AW"),
        Pair2.of("AX", "99999"),
        Pair2.of("AZ", "AA 9999"),
        Pair2.of("BA", "99999"),
        Pair2.of("BB", "AA99999"),
        Pair2.of("BD", "9999"),
        Pair2.of("BE", "9999"),
        Pair2.of("BG", "9999"),
        Pair2.of("BH", "9999"),
        Pair2.of("BL", "99999"),
        Pair2.of("BM", "AA 99"),
        Pair2.of("BN", "AA9999"),
        Pair2.of("BQ", "9999 AA"),
        Pair2.of("BR", "99999-999"),
        Pair2.of("BT", "99999"),
        Pair2.of("BY", "999999"),
        Pair2.of("CA", "A9A 9A9"),
        Pair2.of("CC", "9999 AA"),
        Pair2.of("CH", "9999"),
        Pair2.of("CL", "9999999"),
        Pair2.of("CN", "999999"),
        Pair2.of("CO", "999999"),
        Pair2.of("CP", "99999"),
        Pair2.of("CR", "99999"),
        Pair2.of("CU", "99999"),
        Pair2.of("CV", "9999"),
        Pair2.of("CW", "9999 AA"),
        Pair2.of("CX", "9999"),
        Pair2.of("CY", "9999"),
        Pair2.of("CZ", "999 99"),
        Pair2.of("DE", "99999"),
        Pair2.of("DK", "9999"),
        Pair2.of("DO", "99999"),
        Pair2.of("DZ", "99999"),
        Pair2.of("EC", "999999"),
        Pair2.of("EE", "99999"),
        Pair2.of("EG", "99999"),
        Pair2.of("EH", "99999"),
        Pair2.of("ES", "99999"),
        Pair2.of("ET", "9999"),
        Pair2.of("FI", "99999"),
        Pair2.of("FK", "AAAA 9AA"),
        Pair2.of("FM", "99999"),
        Pair2.of("FO", "999"),
        Pair2.of("FR", "99999"),
        Pair2.of("GB", "A?99 9AA"),
        Pair2.of("GE", "9999"),
        Pair2.of("GF", "99999"),
        Pair2.of("GG", "AA9 9AA"),
        Pair2.of("GI", "AA99 9AA"),
        Pair2.of("GL", "9999"),
        Pair2.of("GN", "999"),
        Pair2.of("GP", "99999"),
        Pair2.of("GR", "999 99"),
        Pair2.of("GS", "AAAA 9AA"),
        Pair2.of("GT", "99999"),
        Pair2.of("GU", "99999"),
        Pair2.of("GW", "9999"),
        Pair2.of("HK", "999999"),
        Pair2.of("HM", "9999"),
        Pair2.of("HN", "99999"),
        Pair2.of("HR", "99999"),
        Pair2.of("HT", "9999"),
        Pair2.of("HU", "9999"),
        Pair2.of("ID", "99999"),
        Pair2.of("IL", "9999999"),
        Pair2.of("IM", "AA99 9AA"),
        Pair2.of("IN", "999999"),
        Pair2.of("IO", "AA9A 1AA"),
        Pair2.of("IQ", "99999"),
        Pair2.of("IR", "99999"),
        Pair2.of("IS", "999"),
        Pair2.of("IT", "99999"),
        Pair2.of("JE", "AA9 9AA"),
        Pair2.of("JM", "AAAAA99"),
        Pair2.of("JO", "99999"),
        Pair2.of("JP", "999-9999"),
        Pair2.of("KE", "99999"),
        Pair2.of("KG", "999999"),
        Pair2.of("KH", "99999"),
        Pair2.of("KR", "99999"),
        Pair2.of("KW", "99999"),
        Pair2.of("KY", "AA9-9999"),
        Pair2.of("KZ", "999999"),
        Pair2.of("LA", "99999"),
        Pair2.of("LB", "9999"),
        Pair2.of("LI", "9999"),
        Pair2.of("LK", "99999"),
        Pair2.of("LR", "9999"),
        Pair2.of("LS", "999"),
        Pair2.of("LT", "99999"),
        Pair2.of("LU", "9999"),
        Pair2.of("LV", "AA-9999"),
        Pair2.of("LY", "99999"),
        Pair2.of("MA", "99999"),
        Pair2.of("MC", "99999"),
        Pair2.of("MD", "9999"),
        Pair2.of("ME", "99999"),
        Pair2.of("MF", "99999"),
        Pair2.of("MG", "999"),
        Pair2.of("MH", "99999"),
        Pair2.of("MK", "9999"),
        Pair2.of("MM", "99999"),
        Pair2.of("MN", "99999"),
        Pair2.of("MO", "999999"),
        Pair2.of("MP", "99999"),
        Pair2.of("MQ", "99999"),
        Pair2.of("MS", "AAA9999"),
        Pair2.of("MT", "AAA 9999"),
        Pair2.of("MU", "A9999"),
        Pair2.of("MV", "99999"),
        Pair2.of("MX", "99999"),
        Pair2.of("MY", "99999"),
        Pair2.of("MZ", "9999"),
        Pair2.of("NC", "99999"),
        Pair2.of("NE", "9999"),
        Pair2.of("NF", "9999"),
        Pair2.of("NG", "999999"),
        Pair2.of("NI", "99999"),
        Pair2.of("NL", "9999 AA"),
        Pair2.of("NO", "9999"),
        Pair2.of("NP", "99999"),
        Pair2.of("NZ", "9999"),
        Pair2.of("OM", "999"),
        Pair2.of("PE", "99999"),
        Pair2.of("PF", "99999"),
        Pair2.of("PG", "999"),
        Pair2.of("PH", "9999"),
        Pair2.of("PK", "99999"),
        Pair2.of("PL", "99-999"),
        Pair2.of("PM", "99999"),
        Pair2.of("PN", "AAA9 1AA"),
        Pair2.of("PR", "99999"),
        Pair2.of("PS", "A9990000"),
        Pair2.of("PT", "9999-999"),
        Pair2.of("PW", "99999"),
        Pair2.of("PY", "9999"),
        Pair2.of("RE", "99999"),
        Pair2.of("RO", "999999"),
        Pair2.of("RS", "99999"),
        Pair2.of("RU", "999999"),
        Pair2.of("SA", "99999-9999"),
        Pair2.of("SD", "99999"),
        Pair2.of("SE", "999 99"),
        Pair2.of("SG", "999999"),
        Pair2.of("SH", "AAAA 1AA"),
        Pair2.of("SI", "9999"),
        Pair2.of("SJ", "9999"),
        Pair2.of("SK", "999 99"),
        Pair2.of("SM", "99999"),
        Pair2.of("SN", "99999"),
        Pair2.of("SS", "99999"),
        Pair2.of("SV", "9999"),
        Pair2.of("SX", "9999 AA"),
        Pair2.of("SZ", "A999"),
        Pair2.of("TC", "AAAA 1AA"),
        Pair2.of("TD", "99999"),
        Pair2.of("TF", "99999"),
        Pair2.of("TH", "99999"),
        Pair2.of("TJ", "999"),
        Pair2.of("TM", "999999"),
        Pair2.of("TN", "9999"),
        Pair2.of("TR", "99999"),
        Pair2.of("TW", "99999"),
        Pair2.of("TZ", "99999"),
        Pair2.of("UA", "99999"),
        Pair2.of("UM", "96898"),
        Pair2.of("US", "99999-9999"),
        Pair2.of("UY", "99999"),
        Pair2.of("UZ", "999999"),
        Pair2.of("VA", "999"),
        Pair2.of("VC", "AA9999"),
        Pair2.of("VE", "9999"),
        Pair2.of("VG", "AA9999"),
        Pair2.of("VI", "99999"),
        Pair2.of("VN", "999999"),
        Pair2.of("WF", "99999"),
        Pair2.of("WS", "99999"),
        Pair2.of("XK", "99999"),
        Pair2.of("YT", "99999"),
        Pair2.of("ZA", "9999"),
        Pair2.of("ZM", "99999")
    );

    /**
     * ISO 3166-1 alpha-2 (lowercase) → police reporting page URL.
     */
    @NotNull
    private static final HashMap<String, String> policeReportUrls = MapUtils.mapOf(
        // Austria
        Pair2.of("at", "https://citizen.bmi.gv.at/at.gv.bmi.fnsbazweb-p/baz/public/BuergeranzeigeInfo"),
        // Belgium
        Pair2.of("be", "https://www.politie.be/nl/police-on-web"),
        // Bulgaria
        Pair2.of("bg", "https://www.mvr.bg/gdnp/en/directorate/access-to-information/useful-information"),
        // Croatia
        Pair2.of("hr", "https://mup.gov.hr/"),
        // Denmark
        Pair2.of("dk", "https://politi.dk/en/theft-and-property-damage/theft"),
        // Finland
        Pair2.of("fi", "https://poliisi.fi/en/report-a-crime"),
        // France
        Pair2.of("fr", "https://plainte-en-ligne.masecurite.interieur.gouv.fr/"),
        // Germany
        Pair2.of("de", "https://www.polizei.de/Polizei/DE/Home/home_node.html"),
        // Greece
        Pair2.of("gr", "https://www.police.gov.cy/police/police.nsf/index_gr/index_gr?opendocument"),
        // Ireland
        Pair2.of("ie", "https://www.garda.ie/en/crime/burglary-theft/burglary-and-theft-faqs.html"),
        // Italy
        Pair2.of("it", "https://www.poliziadistato.it/"),
        // Netherlands
        Pair2.of("nl", "https://www.politie.nl/aangifte-of-melding-doen"),
        // Spain
        Pair2.of("es", "https://denuncias.policia.es/OVD/?lang=en_GB"),
        // Sweden
        Pair2.of("se", "https://polisen.se/en/victims-of-crime/making-a-report/")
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
