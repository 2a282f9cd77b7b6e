/*
 * A scene node that keeps up to maxParticles particles alive from a pool of ParticleRenderNode
 * children, filled when it is built. Each update, unless paused, it takes nodes from the pool
 * until particleCount reaches maxParticles. EmitterFinishListener lowers that count as particles
 * die, so they are refilled. A duration of zero or less means it emits without end; a positive one
 * stops refills once elapsed reaches it. One constructor takes ready-made values; the other builds
 * them from plist settings, with times in milliseconds.
 */
package talroVel.basic.node.particle;

import talroVel.basic.node.ElfBasicNode;
import talroVel.basic.node.ElfNodeBase;
import talroVel.basic.node.NodeListener;
import talroVel.basic.node.motion.ChaseCurveModifier;
import talroVel.basic.node.motion.CircleCurveModifier;
import talroVel.basic.node.particle.motion.ParticleModifier;
import talroVel.basic.node.motion.ResettableModifier;
import talroVel.basic.node.source.JitterSource;
import talroVel.basic.node.source.PointSource;
import talroVel.basic.ordinal.ElfOrdinal;
import talroVel.basic.util.NodePool;
import talroVel.basic.util.ScratchBuffer;
import talroVel.opengl.SpriteManager;

/**
 * 粒子发射器<br>
 * 
 * 切记,最重要的一点是将渲染过的粒子事后添加至pool中,这样渲染过的粒子才会被重复利用
 * 
 */
public class ParticleEmitter extends ElfNodeBase {
	/**
	 * 用于创建新的粒子
	 */
	NodePool pool = new NodePool();

	/**
	 * Template for colour, size, rotation and life; each render node adds its own copy() of it.
	 */
	final ParticleModifier particleProperties;

	/**
	 * Shape or motion modifiers; each render node copies every entry, and emitParticle sets each
	 * copy's origin.
	 */
	final ResettableModifier[] modifiers;

	/**
	 * Read when each render node is built and again on every emit, so setTextureId affects later
	 * emissions.
	 */
	int textureId;

	/**
	 * Live particles: raised in emitParticle, lowered by EmitterFinishListener, set to 0 by clear.
	 */
	int particleCount = 0;

	/**
	 * Both the cap on live particles and the number of nodes built into the pool.
	 */
	private int maxParticles = 0;

	/**
	 * Gives each particle's start position through fillPosition, and the origin passed to its
	 * modifiers through getPosX/getPosY.
	 */
	private PointSource extent;

	/**
	 * Milliseconds when built from a plist; zero or less means emit without end.
	 */
	private float duration = -1;

	/**
	 * Sums dt while a positive duration is running; reset() and resume() set it back to 0.
	 */
	private float elapsed = 0;

	/**
	 * Pauses emission only, not the update of the node itself.
	 */
	private boolean paused = false;
	
	private NodeListener listener=null;

	/**
	 * 构造一个粒子发射器
	 * 
	 * @param parent
	 * @param l
	 * @param extent
	 *            发射器范围
	 * @param textureId
	 *            图片纹理ID
	 * @param red
	 * @param finishRed
	 * @param green
	 * @param finishGreen
	 * @param blue
	 * @param finishBlue
	 * @param alpha
	 * @param finishAlpha
	 * @param size
	 * @param finishSize
	 * @param rotationStart
	 * @param rotationEnd
	 * @param life
	 * @param particleModifiers
	 */
	public ParticleEmitter(ElfBasicNode parent, ElfOrdinal l, PointSource extent,
			int textureId, FloatValue red, FloatValue finishRed,
			FloatValue green, FloatValue finishGreen, FloatValue blue,
			FloatValue finishBlue, FloatValue alpha, FloatValue finishAlpha,
			FloatValue size, FloatValue finishSize, FloatValue rotationStart,
			FloatValue rotationEnd, FloatValue life,
			ResettableModifier... particleModifiers) {
		super(parent, l);
		this.extent = extent;
		this.textureId = textureId;
		// A fixed cap of 64 also sets the pool size.
		this.maxParticles = 64;
		// -1 selects endless emission.
		this.duration = -1;
		this.particleProperties = new ParticleModifier(red, finishRed, green,
				finishGreen, blue, finishBlue, alpha, finishAlpha, size,
				finishSize, rotationStart, rotationEnd, life);
		this.modifiers = particleModifiers;
		// Must come after particleProperties, modifiers and textureId are set, because every
		// render node built here reads them.
		initPool();
	}

	/**
	 * 构造粒子发射器,通过一个plist文件<br>
	 * 注意粒子大小以像素为单位,在这里换算
	 * 
	 * @param parent
	 * @param l
	 * @param plistFile
	 * @param textureId
	 */
	public ParticleEmitter(ElfBasicNode parent, ElfOrdinal l, String plistFile, int textureId) {
		super(parent, l);
		// 1.读取plist文件转化为可粒子发射器设置的Value
		ParticlePlistParser parser = new ParticlePlistParser(plistFile);
		// 2.设定粒子大小(使用像素作为单位)
		float psize = 1.0f / SpriteManager.getSprite(textureId).getWidth();
		// The two-float RandomizedValue means centre plus or minus variance; alpha 0.8 with
		// variance 0.2 draws from 0.6 to 1.0.
		FloatValue talpha = new RandomizedValue(parser.startColorAlpha,
				parser.startColorVarianceAlpha);
		FloatValue tfessalpha = new RandomizedValue(parser.finishColorAlpha,
				parser.finishColorVarianceAlpha);
		FloatValue tred = new RandomizedValue(parser.startColorRed,
				parser.startColorVarianceRed);
		FloatValue tfessred = new RandomizedValue(parser.finishColorRed,
				parser.finishColorVarianceRed);
		FloatValue tgreen = new RandomizedValue(parser.startColorGreen,
				parser.startColorVarianceGreen);
		FloatValue tfessgreen = new RandomizedValue(parser.finishColorGreen,
				parser.finishColorVarianceGreen);
		FloatValue tblue = new RandomizedValue(parser.startColorBlue,
				parser.startColorVarianceBlue);
		FloatValue tfessblue = new RandomizedValue(parser.finishColorBlue,
				parser.finishColorVarianceBlue);

		// Plist sizes are in pixels; psize is 1 over the texture width, so a 64-pixel size on a
		// 32-pixel-wide texture becomes 2.0.
		FloatValue tsize = new RandomizedValue(parser.startParticleSize * psize,
				parser.startParticleSizeVariance * psize);
		FloatValue tfesssize = new RandomizedValue(parser.finishParticleSize
				* psize, psize * parser.finishParticleSizeVariance);

		// Seconds become milliseconds. A life of 2 s with variance 0.5 s gives bounds of 1500 and
		// 2500; negative bounds are clamped to 0.
		float value1 = 1000 * parser.particleLifespan;
		float value2 = parser.particleLifespanVariance * 1000;
		float min = value1 - value2;
		float max = value1 + value2;
		if (min <= 0)
			min = 0;
		if (max <= 0)
			max = 0;

		// The byte form selects mode 0, so min and max are taken as the bounds rather than as
		// centre and spread.
		RandomizedValue tlifespan = new RandomizedValue(min, max,
				(byte) 0);

		FloatValue trotationstart = new RandomizedValue(parser.rotationStart,
				parser.rotationStartVariance);

		FloatValue trotationend = new RandomizedValue(parser.rotationEnd,
				parser.rotationEndVariance);

		this.particleProperties = new ParticleModifier(tred, tfessred,
				tgreen, tfessgreen, tblue, tfessblue, talpha, tfessalpha,
				tsize, tfesssize, trotationstart, trotationend, tlifespan);

		// 3.设定最大的粒子个数
		this.maxParticles = (int) parser.maxParticles;
		// Variances may be negative in the file; JitterSource gets their absolute size as its
		// extent.
		float psvx = Math.abs(parser.sourcePositionVarianceX);
		float psvy = Math.abs(parser.sourcePositionVarianceY);
		this.extent = new JitterSource(psvx, psvy);

		// 5.设定粒子发射时间
		this.duration = parser.duration * 1000;

		// 6.添加发射器属性
		this.modifiers = new ResettableModifier[1];

		// Emitter type 0 selects gravity motion (ChaseCurveModifier); any other value selects
		// radial motion (CircleCurveModifier).
		int emitMode = (int) parser.emitterType;
		// 0为重力模式,否则为半径模式
		if (emitMode == 0) {
			// 定义发射角度(角度转弧度)和速度
			FloatValue trad = new RandomizedValue(
					parser.angle * 0.017453294f,
					parser.angleVariance * 0.017453294f);

			// Scaled by 0.001 to match the millisecond lifespan and duration.
			FloatValue tspeed = new RandomizedValue(parser.speed * 0.001f,
					parser.speedVariance * 0.001f);

			// Gravity is scaled by about 0.001 squared; with the byte form and both bounds equal,
			// it is a fixed value, not a random one.
			FloatValue tgx = new RandomizedValue(parser.gravityX * 1.0000001e-06f,
					parser.gravityX * 1.0000001e-06f, (byte) 0);

			FloatValue tgy = new RandomizedValue(parser.gravityY * 1.0000001e-06f,
					parser.gravityY * 1.0000001e-06f, (byte) 0);

			// Radial and tangential acceleration use the same scale, but as centre plus or minus
			// variance.
			FloatValue tra = new RandomizedValue(
					parser.radialAcceleration * 1.0000001e-06f,
					parser.radialAccelVariance * 1.0000001e-06f);

			FloatValue tta = new RandomizedValue(
					parser.tangentialAcceleration * 1.0000001e-06f,
					parser.tangentialAccelVariance * 1.0000001e-06f);

			this.modifiers[0] = new ChaseCurveModifier(tra, tta, tgx, tgy,
					trad, tspeed);
		} else {
			// Both bounds are minRadius, so every particle starts at the same radius.
			FloatValue startRadius = new RandomizedValue(parser.minRadius,
					parser.minRadius, (byte) 0);

			float maxRadius = parser.maxRadius;
			float maxRadiusVariance = parser.maxRadiusVariance;
			// The longest possible lifespan in milliseconds is used as the divisor.
			float life = tlifespan.getMax();
			// Growth per millisecond needed to reach maxRadius over that lifespan; maxRadius 100
			// with a 2500 ms life gives 0.04, plus or minus the scaled variance.
			FloatValue radiusGrowth = new RandomizedValue(maxRadius / life, maxRadiusVariance / life);

			// Degrees per second become radians per millisecond.
			FloatValue angularSpeed = new RandomizedValue(
					parser.rotatePerSecond * 0.017453294f * 0.001f,
					parser.rotatePerSecondVariance * 0.017453294f * 0.001f);
			this.modifiers[0] = new CircleCurveModifier(startRadius, radiusGrowth, angularSpeed);
		}

		// 7.设置纹理id
		this.textureId = textureId;
		initPool();
	}

	/**
	 * 在指定位置发射一个粒子
	 * 
	 * @param centerX
	 * @param centerY
	 */
	private final void emitParticle(float centerX, float centerY) {
		int i = 0;
		// update calls this only while particleCount is below maxParticles, the same number of
		// nodes the pool was filled with.
		ParticleRenderNode p = (ParticleRenderNode) pool.obtain();
		float[] point = ScratchBuffer.values;
		// point is a shared scratch array, so both coordinates are read right away before anything
		// refills it.
		extent.fillPosition(point);
		p.setFrame(textureId);
		// Sets the start position from the extent's offset; the emitter centre is passed on
		// separately through the modules' origin.
		p.setPosition(point[0], point[1]);
		p.activate();
		for (; i < p.modules.length; i++) {
			// Each shape modifier copy takes this emission's centre as its origin, so a moving
			// extent shifts only new particles.
			p.modules[i].setOrigin(centerX, centerY);
		}
		// Balanced by the decrement in EmitterFinishListener.
		particleCount++;
	}

	private void initPool() {
		// Builds maxParticles nodes; each one places itself in the pool as it is built.
		pool.fill(new ParticleBatchCreator(this), maxParticles);
	}

	@Override
	public final void update(float dt) {
		// Runs before the pause check, so pausing skips only the emission below.
		super.update(dt);
		// Read each frame, so new particles follow the extent's current position.
		float offx = extent.getPosX();
		float offy = extent.getPosY();
		if (paused) {
			return;
		}
		// Zero, negative or NaN durations all take this endless refill path.
		if (!(duration > 0)) {
			while (particleCount < maxParticles) {
				emitParticle(offx, offy);
			}
		} else if (duration > elapsed) {
			// dt is added before refilling. With duration 1000 and dt 16, refills happen on the
			// frames where elapsed starts at 0 up to 992, which is 63 frames.
			elapsed += dt;
			while (particleCount < maxParticles) {
				emitParticle(offx, offy);
			}
		}
	}

	public final void setTextureId(int textureId) {
		this.textureId = textureId;
	}

	@Override
	public final void reset() {
		super.reset();
		// Starts the emission window again.
		elapsed = 0;
	}

	/**
	 * 清空: every particle is detached, and its finish listener returns it to the pool.
	 */
	public final void clear() {
		clearChildren();
		// Set straight to 0 instead of being counted down through the listener.
		particleCount = 0;
	}

	public final PointSource getExtent() {
		return extent;
	}

	public final void pause() {
		paused = true;
	}

	public final void resume() {
		// Resuming also starts the duration window again.
		elapsed = 0;
		paused = false;
	}

	public final boolean isPaused() {
		return paused;
	}
}
