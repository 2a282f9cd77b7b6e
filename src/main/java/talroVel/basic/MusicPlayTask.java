/*
 * Loads an asset as the looping music track and starts it on the calling thread, holding the
 * SoundManager class monitor so it cannot interleave with the synchronized music methods there.
 */
package talroVel.basic;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;

import java.io.IOException;

final class MusicPlayTask implements Runnable {
	private final String path;
	MusicPlayTask(final String path) {
		this.path = path;
	}
	@Override
	public final void run() {
		synchronized (SoundManager.class) {
			try {

				SoundManager.currentMusic = path;
				final AssetFileDescriptor assets = SoundManager.activity.getAssets().openFd(path);
				// Returns the player to its idle state, which setDataSource needs even after an
				// earlier track.
				SoundManager.musicPlayer.reset();
				try {
					SoundManager.musicPlayer.setDataSource(assets.getFileDescriptor(), assets.getStartOffset(), assets.getLength());
				} finally {
					assets.close();
				}
				SoundManager.musicPlayer.setLooping(true);
				SoundManager.musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				SoundManager.musicPlayer.prepare();
				SoundManager.musicPlayer.start();
				// Playback starts first and is paused straight away if either mute flag is set.
				if(SoundManager.isMuted())
					SoundManager.mute();
				else if(SoundManager.soundData.IsPlayerOptionMuteExterior)
					SoundManager.muteExterior();
			} catch (final IOException e) {
				e.printStackTrace();
			} catch (final IllegalStateException e) {
				e.printStackTrace();
			}		
		}
	}
}
