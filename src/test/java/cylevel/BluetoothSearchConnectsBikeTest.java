package cylevel;

import backend.AppBackend;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.location.LocationManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.BikeRepository;
import app.databinding.ActivityPanelBinding;
import app.databinding.LottieItemBinding;

import com.privalio.R;
import com.privalio.activity.MainActivity;
import com.privalio.drarorio.sdk.data.Bike;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 31 (BLE onboarding): from the registration host, a frame-number bike whose type has Bluetooth
 * (seeded in the back-end stand-in) is registered and claimed, and CyleVelNavigator opens the
 * onboarding host with its permission screen in the activity's fullscreen container; with the
 * permissions granted and Bluetooth on, its button opens the searching screen, whose BleScanner scan
 * (Robolectric's Bluetooth shadows) finds one "CE" named bike and connects to it; the connect screen
 * (BluetoothConnectFragment) follows, and "Yes, this is my bike" has BluetoothBikePresenter give the
 * bike its Bluetooth name and, once the store has it, open the bike picture step.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSearchConnectsBikeTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void theFoundBikeIsConnectedAndThePictureStepShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        MainActivity activity = RegistrationStart.open();
        RegistrationStart.lookUp(activity, "WCC3000C0001");
        RegistrationStart.waitFor(() -> onboarding(activity) instanceof BluetoothPermissionFragment);
        DataBindingUtil.<LottieItemBinding>getBinding(onboarding(activity).requireView()).itemHeader.positiveButton.performClick();
        RegistrationStart.waitFor(() -> onboarding(activity) instanceof BluetoothSearchingFragment);

        BluetoothDevice bike = adapter.getRemoteDevice("D4:36:39:00:00:01");
        shadowOf(bike).setName("CE-0001");
        RegistrationStart.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, new byte[0]));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(bike, record, -50, 0L));
        }
        // BleScanner ends the search on its second 5 s check with the bike still found, then connects.
        RegistrationStart.waitFor(() -> !shadowOf(bike).getBluetoothGatts().isEmpty());
        shadowOf(bike).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        RegistrationStart.waitFor(() -> onboarding(activity) instanceof BluetoothConnectFragment);
        DataBindingUtil.<ActivityPanelBinding>getBinding(onboarding(activity).requireView()).statsSection.positiveButton.performClick();

        RegistrationStart.waitFor(() -> onboarding(activity) instanceof BikePhotoFragment);
        List<Bike> bikes = new BikeRepository().fetchAllBikes2().blockingFirst();
        assertEquals("WCC3000C0001", bikes.get(0).getFrameNumber());
        assertEquals("CE-0001", bikes.get(0).getBluetoothName());
    }

    private static Fragment onboarding(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.MAFullscreenContainer);
        Fragment screen = host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.container);
        return screen != null ? screen : host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
