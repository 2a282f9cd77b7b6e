/*
 * Gives an integer rank, so objects can be ordered by comparing it.
 */
package talroVel.basic.ordinal;

/**
 * A place in an order: drawing layers and touch priorities compare by ordinal.
 */
public interface ElfOrdinal {
	public int ordinal();
}
