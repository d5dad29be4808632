package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.PurveyCompanyLinkman;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 供应商联系人查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurveyCompanyLinkmanSearchDto extends PurveyCompanyLinkman {

    /**
     * Because callSuper is false, equals and hashCode ignore the inherited linkman fields. Two
     * searches that differ only in those fields compare equal.
     */
    private static final long serialVersionUID = 1L;

    // 供应商名称
    private String companyName;
    // 录入时间起
    private Date createDate_begin;
    // 录入时间止
    private Date createDate_end;
}
