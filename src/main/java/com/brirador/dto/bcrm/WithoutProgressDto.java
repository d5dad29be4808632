package com.brirador.dto.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 无进展项目统计行: 区域、负责人、项目、日报填写次数与最近进展
 */
@Data
public class WithoutProgressDto implements Serializable {
    /**
     * fillingTimes is a boxed Integer, so an unset count reads as null, not zero.
     */
    private static final long serialVersionUID = 1L;

    /** 区域 */
    private String region;
    /** 负责人姓名 */
    private String fullName;
    /** 项目（商机）名称 */
    private String projectName;
    /** 统计期内日报填写次数 */
    private Integer fillingTimes;
    /** 负责人最近一次进展 */
    private String lastContent;
    /** 项目最近一次进展 */
    private String lastContentProject;
}
