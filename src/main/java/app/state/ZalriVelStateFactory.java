package app.state;

/**
 * Starting state has loading true and loaded false, with no value and no error.
 */
public final class ZalriVelStateFactory {
    public static final ZalriVelState initial() {
        return new ZalriVelState(true, false, null, null);
    }
}
