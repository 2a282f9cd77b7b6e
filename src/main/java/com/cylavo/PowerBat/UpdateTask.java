/*
 * Runnable that advances the game layer's shared state by calling its update each time it runs.
 */
package com.cylavo.PowerBat;

final class UpdateTask implements Runnable {
    private GameLayer game;
    
    UpdateTask(GameLayer layer) {
        game = layer;
    }
    
    @Override
    public final void run() {
        game.state.update();
    }
}
