package com.cylavo.PowerBat;

/**
 * Runnable that launches the pitched ball when it runs: the ball then starts along its path.
 */
final class SetFlagTask implements Runnable {
    private GameLayer game;
    
    SetFlagTask(GameLayer layer) {
        game = layer;
    }
    
    @Override
    public final void run() {
        game.pitchedBall.launched = true;
    }
}
