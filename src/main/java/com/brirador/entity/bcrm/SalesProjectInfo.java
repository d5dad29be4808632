package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

/**
 * 销售项目
 */
@Data
public class SalesProjectInfo extends AbstractEntity implements Serializable {
    /**
     * Holds only ID and projectName, accessed as getID and getProjectName.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 项目名称 */
    private String projectName;
}
