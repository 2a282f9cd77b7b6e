/*
 * Runs one shot from pull to score on the shared PlayScene state. onTouch accepts a press in the
 * left part of the screen, pays the pull cost, picks a ball type and starts three timed rings.
 * update watches the flying ball until it stops, passes x 13000 or goes left of x -400, records
 * shotResult 101, 102 or 100, and scores that result once on a later frame. restart resets scale,
 * pivots and balls before the next shot, and resetCollided opens touch again.
 */
package com.cylavo.PowerBat;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.cylavo.ball.Ball;
import com.cylavo.ball.BallLauncher;
import com.cylavo.ball.PhysicsBall;
import com.cylavo.obstacle.ObstacleLayer;
import com.cylavo.obstacle.Vehicle;

import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.Modifier;
import talroVel.basic.node.modifier.ModifierSequence;
import talroVel.basic.node.modifier.ScaleXYModifier;
import talroVel.basic.node.modifier.ScaleModifier;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.basic.pool.NodePool;
import talroVel.basic.event.TouchEvent;
import talroVel.basic.event.TouchListener;
import talroVel.physics.PhysicsStaticBody;
import talroVel.physics.PhysicsWorld;

/**
 * Physics world for the play field. It owns the ball, the landing marker, the launch rings, the
 * floor and the bonus vehicles, starts a launch on touch, and scores each shot once in update.
 */
public final class GameLayer extends PhysicsWorld implements TouchListener
{
  public PhysicsBall ball = new PhysicsBall(this, ElfType.FOREGROUND);
  public Ball pitchedBall = new Ball(this, ElfType.FOREGROUND);
  private ObstacleLayer effectLayer = new ObstacleLayer(this, ElfType.FOREGROUND_BELOW);
  public ArrowNode landingMarker = new ArrowNode(this, this, ElfType.FOREGROUND_ABOVE);
  
  int pullCount = 0;
  
  /**
   * Filled in the constructor with five contact effects and three score effects.
   */
  public final NodePool scheduler = new NodePool();
  public final NodePool bonusScheduler = new NodePool();
  
  public final BitmapText distanceLabel = new BitmapText(this, ElfType.FOREGROUND_ABOVE, "csLl0123456789", LevelData.bannerGlyphs);
  public PlayScene state;
  
  public BallLauncher batPreview;
  
  /**
   * Holds the three launch rings at (350, 20) and is attached on the first accepted press.
   */
  private final ElfNodeBase effectRoot = new ElfNodeBase(this, ElfType.FOREGROUND_ABOVE);
  private final ElfNodeBase ringSmall = new ElfNodeBase(effectRoot, ElfType.MEDIUM_SHOT);
  private final ElfNodeBase ringMedium = new ElfNodeBase(effectRoot, ElfType.MEDIUM_SHOT);
  private final ElfNodeBase ringLarge = new ElfNodeBase(effectRoot, ElfType.MEDIUM_SHOT);
  
  /**
   * Set by an accepted press, so further presses are ignored until resetCollided clears it.
   */
  boolean collided;
  float zoom;
  
  /**
   * Running x for placing vehicles. Each vehicle is placed a gap after the end of the previous
   * one.
   */
  private float spawnX = 2000f;
  /**
   * Lets the scoring branch of update run only once per shot. restart clears it.
   */
  private boolean resultShown = false;
  /**
   * Counts, in delta units, how long the ball has moved slower than 0.1. Any faster frame resets
   * it to 0.
   */
  private float stillTime = 0f;
  
  public GameLayer(PlayScene main, ElfOrdinal ordinal)
  {
    super(main,ordinal);
    collided = false;
    
    pauseModifiers();
    batPreview = new BallLauncher(this, ElfType.FOREGROUND_BELOW, main.activity.gameData.batUse);
    
    // Each ring waits, grows over 200, holds for 400 and shrinks over 200. Waits of 0, 800 and
    // 1600 give sequence lengths of 800, 1600 and 2400, so the rings pop in turn at 0, 800 and
    // 1600.
    ringSmall.addModifier(new ModifierSequence(800.0f, new Modifier[] { 
          new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, null, null),
          new ScaleModifier(0.0f, 1.0f, 200.0f, 200.0f, null, null),
          new ScaleModifier(1.0f, 1.0f, 400.0f, 400.0f, null, null),
          new ScaleModifier(1.0f, 0.0f, 200.0f, 200.0f, null, null)
        }));
    ringSmall.setFrame(323);
    ringSmall.pauseModifiers();
    ringSmall.attach();
    
    ringMedium.addModifier(new ModifierSequence(1600.0f, new Modifier[] { 
          new ScaleModifier(0.0f, 0.0f, 800.0f, 800.0f, null, null),
          new ScaleModifier(0.0f, 1.0f, 200.0f, 200.0f, null, null),
          new ScaleModifier(1.0f, 1.0f, 400.0f, 400.0f, null, null),
          new ScaleModifier(1.0f, 0.0f, 200.0f, 200.0f, null, null)
        }));
    ringMedium.setFrame(328);
    ringMedium.pauseModifiers();
    ringMedium.attach();
    
    ringLarge.addModifier(new ModifierSequence(2400.0f, new Modifier[] { 
          new ScaleModifier(0.0f, 0.0f, 1600.0f, 1600.0f, null, null),
          new ScaleModifier(0.0f, 1.0f, 200.0f, 200.0f, null, null),
          new ScaleModifier(1.0f, 1.0f, 400.0f, 400.0f, null, null),
          new ScaleModifier(1.0f, 0.0f, 200.0f, 200.0f, null, null)
        }));
    ringLarge.setFrame(324);
    ringLarge.pauseModifiers();
    ringLarge.attach();
    
    effectRoot.setPosition(350.0f, 20.0f);
  
    distanceLabel.setAlign(Paint.Align.CENTER);
    distanceLabel.pauseModifiers();
    // Scale in over 200, hold for 800, scale out over 200. This adds up to the 1200 sequence
    // length, and the sequence below keeps the same timing.
    distanceLabel.addModifier(new ModifierSequence(1200.0f, new Modifier[] { 
          new ScaleModifier(0.0f, 1.0f, 200.0f, 200.0f, null, null),
          new ScaleModifier(1.0f, 1.0f, 800.0f, 800.0f, null, null),
          new ScaleModifier(1.0f, 0.0f, 200.0f, 200.0f, null, null)
        }));
    
    distanceLabel.addModifier(new ModifierSequence(1200.0f, new Modifier[] {
          new ScaleXYModifier(0.0f, 0.7f, 0.0f, 0.7f, 200.0f,200.0f, Interpolators.ACCELERATE),
          new ScaleXYModifier(0.7f, 0.7f, 0.7f, 0.7f, 800.0f,800.0f, Interpolators.LINEAR),
          new ScaleXYModifier(0.7f, 0.0f, 0.7f, 0.0f, 200.0f,200.0f, Interpolators.ACCELERATE_DECELERATE)
        }));
    
    bonusScheduler.fill(new ScoreEffectFactory(this), 3);
    scheduler.fill(new ContactEffectFactory(this), 5);
    
    enableTouch();
    
    state = main;
    
    zoom = 1.0f;
    
    // Registers the whole layer as a touch area on the scene, with this layer as its listener.
    state.addTouchArea(this, ElfType.AREA);
    
    CameraController cameraController = new CameraController(this, this, ElfType.FOREGROUND_ABOVE);
    cameraController.attach();
    
    batPreview.attach();
    pitchedBall.attach();
    
    // The body's user data points back to the floor node, so code that holds only the body can
    // reach the node.
    PhysicsStaticBody floor = new PhysicsStaticBody(this, ElfType.MEDIUM_SHOT, Fixtures.bouncyFixture);
    floor.addSlopeFixture(Fixtures.bouncyFixture);
    floor.attach();
    floor.getBody().setUserData(floor);
    
    // Lays 26 floor tiles for i from -6 to 19, each 800 apart at y -232, spanning x -4800 to
    // 15200. Decorations at y -193 alternate two frames by parity up to i 2. In Java, -5 % 2 is
    // -1, so odd negative i also gets the second frame. i 3 gets a third frame, and later tiles
    // get none.
    for (int i = -6; i < 20; i ++)
    {
      ElfNodeBase floorSprite = new ElfNodeBase(this, ElfType.FOREGROUND_BELOW);
      if (i <= 2)
      {
        if (i % 2 == 0)
        {
          ElfNodeBase mapDecoration = new ElfNodeBase(this, ElfType.MEDIUM_SHOT_ABOVE);
          mapDecoration.setFrame(149);
          mapDecoration.setPosition(800 * i, -193);
          mapDecoration.attach();
        }
        else
        {
          ElfNodeBase mapDecoration = new ElfNodeBase(this, ElfType.MEDIUM_SHOT_ABOVE);
          mapDecoration.setFrame(152);
          mapDecoration.setPosition(800 * i, -193);
          mapDecoration.attach();
        }
      }
      else if (i == 3)
      {
        ElfNodeBase mapDecoration = new ElfNodeBase(this, ElfType.MEDIUM_SHOT_ABOVE);
        mapDecoration.setFrame(153);
        mapDecoration.setPosition(800 * i, -193);
        mapDecoration.attach();
      }
      floorSprite.setFrame(156);
      floorSprite.setPosition(800 * i, -232);
      floorSprite.attach();
    }
    
    // Each vehicle starts bonusTable[i][2] past the current spawnX, and spawnX then moves to that
    // vehicle's end. Example: a gap of 300 and a length of 500 place it at 2300 and leave spawnX
    // at 2800.
    for (int i = 0; i < LevelData.bonusTable.length; i++)
    {
      Vehicle bonus = new Vehicle(this, ElfType.FOREGROUND, LevelData.bonusTable[i][0], LevelData.bonusTable[i][1], LevelData.bonusTable[i][2] + spawnX);
      bonus.attach();
      spawnX +=  bonus.length + LevelData.bonusTable[i][2];
    }
    
    getWorld().setContactListener(new ContactHandler(this));
  }

  /**
   * Static helper that clears collided so the next press can start a new pull.
   */
  static void resetCollided(GameLayer layer)
  {
    layer.collided = false;
  }

  /**
   * Moves the landing marker to the landing point and shows the distance in the HUD. The cast
   * applies before the division, so 2345.7 gives a distance of 469 and a label of "d46m". A
   * negative distance shows 0.
   */
  final void updateDistance(float distance, float y)
  {
    // restart detaches the marker, so the first result after a restart attaches it again.
    if (!hasChild(landingMarker)) 
    {
      landingMarker.attach();
    }
    
    landingMarker.setPosition(distance, y);
    state.distance = (int) distance / 5;
    int i = 0;
    
    if (distance >= 0) 
    {
      i = state.distance / 10;
    }
    
    HudPanel hudPanel = state.hud;
    
    if (!hudPanel.hasChild(hudPanel.damageLabel)) 
    {
      hudPanel.damageLabel.attach();
    }
    // Restarting the modifiers replays the label's animation for every shot.
    hudPanel.damageLabel.restartModifiers();
    hudPanel.damageLabel.setPosition(0.0F, 0.0F);
    hudPanel.damageLabel.setText("d" + i + "m");
    hudPanel.damageLabel.setScale(1.0F, 1.0F);
    
    // The thresholds use i, the shown distance. 101 to 199 plays honor with one flash frame, 200
    // and above plays awesome with another, and 100 or below shows no flash. Example: x 5050 gives
    // 1010 and then i 101.
    if ((i > 100) && (i < 200))
    {
      hudPanel.flashNode.resume();
      hudPanel.flashNode.restartModifiers();
      hudPanel.flashNode.setFrame(369);
      hudPanel.flashNode.setPosition(0.0F, 100.0F);
      SoundManager.playSound(R.raw.honor);
    }
    else if (i >= 200)
    {
      hudPanel.flashNode.resume();
      hudPanel.flashNode.restartModifiers();
      hudPanel.flashNode.setFrame(370);
      hudPanel.flashNode.setPosition(0.0F, 100.0F);
      SoundManager.playSound(R.raw.awesome);
    }
  }
  
  public final void restart(float delay)
  {
    resultShown = false;
    zoom = 1f;
    pullCount = 0;
    setPosition(0, 0);
    // The pivot sits at the ball's x and y -240. Each background layer gets the same screen point
    // expressed relative to its own x, so every layer scales around the ball.
    setPivot(ball.getX(), -240.0f);
    setScale(1.0f, 1.0f);
    
    state.background.mainLayer.setPivot((ball.getX()+getX()) - state.background.mainLayer.getX(), -240);
    state.background.aboveLayer.setPivot((ball.getX()+getX()) - state.background.aboveLayer.getX(), -240);
    state.background.belowLayer.setPivot((ball.getX()+getX()) - state.background.belowLayer.getX(), -240);
    state.background.mainLayer.setScale(1f, 1f);
    state.background.aboveLayer.setScale(1f, 1f);
    state.background.belowLayer.setScale(1f, 1f);
    
    if (hasChild(landingMarker))
    {
      landingMarker.detach();
    }
    // ResetTask waits for the given delay, while the ball, effects and pitched ball are reset at
    // once.
    runDelayed(new ResetTask(this), delay);
    ball.reset();
    effectLayer.reset();
    pitchedBall.reset();
  }
  
  @Override
  public final void update(float delta)
  {
    super.update(delta);
    
    // This runs on the frame after a result is set, and resultShown blocks it again until restart.
    if (state.shooting && !resultShown)
    {
      resultShown = true;
      // 100 (ball went back) costs 40. 101 (stopped) adds shotPoints/40 + distance/20 up to a
      // distance of 500, then 25 + (distance-500)/30; both give 25 at 500. 102 (far end) adds
      // shotPoints/40 + 100.
      // Example: distance 800 and shotPoints 400 give 10 + 25 + 10 = 45.
      int factor = state.shotResult == 100 ? -40  : (state.shotResult == 101 ? (state.distance < 500 ? state.shotPoints / 40 + state.distance / 20 : state.shotPoints / 40 + 25 + (state.distance - 500) / 30) : (state.shotResult == 102? state.shotPoints / 40 + 100 : 0));
      state.gauge += factor;
      // The bonus is added after factor is computed, so it raises the score but not this shot's
      // gauge change. Example: a distance of 800 adds 200.
      if (state.distance >= 0)
        state.shotPoints += state.distance / 4;
      // The gauge is capped at 300 but has no lower bound here, and a negative value takes the
      // first branch below.
      if (state.gauge > 300)
        state.gauge = 300;
      
      state.ballsLeft--;
      state.hud.setLeftBar(state.gauge);
      state.score += state.shotPoints;
      
      if (state.score >= 0)
        state.hud.setComboLabel(state.score);
      
      // Cleared so the next shot starts with no result.
      state.shotResult = 0;
      // A negative gauge clears saveEnable and schedules LaunchTask at 1500 and DelayedRefresh at
      // 3500. Otherwise only UpdateTask runs, at 2000.
      if (state.gauge < 0)
      {
        state.activity.gameData.saveEnable = 0;
        runDelayed(new LaunchTask(this), 1500);
        runDelayed(new DelayedRefresh(this), 3500);
      }
      else
      {
        runDelayed(new UpdateTask(this), 2000);
      }
    }
    else if ((ball != null) && hasChild(ball) && state.ballFlying && !state.shooting)
    {
      // Speed is the length of the velocity. Example: at 16 per frame, 32 still frames add up to
      // 512, which passes 500 and gives result 101.
      if (ball.getLinearVelocity().dst(0, 0) < 0.1f) // stopped
      {
        stillTime += delta;
        if (stillTime > 500f) {
          // updateDistance sets state.distance again from the same x.
          state.distance = (int) ball.getX() / 5;
          state.shooting = true;
          state.shotResult = 101;
          updateDistance(ball.getX(), ball.getY());
          stillTime = 0f;
        }
      }
      else
      {
        stillTime = 0;
      }
      
      // Past x 13000 the shot gets 102 and a LevelIconNode built with 2 is added to the HUD. Left
      // of x -400 it gets 100 and the HUD's ball-over display.
      if (ball.getX() > 13000f)
      {
        state.shotResult = 102;
        state.shooting = true;
        HudPanel hud = state.hud;
        
        LevelIconNode victoryView = new LevelIconNode(hud, ElfType.FOREGROUND, 2, (byte)0);
        victoryView.attach();
      }
      else if (ball.getX() < -400f)
      {
        state.shooting = true;
        state.shotResult = 100;
        state.hud.showBallOver();
      }
    }
  }
  
  public final boolean onTouch(TouchEvent event)
  {
    // The shift makes screen point (400, 240) the origin. A press counts only as ACTION_DOWN with
    // x in (-300, 0] and y in (-200, 200). Example: (250, 300) becomes (-150, 60) and is accepted.
    PointF local = new PointF(event.x - 400.0f, event.y - 240.0f);
    float x = local.x;
    float y = local.y;
    
    if ((event.action == MotionEvent.ACTION_DOWN) && 
        (x <= 0.0f) && (x > -300.0f) && 
        (y < 200.0f) && (y > -200.0f) &&
        (collided == false))
    {
      collided = true;
      
      batPreview.detach();
      // The cost is paid at once and can leave the gauge negative until update scores the shot.
      state.gauge -= 30; //pull cost
      state.hud.setLeftBar(state.gauge); 
      int ballType = state.randomBallType(state.level);
      pitchedBall.type = ballType; //pass ball info
      pitchedBall.level = state.level;
      
      state.hud.releaseBall(ballType); //hud info
      
      if (!hasChild(effectRoot))
      {
        effectRoot.attach();
      }
      ringSmall.restartModifiers();
      ringMedium.restartModifiers();
      ringLarge.restartModifiers();
      
      // SetFlagTask at 2400 matches the end of ringLarge, and the three sounds at 0, 800 and 1600
      // line up with the three ring pops.
      runDelayed(new SetFlagTask(this), 2400.0F);
      runDelayed(new AlertSoundTask(this), 0);
      runDelayed(new AlertSoundTask(this), 800.0F);
      runDelayed(new AlertSoundTask(this), 1600.0F);
    }
    // Returns false even when a pull starts.
    return false;
  }
}
