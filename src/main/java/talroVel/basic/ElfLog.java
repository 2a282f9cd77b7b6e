/*
 * Writes a message to Android's info log under the talroVel tag.
 */
package talroVel.basic;

import android.util.Log;

public final class ElfLog {
	public static void log(final String message) {
		Log.i("talroVel", message);
	}
}
