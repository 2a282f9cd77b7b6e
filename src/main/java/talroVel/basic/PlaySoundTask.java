/*
 * Loads the sound into SoundManager.soundPool on first request and caches the pool id in soundIds
 * by resource id. It then plays the sound once, at normal rate, on both channels.
 */
package talroVel.basic;

/**
 * Plays a sound like SoundManager.playSound, at the given volume.
 */
final class PlaySoundTask implements Runnable {
	private final int id;
	private final float volume;

	PlaySoundTask(final int id, final float volume) {
		this.id = id;
		this.volume = volume;
	}

	@Override
	public final void run() {
		if (!SoundManager.soundIds.containsKey(id))
			SoundManager.soundIds.put(id, SoundManager.soundPool.load(SoundManager.activity, id, 1));
		SoundManager.soundPool.play((Integer) SoundManager.soundIds.get(id), volume, volume, 1, 0, 1f);
	}
}
