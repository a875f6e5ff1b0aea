package app.range;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Work bound to a fixed start and end pair, run against a SupportSQLiteDatabase.
 */
public abstract class RangeHandler {

	public final int start;
	public final int end;

	public RangeHandler(int start, int end) {
		this.start = start;
		this.end = end;
	}

	abstract public void handle(SupportSQLiteDatabase db);
}
