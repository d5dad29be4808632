package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标复盘 竞争对手分析
 */
@Data
public class BcrmChanceTenderReplayCompanyAnalyse extends AbstractEntity implements Serializable {
    /**
     * tenderPrice and score compare by scale in Lombok's equals, so 90.0 and 90.00 make two rows
     * differ. Inherited AbstractEntity fields are not compared.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 复盘记录ID */
    private Long RID;

    /** 竞争公司名称 */
    private String companyName;

    /** 公司背景 */
    private String backgRound;

    /** 投标报价 */
    private BigDecimal tenderPrice;

    /** 得分 */
    private BigDecimal score;

    /** 其他 */
    private String other;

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
