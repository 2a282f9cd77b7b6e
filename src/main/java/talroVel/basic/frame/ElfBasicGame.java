/*
 * A scene root that owns a TouchDispatcher for its bindings and an optional ElfLoader. The
 * renderer calls step on whichever scene is in the static current field. step drains queued
 * touches first, then runs loader steps, then updates and draws the tree, so touches act on the
 * state that frame then shows. changeScene only swaps that field, so the old scene simply stops
 * getting frames.
 */
package talroVel.basic.frame;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import talroVel.basic.event.TouchDispatcher;
import talroVel.basic.event.TouchListener;
import talroVel.basic.load.ElfLoader;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * A scene: the root node of a tree with its own touch bindings. Only the current scene gets
 * frames and touches; the activity's first scene (its game) gets pause, resume and destroy.
 */
public class ElfBasicGame extends ElfNodeBase {
	/**
	 * Written on the UI thread (onCreate, onBack) and read by the render thread every frame, so
	 * the write must be visible across threads.
	 */
	static volatile ElfBasicGame current;
	final TouchDispatcher dispatcher;
	private ElfLoader loader;
	private int loaderSteps;

	public ElfBasicGame() {
		// A scene is a root with no parent and no ordinal, so attach and detach do nothing for it.
		super(null, null);
		dispatcher = new TouchDispatcher(this);
	}

	/**
	 * From the next frame on, next gets the frames and touches.
	 */
	public static void changeScene(final ElfBasicGame next) {
		current = next;
	}

	/**
	 * The loader runs stepsPerFrame of its steps in each frame of this scene, from the next frame
	 * on.
	 */
	protected void startLoader(final ElfLoader loader, final int stepsPerFrame) {
		this.loader = loader;
		this.loaderSteps = stepsPerFrame;
	}

	/**
	 * Only bindings whose ordinal is not above priority get touches.
	 */
	public void setTouchPriority(final ElfOrdinal priority) {
		dispatcher.setPriority(priority);
	}

	public void addTouchArea(final TouchListener listener, final ElfOrdinal priority) {
		dispatcher.bind(listener, priority);
	}

	public void removeTouchArea(final TouchListener listener) {
		dispatcher.unbind(listener);
	}

	/**
	 * Whether node hangs in this scene's tree and it and its parents are shown.
	 */
	public boolean isVisible(final ElfBasicNode node) {
		// Fails at the first step up the chain where a node is detached (no parent, or its parent
		// does not list it) or hidden. A node equal to this returns true at once, and a node from
		// another tree climbs to a null parent and returns false.
		for (ElfBasicNode n = node; n != this; n = n.getParent()) {
			if (n == null || n.getParent() == null || !n.getParent().hasChild(n) || !n.isVisible())
				return false;
		}
		return true;
	}

	public Context getContext() {
		return ElfFrame.getContext();
	}

	/**
	 * The back key: back to the activity's first scene, or out of the activity from there.
	 */
	public void onBack() {
		final ElfBasicGameActivity activity = (ElfBasicGameActivity) ElfFrame.getActivity();
		if (this == activity.game)
			activity.finish();
		else
			changeScene(activity.game);
	}

	/**
	 * Applies pending changes; TouchDispatcher runs it before the touches it was requested for.
	 */
	public void update() {
	}

	protected void onPause() {
	}

	protected void onResume() {
	}

	protected void onDestroy() {
	}

	/**
	 * One frame: touches, loader steps, update by dt milliseconds, draw.
	 */
	final void step(final GL10 gl, final float dt) {
		dispatcher.dispatch();
		// The loader is dropped once it reports that every step has run, so later frames skip it.
		if (loader != null && loader.step(loaderSteps))
			loader = null;
		update(dt);
		draw(gl);
	}
}
