package app.data.lookup;

import app.actions.AppState;
import app.actions.AppStore;
import app.common.utils.SubscriptionChecker;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BranoVo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;

/**
 * TheftReportHolder class is a holder for all members that are related to theft case.
 *
 */
public final class TheftReportHolder {

    /**
     * All fields are static, so one report's data is shared across the whole process and stays
     * until it is overwritten through the setters.
     */
    @NotNull
    public static final TheftReportHolder INSTANCE;

    /** link/url of theft report */
    @Nullable
    private static String reportLink;

    /** number of theft report */
    @Nullable
    private static String reportNumber;

    /** theft photos captured by client */
    @NotNull
    private static ArrayList<File> photos;

    /** theft case **/
    @NotNull
    private static BranoVo branoVo;

    /** Current user bike */
    @Nullable
    private static final Bike bike;

    private TheftReportHolder() {
    }

    public final boolean hasPhotos(){
        // photos is assigned once in the static block and never reassigned, so it is never null
        // here.
        return photos.size()>0;
    }

    @Nullable
    public final String getReportLink() {
        return reportLink;
    }

    public final void setReportLink(@Nullable String link) {
        reportLink = link;
    }

    @Nullable
    public final String getReportNumber() {
        return reportNumber;
    }

    public final void setReportNumber(@Nullable String number) {
        reportNumber = number;
    }

    @NotNull
    public final ArrayList<File> getPhotos() {
        // Returns the live list; photos are added and removed through it.
        return photos;
    }

    @NotNull
    public final BranoVo getBranoVo() {
        return branoVo;
    }

    public final void setBranoVo(@NotNull BranoVo branoVo) {
        TheftReportHolder.branoVo = branoVo;
    }

    /**
     * Changes the current branoVo in place; after setBranoVo, the new case is the one changed.
     * Bike id and type are written only when a bike is present, otherwise earlier values stay.
     */
    public final void applyBikeDetails(String frameType, String primaryColor, String secondaryColor, String details) {
       BranoVo tCase = getBranoVo();
       tCase.setBikeFrameType(frameType);
       tCase.setBikeColor(primaryColor);
       tCase.setAdditionalDetails(details);
       tCase.setBikeInsured(SubscriptionChecker.INSTANCE.hasInsurance());
       if (bike!=null){
           tCase.setBikeId(bike.getId());
           tCase.setBikeType(bike.getBikeType());
       }
       tCase.setBikeSecondaryColor(secondaryColor);
    }

    static {
        INSTANCE = new TheftReportHolder();
        reportLink = null;
        reportNumber = null;
        photos = new ArrayList();
        branoVo = new BranoVo(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, 67108863, null);
        // Read once, when the class is first loaded; later bike changes in the store are not seen
        // by this holder.
        bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
    }

}
