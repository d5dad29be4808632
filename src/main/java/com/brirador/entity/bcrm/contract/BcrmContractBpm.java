/*
 * Plain data holder of 24 nullable fields that ties an enterprise-scoped business record to an
 * approval-flow instance's id, number, version, status, url, task and operation. The record is
 * identified by ids such as contract, contract change, price control, collection plan, billing or
 * receivables confirmation. Lombok's @Data supplies the getters and setters, and the equals,
 * hashCode and toString below read every field only through those getters. equals and hashCode
 * cover the same 24 fields, so objects that compare equal produce the same hash; toString lists
 * the fields in declaration order instead. No field is validated or defaulted, so every getter can
 * return null.
 */
package com.brirador.entity.bcrm.contract;

import java.util.Date;

import lombok.Data;

@Data
public class BcrmContractBpm {

    /**
     * 企业id
     */
    private Long enterpriseId;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 合同变更id
     */
    private Long contractChangeId;

    /**
     * 调价id
     */
    private Long priceControlId;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * Bpm创建的业务id（审批流实例id）
     */
    private String bpmBusinessId;

    /**
     * Bpm创建的编号（审批流实例号）
     */
    private String bpmNumber;

    /**
     * Bpm创建的版本id（审批流实例版本）
     */
    private Integer bpmVersion;

    /**
     * Bpm创建的审批流实例状态
     */
    private Integer bpmStatus;

    /**
     * Bpm创建的审批流实例地址
     */
    private String bpmUrl;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人name
     */
    private String createUserName;

    /**
     * 创建时间
     */
    private Date createDateTime;

    /**
     * 修改时间
     */
    private Date changeDateTime;

    /**
     * 收款计划id
     */
    private Long collectionPlanId;

    /**
     * 唯一识别号
     */
    private String guid;

    /**
     * 结算单id
     */
    private Long billingId;

    /**
     * 是否Hotent bpm
     */
    private Integer isHotentBpm;

    /**
     * 模块类型
     */
    private Integer moduleType;

    /**
     * 业务数据id
     */
    private String dataPrimaryKeys;

    /**
     * 确认单id
     */
    private Long receivablesConfirmId;

    /**
     * bpm taskId
     */
    private String taskId;

    /**
     * bpm业务操作
     */
    private String bpmOperateType;

    /**
     * Value equality over all 24 fields, including id, the url and both timestamps, so two rows
     * with the same id but a different changeDateTime are not equal. Each check treats two nulls
     * as equal and null against non-null as unequal, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-cut; a null argument fails here and then fails the instanceof test below,
        // which is false for null.
        if (o == this) return true;
        // Using instanceof rather than a class comparison lets subclasses take part, with canEqual
        // keeping the result symmetric.
        if (!(o instanceof BcrmContractBpm)) return false;
        final BcrmContractBpm other = (BcrmContractBpm) o;
        // Asks the other object whether it accepts this type; a subclass that overrides canEqual
        // to require its own class rejects a plain BcrmContractBpm here, so a.equals(b) and
        // b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        // The set of fields checked in this method must match the set hashed in hashCode whenever
        // a field is added or removed, or equal objects could hash differently.
        final Object this$enterpriseId = this.getEnterpriseId();
        final Object other$enterpriseId = other.getEnterpriseId();
        // For the boxed Long and Integer fields, equals compares numeric value rather than
        // reference, so two separately boxed 5L ids match where == might not.
        if (this$enterpriseId == null ? other$enterpriseId != null : !this$enterpriseId.equals(other$enterpriseId))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$contractId = this.getContractId();
        final Object other$contractId = other.getContractId();
        if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
            return false;
        final Object this$contractChangeId = this.getContractChangeId();
        final Object other$contractChangeId = other.getContractChangeId();
        if (this$contractChangeId == null ? other$contractChangeId != null : !this$contractChangeId.equals(other$contractChangeId))
            return false;
        final Object this$priceControlId = this.getPriceControlId();
        final Object other$priceControlId = other.getPriceControlId();
        if (this$priceControlId == null ? other$priceControlId != null : !this$priceControlId.equals(other$priceControlId))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$bpmVersion = this.getBpmVersion();
        final Object other$bpmVersion = other.getBpmVersion();
        if (this$bpmVersion == null ? other$bpmVersion != null : !this$bpmVersion.equals(other$bpmVersion))
            return false;
        final Object this$bpmStatus = this.getBpmStatus();
        final Object other$bpmStatus = other.getBpmStatus();
        if (this$bpmStatus == null ? other$bpmStatus != null : !this$bpmStatus.equals(other$bpmStatus))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$collectionPlanId = this.getCollectionPlanId();
        final Object other$collectionPlanId = other.getCollectionPlanId();
        if (this$collectionPlanId == null ? other$collectionPlanId != null : !this$collectionPlanId.equals(other$collectionPlanId))
            return false;
        final Object this$billingId = this.getBillingId();
        final Object other$billingId = other.getBillingId();
        if (this$billingId == null ? other$billingId != null : !this$billingId.equals(other$billingId))
            return false;
        final Object this$isHotentBpm = this.getIsHotentBpm();
        final Object other$isHotentBpm = other.getIsHotentBpm();
        if (this$isHotentBpm == null ? other$isHotentBpm != null : !this$isHotentBpm.equals(other$isHotentBpm))
            return false;
        final Object this$moduleType = this.getModuleType();
        final Object other$moduleType = other.getModuleType();
        if (this$moduleType == null ? other$moduleType != null : !this$moduleType.equals(other$moduleType))
            return false;
        final Object this$receivablesConfirmId = this.getReceivablesConfirmId();
        final Object other$receivablesConfirmId = other.getReceivablesConfirmId();
        if (this$receivablesConfirmId == null ? other$receivablesConfirmId != null : !this$receivablesConfirmId.equals(other$receivablesConfirmId))
            return false;
        // From here the String fields use String.equals, which is case-sensitive, so values that
        // differ only in letter case count as different.
        final Object this$bpmBusinessId = this.getBpmBusinessId();
        final Object other$bpmBusinessId = other.getBpmBusinessId();
        if (this$bpmBusinessId == null ? other$bpmBusinessId != null : !this$bpmBusinessId.equals(other$bpmBusinessId))
            return false;
        final Object this$bpmNumber = this.getBpmNumber();
        final Object other$bpmNumber = other.getBpmNumber();
        if (this$bpmNumber == null ? other$bpmNumber != null : !this$bpmNumber.equals(other$bpmNumber))
            return false;
        final Object this$bpmUrl = this.getBpmUrl();
        final Object other$bpmUrl = other.getBpmUrl();
        if (this$bpmUrl == null ? other$bpmUrl != null : !this$bpmUrl.equals(other$bpmUrl)) return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment match.
        final Object this$createDateTime = this.getCreateDateTime();
        final Object other$createDateTime = other.getCreateDateTime();
        if (this$createDateTime == null ? other$createDateTime != null : !this$createDateTime.equals(other$createDateTime))
            return false;
        final Object this$changeDateTime = this.getChangeDateTime();
        final Object other$changeDateTime = other.getChangeDateTime();
        if (this$changeDateTime == null ? other$changeDateTime != null : !this$changeDateTime.equals(other$changeDateTime))
            return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$dataPrimaryKeys = this.getDataPrimaryKeys();
        final Object other$dataPrimaryKeys = other.getDataPrimaryKeys();
        if (this$dataPrimaryKeys == null ? other$dataPrimaryKeys != null : !this$dataPrimaryKeys.equals(other$dataPrimaryKeys))
            return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$bpmOperateType = this.getBpmOperateType();
        final Object other$bpmOperateType = other.getBpmOperateType();
        if (this$bpmOperateType == null ? other$bpmOperateType != null : !this$bpmOperateType.equals(other$bpmOperateType))
            return false;
        // Reached only when all 24 fields matched.
        return true;
    }

    /**
     * Part of the symmetric-equality pattern used in equals; a subclass that adds its own compared
     * fields overrides this together with equals.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BcrmContractBpm;
    }

    /**
     * Combines the hashes of all 24 fields, so the value changes whenever a setter changes any
     * field; an instance must not be mutated while it is a HashMap key or a HashSet element, or
     * lookups will no longer find it.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with null
        // counted as 43; int overflow wraps silently, which is acceptable for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $enterpriseId = this.getEnterpriseId();
        // Worked example: with enterpriseId null the result becomes 1 * 59 + 43 = 102; if id is
        // then 5L, Long.hashCode gives 5 and the result becomes 102 * 59 + 5 = 6023.
        result = result * PRIME + ($enterpriseId == null ? 43 : $enterpriseId.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $contractId = this.getContractId();
        result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
        final Object $contractChangeId = this.getContractChangeId();
        result = result * PRIME + ($contractChangeId == null ? 43 : $contractChangeId.hashCode());
        final Object $priceControlId = this.getPriceControlId();
        result = result * PRIME + ($priceControlId == null ? 43 : $priceControlId.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $bpmVersion = this.getBpmVersion();
        result = result * PRIME + ($bpmVersion == null ? 43 : $bpmVersion.hashCode());
        final Object $bpmStatus = this.getBpmStatus();
        result = result * PRIME + ($bpmStatus == null ? 43 : $bpmStatus.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $collectionPlanId = this.getCollectionPlanId();
        result = result * PRIME + ($collectionPlanId == null ? 43 : $collectionPlanId.hashCode());
        final Object $billingId = this.getBillingId();
        result = result * PRIME + ($billingId == null ? 43 : $billingId.hashCode());
        final Object $isHotentBpm = this.getIsHotentBpm();
        result = result * PRIME + ($isHotentBpm == null ? 43 : $isHotentBpm.hashCode());
        final Object $moduleType = this.getModuleType();
        result = result * PRIME + ($moduleType == null ? 43 : $moduleType.hashCode());
        final Object $receivablesConfirmId = this.getReceivablesConfirmId();
        result = result * PRIME + ($receivablesConfirmId == null ? 43 : $receivablesConfirmId.hashCode());
        final Object $bpmBusinessId = this.getBpmBusinessId();
        result = result * PRIME + ($bpmBusinessId == null ? 43 : $bpmBusinessId.hashCode());
        final Object $bpmNumber = this.getBpmNumber();
        result = result * PRIME + ($bpmNumber == null ? 43 : $bpmNumber.hashCode());
        final Object $bpmUrl = this.getBpmUrl();
        result = result * PRIME + ($bpmUrl == null ? 43 : $bpmUrl.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $createDateTime = this.getCreateDateTime();
        result = result * PRIME + ($createDateTime == null ? 43 : $createDateTime.hashCode());
        final Object $changeDateTime = this.getChangeDateTime();
        result = result * PRIME + ($changeDateTime == null ? 43 : $changeDateTime.hashCode());
        final Object $guid = this.getGuid();
        result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
        final Object $dataPrimaryKeys = this.getDataPrimaryKeys();
        result = result * PRIME + ($dataPrimaryKeys == null ? 43 : $dataPrimaryKeys.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $bpmOperateType = this.getBpmOperateType();
        result = result * PRIME + ($bpmOperateType == null ? 43 : $bpmOperateType.hashCode());
        // The value depends only on field contents, never on object identity, so two separately
        // created objects with equal fields hash alike.
        return result;
    }

    /**
     * Lists all 24 fields by name in declaration order, which differs from the order equals and
     * hashCode use.
     */
    @Override
    public String toString() {
        // String concatenation prints unset fields as null, and Dates appear in Date.toString form
        // using the JVM's default time zone.
        return "BcrmContractBpm(enterpriseId=" + this.getEnterpriseId() + ", id=" + this.getId() + ", contractId=" + this.getContractId() + ", contractChangeId=" + this.getContractChangeId() + ", priceControlId=" + this.getPriceControlId() + ", businessType=" + this.getBusinessType() + ", bpmBusinessId=" + this.getBpmBusinessId() + ", bpmNumber=" + this.getBpmNumber() + ", bpmVersion=" + this.getBpmVersion() + ", bpmStatus=" + this.getBpmStatus() + ", bpmUrl=" + this.getBpmUrl() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createDateTime=" + this.getCreateDateTime() + ", changeDateTime=" + this.getChangeDateTime() + ", collectionPlanId=" + this.getCollectionPlanId() + ", guid=" + this.getGuid() + ", billingId=" + this.getBillingId() + ", isHotentBpm=" + this.getIsHotentBpm() + ", moduleType=" + this.getModuleType() + ", dataPrimaryKeys=" + this.getDataPrimaryKeys() + ", receivablesConfirmId=" + this.getReceivablesConfirmId() + ", taskId=" + this.getTaskId() + ", bpmOperateType=" + this.getBpmOperateType() + ")";
    }
}
