package com.cylavo.ball;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.LoopMode;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * Child sprite of the launcher that scales repeatedly.
 */
final class LauncherPulse extends ElfNodeBase
{
	// a reference to the launcher
	private BallLauncher launcher;
	
	public LauncherPulse( BallLauncher launcher, ElfBasicNode parent, ElfOrdinal ordinal)
	{
		super(parent, ordinal);
		
		// Save a reference to the launcher
		this.launcher = launcher;
		
		// Setup the sprite		
		setFrame(141);
				
				updateSize();
				
		// LoopMode.RELOOP makes the scale restart each pass instead of stopping after one.
		ScaleModifier modifier = new ScaleModifier(0f, 1f, 1000f, -1f, LoopMode.RELOOP, null);
		this.addModifier(modifier);
	}
}
