package talroVel.basic.util;

/**
 * Marks objects kept in a NodePool.
 */
public interface Poolable {
}
