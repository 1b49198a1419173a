/*
 * Wraps DatePickerDialog so that it can show only part of the year, month and day. Each
 * constructor fixes showEnum, which decides both the title that setTitle builds and which inner
 * pickers hidePickers removes once show() has run. onDateChanged keeps the title in step as the
 * user scrolls. Hiding reaches private picker fields of the concrete DatePicker class by
 * reflection; if a field is absent, the error is printed and the remaining pickers stay visible.
 */
package evratix.android.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class DatePickerDialogEx extends DatePickerDialog {

	int year;
	int monthOfYear;
	int dayOfMonth;

	public DatePickerDialogEx(Context context, OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		showEnum = DatePickerShowEnum.All;
		setTitle(year, monthOfYear, dayOfMonth);
	}
	
	public DatePickerDialogEx(Context context, OnDateSetListener callBack,
			int year, int monthOfYear) {
		// Passes day 3 to the picker, while the title gets 0 because YearAndMonth never shows the
		// day.
		super(context, callBack, year, monthOfYear, 3);
		showEnum = DatePickerShowEnum.YearAndMonth;
		setTitle(year, monthOfYear, 0);
	}

	DatePickerShowEnum showEnum = DatePickerShowEnum.All;

	enum DatePickerShowEnum {
		All, Year, Month, Day, YearAndMonth, MonthAndDay
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		setTitle(year, month, day);
	}

	/**
	 * Month is zero-based, hence month + 1: in All mode, year 2020, month 0 and day 5 give
	 * 2020年1月5日.
	 */
	void setTitle(int year, int month, int day) {
		switch (showEnum) {
		case All: {
			setTitle(year + "年" + (month + 1) + "月" + day + "日");
			break;
		}
		case Year: {
			setTitle(year + "年");
			break;
		}
		case Month: {
			setTitle((month + 1) + "月");
			break;
		}
		case Day: {
			setTitle(day + "日");
			break;
		}
		case YearAndMonth: {
			setTitle(year + "年" + (month + 1) + "月");
			break;
		}
		case MonthAndDay: {
			setTitle((month + 1) + "月" + day + "日");
			break;
		}
		}

	}

	@Override
	public void show() {
		super.show();
		// All mode shows every picker, so no reflection is attempted.
		if (showEnum != DatePickerShowEnum.All) {
			hidePickers();
		}
	}

	void hidePickers() {
		DatePicker dp = findDatePicker((ViewGroup) getWindow().getDecorView());
		if (dp != null) {
			Class<?> c = dp.getClass();

			try {

				// An exception from one hide skips the later ones in the same case; for example,
				// Year leaves mDayPicker visible if mMonthPicker is missing.
				switch (showEnum) {
				case Year: {
					hide(c, dp, "mMonthPicker");
					hide(c, dp, "mDayPicker");
					break;
				}
				case Month: {
					hide(c, dp, "mYearPicker");
					hide(c, dp, "mDayPicker");
					break;
				}
				case Day: {
					hide(c, dp, "mYearPicker");
					hide(c, dp, "mMonthPicker");
					break;
				}
				case YearAndMonth: {
					hide(c, dp, "mDayPicker");
					break;
				}
				case MonthAndDay: {
					hide(c, dp, "mYearPicker");
					break;
				}
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}

	void hide(Class<?> c, DatePicker dp, String fieldName)
			throws IllegalArgumentException, IllegalAccessException,
			SecurityException, NoSuchFieldException {
		// getDeclaredField looks only at dp's own runtime class, not at its superclasses.
		Field field = c.getDeclaredField(fieldName);
		field.setAccessible(true);
		// The field must hold a LinearLayout; any other type throws ClassCastException, which
		// hidePickers does not catch.
		LinearLayout picker = (LinearLayout) field.get(dp);
		picker.setVisibility(View.GONE);
	}

	/**
	 * Depth-first search that returns the first DatePicker in child order, or null when none is
	 * found or group is null.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}
}
