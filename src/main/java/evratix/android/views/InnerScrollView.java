package evratix.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {

	public InnerScrollView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * Never set here, so it stays null until assigned from outside.
	 */
	public ScrollView parentScrollView;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While this view handles a touch, the outer ScrollView must not take the drag.
		if (parentScrollView != null)
			parentScrollView.requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

}
