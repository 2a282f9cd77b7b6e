/*
 * Drag adjuster that makes the two values it receives equal; on a tie in magnitude the else branch
 * copies the second, so (2, -2) becomes (-2, -2).
 */
package com.cylavo.PowerBat;

import talroVel.basic.event.Adjuster;

final class CopyAxisListener implements Adjuster {
    CopyAxisListener(final ShopScene game) {
    }
    @Override
    public final void adjust(float[] content) {
        // Forces the pair to equal values, keeping the larger magnitude: (3, -1) becomes (3, 3).
        if (Math.abs(content[0]) > Math.abs(content[1])) {
            content[1] = content[0];
        } else {
            content[0] = content[1];
        }
    }
}
