/*
 * Runs a bare ElfBasicGame inside a test activity and drives it with real MotionEvents and
 * hand-stepped frames. Touches are queued and reach touch areas only when `frame` runs the
 * renderer. The tests cover touch priority, the button press/release rule and the order of loader
 * tasks. A GL10 proxy stands in for the graphics context, so drawing goes through without a real
 * one.
 */
package talroVel.basic.frame;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.basic.ElfType;
import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.basic.load.ElfLoader;
import talroVel.basic.load.LoadProgressListener;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.button.ButtonTouchHandler;
import talroVel.extend.Callback;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ElfBasicGameTest {

	/**
	 * Replaces the game with a plain ElfBasicGame and skips texture loading, so the tests see only
	 * the areas they add.
	 */
	public static class TestActivity extends ElfBasicGameActivity {
		@Override
		protected void onInitGame() {
			game = new ElfBasicGame();
		}

		@Override
		protected void onLoadTextures() {
		}
	}

	/**
	 * Every GL call is answered with null, so frames can be drawn without a GL context.
	 */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class[] { GL10.class }, (proxy, method, args) -> null);

	private TestActivity activity;
	private ElfBasicGame game;
	private final List<String> log = new ArrayList<>();

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		game = activity.game;
	}

	// pixels from the top left, as the screen gives them
	private void touch(int action, float x, float y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void frame() {
		// Sleeping about one 60 fps frame gives the update a non-zero elapsed time before the
		// renderer runs the game step.
		SystemClock.sleep(16);
		activity.getRenderer().onDrawFrame(GL);
	}

	private TouchListener listener(final String name) {
		return new TouchListener() {
			@Override
			public boolean onTouch(TouchEvent e) {
				// Logs the point in game coordinates and consumes the touch, so bindings behind it
				// never see it.
				log.add(name + " " + e.x + "," + e.y);
				return true;
			}
		};
	}

	@Test
	public void touchReachesFrontMostBindingOnlyInGameSpace() {
		game.addTouchArea(listener("area"), ElfType.AREA);
		game.addTouchArea(listener("above"), ElfType.AREA_ABOVE);

		touch(MotionEvent.ACTION_DOWN, 100, 50);
		// The touch is queued and nothing is delivered before a frame runs.
		assertEquals(0, log.size());
		frame();

		// Game y is measured from the bottom: 480 - 50 = 430. Only the front-most AREA_ABOVE
		// binding receives the touch because it consumed it.
		assertEquals(Arrays.asList("above 100.0,430.0"), log);
	}

	@Test
	public void aboveAreaPriorityShutsOutAreaUntilBelow() {
		game.addTouchArea(listener("area"), ElfType.AREA);

		// While AREA_ABOVE has priority, plain AREA bindings get nothing; setting ARE_BELOW lets
		// them through again.
		game.setTouchPriority(ElfType.AREA_ABOVE);
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		frame();
		assertEquals(0, log.size());

		game.setTouchPriority(ElfType.ARE_BELOW);
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		frame();
		assertEquals(1, log.size());
	}

	@Test
	public void buttonCallsBackWithItsIndexOnlyForPressAndReleaseInside() {
		ElfNodeBase node = new ElfNodeBase(game, ElfType.MEDIUM_SHOT);
		node.attach();
		ButtonTouchHandler button = new ButtonTouchHandler(node, 7);
		button.setSize(100, 40);
		button.setListener(new Callback() {
			@Override
			public void onCallback(int index) {
				log.add("button " + index);
			}
		});
		game.addTouchArea(button, ElfType.AREA);

		// the button is centred on the screen: 350..450 x 220..260
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		// A press inside with a release outside must not fire the callback.
		touch(MotionEvent.ACTION_UP, 600, 100);
		frame();
		assertEquals(0, log.size());

		touch(MotionEvent.ACTION_DOWN, 420, 250);
		// Game y values 230 and 250 both fall inside 220..260, so this press and release count and
		// report the index 7 given at construction.
		touch(MotionEvent.ACTION_UP, 380, 230);
		frame();
		assertEquals(Arrays.asList("button 7"), log);
	}

	@Test
	public void loaderReportsCompleteOnceAfterItsTasks() {
		ElfLoader loader = new ElfLoader(game, ElfLoader.LoadType.NORMAL);
		// The loader is started before its tasks are added.
		game.startLoader(loader, 1);
		loader.addTask(() -> log.add("task 1"));
		loader.addTask(() -> log.add("task 2"));
		loader.addProgressListener(new LoadProgressListener() {
			@Override
			public void onProgress(float progress) {
				log.add("progress " + progress);
			}
		});

		for (int i = 0; i < 4; i++)
			frame();

		// Progress is tasks done over tasks total: 1/2 = 0.5, then 2/2 = 1.0. Running the extra
		// frames shows that no task or progress report repeats.
		assertEquals(Arrays.asList("task 1", "progress 0.5", "task 2", "progress 1.0"), log);
	}
}
