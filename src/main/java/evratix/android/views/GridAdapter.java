/*
 * Adapter whose items are themselves GridItem views: getView hands back the stored view, and
 * setCount updates the badge of the item whose view id matches.
 */
package evratix.android.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class GridAdapter extends ArrayAdapter<GridItem> {

	static final int textViewResourceId = 0;
	// Activity Context
	Context mContext;
	// 用于布局xml文件转为View
	LayoutInflater mInflater;

	public GridAdapter(Context context, GridItemCollection objects) {
		super(context, textViewResourceId, objects);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, and each position returns its own GridItem instance.
		return getItem(position);
	}

	/**
	 * Only the first item with a matching id changes; if no item matches, nothing happens.
	 */
	public void setCount(int count, int menuId) {
		for (int i = 0; i < getCount(); i++) {
			GridItem gridItem = getItem(i);
			if (gridItem.getId() == menuId) {
				gridItem.setCount(count);
				break;
			}
		}
	}

}
