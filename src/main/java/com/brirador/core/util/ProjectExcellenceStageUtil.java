/*
 * Maps an excellence project stage number from 0 to 7 to its Chinese stage name. The numbering
 * differs from the delivery stages: 2 is 实施 here but 查验 there.
 */
package com.brirador.core.util;

public class ProjectExcellenceStageUtil {
	/**
	 * 卓越项目阶段，装换成名称
	 */
	public static String getStageName(Integer stageID) {
		String stageName = "";
		// A null stageID throws NullPointerException on unboxing, and a number outside 0 to 7
		// gives an empty string.
		switch (stageID) {
            case 0:
                stageName = "启动";
                break;
            case 1:
                stageName = "计划";
                break;
            case 2:
                stageName = "实施";
                break;
            case 3:
                stageName = "申报";
                break;
            case 4:
                stageName = "督导";
                break;
            case 5:
                stageName = "考评";
                break;
            case 6:
                stageName = "完成";
                break;
            case 7:
                stageName = "终止";
                break;
        }
		return stageName;
	}
}
