package app.state;

/**
 * Starting state: not loading, not loaded, no BranoVo and no error.
 */
public final class BranoVoStateFactory {
    public static final BranoVoState initialState() {
        return new BranoVoState(false, false, null, null);
    }
}
