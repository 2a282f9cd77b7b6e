/*
 * Keeps the level 2 bat items in step with the drag handler. When the reported index differs from
 * the stored one, the new bat is selected and the old one deselected, and the index is then stored
 * on the scene.
 */
package com.cylavo.PowerBat;

import talroVel.basic.event.OnIndexSelectedListener;

/**
 * Routes selection changes to the bat items. The selected index is shared with the game through
 * game.selectedIndex.
 */
final class BatItemSelectListener implements OnIndexSelectedListener {

    private final BatItemNode[] batItems;

    private ShopScene game;

    BatItemSelectListener(final ShopScene game,
            final BatItemNode[] batItems) {
        this.game = game;
        this.batItems = batItems;
    }

    // =========================================================
    // OnIndexSelectedListener Implementation
    // =========================================================

    @Override
    public final void onIndexSelected(final int indexSelected) {
        // Only a real change animates. Reselecting the current index just rewrites it below.
        if (game.selectedIndex != indexSelected) {
            // The new bat is selected if it is hidden or in state 2. Both indices must be valid
            // positions in batItems.
            if (!game.isVisible(this.batItems[indexSelected])
                    || this.batItems[indexSelected].state == 2) {
                // Example: moving from 1 to 3 with bat 3 hidden selects bat 3, then bat 1 is
                // deselected if it is shown and not in state 2.
                this.batItems[indexSelected].select();
            }

            // game.selectedIndex still holds the old index here; the scene sets it to batUse
            // before any drag.
            if (game.isVisible(this.batItems[game.selectedIndex])
                    && (this.batItems[game.selectedIndex].state != 2)) {
                // Hide our old selected index
                this.batItems[game.selectedIndex].deselect();
            }
        }
        // This is assigned last because the checks above must read the previous index to deselect
        // the old bat.
        game.selectedIndex = indexSelected;
    }
}
