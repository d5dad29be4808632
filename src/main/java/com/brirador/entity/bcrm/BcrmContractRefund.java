/*
 * Holds a contract refund with its reason, amount text, creator and detail lines. Because @Data is
 * used without callSuper, equality compares only this class's own fields and skips
 * AbstractEntity's.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class BcrmContractRefund extends AbstractEntity implements Serializable{
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long contractId;
    private String reason;
    private String collectionAmount;
    private Long createUserId;
    private String createUserName;
    /**
     * fastjson writes and parses this date as year-month-day, so the time of day is lost in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDateTime;
    private Integer delstate;
    private List<BcrmContractRefundDetail> detailList;
}
