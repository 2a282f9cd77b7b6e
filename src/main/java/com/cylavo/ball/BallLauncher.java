package com.cylavo.ball;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.cylavo.PowerBat.GameLayer;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * Launcher sprite with a halo and a pulse attached as its children.
 */
public final class BallLauncher extends ElfNodeBase
{
	// a reference to the game view
	private GameLayer game;
	
	private PointF position;
	private Vector2 target;
	
	private int[] spriteIds;
	private float speed;	
	
	public BallLauncher( GameLayer game, ElfOrdinal ordinal, int level )
	{
		super(game, ordinal);
		
		// Save a reference to the game view
		this.game = game;
		
		position = new PointF();
		target = new Vector2();
		
		// Level indexes this array, so it must be 0 to 4; any other level throws
		// ArrayIndexOutOfBoundsException.
		spriteIds = new int[] {138, 140, 139, 143, 142 };
		speed=30f;
				
				setFrame(spriteIds[level]);
				updateSize();
				
		// Save the position of the launcher as a PointF
		setPosition(-180f, 0f);
		// Read back after setPosition so the stored point matches the node.
		position.x = getX();
		position.y = getY();
		
		LauncherHalo halo = new LauncherHalo(this, this, ElfType.MEDIUM_SHOT);
		halo.attach();
		
		LauncherPulse pulse = new LauncherPulse(this, this, ElfType.MEDIUM_SHOT);
		pulse.attach();
	}
}
