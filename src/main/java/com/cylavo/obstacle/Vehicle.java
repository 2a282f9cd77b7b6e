/*
 * Builds one static physics body for a roadside car or house from a type and a skin number. Each
 * known pair sets a sprite frame, loads polygon shapes from a matching XML file, keeps the sprite
 * width and places the body so it rests on the ground line at y = -230. Cars (type 101, skins 1 to
 * 11) add their shapes with heavyFixture2, and houses (type 100, skins 1 to 9) use denseFixture.
 * After createBody, a VehicleBinder is queued with runDelayed, so the body's user data points back
 * to this Vehicle.
 */
package com.cylavo.obstacle;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Shape;
import com.cylavo.PowerBat.Fixtures;

import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.opengl.Sprite;
import talroVel.opengl.SpriteManager;
import talroVel.physics.PhysicsBody;
import talroVel.physics.PhysicsShapes;
import talroVel.physics.PhysicsWorld;

public final class Vehicle extends PhysicsBody {
	public int type;
	/**
	 * Left x given to the constructor; placeAt adds half the sprite width to it before setting the
	 * position.
	 */
	private float offsetX;
	/**
	 * Sprite width of the chosen frame, set inside each branch; it stays 0 when the type or skin
	 * matches no branch.
	 */
	public float length;
	public int score = 200;

	public int kind = -1;
	private int skin;

	public Vehicle(PhysicsWorld world, ElfOrdinal ordinal, int type, int skin, float offsetX) {
		// The body starts static with heavyFixture2 as its default fixture; the branches below add
		// the actual collision shapes.
		super(world, ordinal, Fixtures.heavyFixture2, null, BodyType.StaticBody);
		this.type = type;
		this.skin = skin;
		// Stored before the branches, because each of them reads it through this.offsetX when
		// placing the body.
		this.offsetX = offsetX;

		// cars
		if (type == 101)
		{
			// Each skin branch follows the same recipe: set the frame, read that sprite's size,
			// load the XML polygons, keep the width, then place the body.
			if (skin == 1) {
				setFrame(378);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				// The size is read after setFrame, so it matches the chosen texture.
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				// Both offsets are half the sprite size, taken negative, so the loaded polygons
				// are shifted to be centred on the body origin, as the sprite is.
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che1.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				// Half the width goes to placeAt as its length; for example w = 120, h = 60 and
				// offsetX = 400 give the position (460, -200).
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 2) {
				setFrame(375);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che2.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 3) {
				setFrame(381);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che3.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 4) {
				setFrame(391);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che4.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 5) {
				setFrame(382);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che5.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 6) {
				setFrame(392);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che6.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 7) {
				setFrame(393);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che7.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 8) {
				setFrame(377);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che8.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 9) {
				setFrame(388);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che9.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 10) {
				setFrame(380);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che10.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 11) {
				setFrame(387);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/che11.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.heavyFixture2, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			} 
		}
		// houses
		else if (type == 100)
		{
			// Houses add their polygons with denseFixture instead of heavyFixture2, but they are
			// sized and placed exactly as the cars are.
			if (skin == 1) {
				setFrame(394);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang1.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 2) {
				setFrame(275);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang2.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 3) {
				setFrame(376);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang3.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 4) {
				setFrame(332);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang4.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 5) {
				setFrame(383);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang5.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 6) {
				setFrame(385);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang6.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 7) {
				setFrame(277);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang7.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else 
				if (skin == 8) {
				setFrame(386);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang8.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
			else
					if (skin == 9) 
					{
				setFrame(395);
				Sprite sprite = SpriteManager.getSprite(getFrame());
				float w = sprite.getWidth();
				float h = sprite.getHeight();
				for(Shape s : PhysicsShapes.loadPolygonShapes(
						"obs_xml/fang9.xml", -w * 0.5f, -h * 0.5f))
					addFixture(Fixtures.denseFixture, s);
				length = w;
				placeAt(this.offsetX, h * 0.5f, length * 0.5f);
			}
		}

	// Runs for every type and skin, so an unmatched pair still gets a body, built with no added
	// shapes, no setPosition call and length 0.
	createBody();
	// bind this instance to its body once the body exists
	runDelayed(new VehicleBinder(this),-1);
	}

	// Places the vehicle so that it stands on the ground line
	private void placeAt(float x, float y, float length) 
	{
		// Adds the half width to x and half the height to -230, so with a centred origin the left
		// edge sits at x and the bottom on the ground line; for example width 200, height 100 and
		// x 0 give (100, -180), spanning 0 to 200 across and -230 to -130 upward.
		setPosition(x + length, -230 + y);
	}
}
