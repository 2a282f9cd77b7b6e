/*
 * Objects that can produce a duplicate of themselves through copy.
 */
package talroVel.basic.util;

public interface Copyable {
	Copyable copy();
}
