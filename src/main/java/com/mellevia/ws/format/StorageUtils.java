/*
 * Reports external-storage state and paths, and the free bytes on external storage or on the data
 * partition.
 */
package com.mellevia.ws.format;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	public static long getAvailableExternalSize() {
		if (isExternalStorageMounted()) {
			StatFs sf = new StatFs(getExternalStoragePath());
			// Four blocks are held back from the free count; multiplying by the long block count
			// keeps the product in long.
			long availableBlocks = sf.getAvailableBlocks() - 4;

			return sf.getBlockSize() * availableBlocks;
		}
		return 0;
	}

	public static long getAvailableSize(String path) {
		// if the path is sdcard
		if (path.startsWith(getExternalStoragePath())) {
			// Any path under the external root is measured on external storage; every other path
			// is measured on the data partition.
			path = getExternalStoragePath();
		} else {
			path = Environment.getDataDirectory().getAbsolutePath();
		}

		StatFs sf = new StatFs(path);
		long availableBlocks = sf.getAvailableBlocks() - 4;

		return sf.getBlockSize() * availableBlocks;
	}

	public static String getRootDirectoryPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}
}
