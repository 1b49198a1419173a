/*
 * Host stand-in, compiled with the tests: Robolectric's MediaMetadataRetriever has no embedded
 * pictures. getEmbeddedPicture returns the bytes a test registered for the data source's path.
 */
package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.HashMap;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class ShadowEmbeddedPictureRetriever extends ShadowMediaMetadataRetriever {
	private static final Map<String, byte[]> pictures = new HashMap<>();
	private String path;

	public static void addEmbeddedPicture(String path, byte[] picture) {
		pictures.put(path, picture);
	}

	@Implementation
	@Override
	protected void setDataSource(String path) {
		this.path = path;
		super.setDataSource(path);
	}

	@Implementation
	protected byte[] getEmbeddedPicture() {
		// The picture comes from this registry by path and never from the file, which Android's
		// retriever reads the embedded art from.
		return pictures.get(path);
	}

	@Resetter
	public static void reset() {
		pictures.clear();
		ShadowMediaMetadataRetriever.reset();
	}
}
