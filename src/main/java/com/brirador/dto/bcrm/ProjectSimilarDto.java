package com.brirador.dto.bcrm;

import lombok.Data;

import java.io.Serializable;

/**
 * 相似项目查询: 按截取不同长度的项目名称查询相似项目
 */
@Data
public class ProjectSimilarDto implements Serializable {
    /**
     * The id field is the upper-case ID, so Lombok's accessors are getID and setID.
     */
    private static final long serialVersionUID = 1L;

    /** 项目ID */
    private Long ID;
    /** 项目名称（查询时为截取后的名称片段） */
    private String projectName;
    /** 截取长度 */
    private Integer length;
    /** 企业ID */
    private Long enterpriseId;
}
