package evratix.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {

	public InnerScrollView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * Never set here, so it stays null until assigned from outside.
	 */
	public ScrollView parentScrollView;

}
