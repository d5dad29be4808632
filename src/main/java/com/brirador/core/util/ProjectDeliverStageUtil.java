/*
 * Maps a delivery project stage number from 0 to 5 to its Chinese stage name.
 */
package com.brirador.core.util;

public class ProjectDeliverStageUtil {
	/**
	 * 交付项目阶段，装换成名称
	 */
	public static String getStageName(Integer stageID) {
		String stageName = "";
		// A null stageID throws NullPointerException on unboxing, and any other unlisted number
		// gives an empty string.
		switch (stageID) {
			case 0:
				stageName = "准备";
				break;
			case 1:
				stageName = "实施";
				break;
			case 2:
				stageName = "查验";
				break;
			case 3:
				stageName = "督导";
				break;
			case 4:
				stageName = "完成";
				break;
			case 5:
				stageName = "终止";
				break;
		}
		return stageName;
	}
}
