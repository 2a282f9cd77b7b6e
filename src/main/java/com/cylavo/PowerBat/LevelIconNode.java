/*
 * Builds a short-lived, centred level badge: a foreground node scales in, a delayed runnable pops
 * it, and an EndActionModifier ends it. The first constructor shows the level as bitmap text. The
 * second picks a frame, an optional sound and a display delay from the level. In the second
 * constructor, level 5 reuses the first constructor's scale-in and fixed timings. Every other
 * level adds a background strip that moves between x = -500 and 500, and its delay sets both the
 * time of the big pop and the end time.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.EndActionModifier;
import talroVel.basic.node.modifier.ScaleXYModifier;
import talroVel.basic.ordinal.ElfOrdinal;

public final class LevelIconNode extends ElfNodeBase implements SpriteIds {

    // ===========================================================
    // Constructors
    // ===========================================================

    public LevelIconNode(final ElfBasicNode node,
            final ElfOrdinal ordinal, final int level) {
        super(node, ordinal);

        this.alignCenter();
        this.enableModifiers();

        runDelayed(new NoopRunnable(this), 500);
        final ElfNodeBase foregroundNode = new ElfNodeBase(this,
                ElfType.BACKGROUND);
        foregroundNode.setPosition(0, 0);
        foregroundNode.alignCenter();

        final BitmapText label = new BitmapText(
                foregroundNode, ElfType.FOREGROUND_ABOVE,
                "csLl0123456789", TextStyle.DEFAULT);
        label.setAlign(Paint.Align.CENTER);
        label.setText("l" + level);
        label.setPosition(0, 0);
        label.attach();

        foregroundNode.attach();
        // Scales from 0 to 1 with an anticipate curve; with the pop queued at 1700 and the end at
        // 2000, the label stays up for 300 after its pop.
        foregroundNode.addModifier(new ScaleXYModifier(0, 1, 0, 1, 200, 200,
                Interpolators.ANTICIPATE));
        runDelayed(new PopScaleRunnable(this, foregroundNode), 1700);
        addModifier(new EndActionModifier(2000));
    }

    public LevelIconNode(final ElfBasicNode node,
            final ElfOrdinal ordinal, final int level, final byte icon) {
        super(node, ordinal);

        // Each level below may override this default display delay: level 1 and any level outside
        // 1 to 13 get 600, and levels 6 to 9 get 2000.
        float delay = 1000;

        this.alignCenter();
        this.enableModifiers();

        runDelayed(new NoopRunnable(this), 500);

        final Interpolator interpolator = Interpolators.ACCELERATE_DECELERATE;

        final ElfNodeBase foregroundNode = new ElfNodeBase(this,
                ElfType.BACKGROUND);
        foregroundNode.alignCenter();

        // Levels 2 and 3 also play the honor sound, and level 4 sets no frame at all.
        if (level == 1) {
            foregroundNode.setFrame(343);
            delay = 600;
        } else if (level == 2) {
            SoundManager.playSound(R.raw.honor);
            foregroundNode.setFrame(358);
        } else if (level == 3) {
            SoundManager.playSound(R.raw.honor);
            foregroundNode.setFrame(355);
        } else if (level == 4) {
            // Level 4 shows no image and keeps the default delay
        } else if (level == 5) {
            foregroundNode.setFrame(345);
        } else if (level == 6) {
            foregroundNode.setFrame(371);
            // Levels 6 to 9 share frame 371 and differ only in this half-scale sub-image, placed
            // 220 to the right of the foreground's centre.
            ElfNodeBase sub = new ElfNodeBase(foregroundNode,
                    ElfType.MEDIUM_SHOT);
            sub.setFrame(140);
            sub.setScale(0.5f, 0.5f);
            sub.setPosition(220, 0);
            sub.attach();
            delay = 2000;
        } else if (level == 7) {
            foregroundNode.setFrame(371);
            ElfNodeBase sub = new ElfNodeBase(foregroundNode,
                    ElfType.MEDIUM_SHOT);
            sub.setFrame(139);
            sub.setScale(0.5f, 0.5f);
            sub.setPosition(220, 0);
            sub.attach();
            delay = 2000;
        } else if (level == 8) {
            foregroundNode.setFrame(371);
            ElfNodeBase sub = new ElfNodeBase(foregroundNode,
                    ElfType.MEDIUM_SHOT);
            sub.setFrame(143);
            sub.setScale(0.5f, 0.5f);
            sub.setPosition(220, 0);
            sub.attach();
            delay = 2000;
        } else if (level == 9) {
            foregroundNode.setFrame(371);
            ElfNodeBase sub = new ElfNodeBase(foregroundNode,
                    ElfType.MEDIUM_SHOT);
            sub.setFrame(142);
            sub.setScale(0.5f, 0.5f);
            sub.setPosition(220, 0);
            sub.attach();
            delay = 2000;
        } else if (level == 10) {
            foregroundNode.setFrame(368);
        } else if (level == 11) {
            foregroundNode.setFrame(372);
        } else if (level == 12) {
            foregroundNode.setFrame(374);
        } else if (level == 13) {
            foregroundNode.setFrame(373);
        } else {
            delay = 600;
        }

        foregroundNode.attach();

        // Level 5 uses the same 0-to-1 scale-in, 1700 pop and 2000 end as the label constructor.
        if (level == 5) {
            foregroundNode.addModifier(new ScaleXYModifier(0, 1, 0, 1, 200, 200,
                    Interpolators.ANTICIPATE));
            runDelayed(new PopScaleRunnable(this, foregroundNode), 1700);
            addModifier(new EndActionModifier(2000));
        } else {
            final ElfNodeBase backgroundNode = new ElfNodeBase(this,
                    ElfType.BACKGROUND);
            backgroundNode.alignCenter();
            // The strip travels between the points x = -500 and x = 500 at the same height, on an
            // accelerate-decelerate curve.
            backgroundNode.addModifier(new BoundedMoveModifier(this, interpolator,
                    new PointF[] { new PointF(-500, 0),
                            new PointF(500, 0) }, foregroundNode));
            backgroundNode.setFrame(337);
            backgroundNode.attach();
            // Pop and end both follow from delay. With the default 1000 the pop fires at 1400 and
            // the node ends at 1800; for levels 6 to 9 (2000) they fall at 2400 and 2800. Either
            // way the gap between pop and end is 400.
            runDelayed(new BigPopScaleRunnable(this, foregroundNode), 400 + delay);
            addModifier(new EndActionModifier(delay + 800));
        }
    }
}
