/*
 * Keeps one upgrade panel showing for the selected index. Each call compares the incoming index
 * with game.selectedIndex, slides the new panel in and the old one out, and then stores the new
 * index on the scene, so that field is the only record of the selection. For example, going from 0
 * to 2 while panel 0 is visible with state 0 and panel 2 is hidden slides panel 2 in, slides panel
 * 0 out and leaves selectedIndex at 2.
 */
package com.cylavo.PowerBat;

import talroVel.basic.event.OnIndexSelectedListener;

/**
 * Routes selection changes to the bat upgrade panels. The selected index is shared with the game
 * through game.selectedIndex.
 */
final class UpgradeSelectListener implements OnIndexSelectedListener {

    private final UpgradePanel[] panels;

    private ShopScene game;

    UpgradeSelectListener(final ShopScene game,
            final UpgradePanel[] panels) {
        this.game = game;
        this.panels = panels;
    }

    // =========================================================
    // OnIndexSelectedListener Implementation
    // =========================================================

    @Override
    public final void onIndexSelected(final int selectedIndex) {
        // Only a real change animates. Reselecting the current index just rewrites it below.
        if (game.selectedIndex != selectedIndex) {
            // The new panel slides in if it is hidden or in state 2. Both indices must be valid
            // positions in panels.
            if (!game.isVisible(this.panels[selectedIndex])
                    || this.panels[selectedIndex].state == 2) {
                this.panels[selectedIndex].showSlideIn();
            }

            if (game.isVisible(this.panels[game.selectedIndex])
                    && (this.panels[game.selectedIndex].state != 2)) {
                // Hide our old selected index
                this.panels[game.selectedIndex].showSlideOut();
            }
        }
        // This is assigned last because the checks above must read the previous index to slide the
        // old panel out.
        game.selectedIndex = selectedIndex;
    }
}
