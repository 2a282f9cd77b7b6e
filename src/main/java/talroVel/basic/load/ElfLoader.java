/*
 * Holds an ordered list that mixes texture paths and Runnables, plus a count of finished steps, so
 * a long load can be spread over frames. step resumes where the last call stopped, loads or runs
 * each step, then reports done over total to every listener. A texture that fails to load throws
 * with its path attached.
 */
package talroVel.basic.load;

import android.content.res.Resources;

import java.util.ArrayList;

import talroVel.basic.frame.ElfBasicGame;
import talroVel.opengl.TextureManager;

/**
 * Runs its steps in the order added, a few in each frame (ElfBasicGame.startLoader), and tells its
 * listeners the progress after each step. A step is a texture to load or a task.
 */
public final class ElfLoader {
	public enum LoadType {
		NORMAL
	}

	private final ElfBasicGame game;
	private final ArrayList steps = new ArrayList();
	private final ArrayList listeners = new ArrayList();
	private int done;

	public ElfLoader(final ElfBasicGame game, final LoadType type) {
		this.game = game;
	}

	/**
	 * Adds a step for each image path in the registry class's public static String[] __textures__.
	 */
	public final void addTextures(final Class registry) {
		try {
			// Reads the static field reflectively. A missing, non-public or non-String[] field
			// ends in an IllegalArgumentException that names the class.
			final String[] paths = (String[]) registry.getField("__textures__").get(null);
			for (int i = 0; i < paths.length; i++)
				steps.add(paths[i]);
		} catch (final Exception e) {
			throw new IllegalArgumentException(registry.getName(), e);
		}
	}

	public final void addTask(final Runnable task) {
		steps.add(task);
	}

	public final void addProgressListener(final LoadProgressListener listener) {
		listeners.add(listener);
	}

	/**
	 * Runs up to count steps.
	 * 
	 * @return true once every step has run
	 */
	public final boolean step(final int count) {
		// Example: with four steps, step(3) reports 0.25, 0.5 and 0.75 and returns false; the next
		// step(3) runs only the last step, reports 1.0 and returns true. An empty loader returns
		// true at once without reporting.
		for (int i = 0; i < count && done < steps.size(); i++) {
			final Object step = steps.get(done);
			if (step instanceof Runnable) {
				((Runnable) step).run();
			} else {
				final Resources resources = game.getContext().getResources();
				try {
					TextureManager.loadTexture(resources, (String) step);
				} catch (final Exception e) {
					throw new IllegalStateException((String) step, e);
				}
			}
			// done advances only after the step has completed, so progress counts finished steps.
			done++;
			for (int j = 0; j < listeners.size(); j++)
				((LoadProgressListener) listeners.get(j)).onProgress((float) done / steps.size());
		}
		return done == steps.size();
	}
}
