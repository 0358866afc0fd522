package com.talrimex.telenormywallet;

import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Conversions of a String into a regular expression.
 */
public class RegexExtensions {
	/**
	 * Returns a regular expression derived from this [String].
	 */
	@InlineOnlyApi
	public static final Regex toRegex(String $this$toRegex) {
		// Checks the receiver, under the name "<this>", before the pattern is compiled.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$toRegex, "<this>");
		// An invalid pattern throws PatternSyntaxException here.
		return new Regex($this$toRegex);
	}

	/**
	 * Returns a regular expression derived from this [String], with the
	 * given [options].
	 */
	@InlineOnlyApi
	public static final Regex toRegex(String $this$toRegex, Set<? extends RegexOption> options) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$toRegex, "<this>");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");
		// All options apply together. An empty set behaves like the one-argument form.
		return new Regex($this$toRegex, options);
	}

	/**
	 * Returns a regular expression derived from this [String], with
	 * the given [option].
	 */
	@InlineOnlyApi
	public static final Regex toRegex(String $this$toRegex, RegexOption option) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$toRegex, "<this>");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "option");
		return new Regex($this$toRegex, option);
	}

}
