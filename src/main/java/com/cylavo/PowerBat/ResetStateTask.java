/*
 * Runnable that, only when the ActorFadeNode's fadeState is 2, sets it to 1 and hides the node.
 * Other states are left untouched.
 */
package com.cylavo.PowerBat;

final class ResetStateTask implements Runnable {
    private ActorFadeNode scene;
    
    ResetStateTask(ActorFadeNode fadeNode) {
        scene = fadeNode;
    }
    
    @Override
    public final void run() {
        if (scene.fadeState == 2) {
            scene.fadeState = 1;
            scene.hide();
        }
    }
}
