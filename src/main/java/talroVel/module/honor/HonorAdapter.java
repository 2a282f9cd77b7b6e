/*
 * Binds HonorEntry rows from a static HonorList to ListView item views. The constructor decodes
 * every icon once into an array. getView then picks a medal by score and a divider image by the
 * row's place in the list. Entries must be set through setEntries before the list asks for its
 * count.
 */
package talroVel.module.honor;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * アイテムアダプタまたは、ListViewの項目構築
 */
public final class HonorAdapter extends BaseAdapter {

	/**
	 * 項目のデータ
	 */
	private static HonorList entries;

	/**
	 * 表示する項目を渡す（HonorActivity を開く前に）
	 */
	public static void setEntries(HonorList list) {
		// The list is static, so every adapter instance shares the last list set; getCount throws
		// if none was set.
		entries = list;
	}

	/**
	 * レイアウトを構成するインフレータ
	 */
	private LayoutInflater inflater;

	/**
	 * アイコンを格納する配列
	 */
	private BitmapDrawable[] drawables;

	/**
	 * Each index points into drawableIds and the drawables decoded from it, so the order of both
	 * lists must match.
	 */
	private int topIndex = 0;
	private int middleIndex = 1;
	private int bottomIndex = 2;
	private int singleIndex = 3;
	private int spareIndex = 4;
	private int goldIndex = 5;
	private int plainIndex = 6;
	/**
	 * ビットマップ画像配列（画像ファイルを指定します）
	 * 
	 */
	private int[] drawableIds = {
			com.app.R.drawable.divider_top, 
			com.app.R.drawable.divider_middle,
			com.app.R.drawable.divider_bottom, 
			com.app.R.drawable.divider_single, 
			com.app.R.drawable.spare,
			com.app.R.drawable.medal_gold, 
			com.app.R.drawable.medal_plain };

	/**
	 * コンストラクタ
	 * 
	 * @param activity アクティビティ
	 */
	public HonorAdapter(Activity activity) {
		// インフレータを構築する
		inflater = activity.getLayoutInflater();

		// リソースの取得
		Resources res = activity.getResources();
		// One TypedValue and one Options object are reused across the loop and refilled for each
		// resource.
		TypedValue value = new TypedValue();
		BitmapFactory.Options options = new BitmapFactory.Options();
		drawables = new BitmapDrawable[drawableIds.length];
		for (int i = 0; i < drawableIds.length; i++) {
			// リソースからTypeValueを取得
			res.getValue(drawableIds[i], value, true);

			// targetDensityを設定
			options.inTargetDensity = value.density;
			// dpiを元にdrawableを読み込み
			Bitmap bitmap = BitmapFactory.decodeResource(res, drawableIds[i],
					options);
			drawables[i] = new BitmapDrawable(bitmap);
		}
	}

	/**
	 * リストの項目数を返す
	 * 
	 * @return リストの項目数
	 */
	@Override
	public final int getCount() {
		return entries.getSize();
	}

	/**
	 * リストのエントリデータを返す
	 * 
	 * @param position リストの選択位置
	 * @return 指定した位置の項目データ
	 */
	@Override
	public final Object getItem(int position) {
		return entries.getEntry(position);
	}

	/**
	 * リストの位置を返す
	 * 
	 * @param position リストの選択位置
	 * @return 指定した位置
	 */
	@Override
	public final long getItemId(int position) {
		// A row's id is just its position, so ids change if entries shift.
		return position;
	}

	/**
	 * エントリの View を返す
	 * 
	 * @param position 選択位置
	 * @param view ListView のエントリ View（再利用できる場合）
	 * @param parent ListView の親 View
	 * @return 指定した位置項目の View
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		System.err.println("getView");
		// A view is inflated and its children looked up only when no recycled view is offered;
		// recycled views reuse the holder kept in their tag.
		if (view == null) {
			// レイアウトを取得し
			holder = new ViewHolder(this);
			view = inflater.inflate(com.app.R.layout.honor_item, null, false);
			// メダル
			holder.medal = (ImageView) view.findViewById(com.app.R.id.medal);
			holder.medal.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// ボタン
			holder.button = (ImageView) view
					.findViewById(com.app.R.id.button);
			// 分割線
			holder.divider = (ImageView) view
					.findViewById(com.app.R.id.divider);
			// タイトルテキスト
			holder.title = (TextView) view.findViewById(com.app.R.id.item_title);
			// 説明文
			holder.description = (TextView) view
					.findViewById(com.app.R.id.description);
			holder.description.setSingleLine(false);
			holder.description.setMarqueeRepeatLimit(6);
			// ホルダ
			view.setTag(holder);
		}

		holder = (ViewHolder) view.getTag();
		
		HonorEntry entry = entries.getEntry(position);
		// メダル画像
		if(entry.getScore()>=100) {
			holder.medal.setBackgroundDrawable(drawables[goldIndex]);
		} else {
			holder.medal.setBackgroundDrawable(drawables[this.plainIndex]);			
		}
		// タイトルの設定
		holder.title.setText(entry.getTitle());
		// 説明文の設定
		holder.description.setText(entry.getDescription());
		holder.description.requestLayout();

		// ボタン設定
		holder.button.setOnClickListener(new HonorItemClickListener(this));

		// 分割線
		if (getCount() == 1) {
			holder.divider.setBackgroundDrawable(drawables[singleIndex]);
		} else if (position == 0) {
			holder.divider.setBackgroundDrawable(drawables[topIndex]);
		} else if (position == getCount() - 1) {
			holder.divider.setBackgroundDrawable(drawables[bottomIndex]);
		} else {
			holder.divider.setBackgroundDrawable(drawables[middleIndex]);
		}
		return view;
	}

}
