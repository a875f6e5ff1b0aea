/*
 * Provides one shared list of fourteen bike colour entries through a singleton. The list is built
 * once in the static initializer and then handed out by reference.
 */
package app.data.lookup;

import com.privalio.R;
import app.ride.model.BikeColor;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class BikeColors {
    @NotNull
    public static final BikeColors INSTANCE;
    @NotNull
    private static final ArrayList<BikeColor> colors;

    private BikeColors() {
    }

    /**
     * Returns the same list object on every call, not a copy, so adding, removing or reordering
     * entries through it changes what every caller sees.
     */
    @NotNull
    public final ArrayList<BikeColor> getColors() {
        return colors;
    }

    static {
        INSTANCE = new BikeColors();
        // arrayListOf keeps the array order, so black comes first and copper last. Each entry
        // takes a hex string, a colour resource, a string resource and a lowercase key, and passes
        // false as its last argument.
        colors = CollectionsKt.arrayListOf(new BikeColor[]{new BikeColor("#000000", R.color.black, R.string.black, "black", false), new BikeColor("#005EEC", R.color.blue, R.string.blue, "blue", false), new BikeColor("#6D4027", R.color.brown, R.string.brown, "brown", false), new BikeColor("#808080", R.color.grey, R.string.grey, "grey", false), new BikeColor("#00C265", R.color.green, R.string.green, "green", false), new BikeColor("#FF7F00", R.color.orange, R.string.orange, "orange", false), new BikeColor("#FF84A9", R.color.pink, R.string.pink, "pink", false), new BikeColor("#9A16EB", R.color.purple, R.string.purple, "purple", false), new BikeColor("#FF0000", R.color.red, R.string.red, "red", false), new BikeColor("#F0F0F0", R.color.white, R.string.white, "white", false), new BikeColor("#FFF44F", R.color.yellow, R.string.yellow, "yellow", false), new BikeColor("#A57C00", R.color.gold, R.string.gold, "gold", false), new BikeColor("#D9E2EF", R.color.silver, R.string.silver, "silver", false), new BikeColor("#A55C2C", R.color.copper, R.string.copper, "copper", false)});
    }
}
