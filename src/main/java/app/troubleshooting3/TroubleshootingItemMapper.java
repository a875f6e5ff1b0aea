/*
 * Turns one bike health record into a display row. The label is a string resource looked up from
 * the record's key. The value is the raw value rewritten for its type: booleans become one of two
 * localized strings, datetimes are reparsed and reformatted, and two known raw values are swapped
 * for fixed localized messages.
 */
package app.troubleshooting3;

import android.content.Context;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TroubleshootingItemMapper {

    public static final TroubleshootingItemModel toTroubleshootingItem(Context context, CTBikeHealthModel bikehealth) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bikehealth, "bikehealth");
        // A key with no matching ts_api_item_ string resource gives 0 here, and the
        // getString(identifier) call at the end then throws Resources.NotFoundException.
        int identifier = context.getResources().getIdentifier("ts_api_item_" + bikehealth.getKey(), "string", context.getPackageName());
        String str = bikehealth.getValue();
        if (Intrinsics.areEqual(bikehealth.getValueType(), "bool")) {
            // Only the exact lowercase text true selects the first string; any other value, TRUE
            // included, selects the second.
            str = context.getString(Intrinsics.areEqual(bikehealth.getValue(), "true") ? 2131953258 : 2131953257);
        }
        if (Intrinsics.areEqual(bikehealth.getValueType(), "datetime")) {
            Locale locale = Locale.getDefault();
            // Parsing expects a numeric zone offset such as +0200. The output drops seconds and
            // offset and shows the time in the device's default zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
            try {
                Date parse = simpleDateFormat.parse(bikehealth.getValue());
                if (parse != null) {
                    Locale locale2 = Locale.getDefault();
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm", locale2);
                    str = simpleDateFormat2.format(parse);
                }
            } catch (ParseException e10) {
                // an unparseable date keeps the raw value
            }
        }
        // These replacements run after the type conversions, so they only match values those steps
        // left unchanged.
        if (Intrinsics.areEqual(str, "bike_battery_disconnected")) {
            str = context.getString(2131951702);
        }
        if (Intrinsics.areEqual(str, "gps_battery_depleted")) {
            str = context.getString(2131952385);
        }
        String string = context.getString(identifier);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new TroubleshootingItemModel(string, null, str, 2, null);
    }
}
