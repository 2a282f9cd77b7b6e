package com.cylavo.ball;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

/**
 * Child sprite of the launcher. It has no modifier, so unlike LauncherPulse it stays still.
 */
final class LauncherHalo extends ElfNodeBase
{
	// a reference to the launcher
	private BallLauncher launcher;
	
	public LauncherHalo( BallLauncher launcher, ElfBasicNode parent, ElfOrdinal ordinal)
	{
		super(parent, ordinal);
		
		// Save a reference to the launcher
		this.launcher = launcher;
		
		// Setup the sprite		
		setFrame(144);
	}
}
