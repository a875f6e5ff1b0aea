/*
 * Colour entry with hex and numeric codes and a mutable selected flag; Lombok's equals, hashCode
 * and toString cover every field, selected included, so toggling selection changes equality.
 */
package app.ride.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor

public final class BikeColor {
    private String hexColor;
    private int colorCode;
    public int getColorName() {
        return colorName;
    }
    public String getHexColor() {
        return hexColor;
    }
    private int colorName;
    private String colorString;
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    private boolean selected = false;

    public int getColorCode() {
        return colorCode;
    }
}
