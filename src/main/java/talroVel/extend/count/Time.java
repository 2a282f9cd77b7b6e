/*
 * Formats a millisecond count as minutes and seconds in m:ss form, treating a negative total as
 * zero.
 */
package talroVel.extend.count;

/*
 * time reader, only operate on int value
 */

public final class Time {

	private int offset;
	private int millis;
	// get minutes
	private int minutes() {
		int mm = (millis+offset < 0 ? 0 : millis+offset) / 60000;
		mm -= (millis+offset < 0 ? 0 : millis+offset) / 3600000 * 60;
		return mm;
	}
	// return seconds
	private int seconds() {
		return (millis+offset < 0 ? 0 : millis+offset) / 1000 - minutes() * 60;
	}

	public Time() {
		super();
	}

	@Override
	public final String toString() {
		// Seconds below 10 get a leading zero: 125,000 ms gives minutes 2 and seconds 125 - 120 =
		// 5, so "2:05".
		return seconds() >= 10 ? (minutes() + ":" + seconds()) : (minutes() + ":0" + seconds());
	}
}
