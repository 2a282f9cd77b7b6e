/*
 * Builds one of three shop screens chosen by pLevelNum, 1 for upgrade panels, 2 for bats and 3 for
 * balls, then a back button, background and SP readout shared by all. Each screen pairs a drag
 * node with a PathDragHandler that holds it within bounds over a path array and reports the chosen
 * index to a listener, which writes selectedIndex. The path arrays come from field initializers
 * over anchor points, so declaration order matters. updateTotalSpText refreshes both SP labels,
 * and the cost functions give the price of an upgrade level.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;
import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.event.PathDragHandler;
import talroVel.basic.frame.ElfBasicGame;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.BezierModifier;
import talroVel.extend.Callback;

public final class ShopScene extends ElfBasicGame{

	/**
	 * Field initializers build these nodes under the scene before the constructor body runs; they
	 * appear only when shown later.
	 */
	private ElfNodeBase backgroundNode = new ElfNodeBase(this, ElfType.BACKGROUND);
	private ElfNodeBase backgroundAboveNode = new ElfNodeBase(this, ElfType.BACKGROUND_ABOVE);

	/**
	 * Attached in setupLayers; mediumNode and scoreText hang from it and are placed relative to
	 * it.
	 */
	private ElfNodeBase aboveNode = new ElfNodeBase(this, ElfType.BACKGROUND_ABOVE);
	/**
	 * Child of aboveNode rather than of the scene.
	 */
	private ElfNodeBase mediumNode = new ElfNodeBase(aboveNode, ElfType.MEDIUM_SHOT);

	/**
	 * Second SP readout under aboveNode; updateTotalSpText keeps it equal to totalSpText.
	 */
	private BitmapText scoreText = new BitmapText(aboveNode, ElfType.FOREGROUND_ABOVE, "0123456789", TextStyle.scoreStyle);

	/**
	 * Anchors are levelOffsetA divided by 1.5, 0.75, 0.5, 0.375, giving steps of 160. Anchors must
	 * stay above the arrays that read them, since field initializers run in declaration order.
	 */
	float levelOffsetA = 240;

	PointF anchorA0 = new PointF(0f, 0f);
	PointF anchorA1 = new PointF(levelOffsetA/-1.5f, levelOffsetA/1.5f); // -160, 160
	PointF anchorA2 = new PointF(levelOffsetA/-0.75f, levelOffsetA/0.75f); // -320, 320
	PointF anchorA3 = new PointF(levelOffsetA/-0.5f, levelOffsetA/0.5f); // -480, 480
	/**
	 * -640, 640
	 */
	PointF anchorA4 = new PointF(levelOffsetA/-0.375f, levelOffsetA/0.375f);
	
	/**
	 * Each point is (240 - anchor.x, -anchor.y): (240,0), (400,-160), (560,-320), (720,-480),
	 * (880,-640), one per bat. The level 2 drag bounds (160,-720) to (960,80) enclose them with 80
	 * to spare.
	 */
	private PointF[] pathPointsC = {

			new PointF(levelOffsetA - anchorA0.x, -anchorA0.y),
			new PointF(levelOffsetA - anchorA1.x, -anchorA1.y),
			new PointF(levelOffsetA - anchorA2.x, -anchorA2.y),
			new PointF(levelOffsetA - anchorA3.x, -anchorA3.y),
			new PointF(levelOffsetA - anchorA4.x, -anchorA4.y),
	};
	
	/**
	 * Same value as levelOffsetA; the B anchors continue its 160 steps to eight points.
	 */
	float levelOffsetB = 240;

	PointF anchorB0 = new PointF(0f, 0f);
	PointF anchorB1 = new PointF(levelOffsetB/-1.5f, levelOffsetB/1.5f); // -160, 160
	PointF anchorB2 = new PointF(levelOffsetB/-0.75f, levelOffsetB/0.75f); // -320, 320
	PointF anchorB3 = new PointF(levelOffsetB/-0.5f, levelOffsetB/0.5f); // -480, 480
	PointF anchorB4 = new PointF(levelOffsetB/-0.375f, levelOffsetB/0.375f);
	/**
	 * Written as a literal, continuing the -160 steps after -640.
	 */
	PointF anchorB5 = new PointF(-800f, 800f);
	/**
	 * -960, 960
	 */
	PointF anchorB6 = new PointF(levelOffsetB/-0.25f, levelOffsetB/0.25f);
	/**
	 * Continues the steps after -960.
	 */
	PointF anchorB7 = new PointF(-1120f, 1120f);
	
	/**
	 * Eight points from (240,0) to (1360,-1120) in 160 steps, one per ball node. The level 3 drag
	 * bounds (160,-1200) to (1440,80) enclose them with 80 to spare.
	 */
	private PointF[] pathPointsB = {

			new PointF(levelOffsetB - anchorB0.x, -anchorB0.y),
			new PointF(levelOffsetB - anchorB1.x, -anchorB1.y),
			new PointF(levelOffsetB - anchorB2.x, -anchorB2.y),
			new PointF(levelOffsetB - anchorB3.x, -anchorB3.y),
			new PointF(levelOffsetB - anchorB4.x, -anchorB4.y),
			new PointF(levelOffsetB - anchorB5.x, -anchorB5.y),
			new PointF(levelOffsetB - anchorB6.x, -anchorB6.y),
			new PointF(levelOffsetB - anchorB7.x, -anchorB7.y),
	};

	/**
	 * x of the first upgrade point; originPoint and endPoint are subtracted from it and their y
	 * negated, as with the anchors.
	 */
	float startX = -320;

	PointF originPoint = new PointF(0f, 0f);
	PointF endPoint = new PointF(160, 160);
	/**
	 * Two points, (-320,0) and (-480,-160), one per upgrade panel. The level 1 drag bounds
	 * (-560,-240) to (-240,80) enclose them with 80 to spare.
	 */
	private PointF[] pathPointsA = {
			new PointF(startX - originPoint.x, -originPoint.y),
			new PointF(startX - endPoint.x, -endPoint.y),
	};

	int[] pinIds = new int[]{309, 307, 303, 302, 298, 301, 294, 295};

	int[] pinIdsA = new int[]{200, 241, 216, 237, 273};
	int[] pinIdsB = new int[]{255, 191, 249, 234, 228};

	/**
	 * The back button's callback; as a field initializer it exists before the constructor uses it.
	 */
	final Callback sceneListener = new BatUseListener(this);

	/**
	 * Stays -1 unless pLevelNum is 1, 2 or 3.
	 */
	int selectedIndex = -1;

	/**
	 * Built only on screen 1; null on the others.
	 */
	private UpgradePanel powerUpgradeA;
	private UpgradePanel powerUpgradeB;
	
	/**
	 * Built only on screen 2; null on the others.
	 */
	BatItemNode batA;
	BatItemNode batB;
	BatItemNode batC;
	BatItemNode batD;
	BatItemNode batE;
	
	/**
	 * Built only on screen 3; null on the others.
	 */
	private ActorFadeNode ballA;
	private ActorFadeNode ballB;
	private ActorFadeNode ballC;
	private ActorFadeNode ballD;
	private ActorFadeNode ballE;
	private ActorFadeNode ballF;
	private ActorFadeNode ballG;
	private ActorFadeNode ballH;
	
	//-------------------------------------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------------------------------------
	public GameActivity activity;
	public ShopScene(GameActivity activity, int pLevelNum)
	{
		this.activity = activity;
		
		setupLayers();

		// Any pLevelNum other than 1, 2 or 3 builds only the shared parts below.
		if(pLevelNum == 1){
			// totalSpText is declared below, but field initializers run before the constructor
			// body, so it already exists here.
			totalSpText.setText(""+this.activity.gameData.totalSp);
			// Only screen 1 shows this readout; elsewhere it is never shown, though
			// updateTotalSpText still sets it.
			totalSpText.setAlign(Paint.Align.RIGHT);
			totalSpText.setScale(1.1f, 1.1f);
			totalSpText.setPosition(235f, 48f);
			totalSpText.show();

			powerUpgradeA = new UpgradePanel(this, this, ElfType.MEDIUM_SHOT, 0);
			powerUpgradeB = new UpgradePanel(this, this, ElfType.MEDIUM_SHOT, 1);
			
			UpgradePanel[] panels = {powerUpgradeA, powerUpgradeB};

			// Screen 1's drag node; the handler moves it between pathPointsA's two points.
			SpriteRowNode sprite = new SpriteRowNode(this, this, ElfType.MEDIUM_SHOT);
			sprite.show();
			// Starts on the first point, matching powerUpgradeA's slide-in below.
			selectedIndex = 0;
			PathDragHandler spriteHandler = new PathDragHandler(sprite, new PointF(-560f, -240f), new PointF(-240f, 80f), pathPointsA);
			// CopyAxisListener makes the two values it gets equal, matching this path's equal x
			// and y steps of -160.
			spriteHandler.setAdjuster(new CopyAxisListener(this));
			spriteHandler.setListener(new UpgradeSelectListener(this, panels));
			addTouchArea(spriteHandler, ElfType.AREA);
			
			powerUpgradeA.showSlideIn();

			backgroundAboveNode.setFrame(265);
			backgroundAboveNode.show();
		}else if(pLevelNum == 2){
			batA = new BatItemNode(this, this, ElfType.MEDIUM_SHOT, 0);
			batB = new BatItemNode(this, this, ElfType.MEDIUM_SHOT, 1);
			batC = new BatItemNode(this, this, ElfType.MEDIUM_SHOT, 2);
			batD = new BatItemNode(this, this, ElfType.MEDIUM_SHOT, 3);
			batE = new BatItemNode(this, this, ElfType.MEDIUM_SHOT, 4);

			// Order matches the indices 0 to 4 that the handler reports and batUse uses.
			BatItemNode[] batNodes = {batA, batB, batC, batD, batE};
			
			BatSelectionPanel batting = new BatSelectionPanel(this, this, ElfType.MEDIUM_SHOT_ABOVE);
			batting.show();
			
			// batUse indexes both the five-point path and batNodes, so it must be 0 to 4 or
			// batNodes[batUse] throws.
			int batUse = activity.gameData.batUse;
			// Set before selectPoint, so if the handler reports batUse the listener sees no
			// change, and the explicit select below marks the bat.
			selectedIndex = batUse;

			// The bat path steps by (+160, -160), so x and y move in opposite directions along it.
			PathDragHandler batHandler = new PathDragHandler(batting, new PointF(160f, -720f), new PointF(960f, 80f), pathPointsC);
			batHandler.setAdjuster(new FlipListener(this));
			batHandler.setListener(new BatItemSelectListener(this, batNodes));
			addTouchArea(batHandler, ElfType.AREA);

			// Select the path point first, then mark the matching bat node, so handler and node
			// agree on the saved choice.
			batHandler.selectPoint(batUse);
			batNodes[batUse].select();
			
			backgroundAboveNode.setFrame(276);
			backgroundAboveNode.show();
		}else if(pLevelNum == 3){
			ballA = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 0);
			ballB = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 1);
			ballC = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 2);
			ballD = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 3);
			ballE = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 4);
			ballF = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 5);
			ballG = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 6);
			ballH = new ActorFadeNode(this, this, ElfType.MEDIUM_SHOT, 7);
			
			// Index i matches point i of pathPointsB, eight each.
			ActorFadeNode[] buttons = new ActorFadeNode[]{ballA, ballB, ballC, ballD, ballE, ballF, ballG, ballH};

			ScaleWaveNode ball = new ScaleWaveNode(this, this, ElfType.MEDIUM_SHOT);
			ball.show();
			PathDragHandler ballHandler = new PathDragHandler(ball, new PointF(160f, -1200f), new PointF(1440f, 80f), pathPointsB);
			ballHandler.setAdjuster(new FlipListener(this));
			// Likewise set before selectPoint(0), so the explicit fadeIn below handles the first
			// caption.
			selectedIndex = 0;
			ballHandler.setListener(new SelectionListener(this, buttons));
			addTouchArea(ballHandler, ElfType.AREA);
			
			// Level 3 always opens on the first ball.
			ballHandler.selectPoint(0);
			buttons[0].fadeIn();

			backgroundAboveNode.setFrame(306);
			backgroundAboveNode.show();
		}

		// Built for every level, after the level-specific nodes.
		SoundButton backButton = new SoundButton(this, ElfType.FOREGROUND, 5);
		backButton.setListener(sceneListener);
		backButton.setFrames(246, 266);
		backButton.show();
		// The back button moves along (500,-220) then (338,-220), easing in and out.
		backButton.addModifier(new BezierModifier(300 ,300, null, Interpolators.ACCELERATE_DECELERATE,
				new PointF(500 ,-220), new PointF(338, -220)
		));
		backButton.setTouchArea(ElfType.AREA);
		
		backgroundNode.setFrame(419);
		backgroundNode.show();
		
		mediumNode.setPosition(-40f, 0f);
		mediumNode.setFrame(263);
		mediumNode.show();

		scoreText.setAlign(Paint.Align.RIGHT);
		// Both SP readouts take gameData.totalSp at construction; later changes need
		// updateTotalSpText.
		scoreText.setText("" + this.activity.gameData.totalSp);
		scoreText.setPosition(70f, 0f);
		scoreText.show();
	}

	// aboveNode holds mediumNode and scoreText
	private void setupLayers() {
		aboveNode.attach();
	}

	/**
	 * Built under the scene, unlike scoreText under aboveNode.
	 */
	BitmapText totalSpText = new BitmapText(this, ElfType.FOREGROUND, "+0123456789", TextStyle.spStyle);

	// SP cost of the next power upgrade for the given level
	static int getPowerCost(int level) {
		// Tier jumps: level 4 costs 90, 5 costs 120, 9 costs 240, 10 costs 300.
		return level < 5 ? level * 20 + 10 : level >= 5 && level < 10 ? level * 30 - 30 : level * 50 - 200;
	}

	// SP cost of the next contact upgrade for the given level
	static int getContactCost(int level) {
		// Same formula as getPowerCost: level 0 costs 10, 4 costs 90, 7 costs 180, 12 costs 400.
		return level < 5 ? level * 20 + 10 : level >= 5 && level < 10 ? level * 30 - 30 : level * 50 - 200;
	}

	/**
	 * Rewrites the label from gameData; call after any totalSp change.
	 */
	static void updateTotalSpText(ShopScene scene) {
		// Rewrites totalSpText even on screens that never show it.
		scene.totalSpText.setText("" + scene.activity.gameData.totalSp);
		scene.scoreText.setText("" + scene.activity.gameData.totalSp);
	}
}
