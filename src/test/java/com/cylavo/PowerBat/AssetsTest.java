package com.cylavo.PowerBat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.io.File;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
	public void startGame() {
		new File("data/data/com.cylavo.PowerBat").mkdirs();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	@Test
	public void everyFrameIdHasASpriteWithASize() {
		for (int id = 128; id <= 456; id++) {
			Sprite sprite = SpriteManager.getSprite(id);
			assertTrue("frame " + id, sprite.getWidth() > 0 && sprite.getHeight() > 0);
		}
	}
}
