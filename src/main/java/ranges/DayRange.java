package ranges;

/**
 * The hours from first to last of a day, both included.
 */
public final class DayRange {
    private final int first;
    private final int last;

    public DayRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(int hour) {
        return hour >= first && hour <= last;
    }
}
