/*
 * Provides static string helpers: regex-based removal or replacement of markup and characters,
 * null-tolerant splitting, date-range formatting, truncation, number parsing with defaults and
 * finding the n-th slash. Each method returns a new value and keeps no state.
 */
package com.quavinor.android.utils;

import com.quavinor.myframework.utils.MyLogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

	/**
	 * 去除html标签
	 */
	public static String replaceLable(String str){
		// Removes every <...> span, so "<b>Hi</b>" becomes "Hi". A lone "<" with no closing ">" is
		// left in place.
		String temp = str.replaceAll("<([^>]*)>","");
		return temp;
	}
	
	/**
	 * 去除键值符号
	 */
	public static String replaceKeyValue(String str){
		// Strips double quotes and curly braces, turning {"a":"1"} into a:1.
		String temp = str.replaceAll("\"|\\{|\\}|\"","");
		return temp;
	}
	
	/**
	 * 去除逗号
	 */
	public static String replaceComma(String str){
		String temp = str.replaceAll(",","");
		return temp;
	}
	
	/**
	 * 去除冒号
	 */
	public static String replacePoint(String str){
		String temp = str.replaceAll(":","");
		return temp;
	}
	
	/**
	 * 替换引号
	 */
	public static String replaceQuot(String str){
		String temp = str.replaceAll("&quot;", "\"");
		return temp;
	}
	
	/**
	 * 改变url
	 */
	public static String replaceURL(String url,String str){
        MyLogUtils.d("str: " + url);
        String temp = url.replaceAll("^http://[^/]*", str);
		return temp;
	}
	
	/**
	 * 以点拆分字符串 
	 */
	public static String[] split(String str){
		String[] key = null;
		if(str == null){
			return null;
		}
		// The dot is escaped because String.split takes a regex. A null input gives null instead
		// of an array.
		key = str.split("\\.");
		return key;
	}
	
	/**
	 * 以给定字符串拆分字符串 
	 */
	public static String[] split(String str,String splitStr){
		String[] key = null;
		if(str == null){
			return null;
		}
		// splitStr is treated as a regex, so characters such as "." or "|" need escaping by the
		// caller.
		key = str.split(splitStr);
		return key;
	}
	/**
	 *  按  | 符号拆分字符串 
	 */
	public static String[] splitSlash(String str){
    	String[] key = null; 
    	if(str == null){
    		return key;
    	}
    	// The pipe is escaped because it is a regex alternation operator.
    	key = str.split("\\|");
    	return key;
    }
	
	/**
	 * 去除空格，回车，换行
	 */
	public static String replaceBlank(String str){
		String dest = "";
		if(str != null){
		// \s* also matches empty runs, but replacing those with nothing changes nothing, so the
		// net effect is that every whitespace character is removed. A null input yields an empty
		// string.
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
		Matcher m = p.matcher(str);
		dest = m.replaceAll("");
		}
		return dest;
	}
	/**
	 * 05-01-2016 00:00:00 截取 05.01.2016
	 */
	public static String strDate(String str1,String str2){
		String temp = "";
		// Both arguments must be non-null, since trim is called on them first.
		str1 = str1.trim();
		str2 = str2.trim();
		// Only when both contain a space are dashes turned into dots and the time part cut off, so
		// "a-b-c 00:00" and "d-e-f 00:00" give "a.b.c—d.e.f". Otherwise the trimmed inputs are
		// joined unchanged.
		if(str1.contains(" ") && str2.contains(" ")){
			String s1 = str1.replace("-", ".");
			String s2 = str2.replace("-", ".");
			//截取空格左边部分
			 s1 = s1.substring(0,s1.indexOf(" "));
			 s2 = s2.substring(0,s2.indexOf(" "));
			 temp = s1 + "—" + s2;
		}else {
			temp = str1 + "—" + str2;
		}
		return temp;
	}
	
	/**
	 * 超过指定长度的字符串截断并加省略号
	 * @param str 原字符串
	 * @param total 最大长度
	 * @return 处理后的字符串，str为null时返回空串
	 */
	public static String replaceEllips(String str, int total){
		String marketPriceStr = "";
		if (str != null) {
			// The result can be up to total + 3 characters long, since "..." is added after
			// cutting to total.
			if (str.length() > total) {
				str = str.substring(0, total);
				marketPriceStr = str + "...";
			} else {
				marketPriceStr = str;
			}
		}
		return marketPriceStr;
	}
	
	/** 
   	 * int类型 解析失败使用默认值
   	 *  defValue 默认值，解析失败时，使用
   	 *  @return 返回解析后的值或者默认值 
   	 */  
   	public static int parseInt(String str,int defValue) {  
   		int value = defValue;   
   		try {
   			// Any text that is not a valid int, including digits out of int range, falls back to
   			// defValue.
   			value =  Integer.parseInt(str);  
   			} catch (NumberFormatException e) {  
   			e.printStackTrace();    
   		}
   		return value; 
   	}
   	
   	/** 
   	 * double类型 解析失败使用默认值
   	 *  defValue 默认值，解析失败时，使用
   	 *  @return 返回解析后的值或者默认值 
   	 */  
   	public static double parseDouble(String str,double defValue) { 
   		double value = defValue;   
   		try {  
   			value =  Double.parseDouble(str);  
   		} catch (NumberFormatException e) {  
   			e.printStackTrace();    
   		}
   		return value;  
   	} 

    /**
     * 去掉string中的-
     */
    public static String newCode(String str){
        MyLogUtils.d("str: " + str);
        String temp = str.replaceAll("-", "");
        return temp;
    }
	/**
	 * 找到"/"第pos次出现的位置
	 * @param str 要查找的字符串
	 * @param pos 第几次出现
	 * @return 该"/"的下标
	 */
	public static int getCharacterPosition(String str, int pos){
		//这里是获取"/"符号的位置
		Matcher slashMatcher = Pattern.compile("/").matcher(str);
		// Counts slash matches until the pos-th one. If str has fewer than pos slashes, find ends
		// false and start() throws IllegalStateException. For "a/b/c" and pos 2 the result is 3.
		int mIdx = 0;
		while(slashMatcher.find()) {
			mIdx++;
			//"/"符号第pos次出现时停止
			if(mIdx == pos){
				break;
			}
		}
		return slashMatcher.start();
	}
}
