/*
 * Shows a full-screen list of honor entries that keeps the screen on, headed by a title taken from
 * the activity's label. The list gets a non-selectable image header and an HonorAdapter, whose
 * rows read the entries passed in earlier through HonorAdapter.setEntries. The back image gets an
 * HonorBackListener, and each view is wired only if the layout contains it.
 */
package talroVel.module.honor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * トロフィー
 */
public class HonorActivity extends Activity {

	/**
	 * Window features must be requested before setContentView, so the no-title request comes
	 * first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 親クラス
		super.onCreate(savedInstanceState);

		// タイトルなし
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// フルスクリーン（ステータスバー非表示）
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// スクリーンをロックしない
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// UI 設定
		setContentView(com.app.R.layout.honor);

		// タイトル
		TextView titleText = (TextView) findViewById(com.app.R.id.title);
		titleText.setText(this.getTitle());

		// リスト設定
		ListView list = (ListView) findViewById(com.app.R.id.list);
		// The adapter is built even when the list is missing, which still decodes all its icon
		// bitmaps.
		HonorAdapter adapter = new HonorAdapter(this);
		if (list != null) {
			LayoutInflater inflater = getLayoutInflater();
			View header = inflater.inflate(com.app.R.layout.honor_header, null, false);
			ImageView imgView = (ImageView) header
					.findViewById(com.app.R.id.header_image);
			imgView.setImageResource(com.app.R.drawable.honor_header);
			// The header is passed as not selectable and is added before setAdapter, which older
			// ListView versions require.
			list.addHeaderView(header, null, false);

			list.setAdapter(adapter);
			list.setDividerHeight(-1);
			// A transparent cache color hint avoids a solid fill behind rows while scrolling over
			// the layout's background.
			list.setCacheColorHint(Color.TRANSPARENT);
		}

		// BACK ボタン
		ImageView backView = (ImageView) findViewById(com.app.R.id.back);
		if (backView != null) {
			backView.setOnClickListener(new HonorBackListener(this));
			backView.setSoundEffectsEnabled(true);
		}
	}

}
