/*
 * Binding variable ids as int constants, running from _all at 0 up to handler at 274. The values
 * rise strictly in declaration order but skip numbers, so a field's place in the class does not
 * give its id. They are static final ints, so the Java compiler inlines them wherever they are
 * used, and a changed number reaches only code compiled again against this class.
 */
package com.privalio;

/**
 * Ids of the variables the app's bindings set through setVariable; 0 stands for all of them.
 */
public class BR {
  /**
   * _all is the only id below 2, so it cannot be confused with a single variable's id.
   */
  public static final int _all = 0;

  /**
   * The smallest single-variable id; no field here takes 1.
   */
  public static final int title = 2;

  public static final int listener = 3;

  public static final int currentValue = 6;

  public static final int comparisonReport = 7;

  public static final int subtitle = 8;

  public static final int countValue = 9;

  public static final int durationValue = 10;

  public static final int stressValue = 11;

  public static final int labelOne = 12;

  /**
   * Where a name ends in digits, as here, those digits equal the id: title14 is 14 and subtitle49
   * is 49.
   */
  public static final int title14 = 14;

  public static final int labelTwo = 15;

  public static final int labelThree = 16;

  public static final int title17 = 17;

  public static final int secondLabel = 20;

  public static final int bike = 22;

  public static final int zalriVel = 23;

  public static final int label = 25;

  public static final int endProgress = 27;

  public static final int description = 30;

  public static final int switchModel = 33;

  public static final int headerText = 39;

  public static final int titleText = 40;

  public static final int value = 41;

  public static final int buttonText = 42;

  public static final int primaryLabel = 44;

  public static final int stats = 45;

  public static final int highlighted = 46;

  public static final int headline = 48;

  public static final int subtitle49 = 49;

  public static final int name = 50;

  public static final int email = 51;

  public static final int subtitle52 = 52;

  public static final int subtitle54 = 54;

  public static final int cityValid = 55;

  public static final int pageTitle = 57;

  /**
   * These are plain ints with no type of their own, so the compiler cannot tell one id from
   * another where they are passed.
   */
  public static final int viewModel = 59;

  public static final int contactName = 60;

  public static final int loading = 62;

  public static final int previousReport = 64;

  public static final int title68 = 68;

  public static final int dealer = 69;

  public static final int model = 70;

  public static final int bikeStatus = 71;

  public static final int firstText = 72;

  public static final int phone = 73;

  public static final int query = 77;

  public static final int dateRange = 78;

  public static final int location = 79;

  public static final int warningText = 81;

  public static final int emailValid = 82;

  public static final int enabled = 84;

  public static final int title86 = 86;

  public static final int autoSave = 88;

  public static final int label90 = 90;

  public static final int optionModel = 93;

  public static final int secondDealer = 95;

  public static final int cardTitle = 99;

  public static final int cardFooter = 100;

  /**
   * selected, selected118, selected154, selected155, selected179 and selected180 are six separate
   * ids, told apart only by their digits.
   */
  public static final int selected = 104;

  public static final int expanded = 106;

  public static final int checked = 110;

  public static final int flag = 111;

  public static final int active = 112;

  public static final int headerVisible = 114;

  public static final int footerVisible = 115;

  /**
   * loading, loading117 and loading120 are three distinct ids: 62, 117 and 120.
   */
  public static final int loading117 = 117;

  public static final int selected118 = 118;

  public static final int body = 119;

  public static final int loading120 = 120;

  public static final int houseNumberValid = 121;

  public static final int labelFour = 127;

  public static final int secondText = 128;

  public static final int invite = 131;

  public static final int message = 132;

  public static final int detailsVisible = 135;

  public static final int imageVisible = 137;

  public static final int notifications = 141;

  public static final int progressVisible = 142;

  public static final int flagTwo = 144;

  public static final int resultsVisible = 146;

  public static final int visible = 147;

  public static final int actionEnabled = 148;

  public static final int flag149 = 149;

  public static final int swipeEnabled = 150;

  public static final int actionsVisible = 151;

  public static final int showHeader = 152;

  public static final int flagThree = 153;

  public static final int selected154 = 154;

  public static final int selected155 = 155;

  public static final int marketing = 156;

  public static final int enabled157 = 157;

  /**
   * The enabled names span six ids: 84, 157, 159, 200, 224 and 235.
   */
  public static final int enabled159 = 159;

  public static final int heading = 160;

  public static final int subheading = 161;

  public static final int darkModeEnabled = 162;

  public static final int subtitle163 = 163;

  public static final int text = 164;

  public static final int subtitle166 = 166;

  public static final int checked167 = 167;

  public static final int showTip = 169;

  public static final int mapEnabled = 170;

  public static final int expanded172 = 172;

  public static final int title177 = 177;

  public static final int nameValid = 178;

  public static final int selected179 = 179;

  public static final int selected180 = 180;

  /**
   * Ten fields are named title or title followed by digits, each with its own id.
   */
  public static final int title184 = 184;

  public static final int title185 = 185;

  public static final int label186 = 186;

  public static final int panelVisible = 188;

  public static final int page = 189;

  public static final int darkMode = 190;

  public static final int phoneValid = 193;

  public static final int name196 = 196;

  public static final int zipValid = 199;

  public static final int enabled200 = 200;

  public static final int detailText = 201;

  public static final int allowToggle = 203;

  public static final int pageIndex = 205;

  public static final int statusLabel = 211;

  public static final int thirdDealer = 214;

  public static final int cardSubtitle = 215;

  public static final int showAvatar = 218;

  public static final int editable = 219;

  public static final int premium = 221;

  public static final int enabled224 = 224;

  public static final int showMap = 225;

  public static final int labelFive = 226;

  public static final int summary = 227;

  public static final int role = 233;

  public static final int serialNumber = 234;

  public static final int enabled235 = 235;

  public static final int streetValid = 236;

  public static final int footer = 237;

  public static final int firstLabel = 239;

  public static final int secondaryLabel = 241;

  public static final int branoVo = 242;

  public static final int note = 243;

  public static final int title244 = 244;

  /**
   * Nine fields are named subtitle or subtitle followed by digits, from 8 up to 253.
   */
  public static final int subtitle245 = 245;

  public static final int subtitle246 = 246;

  public static final int labelSix = 248;

  public static final int labelSeven = 250;

  public static final int labelEight = 251;

  public static final int date = 252;

  public static final int subtitle253 = 253;

  public static final int user = 255;

  public static final int scoreValue = 256;

  public static final int weeklyReport = 257;

  public static final int secondaryLabel258 = 258;

  public static final int speedValue = 259;

  public static final int timeValue = 260;

  public static final int distanceValue = 261;

  public static final int startProgress = 262;

  public static final int caption = 264;

  public static final int item = 265;

  public static final int title266 = 266;

  public static final int caption269 = 269;

  public static final int item270 = 270;

  public static final int titleLabel = 271;

  public static final int actionText = 272;

  public static final int closeText = 273;

  /**
   * The highest id. A new field needs a value not taken above, since no two fields here share one.
   */
  public static final int handler = 274;
}
