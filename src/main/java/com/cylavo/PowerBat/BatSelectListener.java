package com.cylavo.PowerBat;

import talroVel.basic.event.OnIndexSelectedListener;

/**
 * Routes selection changes to the bat upgrade panels. The selected index is shared with the game
 * through game.selectedIndex.
 */
final class BatSelectListener implements OnIndexSelectedListener {

    private final UpgradePanel[] bats;

    private ShopScene game;

    BatSelectListener(final ShopScene game,
            final UpgradePanel[] bats) {
        this.game = game;
        this.bats = bats;
    }

    // =========================================================
    // OnIndexSelectedListener Implementation
    // =========================================================

    @Override
    public final void onIndexSelected(final int selectedIndex) {
        // Only a real change animates. Reselecting the current index just rewrites it below.
        if (game.selectedIndex != selectedIndex) {
            // The new panel slides in if it is hidden or in state 2. Both indices must be valid
            // positions in bats.
            if (!game.isVisible(this.bats[selectedIndex])
                    || this.bats[selectedIndex].state == 2) {
                this.bats[selectedIndex].showSlideIn();
            }

            if (game.isVisible(this.bats[game.selectedIndex])
                    && (this.bats[game.selectedIndex].state != 2)) {
                // Hide our old selected index
                this.bats[game.selectedIndex].showSlideOut();
            }
        }
        // This is assigned last because the checks above must read the previous index to slide the
        // old panel out.
        game.selectedIndex = selectedIndex;
    }
}
