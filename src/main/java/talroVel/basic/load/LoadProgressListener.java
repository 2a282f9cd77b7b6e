/*
 * Receives ElfLoader's progress once after each step it runs.
 */
package talroVel.basic.load;

public interface LoadProgressListener {
	/**
	 * @param progress share of the loader's steps done, 0..1; 1.0 comes once, after the last step
	 */
	void onProgress(float progress);
}
