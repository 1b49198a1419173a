/*
 * Tests MediaStoreUtils against a fake media provider registered under the media authority, with
 * two rows in each of the images, video and audio tables. Path and id lookups go through real
 * ContentResolver queries. Thumbnails come from Robolectric's retriever shadow, extended by
 * ShadowEmbeddedPictureRetriever for album art.
 */
package media.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import host.MediaProvider;
import host.ShadowEmbeddedPictureRetriever;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEmbeddedPictureRetriever.class)
public class MediaStoreUtilsTest {
	static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	static final Uri VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

	Activity activity;

	@Before
	public void setUp() {
		// Registered under the authority all three MediaStore URIs use, so the activity's resolver
		// routes them to this provider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (Uri uri : new Uri[] {IMAGES, VIDEO, AUDIO}) {
			// The second path segment names the table, so names and paths read like a.images or
			// /sdcard/b.video.
			String kind = uri.getPathSegments().get(1);
			add(uri, "a." + kind, "/sdcard/a." + kind); // _id 1
			add(uri, "b." + kind, "/sdcard/b." + kind); // _id 2
		}
	}

	void add(Uri uri, String name, String data) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		values.put(MediaStore.MediaColumns.DATA, data);
		activity.getContentResolver().insert(uri, values);
	}

	@Test
	public void pathsById() {
		assertEquals("/sdcard/a.images", MediaStoreUtils.getImagePathById(activity, "1"));
		assertEquals("/sdcard/b.video", MediaStoreUtils.getVideoPathById(activity, "2"));
		assertEquals("/sdcard/a.audio", MediaStoreUtils.getAudioPathById(activity, "1"));
		// An id with no row gives null.
		assertNull(MediaStoreUtils.getImagePathById(activity, "99"));
	}

	@Test
	public void idsByDisplayNameAndLatest() {
		assertEquals("2", MediaStoreUtils.getImageIdByDisplayName(activity, "b.images"));
		assertEquals("1", MediaStoreUtils.getVideoIdByDisplayName(activity, "a.video"));
		// A missing display name gives an empty string, not null, unlike the path lookups.
		assertEquals("", MediaStoreUtils.getAudioIdByDisplayName(activity, "none.mp3"));
		// 2 is the id of the row inserted last.
		assertEquals("2", MediaStoreUtils.getLatestVideoId(activity));
	}

	@Test
	public void deletesRemoveJustThatRow() {
		MediaStoreUtils.deleteImageById(activity, "1");
		assertNull(MediaStoreUtils.getImagePathById(activity, "1"));
		// Deleting by id leaves the other row in place.
		assertEquals("/sdcard/b.images", MediaStoreUtils.getImagePathById(activity, "2"));

		MediaStoreUtils.deleteAudioByDisplayName(activity, "b.audio");
		// A name with no match deletes nothing and does not throw.
		MediaStoreUtils.deleteAudioByDisplayName(activity, "none.mp3");
		// With b.audio gone, row 1 is the latest left.
		assertEquals("1", MediaStoreUtils.getLatestAudioId(activity));
	}

	@Test
	public void videoThumbnailIsScaledFromTheMiddleFrame() {
		String path = "/sdcard/b.video";
		// The shadow answers only for data registered per path: size, a 2000 ms duration, and a
		// frame at 1,000,000 microseconds, which is the middle.
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(path, 1000000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
		// The 64x64 frame comes out at exactly the requested 40x30, so the aspect ratio is not
		// kept.
		Bitmap thumbnail = MediaStoreUtils.getVideoThumbnail(path, 40, 30);
		assertEquals(40, thumbnail.getWidth());
		assertEquals(30, thumbnail.getHeight());
	}

	@Test
	public void albumThumbnailIsTheEmbeddedPicture() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The JDK's ImageIO encodes a genuine PNG, so the decoder can read its 4x3 size from the
		// embedded bytes.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		ShadowEmbeddedPictureRetriever.addEmbeddedPicture("/sdcard/a.audio", png.toByteArray());
		Bitmap art = MediaStoreUtils.createAlbumThumbnail("/sdcard/a.audio");
		assertEquals(4, art.getWidth());
		assertEquals(3, art.getHeight());
		// A file with no registered picture gives null rather than an exception.
		assertNull(MediaStoreUtils.createAlbumThumbnail("/sdcard/b.audio"));
	}
}
