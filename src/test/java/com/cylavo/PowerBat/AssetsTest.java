/*
 * Checks the game's packed assets against the code that reads them. Every frame id must resolve to
 * a sized sprite, pitch path files must start and end where expected, obstacle outlines must fit
 * inside their sprites, and two particle files must hold usable values. Each test first builds a
 * PlayHost, with its output discarded, so textures and frame tables are loaded as they are at
 * start.
 */
package com.cylavo.PowerBat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.basic.node.particle.ParticlePlistParser;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;
import talroVel.physics.PhysicsShapes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AssetsTest {

	@Before
	public void startGame() throws Exception {
		// the game as the start sets it up: save folder, media info, promotion stand-in
		new PlayHost(new PrintStream(OutputStream.nullOutputStream()));
	}

	@Test
	public void everyFrameIdHasASpriteWithASize() {
		// Every id from 128 to 456 inclusive must give a sprite of positive width and height; a
		// gap anywhere in the range fails with that id in the message.
		for (int id = 128; id <= 456; id++) {
			Sprite sprite = SpriteManager.getSprite(id);
			assertTrue("frame " + id, sprite.getWidth() > 0 && sprite.getHeight() > 0);
		}
	}

	@Test
	public void pitchPathsRunFromThePitcherPastTheBat() throws Exception {
		for (int type = 1; type <= 8; type++) {
			// Reads the files ballN_1.xml for N from 1 to 8.
			LinkedList path = AssetXmlParser.parseXml("ball_xml/ball" + type + "_1.xml");
			PointF start = (PointF) path.getFirst();
			// the Ball's start point; the file's y is flipped on reading
			assertEquals(450, start.x, 0);
			assertEquals(100, start.y, 0);
			// Game space has its origin at the screen centre, so x below -400 lies past the left
			// edge of the 800 px wide screen.
			assertTrue(((PointF) path.getLast()).x < -400);
		}
	}

	@Test
	public void obstacleOutlinesLieInsideTheirSprites() {
		// Box2D.init loads the native library, which must happen before any shape is built.
		Box2D.init();
		// file -> frame, as Vehicle and Obstacle pair them
		String[] files = { "che1", "che2", "che3", "che4", "che5", "che6", "che7", "che8", "che9", "che10",
				"che11", "fang1", "fang2", "fang3", "fang4", "fang5", "fang6", "fang7", "fang8", "fang9",
				"reqiqiu", "feiji", "weixin" };
		// The two arrays are paired by index: frames[i] is the sprite for files[i], so both must
		// keep the same length and order.
		int[] frames = { 378, 375, 381, 391, 382, 392, 393, 377, 388, 380, 387, 394, 275, 376, 332, 383,
				385, 277, 386, 395, 384, 379, 389 };
		Vector2 v = new Vector2();
		for (int i = 0; i < files.length; i++) {
			Sprite sprite = SpriteManager.getSprite(frames[i]);
			float w = sprite.getWidth(), h = sprite.getHeight();
			// The -w/2 and -h/2 offsets are expected to centre the outline on the sprite, and the
			// bound check below relies on that.
			for (Shape shape : PhysicsShapes.loadPolygonShapes("obs_xml/" + files[i] + ".xml", -w / 2, -h / 2)) {
				PolygonShape polygon = (PolygonShape) shape;
				assertTrue(files[i], polygon.getVertexCount() >= 3);
				for (int k = 0; k < polygon.getVertexCount(); k++) {
					polygon.getVertex(k, v);
					// Each vertex, in meters, must lie within half the sprite size plus half a
					// pixel of the centre: a sprite 100 px wide allows |x| up to 50.5 px times
					// metersPerPixel.
					assertTrue(files[i], Math.abs(v.x) <= (w / 2 + 0.5f) * PhysicsShapes.metersPerPixel
							&& Math.abs(v.y) <= (h / 2 + 0.5f) * PhysicsShapes.metersPerPixel);
				}
			}
		}
	}

	@Test
	public void particleFilesGiveATrailAndABurst() {
		ParticlePlistParser trail = new ParticlePlistParser("particle/ball.plist");
		ParticlePlistParser burst = new ParticlePlistParser("particle/contact.plist");
		// a file that does not parse leaves every value 0: no particles
		assertTrue(trail.maxParticles > 0 && trail.startParticleSize > 0 && trail.startColorAlpha > 0);
		// The trail must have a negative duration and the burst a positive one.
		assertTrue(trail.duration < 0);
		assertTrue(burst.maxParticles > 0 && burst.particleLifespan > 0 && burst.startColorAlpha > 0);
		assertTrue(burst.duration > 0);
	}
}
