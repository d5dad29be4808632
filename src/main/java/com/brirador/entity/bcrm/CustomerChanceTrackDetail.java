package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

/**
 * 商机跟进写字板
 */
public class CustomerChanceTrackDetail extends AbstractEntity implements Serializable {
    /**
     * 主键ID
     */
    private Long id;

    /**
     * 商机ID
     */
    private Long chanceId;

    /**
     * This field has no date or other annotation and is stored exactly as given.
     */
    private String chanceName;

    /**
     * 商机跟进ID
     */
    private Long chanceTrackId;

    /**
     * 当前进展
     */
    private String currentProgress;

    /**
     * 风险监督
     */
    private String riskOversight;

    /**
     * 下步计划
     */
    private String nextStepPlan;

    /**
     * 主键ID
     * @return ID 主键ID
     */
    public Long getId() {
        // Properties use lower-case "id"/"chanceId"/"chanceTrackId", unlike the track and log
        // entities, which use "ID"-suffixed names.
        return id;
    }

    /**
     * 主键ID
     * @param id 主键ID
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 商机ID
     * @return ChanceID 商机ID
     */
    public Long getChanceId() {
        return chanceId;
    }

    /**
     * 商机ID
     * @param chanceId 商机ID
     */
    public void setChanceId(Long chanceId) {
        this.chanceId = chanceId;
    }

    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

    /**
     * 商机跟进ID
     * @return ChanceTrackID 商机跟进ID
     */
    public Long getChanceTrackId() {
        return chanceTrackId;
    }

    /**
     * 商机跟进ID
     * @param chanceTrackId 商机跟进ID
     */
    public void setChanceTrackId(Long chanceTrackId) {
        // Links this entry to one follow-up record; nothing here enforces one entry per follow-up.
        this.chanceTrackId = chanceTrackId;
    }

    /**
     * 当前进展
     * @return CurrentProgress 当前进展
     */
    public String getCurrentProgress() {
        return currentProgress;
    }

    /**
     * 当前进展
     * @param currentProgress 当前进展
     */
    public void setCurrentProgress(String currentProgress) {
        // The three text fields are stored untrimmed and may each be null independently.
        this.currentProgress = currentProgress;
    }

    /**
     * 风险监督
     * @return RiskOversight 风险监督
     */
    public String getRiskOversight() {
        return riskOversight;
    }

    /**
     * 风险监督
     * @param riskOversight 风险监督
     */
    public void setRiskOversight(String riskOversight) {
        this.riskOversight = riskOversight;
    }

    /**
     * 下步计划
     * @return NextStepPlan 下步计划
     */
    public String getNextStepPlan() {
        return nextStepPlan;
    }

    /**
     * 下步计划
     * @param nextStepPlan 下步计划
     */
    public void setNextStepPlan(String nextStepPlan) {
        this.nextStepPlan = nextStepPlan;
    }
}
