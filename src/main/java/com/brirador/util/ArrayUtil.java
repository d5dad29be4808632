/*
 * Detects duplicate strings in an array by counting each element's occurrences in a HashMap and
 * then scanning the counts for any above 1; a small main prints the result for a sample array.
 */
package com.brirador.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ArrayUtil {
	
	/**
	 * 
	 * @param strArr
	 * @return boolean(有重复，true  没有重复，false)
	 */
	public static boolean isRepeat(String[] strArr) {
		// A null or empty array counts as having no duplicates.
		if(strArr == null || strArr.length == 0) return false;
		Map<String,Integer> result = new HashMap<String,Integer>();	//存储每个元素的重复次数
		for(String str : strArr) {
			// A null element is a valid HashMap key, so repeated nulls are counted like any other
			// value.
			if(result.get(str) == null) {
				//如果该元素是初次，则添加该元素，值为1
				result.put(str, 1);
			} else {
				//否则重复+1
				int i = result.get(str)+1;
				result.put(str, i);
			}
		}
		Iterator<String> iter = result.keySet().iterator();
		while(iter.hasNext()) {
			String key = iter.next();
			int i = result.get(key);
			//如果值>1，则有重复
			if(i > 1) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Prints false, since the five sample values are all distinct.
	 */
	public static void main(String[] args) {
		String[] str = { "1", "2", "3", "4", "5" };
		boolean b = ArrayUtil.isRepeat(str);
		System.out.println(b);
	}

}
