package app.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;

/**
 * The phone acting as the ride's tracker: its latest location (sent as the tracker's location), and the serial number (the device's
 * Android id) and firmware version (this app's version name) it reports with a phone ride. Filled
 * by the first stored location and emptied by clear when the ride stops.
 */
public final class TrackerStore {
    public static final TrackerStore INSTANCE = new TrackerStore();

    private Location location;
    private String serialNumber;
    private String firmwareVersion;

    private TrackerStore() {
    }

    public final synchronized void storeLocation(Context context, Location location) {
        this.location = location;
        if (this.serialNumber == null) {
            this.serialNumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (this.firmwareVersion == null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                this.firmwareVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Left null; the ride is sent without a firmware version.
            }
        }
    }

    /** The latest fix as the tracker reports it: a GeoJSON point, or null before the first fix. */
    public final synchronized TrackerLocation getTrackerLocation() {
        if (this.location == null) {
            return null;
        }
        return new TrackerLocation(new TrackerGeo(new Float[] {(float) this.location.getLongitude(), (float) this.location.getLatitude()}));
    }

    public final synchronized String getSerialNumber() {
        return this.serialNumber;
    }

    public final synchronized String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final synchronized void clear() {
        this.location = null;
        this.serialNumber = null;
        this.firmwareVersion = null;
    }
}
