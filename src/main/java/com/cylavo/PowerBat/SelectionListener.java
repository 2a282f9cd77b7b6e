/*
 * Keeps the level 3 ball captions in step with the drag handler: on a new index the new caption
 * fades in if hidden or in fade state 2, and the old one fades out if shown and not in state 2.
 */
package com.cylavo.PowerBat;

import talroVel.basic.event.OnIndexSelectedListener;

/**
 * Routes selection changes to the ball captions. The selected index is shared with the game through
 * game.selectedIndex.
 */
final class SelectionListener implements OnIndexSelectedListener {
    private final ActorFadeNode[] captions;
    private ShopScene game;
    SelectionListener(final ShopScene game,
            final ActorFadeNode[] captions) {
        this.game = game;
        this.captions = captions;
    }
    @Override
    public final void onIndexSelected(final int indexSelected) {
        if (game.selectedIndex != indexSelected) {
            if (!game.isVisible(this.captions[indexSelected])
                    || this.captions[indexSelected].fadeState == 2) {
                this.captions[indexSelected].fadeIn();
            }
            // Reads the old index, so selectedIndex is overwritten only after this.
            if (game.isVisible(this.captions[game.selectedIndex])
                    && (this.captions[game.selectedIndex].fadeState != 2)) {
                this.captions[game.selectedIndex].fadeOut();
            }
        }
        game.selectedIndex = indexSelected;
    }
}
