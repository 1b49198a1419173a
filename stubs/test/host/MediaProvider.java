/*
 * Host stand-in, compiled with the tests: Android's media provider for the authority "media",
 * backed by SQLite, with images, video and audio tables (_id, _display_name, _data).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
	private static final String[] TABLES = {"images", "video", "audio"};
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String table : TABLES) {
					db.execSQL("CREATE TABLE " + table
							+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, _data TEXT)");
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** content://media/external/{images,video,audio}/media names its table. */
	private static String table(Uri uri) {
		String table = uri.getPathSegments().get(1);
		for (String known : TABLES) {
			if (known.equals(table)) {
				return table;
			}
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert(table(uri), null, values);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates always throw here, whereas Android's media provider updates the matching rows.
		throw new UnsupportedOperationException("update");
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported, unlike Android's media provider, which gives the item or
		// directory type for each URI.
		return null;
	}
}
