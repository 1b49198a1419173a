/*
 * Tests the views package and AdapterHelper, each on an Activity that Robolectric creates and
 * moves through setup for every test. It covers the date dialog's title, GridAdapter's count
 * badge, binding a list to a Spinner, and InnerScrollView keeping a drag from its parent
 * ScrollView.
 */
package evratix.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import evratix.android.R;
import evratix.android.core.AdapterHelper;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void datePickerTitlesFollowTheDate() {
		// Month arguments are 0-based as DatePicker's are, so 11 shows as 12 in the title, and
		// neither month nor day is zero-padded.
		DatePickerDialogEx full = new DatePickerDialogEx(activity, null, 2026, 11, 15);
		full.show();
		assertEquals("2026年12月15日", shadowOf(full).getTitle());
		// onDateChanged is called directly, as turning the picker would, and the title must follow
		// it.
		full.onDateChanged(full.getDatePicker(), 2027, 0, 2);
		assertEquals("2027年1月2日", shadowOf(full).getTitle());

		// Without a day argument, the title drops the day part.
		DatePickerDialogEx yearMonth = new DatePickerDialogEx(activity, null, 2026, 11);
		yearMonth.show();
		assertTrue(yearMonth.isShowing());
		assertEquals("2026年12月", shadowOf(yearMonth).getTitle());
	}

	@Test
	public void gridAdapterShowsACountOnOneItem() {
		// GridItem reads its layout and view ids from these static fields, so they are set before
		// any item is built.
		GridItem.textViewResourceId = R.layout.grid_item;
		GridItem.id_item_img = R.id.item_img;
		GridItem.id_item_count = R.id.item_count;
		GridItem.id_item_count_layout = R.id.item_count_layout;
		GridItemCollection items = new GridItemCollection();
		items.add(new GridItem(activity, android.R.drawable.ic_menu_add));
		items.add(new GridItem(activity, android.R.drawable.ic_menu_delete));
		GridAdapter adapter = new GridAdapter(activity, items);
		// Badges are looked up on the items themselves, since each GridItem is the View that
		// getView returns.
		View add = items.get(0).findViewById(R.id.item_count_layout);
		View delete = items.get(1).findViewById(R.id.item_count_layout);

		// setCount targets the item whose drawable id matches: ic_menu_add shows 5, and the other
		// badge stays hidden.
		adapter.setCount(5, android.R.drawable.ic_menu_add);
		assertEquals(View.VISIBLE, add.getVisibility());
		assertEquals("5", ((TextView) items.get(0).findViewById(R.id.item_count)).getText().toString());
		assertEquals(View.GONE, delete.getVisibility());
		// No item uses ic_menu_help, so nothing changes and the add badge still shows.
		adapter.setCount(3, android.R.drawable.ic_menu_help);
		assertEquals(View.VISIBLE, add.getVisibility());
		assertEquals(View.GONE, delete.getVisibility());
		// A count of 0 hides the badge again.
		adapter.setCount(0, android.R.drawable.ic_menu_add);
		assertEquals(View.GONE, add.getVisibility());
		// getView hands back the stored item itself, whatever the null convertView.
		assertSame(items.get(1), adapter.getView(1, null, new FrameLayout(activity)));
	}

	@Test
	public void adapterHelperBindsAListToASpinner() {
		Spinner spinner = new Spinner(activity);
		AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		// The constructor does the binding: it sets the adapter and registers the listener.
		AdapterHelper<String> helper = new AdapterHelper<>(spinner, Arrays.asList("a", "b"), listener);
		assertEquals(2, spinner.getAdapter().getCount());
		assertSame(listener, spinner.getOnItemSelectedListener());
		helper.setPrompt("Pick");
		assertEquals("Pick", spinner.getPrompt());
		// The int overload resolves a string resource through the spinner's context.
		helper.setPrompt(android.R.string.ok);
		assertEquals(activity.getString(android.R.string.ok), spinner.getPrompt());

		Spinner unbound = new Spinner(activity);
		// With null as its first argument, this constructor leaves the spinner without an adapter.
		new AdapterHelper<>(null, unbound, Arrays.asList("a"));
		assertNull(unbound.getAdapter());
	}

	@Test
	public void innerScrollViewKeepsItsDragFromTheParent() {
		ScrollView outer = new ScrollView(activity);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		InnerScrollView inner = new InnerScrollView(activity, null);
		View tall = new View(activity);
		tall.setMinimumHeight(1000); // a ScrollView measures its child by its minimum height
		inner.addView(tall);
		// The inner view is 200 px tall over a 1000 px child, and the outer one 300 px over a 1200
		// px column, so either could take the drag below.
		column.addView(inner, new LinearLayout.LayoutParams(100, 200));
		column.addView(new View(activity), new LinearLayout.LayoutParams(100, 1000));
		outer.addView(column);
		// Measuring and laying out give both ScrollViews their child heights; unmeasured, neither
		// has any scroll range.
		outer.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		outer.layout(0, 0, 100, 300);
		// Links the inner view to the parent it must keep the drag from.
		inner.parentScrollView = outer;

		long down = SystemClock.uptimeMillis();
		// The touch starts at y 150, inside the band the inner view covers in the outer one.
		outer.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 150, 0));
		// A 100 px upward drag in 10 px steps, each event 10 ms after the last, well past the
		// usual touch slop.
		for (int y = 140; y >= 50; y -= 10) {
			outer.dispatchTouchEvent(MotionEvent.obtain(down, down + 150 - y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		// The outer view never moved and the inner one did, so the drag stayed with the inner
		// view.
		assertEquals(0, outer.getScrollY());
		assertTrue(inner.getScrollY() > 0);
	}
}
