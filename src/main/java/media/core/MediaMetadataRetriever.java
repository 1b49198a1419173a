/*
 * Turns release's checked IOException into an unchecked one.
 */
package media.core;

import java.io.IOException;

/**
 * The platform retriever, with the calls MediaStoreUtils makes on it.
 */
public class MediaMetadataRetriever extends android.media.MediaMetadataRetriever {

	/**
	 * The platform retriever needs no mode.
	 */
	public void setMode(int mode) {
	}

	public byte[] extractAlbumArt() {
		// getEmbeddedPicture gives null when the file has no embedded picture.
		return getEmbeddedPicture();
	}

	/**
	 * Newer platforms declare IOException here; it comes unchecked, as callers written for the
	 * older release expect.
	 */
	@Override
	public void release() {
		try {
			super.release();
		} catch (IOException e) {
			// The IOException is kept as the cause, so it still shows in the stack trace.
			throw new RuntimeException(e);
		}
	}
}
