/*
 * Reacts to the end of a ball's path modifier by writing the missed outcome into the shared state
 * reached through ball.game. It then asks that state's HUD to show the ball-over display.
 */
package com.cylavo.ball;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.ModifierListener;

/**
 * Path listener of every ball type: the path ended without a hit.
 */
final class PitchMissedListener implements ModifierListener
{
	private Ball ball;
	
	PitchMissedListener( Ball ball )
	{
		this.ball = ball;
	}
	
	/**
	 * Ends the round: sets shotResult to 100, flags shooting and shows ball-over.
	 */
	@Override public final void accept( ElfBasicNode object )
	{	
		ball.game.state.shotResult = 100;		
		ball.game.state.shooting = true;
		ball.game.state.hud.showBallOver();
	}   
}
