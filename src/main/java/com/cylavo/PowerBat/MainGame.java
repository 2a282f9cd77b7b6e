/*
 * Runs the top-level screen. It preloads sounds, starts music and loads textures, and a loader
 * task creates the play scene while an intro callback follows load progress. A root node holds a
 * randomly chosen front sprite, a mid image and a trail line, and updateTrail refits the trail's
 * segment from a fixed rail. showMenu slides a bat layer with two buttons in, resetLevel slides it
 * out, and state records which of the two ran last. onBack checks pending first, then state, and
 * only then falls back to the default back handling.
 */
package com.cylavo.PowerBat;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.load.ElfLoader;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.ElfLine;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.graphics.ElfPoint;
import talroVel.graphics.Segment;

public final class MainGame extends ElfBasicGame {

    public PlayScene scene;

    ElfNodeBase rootNode = new ElfNodeBase(this,
            ElfType.MEDIUM_SHOT_ABOVE);
    ElfLine trail = new ElfLine(this.rootNode,
            ElfType.MEDIUM_SHOT_ABOVE);
    private ElfNodeBase midNode = new ElfNodeBase(this.rootNode, ElfType.MEDIUM_SHOT);
    ElfNodeBase frontNode = new ElfNodeBase(this.rootNode, ElfType.FOREGROUND);
    /**
     * A fixed rail from x = -222 to 220. updateTrail reads it into offset and then hands offset to
     * the trail, so offset is shared scratch space for that pair of calls.
     */
    final Segment leftRail = new Segment(
            new ElfPoint(-222, 0), new ElfPoint(220, 0));
    final Segment offset = new Segment();

    /**
     * Candidate frames for the front sprite; the constructor picks one of the nine at random.
     */
    private int[] sprites = { 136, 135, 134, 133, 132, 129, 137, 128, 131 };

    final SoundButton batSlot0 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 0);
    final SoundButton batSlot1 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 1);
    final SoundButton batSlot2 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 2);
    final SoundButton batSlot4 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 4);
    final SoundButton batSlot5 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 5);
    final SoundButton batSlot6 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 6);
    final SoundButton batSlot10 = new SoundButton(this,
            ElfType.MEDIUM_SHOT, 10);

    ElfNodeBase batLayer = new ElfNodeBase(this, ElfType.FOREGROUND);
    /**
     * Unlike the other slots, these two are children of batLayer, so the slides in showMenu and
     * resetLevel move them along with it.
     */
    SoundButton batSlot11 = new SoundButton(batLayer,
            ElfType.MEDIUM_SHOT, 11);
    SoundButton batSlot12 = new SoundButton(batLayer,
            ElfType.MEDIUM_SHOT, 12);

    /**
     * This is 1 while the new-game panel is shown (showMenu) and 0 after resetLevel. onBack branches on
     * it.
     */
    int state = 0;
    /**
     * While non-zero, onBack runs the bat-slot slide sequence instead of closing the panel or
     * leaving, and onBack then sets it back to 0.
     */
    int pending = 0;

    public GameActivity activity;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MainGame(final GameActivity activity) {
        this.activity = activity;

        // Slapping all the sounds we'll use here in a cheeky preload
        SoundManager.preloadSounds(R.raw.alert, R.raw.awesome,
                R.raw.ballhouse, R.raw.balljump,
                R.raw.ballover, R.raw.click,
                R.raw.click_button, R.raw.down,
                R.raw.eatcoin, R.raw.explode_3,
                R.raw.honor, R.raw.onground,
                R.raw.powerball, R.raw.switchpane,
                R.raw.brokenrecord);

        SoundManager.playMusic("music/backmusic.mp3");

        this.enableModifiers();

        final ElfLoader loader = new ElfLoader(this,
                ElfLoader.LoadType.NORMAL);
        loader.addTextures(T.class);

        startLoader(loader, 10);

        final ElfNodeBase background = new ElfNodeBase(this,
                ElfType.BACKGROUND);
        background.setFrame(419);
        background.attach();

        // Math.random() is in [0, 1), so the index is 0 to 8.
        final int spriteIndex = (int) (Math.random() * this.sprites.length);
        this.frontNode.setFrame(this.sprites[spriteIndex]);
        this.frontNode.setPosition(-220, 0);
        this.frontNode.setScale(0.7f, 0.7f);
        this.frontNode.attach();

        PointF lowerBG = new PointF(0, 20);
        PointF upperBG = new PointF(0, 100);

        final ElfNodeBase backgroundAbove = new ElfNodeBase(this,
                ElfType.BACKGROUND_ABOVE);
        backgroundAbove.setFrame(407);
        backgroundAbove.alignCenter();
        backgroundAbove.setPosition(lowerBG);
        backgroundAbove.attach();

        this.trail.setFrame(172);
        this.trail.attach();
        // A Y scale of -1 mirrors the trail vertically.
        this.trail.setScale(1, -1);

        this.midNode.setFrame(408);
        this.midNode.attach();
        this.midNode.setPosition(-1.5f, 0);

        this.rootNode.setPosition(0, -150);
        this.rootNode.alignCenter();
        this.rootNode.attach();

        // Scene creation is a load task; the intro callback follows the loader's progress.
        loader.addTask(new CreateSceneTask(this));
        loader.addProgressListener(new IntroLoadCallback(this, backgroundAbove, lowerBG, upperBG));
    }

    /**
     * Closes the panel: it clears state, slides the layer from x = 0 to -1000 over 600, resets
     * both buttons and sets touch priority to ARE_BELOW.
     */
    final void resetLevel() {
        this.state = 0;
        // Clearing first keeps a showMenu slide-in that is still running from overlapping this
        // slide-out.
        this.batLayer.clearModifiers();

        BezierModifier moveLeft = new BezierModifier(600, 600, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(0, 0),
                new PointF(-1000, 0));
        this.batLayer.addModifier(moveLeft);

        this.batSlot12.reset();
        this.batSlot11.reset();
        setTouchPriority(ElfType.ARE_BELOW);
        SoundManager.playSound(R.raw.switchpane);
    }

    // Fits the trail line to the rail for the given progress
    static void updateTrail(final MainGame game, final float progress) {
        game.leftRail.interpolateInto(progress, game.offset);
        game.trail.setSegment(game.offset);
    }

    // Slides the bat layer in and makes its buttons touchable
    static void showMenu(final MainGame game) {
        // With saveEnable at 0, slot 12 shows frame 406 for both of its frames; otherwise it uses
        // 420 and 409.
        if (game.activity.gameData.saveEnable == 0) {
            game.batSlot12.setFrames(406, 406);
        } else {
            game.batSlot12.setFrames(420, 409);
        }
        game.state = 1;
        game.batLayer.show();
        game.batLayer.clearModifiers();

        // Slides in from x = 500 to 0 over 500, a shorter move than resetLevel's 600-long slide
        // out to -1000.
        BezierModifier moveIn = new BezierModifier(500, 500, null,
                Interpolators.ACCELERATE_DECELERATE, new PointF(500, 0),
                new PointF(0, 0));
        game.batLayer.addModifier(moveIn);

        game.batSlot12.setTouchArea(ElfType.AREA_ABOVE);
        game.batSlot11.setTouchArea(ElfType.AREA_ABOVE);
        SoundManager.playSound(R.raw.switchpane);
        // Touch priority is raised to AREA_ABOVE to match the touch areas just given to both
        // buttons.
        game.setTouchPriority(ElfType.AREA_ABOVE);
    }

    // =========================================================
    // Methods
    // =========================================================

    @Override
    protected final void onPause() {
        // Exterior sound is muted before the base pause, and onResume unmutes it before the base
        // resume.
        SoundManager.muteExterior();

        super.onPause();
    }

    @Override
    protected final void onResume() {
        SoundManager.unmuteExterior();

        super.onResume();
    }

    @Override
    public final void onBack() {
        // The slots start in a staggered order: slots 0 and 4 at once, then slot 1 after 200 and
        // slot 2 after 500. The runnables for slots 5 and 6 are queued at those same delays.
        if (this.pending != 0) {
            this.pending = 0;
            SoundManager.playSound(R.raw.switchpane);
            // Slot 0 slides from x = 800 to -72 over 1300. ScaleBatTask starts its pulse at 1400,
            // just after that slide ends.
            this.batSlot0.clearModifiers();
            BezierModifier rightToLeft = new BezierModifier(1300, 1300, null,
                    Interpolators.ACCELERATE_DECELERATE, new PointF(800, -92),
                    new PointF(-72, -92));
            this.batSlot0.addModifier(rightToLeft);
            this.runDelayed(new ScaleBatTask(this), 1400);

            // Each slot's old modifiers are cleared before its delayed slide is queued, so earlier
            // animations do not stack with the new one.
            this.batSlot1.clearModifiers();
            this.runDelayed(new SlideBatZeroTask(this), 200);

            this.batSlot2.clearModifiers();
            this.runDelayed(new SlideBatTwoTask(this), 500);

            this.batSlot4.clearModifiers();
            // Slot 4 moves the opposite way, from x = -72 out to 800.
            BezierModifier leftToRight = new BezierModifier(1300, 1300, null,
                    Interpolators.ACCELERATE_DECELERATE, new PointF(-72, -92),
                    new PointF(800, -92));
            this.batSlot4.addModifier(leftToRight);

            this.batSlot5.clearModifiers();
            this.runDelayed(new SlideMidRunnable(this), 200);

            this.batSlot6.clearModifiers();
            this.runDelayed(new SlideTopRunnable(this), 500);
        } else if (this.state == 1) {
            resetLevel();
        } else {
            super.onBack();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // scene may be null here, so release and the garbage-collection request happen only when
        // it is set.
        if (this.scene != null) {
            this.scene.release();
            System.gc();
        }
    }
}
