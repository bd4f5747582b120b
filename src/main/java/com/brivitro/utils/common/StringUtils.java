/*
 * Treats null, empty and whitespace-only strings as blank.
 */
package com.brivitro.utils.common;

public class StringUtils {
	public static boolean isBlank(String str){
		if(str == null || str.trim().length() == 0){
			return true;
		}else{
			return false;
		}
	}
}
