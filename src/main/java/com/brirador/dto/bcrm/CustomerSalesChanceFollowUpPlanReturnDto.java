/*
 * Extends the follow-up plan entity with chance, customer, region, manager, progress and tracking
 * fields for returning a plan with its related details. It holds state only, with no logic.
 * fastjson writes both Date fields as yyyy-MM-dd, dropping the time of day.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.CustomerSalesChanceFollowUpPlan;
import lombok.Data;

import java.util.Date;

@Data
public class CustomerSalesChanceFollowUpPlanReturnDto extends CustomerSalesChanceFollowUpPlan {
    /**
     * 机会名称
     */
    private String chanceName;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 所在地区
     */
    private String locationRegion;
    /**
     * Second string beside locationRegion; chance type, clue source, rank and phase repeat this
     * code-plus-Name pairing.
     */
    private String locationRegionName;
    /**
     *  机会类型
     */
    private String chanceType;
    private String chanceTypeName;

    /**
     * 管理人员  Id
     */
    private Long managerUserId;
    /**
     * 管理人员Name
     */
    private String managerUserName;

    /**
     * 线索来源
     */
    private String sourcesOfClues;
    private String sourcesOfCluesName;

    /**
     * 机会评级
     */
    private String chanceRank;
    private String chanceRankName;

    /**
     * 项目阶段
     */
    private String projectPhase;
    private String projectPhaseName;

    /**
     * 销售余额
     */
    private String salesBalance;

    /**
     * 成交时间
     */
    private String transactionTime;

    /**
     * 拿地计划
     */
    private String followThrough;

    /**
     * 最后追踪时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date lastTrackDateTime;

    /**
     * 创建人员 用户名称
     */
    private String createUserName;

    /**
     * 机会发现时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date findDate;
    /**
     * 当前进度
     */
    private String currentProgress;

    /**
     * 风险把控
     */
    private String riskOversight;

    /**
     * 下步计划
     */
    private String nextStepPlan;
}
