/*
 * Queries and deletes rows in the platform MediaStore for images, videos and audio, chosen by a
 * media type code of 0, 1 or 2. MediaStoreItem turns that code into a content URI, a projection of
 * _ID, DISPLAY_NAME and DATA, a display-name selection and an ID-descending sort order. The lookup
 * and delete methods read those fields and pass them to the Activity's managedQuery or
 * ContentResolver. The per-type public methods only fix the type code and delegate. Lookup and
 * delete errors are caught and printed, so callers get null or an empty string instead of an
 * exception.
 */
package media.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import media.core.MediaMetadataRetriever;

/**
 * MediaStore提供公用媒体文件，例如Audio、Video、Images；
 * 利用 Android提供的 MediaStore类,对多媒体数据库中的图片、音频、视频信息进行查询与删除。
 * 媒体类型：0 图片，1 视频，2 音频。
 */
@TargetApi(8)
public class MediaStoreUtils {

    /**
     * Holds the query parameters for one media type. A type outside 0 to 2 leaves uri, projection,
     * selection and sortOrder null, while selectionArgs is still set.
     */
    final static class MediaStoreItem {

        String selection = null;
        String[] selectionArgs = null;
        String[] projection = null;
        String sortOrder = null;
        Uri uri = null;
        int mediaType;

        public MediaStoreItem(int mediaType) {
            // Without a name, the display-name column constant itself becomes the selection
            // argument; the callers of this constructor pass their own selection or none at all.
            this(mediaType, MediaStore.MediaColumns.DISPLAY_NAME);
        }

        public MediaStoreItem(int mediaType, String displayName) {
            this.mediaType = mediaType;
            selectionArgs = new String[]{displayName};
            switch (mediaType) {
                case 0:
                    selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
                    // DATA is the third column, so in a cursor from this projection index 0 is the
                    // ID and index 2 is the file path.
                    projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // Descending ID order puts the row with the highest ID first, and
                    // getLatestMediaStoreId relies on that.
                    sortOrder = MediaStore.Images.Media._ID + " DESC";
                    break;
                case 1:
                    selection = MediaStore.Video.Media.DISPLAY_NAME + "=?";
                    projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    sortOrder = MediaStore.Video.Media._ID + " DESC";
                    break;
                case 2:
                    selection = MediaStore.Audio.Media.DISPLAY_NAME + "=?";
                    projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA};
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    sortOrder = MediaStore.Audio.Media._ID + " DESC";
                    break;
            }
        }
    }

    /**
     * 根据ID获取图片的完整路径；
     * @param mContext
     * @param id
     * @return
     */
    public static String getImagePathById(Activity mContext, String id){
        return getMediaStorePathById(mContext, 0, id);
    }
    /**
     * 根据ID获取视频的完整路径；
     * @param mContext
     * @param id
     * @return
     */
    public static String getVideoPathById(Activity mContext, String id){
        return getMediaStorePathById(mContext, 1, id);
    }
    /**
     * 根据ID获取音频的完整路径；
     * @param mContext
     * @param id
     * @return
     */
    public static String getAudioPathById(Activity mContext, String id){
        return getMediaStorePathById(mContext, 2, id);
    }
    /**
     * 根据ID获取媒体的完整路径；
     * @param mContext
     * @param mediaType
     * @param id
     * @return
     */
    public static String getMediaStorePathById(Activity mContext, int mediaType, String id){
    	// Looks up the row whose _ID equals id and returns its DATA column. The result stays null
    	// if any step throws.
    	String path = null;
    	try{
    		MediaStoreItem item = new MediaStoreItem(mediaType);
        	String selection = null;
    		// Only the selection is replaced: the item's display-name selection is ignored, but
    		// its URI and projection are reused.
    		switch(mediaType){
    			case 0:
    				selection = MediaStore.Images.Media._ID + "=?";
    				break;
    			case 1:
    				selection = MediaStore.Video.Media._ID + "=?";
    				break;
    			case 2:
    				selection = MediaStore.Audio.Media._ID + "=?";
    				break;
    		}
    		String[] selectionArgs = new String[]{id};
    		// 使用 query() 查询
    		Cursor cursor = mContext.managedQuery(item.uri, item.projection, selection, selectionArgs, null);
    		if (cursor != null) {
    			// On an empty result moveToFirst fails, so getString throws and the catch turns
    			// that into a null return.
    			cursor.moveToFirst();
    			// 返回 验证路径
    			path = cursor.getString(2);
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        return path;
    }
    
    /**
     * 根据文件名删除图片信息
     * @param mContext
     * @param displayName
     */
    public static void deleteImageByDisplayName(Activity mContext, String displayName) {
        // An empty id from a failed lookup makes deleteMediaStoreById do nothing.
        String id = getMediaStoreIdByDisplayName(mContext, 0, displayName);
        deleteMediaStoreById(mContext, 0, id);
    }
    /**
     * 根据文件名删除视频信息
     * @param mContext
     * @param displayName
     */
    public static void deleteVideoByDisplayName(Activity mContext, String displayName) {
        String id = getMediaStoreIdByDisplayName(mContext, 1, displayName);
        deleteMediaStoreById(mContext, 1, id);
    }
    /**
     * 根据文件名删除音频信息
     * @param mContext
     * @param displayName
     */
    public static void deleteAudioByDisplayName(Activity mContext, String displayName) {
        String id = getMediaStoreIdByDisplayName(mContext, 2, displayName);
        deleteMediaStoreById(mContext, 2, id);
    }
    /**
     * 根据文件名获取图片在MediaStore中的编号
     * @param mContext
     * @param displayName
     * @return
     */
    public static String getImageIdByDisplayName(Activity mContext, String displayName) {
        return getMediaStoreIdByDisplayName(mContext, 0, displayName);
    }
    /**
     * 根据文件名获取视频在MediaStore中的编号
     * @param mContext
     * @param displayName
     * @return
     */
    public static String getVideoIdByDisplayName(Activity mContext, String displayName) {
        return getMediaStoreIdByDisplayName(mContext, 1, displayName);
    }
    /**
     * 根据文件名获取音频在MediaStore中的编号
     * @param mContext
     * @param displayName
     * @return
     */
    public static String getAudioIdByDisplayName(Activity mContext, String displayName) {
        return getMediaStoreIdByDisplayName(mContext, 2, displayName);
    }

    /**
     * 获取最后一张拍照图片在MediaStore中的编号；
     *
     * @param mContext
     * @return
     */
    public static String getLatestImageId(Activity mContext) {
        return getLatestMediaStoreId(mContext, 0);
    }
    /**
     * 获取最后一段录像在MediaStore中的编号；
     *
     * @param mContext
     * @return
     */
    public static String getLatestVideoId(Activity mContext) {
        return getLatestMediaStoreId(mContext, 1);
    }
    /**
     * 获取最后一段录音在MediaStore中的编号；
     *
     * @param mContext
     * @return
     */
    public static String getLatestAudioId(Activity mContext) {
        return getLatestMediaStoreId(mContext, 2);
    }

    public static void deleteImageById(Activity mContext, String id){
    	deleteMediaStoreById(mContext, 0, id);
    }
    
    public static void deleteVideoById(Activity mContext, String id){
    	deleteMediaStoreById(mContext, 1, id);
    }
    
    public static void deleteAudioById(Activity mContext, String id){
    	deleteMediaStoreById(mContext, 2, id);
    }
    
    /**
     * 根据文件名获取多媒体文件在MediaStore中的编号；
     * @param mContext
     * @param mediaType 媒体类型
     * @param displayName 媒体文件名
     * @return
     */
    public static String getMediaStoreIdByDisplayName(Activity mContext, int mediaType, String displayName) {
        // Starts empty, so a failed or empty lookup returns "" instead of null, and
        // deleteMediaStoreById treats that as nothing to delete.
        String id = "";
        try {
            MediaStoreItem item = new MediaStoreItem(mediaType, displayName);
            // 使用 query() 查询
            Cursor cursor = mContext.managedQuery(item.uri, item.projection, item.selection, item.selectionArgs, null);
            if (cursor != null) {
                // When several rows share the name, the first one is taken; no sort order is
                // passed, so which row comes first depends on the provider.
                cursor.moveToFirst();
                // 返回 验证编号
                id = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 获取最后一媒体文件在MediaStore中的编号
     * @param mContext
     * @param mediaType 媒体类型
     * @return
     */
    public static String getLatestMediaStoreId(Activity mContext, int mediaType) {
        // Queries every row of the type with no filter, sorted by descending ID, and returns the
        // first row's ID; for example, IDs 12, 40 and 7 yield "40".
        String id = "";
        try {
            MediaStoreItem item = new MediaStoreItem(mediaType);
            // 使用 query() 查询
            Cursor cursor = mContext.managedQuery(item.uri, item.projection, null, null, item.sortOrder);
            if (cursor != null) {
                cursor.moveToFirst();
                id = cursor.getString(0);
                // The cursor is closed only if canCloseCursor allows it for this device model, and
                // then the activity stops managing it, so it never requeries a closed cursor.
                if(canCloseCursor()){
                    mContext.stopManagingCursor(cursor);
                }
                closeCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 根据媒体编号删除媒体文件库信息；
     * @param mContext
     * @param mediaType 媒体类型
     * @param id
     */
    public static void deleteMediaStoreById(Activity mContext, int mediaType, String id) {
        try {
            // A null or empty id skips the delete, so a failed lookup never reaches the resolver.
            if (!TextUtils.isEmpty(id)) {
                // The generic MediaColumns._ID column is used for every type, so only the URI
                // taken from the item differs.
                MediaStoreItem item = new MediaStoreItem(mediaType);
                ContentResolver cr = mContext.getContentResolver();
                //删除对应媒体记录
                cr.delete(item.uri, MediaStore.MediaColumns._ID + "=?", new String[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getVideoThumbnail(String videoPath, int width, int height){
        // 获取视频的缩略图 kind: Thumbnails.MICRO_KIND: 小图标
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
        // Scales the micro thumbnail to width by height. OPTIONS_RECYCLE_INPUT recycles the
        // intermediate bitmap, and a null frame yields null.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * Decodes embedded album art from a media file into a bitmap, returning null when decoding
     * fails or the retriever throws.
     */
    public static Bitmap createAlbumThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setMode(1);
            retriever.setDataSource(filePath);
            byte[] art = retriever.extractAlbumArt();

            // If no art array comes back, art.length throws a NullPointerException, which the
            // RuntimeException catch turns into a null result.
            bitmap = BitmapFactory.decodeByteArray(art , 0 , art.length);
        } catch (IllegalArgumentException e) {
        } catch (RuntimeException e) {
        }finally{
            try {
                // release runs in finally so the retriever is freed on every path, and any
                // RuntimeException it throws is ignored.
                retriever.release();
            } catch (RuntimeException e) {
            }
        }

        return bitmap;
    }

    /**
     * Closes the cursor only when it is non-null and canCloseCursor allows it on this device; a
     * failure while closing is printed, not thrown.
     */
    public static void closeCursor(Cursor cursor){
        try{
            if(canCloseCursor() && cursor != null){
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 部分机型不允许关闭游标
    private static boolean canCloseCursor(){
        // Returns false for one listed device model, matched case-insensitively against
        // Build.MODEL, and true for every other model.
        String model = Build.MODEL;
        if(model.equalsIgnoreCase("HUAWEI G520-0000")){
            return false;
        }
        return true;
    }
}
