/*
 * Sends debug and warning messages to Android's log, under the same talroVel tag as ElfLog.
 */
package talroVel.basic;

import android.util.Log;

public final class Logger {
	private static final String TAG = "talroVel";

	public static void debug(final String message) {
		Log.d(TAG, message);
	}

	public static void warn(final String message) {
		Log.w(TAG, message);
	}
}
