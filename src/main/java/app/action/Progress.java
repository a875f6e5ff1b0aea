/*
 * Store action reporting an int progress value and a finished flag; both are set only by the
 * constructor, with no range check on progress.
 */
package app.action;

import app.store.AppAction;

public final class Progress implements AppAction{
    private int progress;
    private boolean finished;

    public Progress(int progress, boolean finished) {
        this.progress = progress;
        this.finished = finished;
    }

    public final int getProgress() {
        return progress;
    }

    public final boolean getFinished() {
        return finished;
    }
}
