package com.cylavo.obstacle;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Shape;
import com.cylavo.PowerBat.Fixtures;

import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;
import talroVel.physics.PhysicsBody;
import talroVel.physics.PhysicsShapes;
import talroVel.physics.PhysicsWorld;

/**
 * A level obstacle built from type and skin; only types 1, 3, 4 and 5 get a texture, fixtures and
 * points.
 */
public final class Obstacle extends PhysicsBody {
	public int tag = -1;
	public int type;

	// Initial position, restored on reset
	private float startX, startY;

	// Horizontal speed of moving obstacles, applied per second
	private float speed;
	public int points;

	public Obstacle(PhysicsWorld world, ElfOrdinal ordinal, int type, int skin, int x, int y) {
		super(world, ordinal, Fixtures.sensorFixture2, null, BodyType.StaticBody);
		startX = x;
		startY = y;
		setPosition(x, y);
		this.type = type;
		if (type == 1) {
			if (skin == 1)
				setFrame(169);
			else if (skin == 2)
				setFrame(165);
			else if (skin == 3)
				setFrame(171);
			else if (skin == 4)
				setFrame(164);
			else if (skin == 5)
				setFrame(166);
			setScale(1.2f, 1.2f);
			addFixture(Fixtures.sensorFixture2, Fixtures.coinShape());
			points = 100;
		}
		else if (type == 3) {
			if (skin == 1)
				setFrame(384);
			else if (skin == 2)
				setFrame(390);
			
			Sprite sprite = SpriteManager.getSprite(getFrame());
			float w = sprite.getWidth();
			float h = sprite.getHeight();
			// Shapes are shifted by minus half the sprite size, e.g. a 120×80 sprite moves them by
			// (-60, -40), so they surround the body origin.
			for(Shape s : PhysicsShapes.loadPolygonShapes(
					"obs_xml/reqiqiu.xml", -w * 0.5f, -h * 0.5f))
				addFixture(Fixtures.sensorFixture2, s);
			points = 200;
		}
		else if (type == 4) {
			setFrame(379);
			Sprite sprite = SpriteManager.getSprite(getFrame());
			float w = sprite.getWidth();
			float h = sprite.getHeight();
			for(Shape s : PhysicsShapes.loadPolygonShapes(
					"obs_xml/feiji.xml", -w * 0.5f, -h * 0.5f))
				addFixture(Fixtures.sensorFixture2, s);
			makeMovable();
			points = 500;
			// moves left
			speed = -180 - (float) (100 * Math.random());
		}
		else if (type == 5) {
			setFrame(389);
			Sprite sprite = SpriteManager.getSprite(getFrame());
			float w = sprite.getWidth();
			float h = sprite.getHeight();
			for(Shape s : PhysicsShapes.loadPolygonShapes(
					"obs_xml/weixin.xml", -w * 0.5f, -h * 0.5f))
				addFixture(Fixtures.sensorFixture2, s);
			points = 1000;
			// moves right
			speed = 80 + (float) (40 * Math.random());
		}

		// All fixtures are added before createBody; a new type must add its fixtures above this
		// line.
		createBody();
		// bind this instance to its body once the body exists
		runDelayed(new ObstacleBinder(this), -1);
	}

	// Puts the obstacle back to its initial state
	public final void syncTransform()
	{
		setPosition(startX, startY);
		
		// Only types 4 and 5 move, so only they need the body forced back to static and the
		// rotation cleared.
		if (type == 4 || type == 5) {
			Body body = getBody();
			body.setType(BodyType.StaticBody);
			setRotation(0.0f);
		}
		
		// Re-enables an obstacle that was deactivated during play, and shows a collected gem again.
		setActive(true);
		setVisible(true);
	}

	@Override
	public final void update(float deltaTime)
	{
		super.update(deltaTime);
		if (type == 4) {
			// deltaTime is in milliseconds: speed -200 over a 16 ms frame moves -3.2 units. Type 4
			// speed lies in (-280, -180], type 5 in [80, 120).
			float s = speed * deltaTime / 1000.0f;
			moveBy(s, 0);
			// wrap around once it leaves the level on the left
			if (getX() < -1000) 
				setPosition(15000.0f, getY());
		}
		else if (type == 5) {
			float s = speed * deltaTime / 1000.0f;
			moveBy(s, 0);
			// wrap around once it leaves the level on the right
			if (getX() > 10000.0f) 
				setPosition(-40.0f, getY());
		}
	}
}
