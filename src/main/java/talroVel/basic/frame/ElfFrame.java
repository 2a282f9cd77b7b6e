/*
 * Static holder of the activity set in ElfBasicGameActivity.onCreate. Both getters return that
 * same object, which is null until it is set.
 */
package talroVel.basic.frame;

import android.app.Activity;
import android.content.Context;

/**
 * The running game activity, for code that has no context of its own.
 */
public final class ElfFrame {
	private static Activity activity;

	static void setActivity(final Activity running) {
		activity = running;
	}

	public static Context getContext() {
		return activity;
	}

	public static Activity getActivity() {
		return activity;
	}
}
