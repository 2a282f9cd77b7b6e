/*
 * Reads a whole text stream into a single String.
 */
package talroVel.extend;

import java.io.BufferedReader;
import java.io.IOException;

public final class StreamUtils {
	/**
	 * Reads every line, each ended with '\n', and closes the reader.
	 */
	public static String readAll(final BufferedReader reader) throws IOException {
		final StringBuilder text = new StringBuilder();
		try {
			String line;
			// readLine strips line endings, so each line gets '\n' back, including a last line
			// that had no ending.
			while ((line = reader.readLine()) != null)
				text.append(line).append('\n');
		} finally {
			// The reader is closed even when reading throws.
			reader.close();
		}
		return text.toString();
	}
}
