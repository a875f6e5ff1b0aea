package cylevel;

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
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.LottieItemBinding;
import app.dorretia.CyleVelNavigator;

import com.privalio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 31 (BLE onboarding): CyleVelNavigator puts the onboarding host, with its permission screen,
 * in the activity's fullscreen container; with the permissions granted and Bluetooth on, the permission screen's
 * button (BikeConnectionPresenter) has CyleVelNavigator open the searching screen, whose
 * BleOnboardingPresenter starts BleScanner's scan over RxAndroidBle; the one bike it finds (a "CE"
 * named device) is connected to after the checks, and once its GATT link is up the connect screen
 * (BluetoothConnectFragment) is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSearchConnectsBikeTest {

    @Test
    public void theFoundBikeIsConnectedAndTheConnectScreenShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout fullscreen = new FrameLayout(activity);
        fullscreen.setId(R.id.IFullscreenContainer);
        activity.setContentView(fullscreen);
        CyleVelNavigator.instance.showBluetoothOnBoarding(activity, false, false);
        settle(10);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.IFullscreenContainer);
        assertTrue("shown: " + host, host instanceof PermissionHostFragment);
        BluetoothPermissionFragment permission = (BluetoothPermissionFragment) host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        LottieItemBinding binding = DataBindingUtil.getBinding(permission.requireView());
        binding.itemHeader.positiveButton.performClick();
        settle(10);
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.container) instanceof BluetoothSearchingFragment);

        BluetoothDevice bike = adapter.getRemoteDevice("D4:36:39:00:00:01");
        shadowOf(bike).setName("CE-0001");
        for (int i = 0; i < 100 && shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty(); i++) {
            settle(1);
        }
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, new byte[0]));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(bike, record, -50, 0L));
        }
        // BleScanner ends the search on its second 5 s check with the bike still found, then connects.
        for (int i = 0; i < 600 && shadowOf(bike).getBluetoothGatts().isEmpty(); i++) {
            settle(1);
        }
        assertFalse(shadowOf(bike).getBluetoothGatts().isEmpty());
        shadowOf(bike).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        for (int i = 0; i < 100 && !(host.getChildFragmentManager().findFragmentById(R.id.container) instanceof BluetoothConnectFragment); i++) {
            settle(1);
        }
        assertTrue(host.getChildFragmentManager().findFragmentById(R.id.container) instanceof BluetoothConnectFragment);
    }

    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
