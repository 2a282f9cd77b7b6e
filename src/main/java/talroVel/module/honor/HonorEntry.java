/*
 * One honor row: its score chooses the medal, and its title and description are shown.
 */
package talroVel.module.honor;

public interface HonorEntry {
	float getScore();
	String getTitle();
	String getDescription();
}
