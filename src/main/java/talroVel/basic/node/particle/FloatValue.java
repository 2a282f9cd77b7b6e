/*
 * Something that yields a float each time it is asked; a RandomizedValue can return a different
 * draw on every call.
 */
package talroVel.basic.node.particle;

public interface FloatValue {
	/**
	 * 获取值
	 * 
	 * @return
	 */
	public float getValue();
}
