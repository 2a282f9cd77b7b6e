/*
 * Starts MoreActivity from the Android context of the given game, keeping no state of its own.
 */
package talroVel.module;

import android.content.Context;
import android.content.Intent;

import talroVel.basic.frame.ElfBasicGame;
import talroVel.module.more.MoreActivity;

public final class MoreLauncher {

	public static void startMore(ElfBasicGame game) {
		Context context = game.getContext();
		context.startActivity(new Intent(context, MoreActivity.class));

	}

}
