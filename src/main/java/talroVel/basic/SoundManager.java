/*
 * Holds process-wide audio state in static fields: a MediaPlayer for looping background music, a
 * SoundPool for short effects with a cache from resource id to pool id, and mute flags in a
 * SoundData object that is loaded at start and saved on pause and release. init must run before
 * any other call, since every method dereferences the fields it sets. Music calls are serialised
 * on the SoundManager class monitor, which the synchronized static methods and MusicPlayTask
 * share.
 */
package talroVel.basic;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {
	static MediaPlayer musicPlayer;
	static SoundPool soundPool;
	static HashMap soundIds;
	static Activity activity;	
	static SoundData soundData;
	static String currentMusic;	
	
	public static void mute(){
		// Both flags are set, so resumeMusic and unmuteExterior leave the music paused while
		// IsPlayerOptionMute stays true.
		soundData.IsPlayerOptionMute=true;
		soundData.IsPlayerOptionMuteExterior=true;
		synchronized (SoundManager.class) {	
		 	try {
				if (musicPlayer.isPlaying())
					musicPlayer.pause();
			} catch (final IllegalStateException e) {
			}	
		}
	}
	
	public static void playSound(final int id){
		// An id not yet cached is loaded here and its pool id stored; preloadSounds does the same
		// ahead of time.
		if (!soundIds.containsKey(id))
			soundIds.put(id, soundPool.load(activity, id, 1));
		soundPool.play((Integer) soundIds.get(id), soundData.StreamVolume, soundData.StreamVolume, 1, 0, 1f);
	}
	
	public static void playSoundOnUiThread(final int id,final float streamVolume) {
		activity.runOnUiThread(new PlaySoundTask(id, streamVolume));
	}
	
	public static void init(final Activity refActivity) {	
			activity = refActivity;
			
			soundData = (SoundData)DataStore.load(activity,SoundData.class);
			// Covers load returning null, which happens only when both reading and instantiating
			// fail.
			if(soundData==null){
				soundData= new SoundData();
			}
			
			// Up to 32 effects may play at once.
			soundPool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
			musicPlayer = new MediaPlayer();
			soundIds = new HashMap();
	}	
	public static void playMusic(final String musicPath) {
		activity.runOnUiThread(new MusicPlayTask(musicPath));
	}
	public static void preloadSounds(final int... ids) {		
		for (final int id : ids)
			if (!soundIds.containsKey(id))				
				soundIds.put(id, soundPool.load(activity, id, 1));			
	}
	public static boolean isMuted() {
		return soundData.IsPlayerOptionMute;
	}
	/**
	 * If stop throws because the player is in the wrong state, the player is still released; the
	 * mute flags are saved afterwards either way.
	 */
	public synchronized static void release() {
		try {		
			soundPool.release();
			musicPlayer.stop();
			musicPlayer.release();
		} catch (final IllegalStateException e) {
			musicPlayer.release();
		}
		DataStore.save(activity,soundData);
	}
	public synchronized static void pauseMusic() {
		try {			
			musicPlayer.pause();
		} catch (final IllegalStateException e) {
		}
		DataStore.save(activity,soundData);
	}
	public synchronized static void resumeMusic() {
		// Music restarts only when neither mute flag is set.
		if(!soundData.IsPlayerOptionMute && !soundData.IsPlayerOptionMuteExterior){
			try {			
				if (!musicPlayer.isPlaying()) {
					musicPlayer.start();				
				}
			} catch (final IllegalStateException e) {
				e.printStackTrace();
			}	
		}
	}	
	
	public static void muteExterior(){
		soundData.IsPlayerOptionMuteExterior = true;
		if(!soundData.IsPlayerOptionMute){
			try {
				synchronized (SoundManager.class) {
					if(musicPlayer.isPlaying())
						musicPlayer.pause();
				}
			} catch (final IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void unmuteExterior(){
		soundData.IsPlayerOptionMuteExterior = false;
		if(!soundData.IsPlayerOptionMute){
			try {
				synchronized (SoundManager.class) {
					if(!musicPlayer.isPlaying())
						musicPlayer.start();
				}
			} catch (final IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
}
