/*
 * Picks one of four integer comparisons of v1 against v2: greater, greater or equal, less, or less
 * or equal.
 */
package talroVel.basic.score;

public enum CompareMode {
	G,GE,L,LE;
	
	public final boolean compare(int v1, int v2) {
		switch(this) {
		case L:
			return v1 < v2;
		case LE:
			return v1 <= v2;
		case G:
			return v1 > v2;
		}
		// GE lands here, as would any constant not listed above.
		return v1 >= v2;
	}
}
