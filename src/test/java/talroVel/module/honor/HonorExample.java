/*
 * Builds the honour screen from three handed-in entries and reads each laid-out list row back as
 * "medal: title - description", both for HonorActivityTest and as a printable example. Entries go
 * in through HonorAdapter's static setter before the activity starts. The medal on each row is
 * told apart by comparing its first pixel with that of the gold drawable.
 */
package talroVel.module.honor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavo.PowerBat.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: a caller hands its honours to the honour screen and opens it (a score of 100 or more
 * shows the gold medal). Run: mvn -q test -Dtest=HonorExample
 */
@RunWith(RobolectricTestRunner.class)
public class HonorExample {

	/**
	 * Fixed-value entries; the score is what sets the medal.
	 */
	static final class Honor implements HonorEntry {
		private float score;
		private String title, description;

		Honor(float score, String title, String description) {
			this.score = score;
			this.title = title;
			this.description = description;
		}

		public float getScore() {
			return score;
		}

		public String getTitle() {
			return title;
		}

		public String getDescription() {
			return description;
		}
	}

	@Test
	public void show() {
		for (String row : rows()) {
			System.out.println(row);
		}
	}

	/** Opens the screen with three honours and gives its rows as "medal: title - description". */
	static List<String> rows() {
		HonorList list = new HonorList();
		list.add(new Honor(120, "Home run king", "Hit the ball 120 m or more."));
		list.add(new Honor(100, "Century", "Score 100 in one stage."));
		list.add(new Honor(40, "First swing", "Hit your first ball."));
		// Must be set before the activity is created, because the screen reads its entries from
		// the adapter.
		HonorAdapter.setEntries(list);
		HonorActivity activity = Robolectric.setupActivity(HonorActivity.class);
		// Runs pending main-thread work so the list has laid out its rows.
		shadowOf(Looper.getMainLooper()).idle();

		// The top-left pixel of the gold image is the reference the row medals are matched
		// against.
		int gold = BitmapFactory.decodeResource(activity.getResources(), R.drawable.medal_gold).getPixel(0, 0);
		ListView view = (ListView) activity.findViewById(R.id.list);
		List<String> rows = new ArrayList<String>();
		rows.add(activity.getTitle().toString());
		for (int i = 0; i < view.getChildCount(); i++) {
			View row = view.getChildAt(i);
			ImageView medal = (ImageView) row.findViewById(R.id.medal);
			// Children without a medal view are left out, so the list holds only honour rows after
			// the title.
			if (medal != null) {
				boolean isGold = ((BitmapDrawable) medal.getBackground()).getBitmap().getPixel(0, 0) == gold;
				rows.add((isGold ? "gold: " : "plain: ") + ((TextView) row.findViewById(R.id.item_title)).getText()
						+ " - " + ((TextView) row.findViewById(R.id.description)).getText());
			}
		}
		return rows;
	}
}
