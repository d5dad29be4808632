/*
 * Carries search criteria for follow-up plans: the inherited entity fields plus a chance name,
 * creator and manager ids, and a region. It also holds the enter-date range as begin and end
 * strings, and lists of organization ids, regions and chance types.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlan;
import lombok.Data;

import java.util.List;

@Data
public class CustomerSalesChanceFollowUpPlanSearchDto extends CustomerSalesChanceFollowUpPlan {
    /**
     * 机会名称
     */
    private String chanceName;

    /**
     * 进入追踪的时间 --- 开始
     */
    private String enterDate_begin;

    /**
     * 进入追踪的时间 --- 结束
     */
    private String enterDate_end;

    /**
     * 创建人员
     */
    private Long createUserID;

    /**
     * 管理人员
     */
    private Long managerUserID;

    /**
     * 所在地区
     */
    private String locationRegion;


    /**
     * 是否新关联组织
     */
    private String isBrirador;

    /**
     * 下级的组织ID
     */
    private List<String> organizationIdList;

    /**
     * 所在地区 列表
     */
    private List<String> locationRegionList;

    /**
     * 机会类型 列表
     */
    private List<String> chanceTypeList;
}
