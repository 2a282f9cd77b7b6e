package com.cylavo.ball;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.modifier.ModifierListener;

/**
 * Path listener for type 2 balls.
 */
final class BallType2HitListener implements ModifierListener
{
	private Ball ball;
	
	BallType2HitListener( Ball ball )
	{
		this.ball = ball;
	}
	
	/**
	 * Ends the round: sets roundOverTimer to 100, flags roundOver and shows ball-over.
	 */
	@Override public final void accept( ElfBasicNode object )
	{
		ball.game.state.roundOverTimer = 100;		
		ball.game.state.roundOver = true;
		ball.game.state.hud.showBallOver();
	}
}
