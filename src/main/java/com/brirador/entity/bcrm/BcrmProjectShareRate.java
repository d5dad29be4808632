package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目分成比率; one live row per project (delState 0 live, 2 deleted)
 **/
@Data
public class BcrmProjectShareRate extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 分成比率
     */
    private BigDecimal shareRate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 删除状态 0:正常 2:已删除
     */
    private Integer delState;

    private Long createUserId;

    private String createUserName;

    /**
     * fastjson writes these timestamps with second precision.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    private Long updateUserId;

    private String updateUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;

    /**
     * The deletion audit fields only have meaning once delState is 2.
     */
    private Long delUserId;

    private String delUserName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date delDateTime;
}
