/*
 * Hosts the game. onCreate records the activity, screen size and density, prepares sound and
 * sprites, lets the subclass load textures and build its first scene, and makes that scene
 * current. A GLSurfaceView's renderer then sets up blending and an 800x480 centred projection. On
 * each frame, the renderer steps the current scene with the elapsed milliseconds.
 */
package talroVel.basic.frame;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import talroVel.basic.SoundManager;
import talroVel.opengl.SpriteManager;

/**
 * Shows the game in a GLSurfaceView whose renderer steps the current scene each frame. Touches
 * wait in the scene's TouchDispatcher for the next frame; back, pause, resume and destroy run at
 * once, under the lock the frame holds.
 */
public abstract class ElfBasicGameActivity extends Activity {
	protected ElfBasicGame game;
	private RelativeLayout rootLayout;
	private GLSurfaceView surfaceView;
	private long lastFrame;

	/**
	 * Its own monitor is the frame lock. synchronized (this) in onDrawFrame refers to this
	 * renderer object, the same one that onBackPressed, onPause, onResume and onDestroy lock, so
	 * those never run in the middle of a frame.
	 */
	private final GLSurfaceView.Renderer renderer = new GLSurfaceView.Renderer() {
		@Override
		public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_BLEND);
			// bitmaps are premultiplied
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			SpriteManager.setGL(gl);
			// a new context has none of the textures
			SpriteManager.reloadAll(gl);
		}

		@Override
		public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// game space centred on the screen, y up
			gl.glOrthof(-ScreenMetrics.getGameWidth() / 2, ScreenMetrics.getGameWidth() / 2,
					-ScreenMetrics.getGameHeight() / 2, ScreenMetrics.getGameHeight() / 2, -1, 1);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}

		@Override
		public void onDrawFrame(final GL10 gl) {
			synchronized (this) {
				final long now = SystemClock.uptimeMillis();
				// dt is the time in ms since the previous frame. It is 0 on the first frame and
				// after resume; frames at 1000 and 1016 give 16.
				final float dt = lastFrame == 0 ? 0 : now - lastFrame;
				lastFrame = now;
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
				// current must be set before the first frame; onCreate sets it at its end.
				ElfBasicGame.current.step(gl, dt);
			}
		}
	};

	protected abstract void onInitGame();

	protected abstract void onLoadTextures();

	public void showAd() {
	}

	public void hideAd() {
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so ElfFrame.getContext works for everything created below, including the
		// scene built in onInitGame.
		ElfFrame.setActivity(this);
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		ScreenMetrics.init(metrics.widthPixels, metrics.heightPixels);
		ScreenInfo.init(metrics.densityDpi);
		SoundManager.init(this);
		SpriteManager.setResources(getResources());
		// The subclass registers its textures only after SpriteManager has the resources.
		onLoadTextures();

		rootLayout = new RelativeLayout(this);
		surfaceView = new GLSurfaceView(this);
		surfaceView.setRenderer(renderer);
		rootLayout.addView(surfaceView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		setContentView(rootLayout);

		// onInitGame must assign game; changeScene then makes it the first scene to get frames.
		onInitGame();
		ElfBasicGame.changeScene(game);
	}

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	/**
	 * The renderer draws continuously, so this only asks for a frame soon.
	 */
	public void requestRender() {
		surfaceView.requestRender();
	}

	/**
	 * The renderer of the game view, for a host that calls it itself.
	 */
	public GLSurfaceView.Renderer getRenderer() {
		return renderer;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Touches are queued on the UI thread in the current scene's dispatcher and wait there for
		// the next frame. Returning true claims the whole gesture.
		ElfBasicGame.current.dispatcher.onMotionEvent(event);
		return true;
	}

	@Override
	public void onBackPressed() {
		synchronized (renderer) {
			ElfBasicGame.current.onBack();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the render thread before the game's pause hook runs.
		surfaceView.onPause();
		synchronized (renderer) {
			game.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		surfaceView.onResume();
		synchronized (renderer) {
			// the time in the background is not played
			lastFrame = 0;
			game.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		synchronized (renderer) {
			game.onDestroy();
		}
		// Sound is released after the game's destroy hook, outside the frame lock.
		SoundManager.release();
		super.onDestroy();
	}
}
