package com.cylavo.PowerBat;

/**
 * Delayed reset for a ball that is still in state 2.
 */
final class BallResetTask implements Runnable {

    private BatItemNode ball;

    BallResetTask(final BatItemNode ball) {
        this.ball = ball;
    }

    @Override
    public final void run() {
        // The state is checked when the task runs, so a ball whose state changed in the meantime
        // is left alone.
        if (this.ball.state == 2) {
            this.ball.state = 1;
            this.ball.hide();
        }
    }
}
