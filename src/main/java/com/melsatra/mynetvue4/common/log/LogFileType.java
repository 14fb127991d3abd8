/*
 * Describes the two kinds of local log, crash and daily, each with its own directory name, file
 * postfix and numeric code. It builds the paths used to write, find and zip these logs. Every
 * directory, including the shared zip directory, is resolved through NVAppConfig.getLogDir, and
 * mkdirs creates all of them.
 */
package com.melsatra.mynetvue4.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.UdidUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum LogFileType {
	CRASH("crash", "xml", 1) {
		@Override
		public File[] listFiles(File dir) {
			return dir.listFiles();
		}
	},
	DAILY("daily", "log", 0) {
		@Override
		public File[] listFiles(File dir) {
			//仅获取过往的日志文件, 排除正在使用的文件
			final String excludeSuffix = String.format("%s.%s", NvDateTimeUtils.getDateHour(), getPostfix());
			// Leaves out only the file ending in the current date-hour plus the postfix, so the
			// file still being written is not listed.
			return dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					return !filename.endsWith(excludeSuffix);
				}
			});
		}
	};

	private final String POSTFIX;
	private final String CACHE_DIR;
	private final String ZIP_POSTFIX;
	private final int code;

	LogFileType(String direction, String suffix, int code) {
		// An empty directory name makes the enum fail during class initialization.
		if (TextUtils.isEmpty(direction)) throw new IllegalArgumentException("Cannot instance LogFileType without valid cacheDir");

		this.CACHE_DIR = direction;
		this.POSTFIX    = suffix;
		// The zip postfix comes from the directory name, not from the file postfix: crash.zip for
		// CRASH and daily.zip for DAILY.
		this.ZIP_POSTFIX = CACHE_DIR.concat(".zip");
		this.code = code;
	}

	public abstract File[] listFiles(File dir);

	public String getZipPostfix() {
		return ZIP_POSTFIX;
	}
	public String getPostfix() {
		return POSTFIX;
	}
	public int getCode() {
		return code;
	}

	public String getCacheDir(Context context) {
		return NVAppConfig.getLogDir(context, CACHE_DIR);
	}

	public String createZipPath(Context context) {
		// Gives zipdir/udid_millis_daily.zip for DAILY, a name that the suffix filter in
		// getZipFiles matches.
		return String.format("%s/%s_%s_%s", getZipDir(context), UdidUtils.getUdid(context), NvDateTimeUtils.getMills(), ZIP_POSTFIX);
	}

	public String generateLogFile(Context context, String msg) {
		// Names begin with the millisecond stamp and a dash; for example, CRASH with message boom
		// gives 123-boom.xml.
		return String.format("%s/%s-%s.%s", getCacheDir(context), NvDateTimeUtils.getMills(), msg, POSTFIX);
	}

	public static void mkdirs(Context context) {
		for (LogFileType logFileType : values()) {
			FileUtils.checkAndMkdirs(logFileType.getCacheDir(context));
		}
		FileUtils.checkAndMkdirs(getZipDir(context));
	}
	public static String getZipDir(Context context) {
		return NVAppConfig.getLogDir(context, "zip");
	}

	public File[] getZipFiles(Context context) {
		return LogFileFilter.getZipFiles(context, this);
	}

	public String getRecentlyFile(Context context) {
		String dir = getCacheDir(context);
		String[] files = new File(dir).list();
		// Returns null when the directory is empty or cannot be listed.
		if (files == null || files.length == 0) {
			return null;
		}

		List<String> fileList = Arrays.asList(files);
		// Sorts names in descending string order and takes the first. For names made by
		// generateLogFile, this picks the newest, as long as the stamps have the same number of
		// digits.
		Collections.sort(fileList, (lhs, rhs) -> rhs.compareTo(lhs));

		return String.format("%s/%s", dir, fileList.get(0));
	}

	public static String getShortFileName(String fullName) {
		if (TextUtils.isEmpty(fullName)) {
			return fullName;
		}
		if (fullName.contains("-")) {
			// Drops everything up to and including the first dash, so 123-boom.xml becomes
			// boom.xml; names without a dash come back unchanged.
			return fullName.substring(fullName.indexOf("-") + 1);
		}
		return fullName;
	}
}
