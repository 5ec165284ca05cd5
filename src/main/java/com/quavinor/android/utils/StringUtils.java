/*
 * Static string helpers built on regular expressions that strip tag-like markup, remove commas,
 * swap the leading http host and split on dots.
 */
package com.quavinor.android.utils;

import com.quavinor.myframework.utils.MyLogUtils;

public class StringUtils {
	/**
	 * 去除字符串中的html标签
	 * @param str
	 * @return
	 */
	public static String replaceLable(String str) {
		// Each "<...>" span is removed, so "<b>Hi</b>" becomes "Hi"; a "<" with no later ">"
		// stays.
		return str.replaceAll("<([^>]*)>", "");
	}

	public static String replaceComma(String str) {
		return str.replaceAll(",", "");
	}

	/**
	 * 将字符串开头的http://主机部分替换为replaceUrl
	 * @param str
	 * @param replaceUrl
	 * @return
	 */
	public static String replaceURL(String str,String replaceUrl){
		MyLogUtils.d("str: "+str);
		return  str.replaceAll("^http://[^/]*",replaceUrl);
	}

	public static String[] split(String str){
		if (str == null){
			return null;
		}
		// The dot is escaped because split takes a regex, so "1.2.3" gives ["1", "2", "3"], and
		// trailing empty parts are dropped.
		return str.split("\\.");
	}
}
