/*
 * Holds two nullable completion flags for a bike form and owner info; the no-args constructor
 * leaves both null, a third state distinct from false.
 */
package app.ride.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class BranoVoOverviewButtonState {
    /**
     * These are Boolean rather than boolean, so the getters may return null, and unboxing them
     * directly throws NullPointerException.
     */
    private Boolean bikeFormFilledIn = null;
    private Boolean ownerInfoFilledIn = null;

    public Boolean getBikeFormFilledIn() {
        return bikeFormFilledIn;
    }

    public Boolean getOwnerInfoFilledIn() {
        return ownerInfoFilledIn;
    }

    public void setBikeFormFilledIn(Boolean bikeFormFilledIn) {
        this.bikeFormFilledIn = bikeFormFilledIn;
    }

    public void setOwnerInfoFilledIn(Boolean ownerInfoFilledIn) {
        this.ownerInfoFilledIn = ownerInfoFilledIn;
    }
}
