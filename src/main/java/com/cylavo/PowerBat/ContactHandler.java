/*
 * Box2D contact listener that turns ball contacts into sounds, score and effects on the shared
 * GameLayer. beginContact picks the body the ball hit and branches on that body's user data.
 * Static ground ends a flying shot. A Vehicle adds chained bonus points. An Obstacle adds its
 * points and may start falling. Scoring adds to game.state.shotPoints and marks each body with
 * game.state.tick, so a body scores once per tick value, and nothing scores once
 * game.state.shooting is set. The other three callbacks do nothing.
 */
package com.cylavo.PowerBat;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import com.cylavo.ball.PhysicsBall;
import com.cylavo.obstacle.Obstacle;
import com.cylavo.obstacle.Vehicle;
import talroVel.basic.ElfType;
import talroVel.basic.SoundManager;
import talroVel.basic.node.counter.Interpolators;
import talroVel.basic.node.extend.BitmapText;
import talroVel.basic.node.modifier.AngleModifier;
import talroVel.basic.node.particle.ParticleEmitter;
import talroVel.physics.PhysicsShapes;
import talroVel.physics.PhysicsStaticBody;

final class ContactHandler implements ContactListener  {
    private GameLayer game;
    
    ContactHandler(GameLayer layer) {
        game = layer;
    }
    
    /**
     * Only contacts with the ball count; a falling obstacle touching the floor is none.
     */
    @Override
    public final void beginContact(Contact contact) {
        if (!(contact.getFixtureA().getBody().getUserData() instanceof PhysicsBall)
                && !(contact.getFixtureB().getBody().getUserData() instanceof PhysicsBall))
            return;
        // The body touched by the ball
        Body other = (contact.getFixtureA().getBody().getUserData() instanceof PhysicsBall) 
        ? contact.getFixtureB().getBody() 
        : contact.getFixtureA().getBody();

        if (other.getUserData() instanceof PhysicsStaticBody) {
            // The landing sound plays on every ground touch while the ball flies, even after
            // shooting has started.
            if (game.state.ballFlying)
                SoundManager.playSound(R.raw.onground);
            // Only the first ground touch of a flying ball ends the shot. Setting shooting blocks
            // repeats here and all later vehicle and obstacle scoring.
            if (!game.state.shooting && game.state.ballFlying) {
                game.state.shotResult = 101;
                game.state.shooting = true;
                // Distance is the pixel x truncated to int, then divided by 5: x 1234.7 gives 1234
                // / 5 = 246.
                game.state.distance = ((int) (game.ball.getX())) / 5;
                game.updateDistance(game.ball.getX(), game.ball.getY());
            }
        } else if (other.getUserData() instanceof Vehicle) {
            Vehicle vehicle = (Vehicle) other.getUserData();
            // Vehicle types 100 and 101 choose the sound, and other types stay silent. The sound
            // plays even when no score follows.
            if (game.state.ballFlying && vehicle.type == 100)
                SoundManager.playSound(R.raw.ballhouse);
            else if (game.state.ballFlying && vehicle.type == 101)
                SoundManager.playSound(R.raw.balljump);
            // kind is overwritten with the current tick as a marker, so each vehicle counts once
            // per tick value. pullCount grows with every vehicle counted.
            if (vehicle.kind != game.state.tick && !game.state.shooting) {
                ++game.pullCount;
                vehicle.kind = game.state.tick;
                // Manifold points are in world units, and multiplying by PhysicsShapes.pixelScale
                // places the effects in pixels. Only the first point is used.
                Vector2[] points = contact.getWorldManifold().getPoints();
                ParticleEmitter popEffect = (ParticleEmitter) game.scheduler.obtain();
                popEffect.setPosition(points[0].x * PhysicsShapes.pixelScale, points[0].y * PhysicsShapes.pixelScale);
                popEffect.attach();
                
                int scoreUp = vehicle.score;
                // From the third vehicle on, a chain label shows the count and pullCount * 100 is
                // added: the third vehicle with score 50 yields 50 + 300 = 350.
                if (game.pullCount > 2) {
                    game.distanceLabel.reset();
                    game.distanceLabel.setPosition(points[0].x * PhysicsShapes.pixelScale, points[0].y * PhysicsShapes.pixelScale + 80);
                    game.distanceLabel.setText("c" + game.pullCount);
                    // distanceLabel is a single reused node, so it is reset and attached only when
                    // it is not already a child.
                    if (!game.hasChild(game.distanceLabel))
                        game.distanceLabel.attach();
                    scoreUp += game.pullCount * 100;
                }
                // Pop-up texts come from bonusScheduler. Position, scale and attach act on the
                // BitmapText's parent, not on the text itself.
                BitmapText scoreItem = (BitmapText) game.bonusScheduler.obtain();
                scoreItem.getParent().setPosition(points[0].x * PhysicsShapes.pixelScale, points[0].y * PhysicsShapes.pixelScale + 20);
                scoreItem.setText("+" + scoreUp);
                scoreItem.getParent().setScale(0.7f, 0.7f);
                scoreItem.getParent().attach();
                game.state.shotPoints += scoreUp;
            }
        } else if (other.getUserData() instanceof Obstacle) {
            Obstacle obstacle = (Obstacle) other.getUserData();
            // tag holds the tick here, giving each obstacle one score per tick value and none
            // after shooting starts.
            if (obstacle.tag != game.state.tick && !game.state.shooting) {
                obstacle.tag = game.state.tick;
                // Type 1 hides the obstacle, while types 3 to 5 only add a sound or a fall. Any
                // type, including others, still adds its points below.
                if (obstacle.type == 1) {
                    obstacle.setVisible(false);
                    SoundManager.playSound(R.raw.eatcoin);
                } else if (obstacle.type == 3) {
                    SoundManager.playSound(R.raw.explode_3);
                } else if (obstacle.type == 4) {
                    SoundManager.playSound(R.raw.down);
                    // Dynamic after the step (the world is locked here): it falls while it tilts.
                    obstacle.runDelayed(new FallTask(obstacle), 0);
                    // Tilts the falling obstacle from 0 to -30 over a 2000 duration, easing in and
                    // out.
                    obstacle.addModifier(new AngleModifier(0f, -30f, 2000f, 2000f, Interpolators.ACCELERATE_DECELERATE));
                    // Attaches a LevelIconNode with value 11 to the HUD; type 5 uses 12.
                    new LevelIconNode(game.state.hud, ElfType.FOREGROUND, 11, (byte) 0).attach();
                } else if (obstacle.type == 5) {
                    SoundManager.playSound(R.raw.down);
                    obstacle.runDelayed(new FallTask(obstacle), 0);
                    obstacle.addModifier(new AngleModifier(0f, 90f, 2000f, 2000f, Interpolators.ACCELERATE_DECELERATE));
                    new LevelIconNode(game.state.hud, ElfType.FOREGROUND, 12, (byte) 0).attach();
                }
                // Obstacle pop-ups sit 50 above the obstacle at scale 2, against 0.7 for vehicle
                // pop-ups.
                BitmapText scoreItem = ((BitmapText) game.bonusScheduler.obtain());
                scoreItem.getParent().setPosition(obstacle.getX(), obstacle.getY() + 50);
                scoreItem.setText("" + obstacle.points);
                scoreItem.getParent().setScale(2f, 2f);
                scoreItem.getParent().attach();
                game.state.shotPoints += obstacle.points;
            }
        }
    }

    /**
     * Nothing happens at contact end or around the solver; all handling is in beginContact.
     */
    @Override
    public final void endContact(Contact contact) {}

    @Override
    public final void preSolve(Contact contact, Manifold oldManifold) {}

    @Override
    public final void postSolve(Contact contact, ContactImpulse impulse) {}
}
