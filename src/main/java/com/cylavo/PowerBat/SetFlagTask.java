package com.cylavo.PowerBat;

/**
 * Runnable that sets the layer's data bar active when it runs.
 */
final class SetFlagTask implements Runnable {
    private GameLayer game;
    
    SetFlagTask(GameLayer layer) {
        game = layer;
    }
    
    @Override
    public final void run() {
        game.dataBar.launched = true;
    }
}
