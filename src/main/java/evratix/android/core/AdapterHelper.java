package evratix.android.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Binds a list to a Spinner using the platform simple spinner item layouts.
 */
public class AdapterHelper<T> {
	private Spinner mSpinner;

	public AdapterHelper(Spinner spinner, List<T> objecets) {
		this(spinner.getContext(), spinner, objecets);
	}

	public AdapterHelper(Spinner spinner, List<T> objecets,
			AdapterView.OnItemSelectedListener selectedListener) {
		this(spinner.getContext(), spinner, objecets, selectedListener);
	}

	public AdapterHelper(Context context, Spinner spinner, List<T> objecets) {
		this(context, spinner, objecets, null);
	}

	public AdapterHelper(Context context, Spinner spinner, List<T> objecets,
			AdapterView.OnItemSelectedListener selectedListener) {
		// With a null context or spinner nothing is bound and mSpinner stays null.
		if (null == context || null == spinner)
			return;
		mSpinner = spinner;
		// A null listener is passed straight through, which leaves the spinner with no selection
		// listener.
		mSpinner.setOnItemSelectedListener(selectedListener);
		ArrayAdapter<T> adapter = new ArrayAdapter<T>(context,
				android.R.layout.simple_spinner_item, objecets);
		// The open dropdown uses a different row layout from the closed spinner.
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
