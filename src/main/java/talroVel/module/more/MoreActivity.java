/*
 * Full-screen activity that keeps the screen on and lists promoted apps. The AppInfoAdapter
 * constructor blocks while getInfos reads the list, so it is built on a worker thread. The header
 * and adapter are then attached on the UI thread, but only when data came back; otherwise the list
 * stays empty. A back image gets its own click listener.
 */
package talroVel.module.more;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.R;

public class MoreActivity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// set full screen
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.moregame_main);
		final ListView list = (ListView) findViewById(R.id.listView1);
		// the adapter reads the list from the network: build it off the UI thread, show it on it
		new Thread() {
			@Override
			public void run() {
				final AppInfoAdapter adapter = new AppInfoAdapter(MoreActivity.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// list is null when the layout lacks listView1; hasData is false when
						// neither the service nor the cache gave a list, so nothing is attached.
						if (list != null && adapter.hasData()) {

							// header of list
							View header = getLayoutInflater().inflate(
									R.layout.moregame_cell_header, null, false);
							((ImageView) header.findViewById(R.id.imageView2))
									.setImageResource(R.drawable.more_header);
							// The header is added before setAdapter and passed false, so it cannot
							// be selected.
							list.addHeaderView(header, null, false);
							list.setAdapter(adapter);
							list.setDividerHeight(-1);
							// A transparent cache color hint keeps the list from painting a solid
							// color behind rows while scrolling.
							list.setCacheColorHint(Color.TRANSPARENT);
						}
					}
				});
			}
		}.start();

		ImageView back = (ImageView) findViewById(R.id.imageView1);
		if (back != null) {
			back.setOnClickListener(new BackClickListener(this));
			back.setSoundEffectsEnabled(true);
		}
	}

}
