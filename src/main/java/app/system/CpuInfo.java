/*
 * Reports how many processors the Java runtime says are available.
 */
package app.system;

final class CpuInfo {
	static int getProcessorCount() {
		final int max = Runtime.getRuntime().availableProcessors();
		return max;
	}
}
