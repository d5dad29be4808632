package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商机收费测算（按时间类型的收入、利润、收缴率）
 */
@Data
public class ChanceProjectCalculate extends AbstractEntity implements Serializable {
    /**
     * Capitalised fields such as ID, chanceID and RID produce accessors like getID and getRID, so
     * renaming a field renames its accessors. Equality ignores inherited AbstractEntity fields.
     */
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private Long ID;

    /** 商机ID */
    private Long chanceID;

    /** 项目评审ID */
    private Long RID;

    /** 时间类型 */
    private String timeType;

    /** 时间类型名称 */
    private String timeTypeName;

    /** 收入 */
    private BigDecimal income;

    /** 利润 */
    private BigDecimal profit;

    /** 利润率 */
    private BigDecimal profitRate;

    /** 收缴率 */
    private BigDecimal collectionRate;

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
