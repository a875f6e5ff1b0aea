/*
 * Timeline entry holding title, description, active and skipped flags and an optional timestamp;
 * the three-argument constructor is the base that the four-argument one chains to, and Lombok adds
 * an all-args form ordered title, description, active, timeStamp, skipped. Equality, hashing and
 * toString cover all five fields, so changing an item through its setters changes its hash.
 */
package app.ride.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class TimeLineItem {
    private String title;
    private String description;
    private boolean active;
    /**
     * Field initialisers run before this body, so timeStamp starts null and skipped starts false.
     */
    public TimeLineItem(String title, String description, boolean active) {
        this.title = title;
        this.description = description;
        this.active = active;
    }

    /**
     * This form leaves skipped false.
     */
    public TimeLineItem(String title, String description, boolean active, String timeStamp) {
        this(title, description, active);
        this.timeStamp = timeStamp;
    }

    /**
     * There is no setter; only the four- and five-argument constructors set timeStamp.
     */
    private String timeStamp = null;
    public boolean isActive() {
        return active;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean skipped = false;

}
