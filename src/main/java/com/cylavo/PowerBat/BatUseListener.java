package com.cylavo.PowerBat;

import talroVel.extend.Callback;

/**
 * Handles button presses on the bat screen by index.
 */
final class BatUseListener extends Callback {

    private ShopScene game;

    BatUseListener(final ShopScene game) {
        this.game = game;
    }

    // =========================================================
    // Methods
    // =========================================================

    @Override
    public final void onCallback(int indexSelected) {
        // Indices 0 to 4 choose a bat, 5 returns to the menu, and any other index is ignored.
        switch (indexSelected) {
        // Bat 1
        case 0:
        // Bat 2
        case 1:
        // Bat 3
        case 2:
        // Bat 4
        case 3:
        // Bat 5
        case 4:
            // Select the new bat, it's unlocked and that's not already use
            if (game.activity.gameData.batUse != indexSelected
                    && ((Integer) game.activity.gameData.batUnlock.get(indexSelected)).intValue() != 0) {
                // Only a different, unlocked bat (batUnlock entry nonzero) is taken. A locked or
                // already used bat changes and saves nothing.
                game.activity.gameData.batUse = indexSelected;

                // The choice is saved as soon as it changes, before the sprite is updated.
                game.activity.saveGame();

                // Update the images of the newly selected bat
                switch (indexSelected) {
                // Only the newly chosen bat's sprite is changed here. The previously used bat
                // keeps its images.
                case 0:
                    game.batA.batSprite.setFrames(183, 183);
                    break;
                case 1:
                    game.batB.batSprite.setFrames(183, 183);
                    break;
                case 2:
                    game.batC.batSprite.setFrames(183, 183);
                    break;
                case 3:
                    game.batD.batSprite.setFrames(183, 183);
                    break;
                case 4:
                    game.batE.batSprite.setFrames(183, 183);
                    break;
                default:
                    break;
                }
            }
            break;

        // Back to the menu
        case 5:
            PlayScene.commitReset();
            break;
        default:
            break;
        }
    }
}
