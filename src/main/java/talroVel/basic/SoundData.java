package talroVel.basic;

import java.io.Serializable;

/**
 * Sound settings kept by DataStore between runs.
 */
public final class SoundData implements Serializable {
	// the user's mute option
	public boolean IsPlayerOptionMute;
	// set while the game is in the background, and by mute()
	public boolean IsPlayerOptionMuteExterior;
	// volume of the sound effects, 0..1
	public float StreamVolume = 1f;
}
