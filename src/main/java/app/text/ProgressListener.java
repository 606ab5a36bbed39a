/*
 * Callback contract for reporting when a task starts, its float progress updates, and when it
 * finishes.
 */
package app.text;

public interface ProgressListener {
	public void onStart();
	public void onProgress(float progress);
	public void onFinish();
}
