package app.data.lookup;

import app.common.collections.CollectionUtils;
import app.ride.model.BikeColor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class BikeColors {
    @NotNull
    public static final BikeColors INSTANCE;
    @NotNull
    private static final ArrayList<BikeColor> colors;

    private BikeColors() {
    }

    @NotNull
    public final ArrayList<BikeColor> getColors() {
        // Returns the one shared, mutable list; a change made by any caller is seen by all.
        return colors;
    }

    static {
        INSTANCE = new BikeColors();
        // Each entry pairs a hex code with its colour resource, its string resource and a
        // lowercase key, e.g. "#FF0000" with R.color.red, R.string.red and "red". The remaining
        // arguments are the same for every entry.
        colors = CollectionUtils.toArrayList(new BikeColor[]{new BikeColor("#000000", R.color.black, R.string.black, "black", false, 16, (DefaultConstructorMarker) null), new BikeColor("#005EEC", R.color.blue, R.string.blue, "blue", false, 16, (DefaultConstructorMarker) null), new BikeColor("#6D4027", R.color.brown, R.string.brown, "brown", false, 16, (DefaultConstructorMarker) null), new BikeColor("#808080", R.color.grey, R.string.grey, "grey", false, 16, (DefaultConstructorMarker) null), new BikeColor("#00C265", R.color.green, R.string.green, "green", false, 16, (DefaultConstructorMarker) null), new BikeColor("#FF7F00", R.color.orange, R.string.orange, "orange", false, 16, (DefaultConstructorMarker) null), new BikeColor("#FF84A9", R.color.pink, R.string.pink, "pink", false, 16, (DefaultConstructorMarker) null), new BikeColor("#9A16EB", R.color.purple, R.string.purple, "purple", false, 16, (DefaultConstructorMarker) null), new BikeColor("#FF0000", R.color.red, R.string.red, "red", false, 16, (DefaultConstructorMarker) null), new BikeColor("#F0F0F0", R.color.white, R.string.white, "white", false, 16, (DefaultConstructorMarker) null), new BikeColor("#FFF44F", R.color.yellow, R.string.yellow, "yellow", false, 16, (DefaultConstructorMarker) null), new BikeColor("#A57C00", R.color.gold, R.string.gold, "gold", false, 16, (DefaultConstructorMarker) null), new BikeColor("#D9E2EF", R.color.silver, R.string.silver, "silver", false, 16, (DefaultConstructorMarker) null), new BikeColor("#A55C2C", R.color.copper, R.string.copper, "copper", false, 16, (DefaultConstructorMarker) null)});
    }
}
