/*
 * Text entry state with selected, filled-in and focussed flags; the all-args constructor takes
 * text, selected, filledIn and focussed in that order.
 */
package app.ride.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class IdentifierModel {
    public boolean isFilledIn() {
        return filledIn;
    }

    public boolean isFocussed() {
        return focussed;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public void setFilledIn(boolean filledIn) {
        this.filledIn = filledIn;
    }

    public void setFocussed(boolean focussed) {
        this.focussed = focussed;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;
    /**
     * With no setter, selected is fixed at construction; equals and hashCode include it along with
     * the other three fields.
     */
    private boolean selected;
    private boolean filledIn = false;
    private boolean focussed = false;
}
