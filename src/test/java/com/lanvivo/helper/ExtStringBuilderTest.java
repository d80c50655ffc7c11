/*
 * Checks that replaceAll moves past each replacement, so "a" to "ab" is not matched again, and
 * that it edits a wrapped StringBuilder in place.
 */
package com.lanvivo.helper;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExtStringBuilderTest {

	@Test
	public void replaceAllGoesOnAfterTheReplacement() {
		ExtStringBuilder esb=new ExtStringBuilder("aa");
		esb.replaceAll("a","ab");
		assertEquals("abab",esb.toString());

		StringBuilder sb=new StringBuilder("n=N, m=N");
		new ExtStringBuilder(sb).replaceAll("N",42);
		assertEquals("n=42, m=42",sb.toString());
	}
}
