/*
 * Maps a numeric stage code from 0 to 7 to its Chinese stage label. Any other code gives an empty
 * string.
 */
package com.brirador.core.util;

public class CustomerCompanyUtil {
	public static String getStageName(Integer stageID)
	{
		//阶段：0-启动；1-计划；2-实施；3-申报；4-督导；5-考评；6-完成；7-终止
		String stageName = "";
		// The Integer is unboxed for the switch, so a null stageID throws NullPointerException.
		switch(stageID)
		{
		case 0:stageName = "启动";break;
		case 1:stageName = "计划";break;
		case 2:stageName = "实施";break;
		case 3:stageName = "申报";break;
		case 4:stageName = "督导";break;
		case 5:stageName = "考评";break;
		case 6:stageName = "完成";break;
		case 7:stageName = "终止";break;
		}
		return stageName;
	}
}
