/*
 * Runs GameActivity under Robolectric as a scripted player. It builds the activity, calls the
 * renderer's surface and draw methods itself, and advances the main looper 16 ms per frame, so
 * time passes only when a command calls frame. Started activities are kept in a stack with the
 * game at the bottom: frame pushes newly started ones, pops finished ones, and draws only while
 * the game is on top. Taps reach the game as touch events, or reach other activities' Android
 * views by hit testing. screen prints either the game's node tree or the top activity's views,
 * with positions in screen pixels.
 */
package com.cylavo.PowerBat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import appservices.PromoteServer;
import talroVel.basic.frame.ElfBasicGameActivity;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;

/**
 * The start: GameActivity under Robolectric on an 800x480 screen, its renderer driven by hand with
 * a stand-in GL10, the clock advanced 16 ms per frame. Script lines (pixels from the top left):
 * tap X Y, drag X1 Y1 X2 Y2 MS, back, wait MS, screen, data, set FIELD [INDEX] VALUE.
 */
public final class PlayHost {
	/**
	 * The length of one frame in ms; wait and drag use it to turn milliseconds into frame counts.
	 */
	private static final int FRAME = 16;
	/**
	 * Static, so PromoteServer.start runs once per JVM even when tests build many hosts.
	 */
	private static boolean serverStarted;

	private final PrintStream out;
	/**
	 * push and peek use the head, so the head is the top activity and getLast is the first one
	 * pushed, the GameActivity.
	 */
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * The reverse of ImageTable.frameIds, filled once in the constructor; if two names share an
	 * id, whichever the iteration meets last is kept.
	 */
	private final Map<Integer, String> frameNames = new HashMap<>();
	/**
	 * The last texture id handed out by glGenTextures; the first id given is 1.
	 */
	private int textures;
	// does nothing but hand out texture ids
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
			(proxy, method, args) -> {
				// glGenTextures(n, ids, offset) writes n fresh ids starting at ids[offset]: asking
				// for 2 ids at offset 0 after 5 earlier ones gives 6 and 7.
				if (method.getName().equals("glGenTextures")) {
					int[] ids = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) ids[(Integer) args[2] + i] = ++textures;
				}
				Class<?> type = method.getReturnType();
				// Every other call has no effect and returns false for a boolean result, 0 for
				// other primitives, and null for objects and void.
				return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class ? 0 : null;
			});

	public PlayHost(PrintStream out) throws Exception {
		this.out = out;
		for (Object o : ImageTable.frameIds.entrySet()) {
			frameNames.put((Integer) ((Map.Entry<?, ?>) o).getValue(), (String) ((Map.Entry<?, ?>) o).getKey());
		}
		// DataStore writes below the working folder, as an app does below its data folder
		new File("data/data/com.cylavo.PowerBat").mkdirs();
		// Every media source reports a length of 60000 ms, so the game's MediaPlayer calls find
		// media info for any source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		if (!serverStarted) {
			PromoteServer.start(0);
			serverStarted = true;
		}
		// setup takes the activity through create, start and resume before the renderer is
		// reached.
		stack.push(Robolectric.buildActivity(GameActivity.class).setup());
		GLSurfaceView.Renderer renderer = renderer();
		renderer.onSurfaceCreated(gl, null);
		// The 800x480 surface matches the screen given in the tests' @Config qualifiers.
		renderer.onSurfaceChanged(gl, 800, 480);
		// One frame runs right away, so the first draw happens before any script line.
		frame();
	}

	public GameActivity game() {
		// Returns the bottom of the stack, even when another activity is on top.
		return (GameActivity) stack.getLast().get();
	}

	// The play scene, built while loading
	public PlayScene scene() throws Exception {
		// Reads the private field game of ElfBasicGameActivity by reflection.
		return ((MainGame) field(ElfBasicGameActivity.class, game(), "game")).scene;
	}

	/**
	 * A new game from a fresh save, the tutorial already seen: Play, then New game.
	 */
	static PlayHost startPlay(PrintStream out) throws Exception {
		new File("data/data/com.cylavo.PowerBat/com.cylavo.PowerBat.GameData").delete();
		PlayHost host = new PlayHost(out);
		// Set in memory before New game is tapped, so the tutorial is skipped in this run.
		host.game().gameData.firstEnter = 1;
		// 2000 ms of loading, then Play, 600 ms for the panel, New game, and 100 ms for the play
		// scene.
		for (String line : new String[] { "wait 2000", "tap 328 332", "wait 600", "tap 300 228", "wait 100" }) {
			host.run(line);
		}
		return host;
	}

	/**
	 * Asks for a pitch, then swipes up and forward through the ball as it passes x 0 (a short hit).
	 */
	void pitchAndSwing() throws Exception {
		// Read once; the same Ball object is polled below.
		com.cylavo.ball.Ball ball = scene().gameLayer.pitchedBall;
		run("tap 300 240");
		// Runs up to 300 frames (4800 ms) until the ball is launched and has reached x 0 or less
		// in game space, the screen centre.
		for (int i = 0; i < 300 && (!ball.launched || ball.getX() > 0); i++) frame();
		for (int i = 0; i <= 6; i++) {
			// Screen coordinates are x 400 + gx and y 240 - gy. The stroke starts 50 px left of
			// and 60 px below the ball, and each frame moves 12 px right and 20 px up, about 23 px
			// per 16 ms or 1.5 px/ms. The ball's position is read afresh each frame.
			touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 350 + ball.getX() + 12 * i,
					300 - ball.getY() - 20 * i);
			frame();
		}
		// The finger is released on the ball's current screen position.
		touch(MotionEvent.ACTION_UP, 400 + ball.getX(), 240 - ball.getY());
		frame();
	}

	private Activity top() {
		// peek gives the head; the result is null once every activity has been popped.
		return stack.isEmpty() ? null : stack.peek().get();
	}

	private GLSurfaceView.Renderer renderer() {
		return ((ElfBasicGameActivity) game()).getRenderer();
	}

	public void run(String line) throws Exception {
		// The line is split into words on runs of whitespace; w[0] is the command.
		String[] w = line.trim().split("\\s+");
		// Blank lines and "#" comments return without being echoed.
		if (w[0].isEmpty() || w[0].startsWith("#")) return;
		out.println("> " + line.trim());
		// Once the last activity is gone, each command only prints this notice.
		if (top() == null) {
			out.println("  (the game has ended)");
			return;
		}
		switch (w[0]) {
		case "tap":
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]),
					Integer.parseInt(w[5]));
			break;
		case "back":
			// Goes to the top activity, which may not be the game.
			top().onBackPressed();
			frame();
			break;
		case "wait":
			// Rounds up to whole frames: wait 100 runs frames at t = 0, 16, ..., 96, which is
			// seven frames or 112 ms; wait 2000 runs exactly 125.
			for (int t = 0; t < Integer.parseInt(w[1]); t += FRAME) frame();
			break;
		case "screen":
			screen();
			break;
		case "data":
			for (Field f : GameData.class.getFields()) out.println("  " + f.getName() + " " + f.get(game().gameData));
			break;
		case "set": // set FIELD VALUE, or set FIELD INDEX VALUE for a list: the script's own save
			Field f = GameData.class.getField(w[1]);
			// With an index, the field is taken as a List<Integer> and that element is replaced;
			// otherwise the field must be an int.
			if (w.length > 3) ((List<Integer>) f.get(game().gameData)).set(Integer.parseInt(w[2]), Integer.valueOf(w[3]));
			else f.setInt(game().gameData, Integer.parseInt(w[2]));
			// The value is saved at once, so a host built later on the same save file sees it.
			game().saveGame();
			break;
		default:
			out.println("  unknown command");
		}
	}

	// One frame: the clock moves on, UI posts run, the game draws while it is on top.
	void frame() {
		// idleFor advances the clock and runs the main-looper tasks due within those 16 ms, before
		// the draw sees their effects.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
		// While another activity covers the game, the game is not drawn.
		if (top() == game()) renderer().onDrawFrame(gl);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// An intent without a component is only printed; no activity is started for it.
		if (next != null && next.getComponent() == null) {
			out.println("  started " + next.getAction() + " " + next.getData());
		} else if (next != null) {
			// The game is paused before the new activity covers it, and resumed below when that
			// activity finishes.
			if (top() == game()) stack.peek().pause();
			try {
				stack.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		// Only one finishing activity is popped per frame, and the one beneath is resumed only if
		// it is the game.
		if (top().isFinishing()) {
			stack.pop().pause().stop().destroy();
			if (top() == null) out.println("  (the game has ended)");
			else if (top() == game()) stack.peek().resume();
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Pointer coordinates are screen pixels, with meta state 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// Sent to the top activity, whichever it is.
		top().dispatchTouchEvent(event);
		event.recycle();
	}

	private void tap(float x, float y) {
		// Over a non-game activity, a tap is a hit test on its view tree, not a touch event.
		if (top() != game()) {
			if (!click(top().getWindow().getDecorView(), (int) x, (int) y)) out.println("  nothing to click there");
			frame();
			return;
		}
		// Down and up are separated by one 16 ms frame and followed by another, so the game reacts
		// before the next command.
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	private void drag(float x1, float y1, float x2, float y2, int ms) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		// One move per 16 ms, with at least one: a 100 ms drag makes 6 moves, the last landing on
		// (x2, y2), and the whole drag takes steps + 2 frames.
		int steps = Math.max(1, ms / FRAME);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	private void screen() throws Exception {
		if (top() == game()) {
			// The field is looked up with a null target, so "current" is read as a static field of
			// ElfBasicGame.
			ElfBasicNode scene = (ElfBasicNode) field(talroVel.basic.frame.ElfBasicGame.class, null, "current");
			out.println("  " + scene.getClass().getSimpleName());
			// The walk starts from the identity transform: a and d are 1, the rest 0.
			node(scene, new float[] { 1, 0, 0, 1, 0, 0 });
		} else {
			out.println("  " + top().getClass().getSimpleName());
			views(top().getWindow().getDecorView());
		}
	}

	/**
	 * The node and its attached, visible children on the screen, in draw order; m maps the parent's
	 * space to game space (a b c d e f: x' = a x + c y + e, y' = b x + d y + f).
	 */
	private void node(ElfBasicNode n, float[] m) throws Exception {
		float px = f(n, "pivotX"), py = f(n, "pivotY");
		// Moves the origin to the node's position plus translation plus pivot, so the rotation and
		// scale that follow turn and stretch the node about its pivot; the last step moves back by
		// the pivot.
		float[] c = multiply(m, 1, 0, 0, 1, n.getX() + f(n, "translationX") + px, n.getY() + f(n, "translationY") + py);
		double r = Math.toRadians(-n.getRotation());
		// The angle is negated: with y pointing up, the node turns clockwise by getRotation
		// degrees.
		c = multiply(c, (float) Math.cos(r), (float) Math.sin(r), (float) -Math.sin(r), (float) Math.cos(r), 0, 0);
		c = multiply(c, n.getScaleX(), 0, 0, n.getScaleY(), 0, 0);
		c = multiply(c, 1, 0, 0, 1, -px, -py);
		String what = null;
		// Frame 0 means no sprite. A node with no sprite, text or live particles prints nothing,
		// but its children are still walked.
		Sprite sprite = n.getFrame() == 0 ? null : SpriteManager.getSprite(n.getFrame());
		if (n instanceof BitmapText) {
			what = "\"" + field(BitmapText.class, n, "text") + "\"";
		} else if (n instanceof ParticleEmitter) {
			int live = 0;
			for (ElfBasicNode p : (List<ElfBasicNode>) field(ElfBasicNode.class, n, "children")) {
				if ((Boolean) field(ElfBasicNode.class, p, "active")) live++;
			}
			// An emitter with no active particles prints nothing.
			if (live > 0) what = live + " particles";
		} else if (sprite != null) {
			what = n.getFrame() + " " + frameNames.get(n.getFrame());
		}
		// Half the sprite size, or 100 without a sprite, serves as the margin for the on-screen
		// test.
		float w = sprite == null ? 100 : sprite.getWidth() / 2, h = sprite == null ? 100 : sprite.getHeight() / 2;
		// sx and sy bound how far the transformed axes reach horizontally and vertically; the test
		// below multiplies them by the half size.
		float sx = Math.abs(c[0]) + Math.abs(c[2]), sy = Math.abs(c[1]) + Math.abs(c[3]);
		// Game space has its origin at the screen centre with y up. A node at game (10, 20) is
		// kept if it lies within 400 + w*sx horizontally, and it prints at (410,220).
		if (what != null && Math.abs(c[4]) < 400 + w * sx && Math.abs(c[5]) < 240 + h * sy) {
			// The printed scale is the node's own, not the accumulated transform.
			out.printf("  %s %s (%d,%d) scale %.2f,%.2f alpha %.2f%n", n.getClass().getSimpleName(), what,
					Math.round(400 + c[4]), Math.round(240 - c[5]), n.getScaleX(), n.getScaleY(), f(n, "alpha"));
		}
		// The children of text and emitter nodes are summarised above, not listed.
		if (n instanceof BitmapText || n instanceof ParticleEmitter) return;
		for (ElfBasicNode child : (List<ElfBasicNode>) field(ElfBasicNode.class, n, "children")) {
			// Inactive or hidden children are skipped along with their subtrees.
			if ((Boolean) field(ElfBasicNode.class, child, "active") && child.isVisible()) node(child, c);
		}
	}

	private static float[] multiply(float[] m, float a, float b, float c, float d, float e, float f) {
		// Returns m times the given matrix, so the given transform applies first and m after it.
		// With m a translation by (5,0) and the given matrix a scale by 2, the point (1,0) maps to
		// (7,0).
		return new float[] { m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d, m[1] * c + m[3] * d,
				m[0] * e + m[2] * f + m[4], m[1] * e + m[3] * f + m[5] };
	}

	private static Object field(Class<?> type, Object of, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		// setAccessible lets private fields of the game classes be read.
		f.setAccessible(true);
		return f.get(of);
	}

	private static float f(ElfBasicNode n, String name) throws Exception {
		// The value is unboxed as Float, so the field must be a float.
		return (Float) field(ElfBasicNode.class, n, name);
	}

	private static Rect bounds(View v) {
		int[] at = new int[2];
		// Uses the screen location, so the bounds match tap coordinates in screen pixels.
		v.getLocationOnScreen(at);
		return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
	}

	private static boolean itemClickable(View v) {
		// A row counts as clickable when its parent AdapterView has an item click listener.
		return v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemClickListener() != null;
	}

	// Views with text or a click, with their centres
	private void views(View v) {
		// An invisible view hides its whole subtree from the dump.
		if (v.getVisibility() != View.VISIBLE) return;
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		boolean clickable = v.isClickable() || itemClickable(v);
		if (!text.isEmpty() || clickable) {
			Rect r = bounds(v);
			out.println("  " + v.getClass().getSimpleName() + (text.isEmpty() ? "" : " \"" + text + "\"")
					+ (clickable ? " clickable" : "") + " (" + r.centerX() + "," + r.centerY() + ")");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i));
		}
	}

	// Clicks the top-most clickable view (or list row) at the point
	private static boolean click(View v, int x, int y) {
		// When the point is outside a view's bounds, the view's children are not searched.
		if (v.getVisibility() != View.VISIBLE || !bounds(v).contains(x, y)) return false;
		if (v instanceof ViewGroup) {
			// Children are tried from last to first, since later children draw over earlier ones;
			// the first that handles the click ends the search.
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				if (click(((ViewGroup) v).getChildAt(i), x, y)) return true;
			}
		}
		if (itemClickable(v)) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			// A list row is clicked through its list, which calls the item listener with the row's
			// position and id.
			return list.performItemClick(v, position, list.getItemIdAtPosition(position));
		}
		// A view that is not clickable reports false, letting the caller try the siblings beneath
		// it and then the parent.
		return v.isClickable() && v.performClick();
	}
}
