/*
 * Runnable that moves a bat item from state 2 back to state 1 and hides it; items in any other
 * state are left untouched.
 */
package com.cylavo.PowerBat;

/**
 * Delayed reset for a bat item that is still in state 2.
 */
final class BatItemResetTask implements Runnable {

    private BatItemNode item;

    BatItemResetTask(final BatItemNode item) {
        this.item = item;
    }

    @Override
    public final void run() {
        // The state is checked when the task runs, so an item whose state changed in the meantime
        // is left alone.
        if (this.item.state == 2) {
            this.item.state = 1;
            this.item.hide();
        }
    }
}
