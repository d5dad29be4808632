package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 卓越计划跟进附件（按跟进ID与阶段查询）
 */
@Data
public class ProjectExcellenceTrackFileDto implements Serializable {
    /**
     * Mirrors ProjectDeliverTrackFileDto field for field except the stage, which is an Integer
     * here.
     */
    private static final long serialVersionUID = 1L;

    /** 跟进ID */
    private Long trackID;
    /** 阶段 */
    private Integer excellenceStage;
    /** 文件ID */
    private Long fileID;
    /** 文件名称 */
    private String fileName;
    /** 文件地址 */
    private String uRL;
    /** 上传人 */
    private String trackUserName;
    /** 上传时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date dateTime;
}
