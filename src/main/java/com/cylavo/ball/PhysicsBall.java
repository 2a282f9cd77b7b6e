/*
 * A dynamic physics body that starts inactive, with a paused particle emitter that follows its
 * position on every update. Once the ball rises past y 2000 while the game state shows it flying
 * and not shooting, it awards 400 points and adds a level icon to the HUD a single time until
 * reset clears the flag. setType picks a frame for types 1 to 8, and syncTransform queues the
 * user-data binding. reset parks the body at (0, -1000) and deactivates it.
 */
package com.cylavo.ball;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.cylavo.PowerBat.Fixtures;
import com.cylavo.PowerBat.GameLayer;
import com.cylavo.PowerBat.HudPanel;
import com.cylavo.PowerBat.LevelIconNode;

import talroVel.basic.ElfType;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.physics.PhysicsBody;

public final class PhysicsBall extends PhysicsBody
{
	// a reference to the game view
	private GameLayer game;
	private int type;
	
	public ParticleEmitter sprite;
	private boolean scored = false;
	
	public PhysicsBall( GameLayer game, ElfOrdinal ordinal )
	{
		super(game, ordinal, Fixtures.lightFixture, Fixtures.ballDef(), BodyType.DynamicBody);
				
		// Save a reference to the game view
		this.game = game;

		setFrame(426);
		
		sprite = new ParticleEmitter(game,
				ElfType.FOREGROUND_BELOW, "particle/ball.plist",
				450);
		sprite.attach();
		sprite.pause();
		
		fixRotation();
		
		setActive(false);
		
		syncTransform();
		
		attach();
	}

	@Override
	public final void update( float deltaTime )
	{
		super.update(deltaTime);
		
		if (sprite!=null)
			sprite.getExtent().setPosition(getX(), getY());
		
		// The scored flag keeps the bonus to one award per flight.
		if ((getY() > 2000f) && (scored==false) && (game.state.shooting == false) && (game.state.ballFlying))
			{			
			scored=true;
			
			HudPanel hp = game.state.hud;
			LevelIconNode powerup = new LevelIconNode(hp, ElfType.FOREGROUND, 3, (byte)0);
			powerup.attach();
			
			game.state.score+= 400;
			}
	}
	
	public final void setType(int type )
	{
		if (type == 1)
			setFrame(135);
		else if (type == 2)
			setFrame(134);
		else if (type == 3)
			setFrame(133);
		else if (type == 4)
			setFrame(132);
		else if (type == 5)
			setFrame(129);
		else if (type == 6)
			setFrame(137);
		else if (type == 7)
			setFrame(128);
		else if (type == 8)
			setFrame(131);

		// The type is stored even outside 1 to 8, where the frame is left unchanged.
		this.type = type;
		
	}
	
	public final void syncTransform()
	{
		// Queue setting this ball as its body's user data
		runDelayed(new BallUserDataBinder(this), -1f);
	}
	
	public final void reset()
	{
		sprite.pause();
		// Parking below the field keeps the y > 2000 check false until the ball is moved again.
		setPosition(0f, -1000f);
		setActive(false);
		scored = false;
	}
}
