package com.cylavo.PowerBat;

import talroVel.basic.event.OnIndexSelectedListener;

/**
 * Routes selection changes to the ball items. The selected index is shared with the game through
 * game.selectedIndex.
 */
final class BallSelectListener implements OnIndexSelectedListener {

    private final BatItemNode[] balls;

    private ShopScene game;

    BallSelectListener(final ShopScene game,
            final BatItemNode[] balls) {
        this.game = game;
        this.balls = balls;
    }

    // =========================================================
    // OnIndexSelectedListener Implementation
    // =========================================================

    @Override
    public final void onIndexSelected(final int indexSelected) {
        // Only a real change animates. Reselecting the current index just rewrites it below.
        if (game.selectedIndex != indexSelected) {
            // The new ball is selected if it is hidden or in state 2. Both indices must be valid
            // positions in balls.
            if (!game.isVisible(this.balls[indexSelected])
                    || this.balls[indexSelected].state == 2) {
                this.balls[indexSelected].select();
            }

            if (game.isVisible(this.balls[game.selectedIndex])
                    && (this.balls[game.selectedIndex].state != 2)) {
                // Hide our old selected index
                this.balls[game.selectedIndex].deselect();
            }
        }
        // This is assigned last because the checks above must read the previous index to deselect
        // the old ball.
        game.selectedIndex = indexSelected;
    }
}
