package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标复盘 失分分析
 */
@Data
public class BcrmChanceTenderReplayLoseAnalyse extends AbstractEntity implements Serializable {
    /**
     * loseScore is compared by scale in Lombok's equals: 1.5 and 1.50 are not equal. Inherited
     * AbstractEntity fields are left out of equals and hashCode.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 复盘记录ID */
    private Long RID;

    /** 失分项 */
    private String loseName;

    /** 失分 */
    private BigDecimal loseScore;

    /** 历史标记 */
    private String historyBid;

    /** 创建人ID */
    private Long createUserID;

    /** 创建人 */
    private String createUserName;

    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /** 修改人ID */
    private Long updateUserID;

    /** 修改人 */
    private String updateUserName;

    /** 修改时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDateTime;
}
