/*
 * Shop row node with two child sprites, one at the scene's originPoint and one at its endPoint,
 * whose alpha and scale follow the row's own x. Every position and move override calls the base
 * method and then updateScale with the new x, so any scroll recomputes the highlight. The sprite
 * in focus rises toward alpha 1 and scale 1, and the other rests at alpha 0.5 and scale 0.8.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.ordinal.ElfOrdinal;

final class SpriteRowNode extends ElfNodeBase {
    private ShopScene scene;
    private ElfNodeBase leftSprite;
    private ElfNodeBase rightSprite;

    public SpriteRowNode(ShopScene scene, final ElfBasicNode parent, final ElfOrdinal ordinal) {
    	super(parent, ordinal);
        leftSprite = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
        rightSprite = new ElfNodeBase(this, ElfType.MEDIUM_SHOT);
        this.scene = scene;
        leftSprite.setFrame(180);
        rightSprite.setFrame(214);
        leftSprite.setPosition((PointF) scene.originPoint);
        rightSprite.setPosition((PointF) scene.endPoint);
        leftSprite.attach();
        rightSprite.attach();
    }

    // Highlights the sprite closest to the current scroll position
    private void updateScale(final float x) {
        // With A = startX - originPoint.x and B = startX - endPoint.x, the bands are: (A, A+160]
        // fades left in, (B, A] crosses from left to right, (B-160, B] fades right out, and
        // anything else dims both. Example: startX 0 and originPoint.x 100 give A = -100, so x =
        // -20 gives steps (-100 + 160 + 20) / 160 = 0.5, left alpha 0.75 and scale 0.9.
        if (x <= (-scene.originPoint.x + 160 + scene.startX) && x > (-scene.originPoint.x + scene.startX)) {
            float steps = (-scene.originPoint.x + 160 + scene.startX - x) / 160f;
            leftSprite.setAlpha(0.5f + 0.5f * steps);
            leftSprite.setScale(0.8f + 0.2f * steps, 0.8f + 0.2f * steps);
            rightSprite.setAlpha(0.5f);
            rightSprite.setScale(0.8f, 0.8f);
        } else if (x <= (-scene.originPoint.x + scene.startX) && x > (-scene.endPoint.x + scene.startX)) {
            // Left falls from full as steps grows while right rises. Both reach their ends exactly
            // at x = B only when endPoint.x - originPoint.x is 160.
            float steps = (-scene.originPoint.x + scene.startX - x) / 160f;
            leftSprite.setAlpha(0.5f + (1.0f - steps) * 0.5f);
            leftSprite.setScale(0.8f + (1.0f - steps) * 0.2f, 0.8f + (1.0f - steps) * 0.2f);
            rightSprite.setAlpha(0.5f + 0.5f * steps);
            rightSprite.setScale(0.8f + 0.2f * steps, 0.8f + 0.2f * steps);
        } else if (x <= (-scene.endPoint.x + scene.startX) && x > (-scene.endPoint.x - 160 + scene.startX)) {
            // Mirrors the first band for the right sprite: steps 0 at x = B leaves it at full, and
            // steps 1 at x = B - 160 leaves it dim.
            float steps = (-scene.endPoint.x + scene.startX - x) / 160f;
            leftSprite.setAlpha(0.5f);
            leftSprite.setScale(0.8f, 0.8f);
            rightSprite.setAlpha(0.5f + (1.0f - steps) * 0.5f);
            rightSprite.setScale(0.8f + (1.0f - steps) * 0.2f, 0.8f + (1.0f - steps) * 0.2f);
        } else {
            leftSprite.setAlpha(0.5f);
            leftSprite.setScale(0.8f, 0.8f);
            rightSprite.setAlpha(0.5f);
            rightSprite.setScale(0.8f, 0.8f);
        }
    }

    @Override
    public final void setPosition(final float x, final float y) {
        super.setPosition(x, y);
        updateScale(getX());
    }

    @Override
    public final void setX(final float x) {
        super.setX(x);
        updateScale(getX());
    }

    @Override
    public final void moveBy(final float dx, final float dy) {
        super.moveBy(dx, dy);
        updateScale(getX());
    }

    @Override
    public final void setY(final float y) {
        // setY and moveY also recompute, although the bands depend only on x.
        super.setY(y);
        updateScale(getX());
    }

    @Override
    public final void moveX(final float dx) {
        super.moveX(dx);
        updateScale(getX());
    }

    @Override
    public final void moveY(final float dy) {
        super.moveY(dy);
        updateScale(getX());
    }
}
