/*
 * Filters file names by a list of rules and accepts a name only if every non-null rule accepts it.
 * getZipFiles uses it to list the files in the zip log directory whose names end with a log type's
 * zip postfix. Each rule carries its own argument, which accept reads through actor and hands back
 * to the rule.
 */
package com.melsatra.mynetvue4.common.log;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;

public final class LogFileFilter implements FilenameFilter {

	private final List<AcceptRule> acceptRules;

	/////////////////////
	// Constructors
	/////////////////////
	private LogFileFilter(AcceptRule... acceptRules) {
		this(Arrays.asList(acceptRules));
	}

	private LogFileFilter(List<AcceptRule> acceptRules) {
		this.acceptRules = acceptRules;
	}

	/////////////////////
	// Inherit Methods
	/////////////////////
	@Override
	public boolean accept(File file, String filename) {
		// A filter with no rules, or a null list, accepts every name.
		if (acceptRules == null || acceptRules.isEmpty()) {
			return true;
		}

		final int size = acceptRules.size();
		AcceptRule acceptRule;
		for (int i = 0; i < size; ++i) {
			acceptRule = acceptRules.get(i);
			// Null entries are skipped instead of rejecting the file.
			if (acceptRule == null) {
				continue;
			}

			if (!acceptRule.accept(file, filename, acceptRule.actor())) {
				return false;
			}
		}

		return true;
	}

	/////////////////////
	// Self Methods
	/////////////////////
	public static File[] getZipFiles(Context context, LogFileType logFileType) {
		// A null context or log type gives null, the same result as a missing directory, so
		// callers have to check for null.
		if (context == null) return null;
		if (logFileType == null) return null;

		final String zipDirPath = LogFileType.getZipDir(context);
		final String postfix    = logFileType.getZipPostfix();

		return collectFiles(zipDirPath, postfix);
	}

	private static File[] collectFiles(String dir, String postfix) {
		File dirFile = new File(dir);
		// Returns null when the directory is absent or is a plain file; an existing but empty
		// directory gives an empty array.
		if (!dirFile.exists() || !dirFile.isDirectory()) return null;

		// For CRASH the postfix is crash.zip, so abc_123_crash.zip passes and crash.log does not.
		final EndsWithRule endsWithRule = new EndsWithRule(postfix);
		return dirFile.listFiles(new LogFileFilter(endsWithRule));
	}

	private static interface AcceptRule<T> {
		T actor();
		boolean accept(File file, String filename, T actor);
	}

	private static class EndsWithRule implements AcceptRule<String[]> {
		private final String[] actor;
		private final boolean acceptEndWith;
		
		EndsWithRule(String... endsWiths) {
			this(true, endsWiths);
		}
		
		EndsWithRule(boolean acceptEndWith, String... endsWiths) {
			this.actor = endsWiths;
			this.acceptEndWith = acceptEndWith;
		}
		
		@Override
		public String[] actor() {
			return actor;
		}

		public boolean accept(File file, String filename, String[] actor) {
			if (actor == null || actor.length == 0) {
				return true;
			}

			for (String subActor : actor) {
				if (TextUtils.isEmpty(subActor)) {
					return false;
				}
				
				// With acceptEndWith true, a name must end with every suffix; with false, it must
				// end with none of them. An empty suffix rejects the name in both modes, while a
				// null or empty array accepts everything.
				if (acceptEndWith == !filename.endsWith(subActor)) {
					return false;
				}
			}
			
			return true;
		}
		
	}
	
	private static class ContainsRule implements AcceptRule<String[]> {
		private final String[] actor;
		private final boolean acceptContains;
		
		ContainsRule(String... contains) {
			this(true, contains);
		}
		
		private ContainsRule(boolean acceptContains, String... cObjects) {
			this.actor = cObjects;
			this.acceptContains = acceptContains;
		}
		
		public boolean accept(File file, String filename, String[] actor) {
			if (actor == null || actor.length == 0) {
				return true;
			}

			for (String subActor : actor) {

				if (TextUtils.isEmpty(subActor)) {
					return false;
				}

				// The same check as for suffixes: true requires every substring to appear, false
				// requires that none appears.
				if (acceptContains == !filename.contains(subActor)) {
					return false;
				}
			}
			
			return true;
		}

		@Override
		public String[] actor() {
			return actor;
		}
	}
	
	private static class ExcludesRule extends ContainsRule {
		ExcludesRule(String... excludes) {
			// Rejects any name that contains one of the given strings.
			super(false, excludes);
		}
	}
}
