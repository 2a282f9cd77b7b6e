/*
 * A Runnable that stores the given ball as its physics body's user data.
 */
package com.cylavo.ball;

final class BallUserDataBinder implements Runnable
{
	private PhysicsBall ball;
	
	BallUserDataBinder( PhysicsBall ball )
	{
		this.ball = ball;
	}
	
	@Override public final void run()
	{
		ball.getBody().setUserData( ball );
	}
}
