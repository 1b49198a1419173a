/*
 * A grid cell that inflates the layout named by the static textViewResourceId and binds its image,
 * count text and count container through the static ids. Those statics must be set before any
 * GridItem is built.
 */
package evratix.android.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class GridItem extends FrameLayout {

	public GridItem(Context context, int menuId) {
		super(context);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		View convertView = mInflater.inflate(textViewResourceId, null);
		addView(convertView);
		item_img = convertView.findViewById(id_item_img);
		item_count = convertView.findViewById(id_item_count);
		item_count_layout = convertView.findViewById(id_item_count_layout);

		setImage(menuId);
	}

	public static int textViewResourceId = 0;
	public static int id_item_img = 0;
	public static int id_item_count = 0;
	public static int id_item_count_layout = 0;
	private Context mContext;

	private ImageView item_img;
	private TextView item_count;
	private View item_count_layout;

	// 显示数量，数量为0时隐藏
	public void setCount(int count) {
		// Negative counts are hidden as well, since only values above zero are shown.
		if (count > 0) {
			String sCount = String.valueOf(count);
			item_count.setText(sCount);
			item_count_layout.setVisibility(View.VISIBLE);
		} else {

			item_count_layout.setVisibility(View.GONE);
		}
	}

	// 设置图标，并以资源ID作为视图ID
	public void setImage(int menuId) {
		// menuId serves as both the view id and the drawable, which lets GridAdapter.setCount find
		// this item by id.
		setId(menuId);
		item_img.setImageResource(menuId);
	}

	private LayoutInflater mInflater;
}
