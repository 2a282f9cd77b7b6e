/*
 * A pitched ball sprite that waits at a fixed start point until a caller sets launched. On the
 * first update after that, it picks a frame, path asset and base duration by type, shifts the
 * loaded control points by a random vertical offset, and attaches a Bezier path modifier whose
 * duration shrinks with level. While launched, each update derives velocity from how far the node
 * moved since the previous frame. handOver stops the path and detaches the node; reset puts it
 * back at the start, ready to spawn again, and reattaches it.
 */
package com.cylavo.ball;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.cylavo.PowerBat.AssetXmlParser;
import com.cylavo.PowerBat.GameLayer;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.basic.ordinal.ElfOrdinal;

import java.util.LinkedList;

public final class Ball extends ElfNodeBase
{
	// a reference to the game view
	GameLayer game;
	/**
	 * Setting this true starts velocity tracking and the one-time spawn in update; handOver and
	 * reset set it back to false.
	 */
	public boolean launched;
	/**
	 * Values 1 to 8 select frame, path file and base duration; any other value spawns no path, so
	 * the ball stays put. It is read only at spawn, so set it before launched.
	 */
	public int type;
	/**
	 * Scales the path duration down by 3% per level, read once at spawn like type.
	 */
	public int level;
	
	/**
	 * Position change per unit of deltaTime, recomputed only while launched.
	 */
	public Vector2 velocity;
	private Vector2 force;
		
	private PointF startPosition;
	/**
	 * Position at the end of the previous launched frame, the reference point for velocity.
	 */
	private PointF lastPosition;

	private float speed;
	
	/**
	 * Keeps the path from being added more than once per launch; only reset clears it.
	 */
	private boolean hasSpawned;
	
	public Ball( GameLayer game, ElfOrdinal ordinal)
	{
		super(game, ordinal);
		
		velocity = new Vector2(0f, 0f);
		force = new Vector2(0f, 0f);
		
		startPosition = new PointF();
		lastPosition = new PointF();
		
		// Save a reference to the game view
		this.game = game;

		launched = false;
		
		// Set the ball's speed
		speed=30f;
		
		hasSpawned = false;
		
		startPosition.x = 450f;
		startPosition.y = 100f;
			
		updateSize();
		setPosition(startPosition);

		// Seeding lastPosition with the start point makes the first launched frame measure
		// movement from the start rather than from the origin.
		lastPosition.x = getX();
		lastPosition.y = getY();	
	}
	
	@Override
	public final void update( float deltaTime )
	{
		if (launched)
		{
			// Expects a nonzero deltaTime. For example, a move of 12 units with deltaTime 0.016
			// gives 750 per unit of time.
			velocity.x = (getX()-lastPosition.x)/deltaTime;
			velocity.y = (getY()-lastPosition.y)/deltaTime;
			
			lastPosition.x = getX();
			lastPosition.y = getY();
		}
		
		if ((launched==true) && (hasSpawned==false))
		{
			hasSpawned = true;
			
			// Math.random()*40 truncates to 0..39, so the offset runs from 20 down to -19.
			int yOffset = 20 - ((int)(Math.random() * 40f));
			// For example, level 5 gives 1 - 0.15 = 0.85; level 14 gives 0.58, which the clamp
			// raises to 0.6, so durations never drop below 60% of their base.
			float yModifier =(float)level * 0.03f;
			yModifier = 1.0f - yModifier;
			if (yModifier < 0.6f)
				yModifier = 0.6f;
			
			if (type==1)
			{
				setFrame(135);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				// If parsing throws, the exception is swallowed and points keeps the empty list,
				// so the path array has no entries.
				points = AssetXmlParser.parseXml("ball_xml/ball1_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					// The offset is added in place to the PointF objects taken from the parsed
					// list.
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1500;
				// For example, 1500 × 0.85 at level 5 gives 1275.
				duration = (int)((float)duration * yModifier);
				int interval = duration;
				
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==2)
			{
				setFrame(134);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball2_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);					
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1450;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==3)
			{
				setFrame(133);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball3_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1400;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==4)
			{
				setFrame(132);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball4_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					bezierPoints[i].y += yOffset;

				}
								
				int duration = 1100;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==5)
			{
				setFrame(129);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball5_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				// Randomly pick the path as loaded or reversed and mirrored
				int direction = (int)(Math.random() * 2f);
				
				if (direction==0)
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);												
					bezierPoints[i].y += yOffset;
					
				}
				else if (direction==1)
				for (int i=0; i<points.size(); i++)
				{
					// Reversing the order makes the path run from the last control point to the
					// first.
					bezierPoints[i] = points.get(points.size()-i-1);
					bezierPoints[i].y += yOffset;
					// Negating x mirrors each point across x = 0. For example, (100, 50) becomes
					// (-100, 50 + offset).
					bezierPoints[i].x = -bezierPoints[i].x;
					
				}
								
				int duration = 1600;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==6)
			{
				setFrame(137);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball6_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1800;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==7)
			{
				setFrame(128);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball7_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1400;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}
			else if (type==8)
			{
				setFrame(131);
				
				LinkedList<PointF> points = new LinkedList<>();
				try
				{
				points = AssetXmlParser.parseXml("ball_xml/ball8_" + 1 + ".xml");
				}
				catch (Exception exception) { }
										
				PointF[] bezierPoints = new PointF[points.size()];
				
				for (int i=0; i<points.size(); i++)
				{
					bezierPoints[i] = points.get(i);
					bezierPoints[i].y += yOffset;
				}
								
				int duration = 1400;
				duration = (int)((float)duration * yModifier);
				int interval = duration;
		
				BezierModifier bup = new BezierModifier(duration, interval, null, null, bezierPoints);
				bup.setListener(new PitchMissedListener(this));
				this.addModifier(bup);
			}

		}
		
		// Runs on every frame, launched or not, after any new path modifier has been added.
		super.update( deltaTime );
	}
	
	/**
	 * Hands over to the physics ball after a hit: the path stops, so its listener cannot end the
	 * round, and the ball leaves the field, no longer to be hit, until reset().
	 */
	public final void handOver()
	{
		launched = false;
		clearModifiers();
		detach();
	}
	
	public final void reset()
	{
		// Detaching only when the parent still holds this node avoids a second detach after
		// handOver has already removed it.
		if (getParent().hasChild(this) == true)
			detach();
		
		launched=false;
		setPosition(startPosition);
		// Resyncing lastPosition to the start point stops the next launch from measuring a jump
		// from wherever the ball was left.
		lastPosition.x = getX();
		lastPosition.y = getY();	
		hasSpawned = false;
		// Drops any path still running, so an unfinished one cannot keep moving the ball or fire
		// its listener after the reset.
		clearModifiers();
		attach();
	}
}
