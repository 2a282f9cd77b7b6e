/*
 * Reads a particle plist asset. Each <key> element is paired with the element right after it, and
 * that element's text is parsed into the field with the same name. Fields are public so
 * ParticleEmitter can scale them into its values. Unknown keys are logged and skipped. If a key
 * appears twice, the later value wins. If XML parsing fails, the stack trace is printed and every
 * field keeps its default of 0 or null.
 */
package talroVel.basic.node.particle;

import talroVel.basic.ElfLog;
import talroVel.xml.XmlNode;
import talroVel.xml.XmlParser;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 粒子Plist配置文件读取
 * 
 */
public final class ParticlePlistParser {

	/**
	 * 最大粒子数量
	 */
	public float maxParticles;
	// x的位置
	private float sourcePositionX;
	// y的位置
	private float sourcePositionY;
	// x的位置浮动范围
	public float sourcePositionVarianceX;
	// y的位置浮动范围
	public float sourcePositionVarianceY;

	/**
	 * Degrees; ParticleEmitter turns it into radians with the 0.017453294 factor.
	 */
	public float angle;

	/**
	 * Degrees, spread around angle to both sides.
	 */
	public float angleVariance;

	private int blendFuncDestination;
	
	private int blendFuncSource;

	/**
	 * Seconds; ParticleEmitter multiplies by 1000, and a value of zero or less means endless
	 * emission.
	 */
	public float duration;

	/**
	 * Cast to int by ParticleEmitter: 0 means gravity mode, anything else means radial mode.
	 */
	public float emitterType;

	/**
	 * Finish colours pair with their variance fields as centre plus or minus variance.
	 */
	public float finishColorAlpha;

	public float finishColorBlue;

	public float finishColorGreen;

	public float finishColorRed;

	public float finishColorVarianceAlpha;

	public float finishColorVarianceBlue;

	public float finishColorVarianceGreen;

	public float finishColorVarianceRed;

	/**
	 * Pixels; ParticleEmitter divides by the texture width.
	 */
	public float finishParticleSize;

	public float finishParticleSizeVariance;
	// 纵横坐标加速度
	public float gravityX;

	/**
	 * Gravity mode only; it becomes a fixed acceleration, not a random one.
	 */
	public float gravityY;
	// 最大最小半径用于旋转
	public float maxRadius;

	public float maxRadiusVariance;

	/**
	 * Radial mode's fixed start radius.
	 */
	public float minRadius;
	// 粒子寿命S
	public float particleLifespan;

	/**
	 * Seconds; after conversion to milliseconds the resulting bounds are clamped at 0.
	 */
	public float particleLifespanVariance;
	// 加速度
	public float radialAccelVariance;

	public float radialAcceleration;
	// 每秒旋转多少
	public float rotatePerSecond;

	/**
	 * Degrees per second, converted to radians per millisecond.
	 */
	public float rotatePerSecondVariance;

	/**
	 * Used unscaled, as centre plus or minus rotationEndVariance.
	 */
	public float rotationEnd;

	public float rotationEndVariance;

	public float rotationStart;

	public float rotationStartVariance;

	public float startColorAlpha;

	public float startColorBlue;

	public float startColorGreen;

	public float startColorRed;

	public float startColorVarianceAlpha;

	public float startColorVarianceBlue;

	public float startColorVarianceGreen;

	public float startColorVarianceRed;

	public float startParticleSize;

	public float startParticleSizeVariance;

	public float tangentialAccelVariance;

	public float tangentialAcceleration;
	// 贴图文件名
	private String textureFileName;
	// 速度
	public float speed;
	/**
	 * Pairs with speed as centre plus or minus variance, scaled by 0.001.
	 */
	public float speedVariance;

	/**
	 * 从一个xml构造粒子文件
	 * 
	 * @param assetFile
	 */
	public ParticlePlistParser(String assetFile) {
		try {
			XmlNode node = XmlParser.parseAsset(assetFile);
			// Collects every key element; the loop depends on each one being followed by its value
			// element.
			ArrayList<XmlNode> lines = node.findByTag("key");
			for (XmlNode xl : lines) {
				String key = xl.text;
				// The value is the text of the element that findNext returns after the key.
				String value = node.findNext(xl).text;
				if ("angle".equals(key)) {
					// A value that is not numeric throws NumberFormatException, which the catches
					// below do not handle, so it leaves the constructor.
					angle = Float.valueOf(value);
				} else if ("angleVariance".equals(key)) {
					angleVariance = Float.valueOf(value);
				} else if ("blendFuncDestination".equals(key)) {
					// Integer.valueOf takes only whole-number text, so a value such as 1.0 throws
					// here.
					blendFuncDestination = Integer.valueOf(value);
				} else if ("blendFuncSource".equals(key)) {
					blendFuncSource = Integer.valueOf(value);
				} else if ("duration".equals(key)) {
					duration = Float.valueOf(value);
				} else if ("emitterType".equals(key)) {
					emitterType = Float.valueOf(value);
				} else if ("finishColorAlpha".equals(key)) {
					finishColorAlpha = Float.valueOf(value);
				} else if ("finishColorBlue".equals(key)) {
					finishColorBlue = Float.valueOf(value);
				} else if ("finishColorGreen".equals(key)) {
					finishColorGreen = Float.valueOf(value);
				} else if ("finishColorRed".equals(key)) {
					finishColorRed = Float.valueOf(value);
				} else if ("finishColorVarianceAlpha".equals(key)) {
					finishColorVarianceAlpha = Float.valueOf(value);
				} else if ("finishColorVarianceBlue".equals(key)) {
					finishColorVarianceBlue = Float.valueOf(value);
				} else if ("finishColorVarianceGreen".equals(key)) {
					finishColorVarianceGreen = Float.valueOf(value);
				} else if ("finishColorVarianceRed".equals(key)) {
					finishColorVarianceRed = Float.valueOf(value);
				} else if ("finishParticleSize".equals(key)) {
					finishParticleSize = Float.valueOf(value);
				} else if ("finishParticleSizeVariance".equals(key)) {
					finishParticleSizeVariance = Float.valueOf(value);
				} else if ("gravityx".equals(key)) {
					gravityX = Float.valueOf(value);
				} else if ("gravityy".equals(key)) {
					gravityY = Float.valueOf(value);
				} else if ("maxParticles".equals(key)) {
					// Kept as a float; ParticleEmitter drops the fraction when it casts to int.
					maxParticles = Float.valueOf(value);
				} else if ("maxRadius".equals(key)) {
					maxRadius = Float.valueOf(value);
				} else if ("maxRadiusVariance".equals(key)) {
					maxRadiusVariance = Float.valueOf(value);
				} else if ("minRadius".equals(key)) {
					minRadius = Float.valueOf(value);
				} else if ("particleLifespan".equals(key)) {
					particleLifespan = Float.valueOf(value);
				} else if ("particleLifespanVariance".equals(key)) {
					particleLifespanVariance = Float.valueOf(value);
				} else if ("radialAccelVariance".equals(key)) {
					radialAccelVariance = Float.valueOf(value);
				} else if ("radialAcceleration".equals(key)) {
					radialAcceleration = Float.valueOf(value);
				} else if ("rotatePerSecond".equals(key)) {
					rotatePerSecond = Float.valueOf(value);
				} else if ("rotatePerSecondVariance".equals(key)) {
					rotatePerSecondVariance = Float.valueOf(value);
				} else if ("rotationEnd".equals(key)) {
					rotationEnd = Float.valueOf(value);
				} else if ("rotationEndVariance".equals(key)) {
					rotationEndVariance = Float.valueOf(value);
				} else if ("rotationStart".equals(key)) {
					rotationStart = Float.valueOf(value);
				} else if ("rotationStartVariance".equals(key)) {
					rotationStartVariance = Float.valueOf(value);
				} else if ("sourcePositionVariancex".equals(key)) {
					sourcePositionVarianceX = Float.valueOf(value);
				} else if ("sourcePositionVariancey".equals(key)) {
					sourcePositionVarianceY = Float.valueOf(value);
				} else if ("sourcePositionx".equals(key)) {
					sourcePositionX = Float.valueOf(value);
				} else if ("sourcePositiony".equals(key)) {
					sourcePositionY = Float.valueOf(value);
				} else if ("speed".equals(key)) {
					speed = Float.valueOf(value);
				} else if ("speedVariance".equals(key)) {
					speedVariance = Float.valueOf(value);
				} else if ("startColorAlpha".equals(key)) {
					startColorAlpha = Float.valueOf(value);
				} else if ("startColorBlue".equals(key)) {
					startColorBlue = Float.valueOf(value);
				} else if ("startColorGreen".equals(key)) {
					startColorGreen = Float.valueOf(value);
				} else if ("startColorRed".equals(key)) {
					startColorRed = Float.valueOf(value);
				} else if ("startColorVarianceAlpha".equals(key)) {
					startColorVarianceAlpha = Float.valueOf(value);
				} else if ("startColorVarianceBlue".equals(key)) {
					startColorVarianceBlue = Float.valueOf(value);
				} else if ("startColorVarianceGreen".equals(key)) {
					startColorVarianceGreen = Float.valueOf(value);
				} else if ("startColorVarianceRed".equals(key)) {
					startColorVarianceRed = Float.valueOf(value);
				} else if ("startParticleSize".equals(key)) {
					startParticleSize = Float.valueOf(value);
				} else if ("startParticleSizeVariance".equals(key)) {
					startParticleSizeVariance = Float.valueOf(value);
				} else if ("tangentialAccelVariance".equals(key)) {
					tangentialAccelVariance = Float.valueOf(value);
				} else if ("tangentialAcceleration".equals(key)) {
					tangentialAcceleration = Float.valueOf(value);
				} else if ("textureFileName".equals(key)) {
					// Stored as raw text and not parsed.
					textureFileName = value;
				} else {
					// Logs the key and goes on with the next one.
					ElfLog.log("ParticlePlistHelper : no found " + key);
				}
			}
		} catch (SAXException e) {
			// Each failure only prints, so the constructor returns normally with whatever fields
			// were set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}
}
