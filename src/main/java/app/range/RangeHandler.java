package app.range;

import sqlite.SupportDb;

/**
 * Work bound to a fixed start and end pair, run against a SupportDb.
 */
public abstract class RangeHandler {

	public final int start;
	public final int end;

	public RangeHandler(int start, int end) {
		this.start = start;
		this.end = end;
	}

	abstract public void handle(SupportDb db);
}
