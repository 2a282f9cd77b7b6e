/*
 * Base for value sources that hold bounds. Mode 0 stores v1 and v2 as min and max. Mode 1 stores
 * v1 minus v2 and v1 plus v2, so (5, 2) gives 3 and 7. Any other mode leaves both at 0.
 */
package talroVel.basic.node.particle;

/**
 * 表示一个Value
 * 
 */
public abstract class RangedValue implements FloatValue {
    private int mode = 0;

    protected float min;
    protected float max;

    /**
     * 
     * @param v1
     * @param v2
     * @param mode
     *            0表示max-min 1表示 max+min
     */
    public RangedValue(float v1, float v2, int mode) {
	if (mode == 0) {
	    this.min = v1;
	    this.max = v2;
	} else if (mode == 1) {
	    this.min = v1 - v2;
	    this.max = v1 + v2;
	}
    }

    public final float getMax() {
	return max;
    }
}
