/*
 * Called by InfoLoader after each entry is built, with the shared array.
 */
package talroVel.module.promote;

/**
 * Told each time one entry of infos has been built.
 */
public interface LoadListener {
	void onLoaded(AppInfo[] infos);
}
