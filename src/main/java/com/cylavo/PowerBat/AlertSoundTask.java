/*
 * Runnable whose run plays the alert sound through SoundManager once, each time it is executed.
 */
package com.cylavo.PowerBat;

import talroVel.basic.SoundManager;

final class AlertSoundTask implements Runnable {
    private GameLayer game;
    
    AlertSoundTask(GameLayer layer) {
        game = layer;
    }
    
    @Override
    public final void run() {
        SoundManager.playSound(R.raw.alert);
    }
}
