/*
 * Binds a list of items to a Spinner through an ArrayAdapter that uses the platform's simple
 * spinner item and dropdown layouts, and can also set an item-selected listener. Every constructor
 * leads into the four-argument one, and the prompt setters then act on the stored Spinner.
 */
package evratix.android.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class AdapterHelper<T> {
	private Spinner mSpinner;

	public AdapterHelper(Spinner spinner, List<T> objects) {
		this(spinner.getContext(), spinner, objects);
	}

	public AdapterHelper(Spinner spinner, List<T> objects,
			AdapterView.OnItemSelectedListener selectedListener) {
		this(spinner.getContext(), spinner, objects, selectedListener);
	}

	public AdapterHelper(Context context, Spinner spinner, List<T> objects) {
		this(context, spinner, objects, null);
	}

	public AdapterHelper(Context context, Spinner spinner, List<T> objects,
			AdapterView.OnItemSelectedListener selectedListener) {
		// A null context or spinner makes the constructor return before anything is set, so
		// mSpinner stays null and the Spinner is left untouched.
		if (null == context || null == spinner)
			return;
		mSpinner = spinner;
		mSpinner.setOnItemSelectedListener(selectedListener);
		ArrayAdapter<T> adapter = new ArrayAdapter<T>(context,
				android.R.layout.simple_spinner_item, objects);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
	}

	public void setPrompt(String prompt) {
		mSpinner.setPrompt(prompt);
	}

	public void setPrompt(int promptId) {
		mSpinner.setPromptId(promptId);
	}
}
