/*
 * Keeps the game layer's view on the flying ball each frame, and acts only while state says the
 * ball is flying and not being shot. It pans the layer so the ball stays within ±100 of x = 0 and
 * moves three background layers by smaller fractions for parallax. Once the ball rises above 170,
 * it zooms the layer and the backgrounds out around the ball's x.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

final class CameraController extends ElfNodeBase {

	/**
	 * Layer being steered; its ball, state and background layers are read and moved here.
	 */
	private GameLayer owner;
	
	public CameraController(GameLayer owner, GameLayer parent, ElfOrdinal ordinal) {
		super(parent, ordinal);
		this.owner = owner;
	}

	// Follows the flying ball: keeps it within 100 units horizontally and zooms out once it rises above 170.
	@Override
	protected final void onUpdate(float alpha) {
		super.onUpdate(alpha);

		if (!this.owner.state.shooting && this.owner.state.ballFlying) {
			PointF ballPosition = new PointF();
			this.owner.ball.getPosition(ballPosition);

			// Ball x plus layer x is the ball's panned position. Example: a ball at 350 with the
			// layer at -200 gives 150, so the layer moves to -250 and the ball sits at 100.
			if (owner.ball.getX()+owner.getX() > 100) {
				owner.setPosition( 100-owner.ball.getX(), owner.getY());
				// Background layers shift by 1/30, 1/10 and 1/100 of the layer's x, giving three
				// parallax depths.
				owner.state.background.mainLayer.setPosition(owner.getX()/30, owner.state.background.mainLayer.getY());
				owner.state.background.aboveLayer.setPosition(owner.getX()/10, owner.state.background.aboveLayer.getY());
				owner.state.background.belowLayer.setPosition(owner.getX()/100, owner.state.background.belowLayer.getY());
			} else if (owner.ball.getX()+owner.getX() < -100) {
				owner.setPosition(-100-owner.ball.getX(), owner.getY());
				owner.state.background.mainLayer.setPosition(owner.getX()/30, owner.state.background.mainLayer.getY());
				owner.state.background.aboveLayer.setPosition(owner.getX()/10, owner.state.background.aboveLayer.getY());
				owner.state.background.belowLayer.setPosition(owner.getX()/100, owner.state.background.belowLayer.getY());
			}
					
			if (owner.ball.getY() > 170) {						
				owner.setPivot(owner.ball.getX(), -240);
				// Zoom is 1 at y = 170, matching the unscaled branch, and halves at y = 580 (410 /
				// 820).
				owner.zoom = 410/(owner.ball.getY()+240);
				owner.setScale(owner.zoom, owner.zoom);
				
				// Each pivot x is the ball's panned x expressed in that background layer's own
				// coordinates.
				owner.state.background.mainLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.mainLayer.getX(), -240);
				owner.state.background.aboveLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.aboveLayer.getX(), -240);
				owner.state.background.belowLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.belowLayer.getX(), -240);
				
				// Each background zoom K / (y + K - 170) is also 1 at y = 170, and a larger K
				// shrinks more slowly. Only the 4400 layer is floored at 0.5, which it reaches
				// past y = 4570.
				float zoom2 = 2400/(owner.ball.getY()+2400-170);
				float zoom3 = 1800/(owner.ball.getY()+1800-170);
				float zoom1 = 4400/(owner.ball.getY()+4400-170);
				if (zoom1 < 0.5f) zoom1 = 0.5f;
				
				owner.state.background.mainLayer.setScale(zoom2, zoom2);
				owner.state.background.aboveLayer.setScale(zoom3, zoom3);
				owner.state.background.belowLayer.setScale(zoom1, zoom1);
			} else {
				// Below the threshold the pivots keep tracking the ball, but all scales go back to
				// 1.
				owner.setPivot(owner.ball.getX(), -240);
				owner.setScale(1, 1);
				
				owner.state.background.mainLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.mainLayer.getX(), -240);
				owner.state.background.aboveLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.aboveLayer.getX(), -240);
				owner.state.background.belowLayer.setPivot(
						owner.ball.getX()+owner.getX()-owner.state.background.belowLayer.getX(), -240);
				
				owner.state.background.mainLayer.setScale(1, 1);
				owner.state.background.aboveLayer.setScale(1, 1);
				owner.state.background.belowLayer.setScale(1, 1);
			}
		}
	}
}
