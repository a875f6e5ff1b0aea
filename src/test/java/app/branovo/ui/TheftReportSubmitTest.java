package app.branovo.ui;

import backend.AppBackend;
import backend.BackendServer;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.api.AuthManager;
import app.api.BikeRepository;
import app.api.BranoVoRepository;
import app.auth3.PasswordAuthRepository;
import app.dashboard.DashboardStart;
import app.databinding.BikeDetailBinding;
import app.databinding.DeleteAccountBinding;
import app.databinding.FragmentInputBinding;
import app.zenvotec.SettingsTab;

import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 48 (report a bike stolen), entered as the rider does: Settings tab → "Bike recovery" row →
 * Continue opens the review (BranoVoReviewFragment); its owner card opens the owner form
 * (OwnerDetailsFragment), whose Save hands the typed details back to the review, which then asks for
 * the bike's details; the bike form (BikeFormFragment) takes a colour, the frame and a detail; the
 * review's "Send report" opens the consent step (DeleteAccountFragment), and agreeing and submitting
 * makes BranoVoViewModel POST theft-case to the back-end stand-in with what the forms took, marks the
 * bike stolen and moves on to the police report (TheftReportFragment).
 * The bike's type has no images (the review still opens), and a gallery photo reaches the case as its upload's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class TheftReportSubmitTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppBackend.start();
    }

    @Test
    public void reportFromTheSettingsRowCreatesTheCaseAndOpensThePoliceReport() throws Exception {
        // The seeded rider with the stand-in's type-3 bike, whose type has no images.
        new PasswordAuthRepository().loginWithPassword("rider@mail.example", "Pedal-2024").blockingFirst();
        Bike bike = new BikeRepository().createBike2("Commuter", "359120030000015", "ACT-6J9N-3V8B").blockingFirst();
        server.setSubscription(bike.getId(), "connectivity", new Date(0), null);
        DashboardActivity activity = SettingsTab.openAgain();
        SettingsTab.tap(activity, "Bike recovery");
        SettingsTab.tap(activity, "Continue");
        assertTrue(current(activity) instanceof BranoVoReviewFragment);
        SettingsTab.tap(activity, "Address not filled in");
        // The owner form's inputs, top down: name, phone, e-mail, postal code, house number, street, city.
        List<EditText> owner = fields(current(activity).getView(), new ArrayList<>());
        owner.get(1).setText("0612345678");
        owner.get(3).setText("1011 AB");
        owner.get(4).setText("12a");
        owner.get(5).setText("Damrak");
        owner.get(6).setText("Amsterdam");
        SettingsTab.tap(activity, "Save");
        SettingsTab.tap(activity, "Add your bike's details");
        BikeDetailBinding form = DataBindingUtil.getBinding(current(activity).getView());
        ((ViewGroup) form.alertsList.getChildAt(0)).getChildAt(0).performClick();
        SettingsTab.tap(activity, "Men's frame");
        EditText details = ((FragmentInputBinding) DataBindingUtil.getBinding(form.serviceList.getChildAt(0))).inputEdit;
        details.requestFocus();
        details.setText("Basket on the front");
        // The photo tiles' add tile → "Gallery" → the picker answers with a photo file.
        File photo = File.createTempFile("bike", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ((ViewGroup) form.historyList.getChildAt(0)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SettingsTab.idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        SettingsTab.idle();
        SettingsTab.tap(activity, "Save");
        SettingsTab.tap(activity, "Send report");
        DeleteAccountBinding consent = DataBindingUtil.getBinding(current(activity).getView());
        consent.agreeRow.performClick();
        SettingsTab.idle();
        assertTrue(consent.deleteButton.isEnabled());
        SettingsTab.tap(activity, "Submit report");
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof TheftReportFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.map_container) instanceof TheftReportFragment);
        BranoVo saved = new BranoVoRepository().fetchCases(bike.getId()).blockingFirst().get(0);
        assertEquals(Arrays.asList("reported", "Robin Rider", "0612345678", "1011AB", "Damrak 12a", "Amsterdam", "NL", "Black", "male", "Basket on the front"),
                Arrays.asList(saved.getCaseStatus(), saved.getOwnerName(), saved.getOwnerPhone(), saved.getOwnerPostalCode(), saved.getOwnerAddress(),
                        saved.getOwnerCity(), saved.getOwnerCountry(), saved.getBikeColor(), saved.getBikeFrameType(), saved.getAdditionalDetails()));
        assertTrue(new BikeRepository().fetchBike(bike.getId()).blockingFirst().getStolen());
        // The owner's details also reach the rider's profile, though "12a" is no whole house number.
        DashboardStart.waitFor(() -> new AuthManager().getCurrentUser().blockingFirst().getCity() != null);
        assertEquals("Amsterdam", new AuthManager().getCurrentUser().blockingFirst().getCity());
        assertEquals(1, saved.getImages().size());
        assertTrue(saved.getImages().get(0).contains("/upload/"));
    }

    private static androidx.fragment.app.Fragment current(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.appContainer);
    }

    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
