/*
 * Extends IndicatorsConfig with belongId and belongName, display names for the indicator type and
 * contract type, and an excludeId, each with a plain getter and setter. equals, hashCode and
 * toString are written out over these five added fields only and read them through their getters.
 * The parent's fields, super.equals and super.hashCode are not consulted. Two instances with
 * different inherited values but equal added fields therefore compare equal and hash alike.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.IndicatorsConfig;

public class IndicatorsConfigDto extends IndicatorsConfig {
    /**
     * 所属项目Id
     */
    private Long belongId;

    /**
     * 所属项目名称
     */
    private String belongName;

    /**
     * 指标类型
     */
    private String indicatorsTypeName;

    /**
     * 合同类型
     */
    private String contractTypeName;

    /**
     * 去除 ID
     */
    private Long excludeId;

    public Long getBelongId() {
        return this.belongId;
    }

    public String getBelongName() {
        return this.belongName;
    }

    public String getIndicatorsTypeName() {
        return this.indicatorsTypeName;
    }

    public String getContractTypeName() {
        return this.contractTypeName;
    }

    /**
     * excludeId is only stored and returned here; nothing in this class applies any exclusion with
     * it.
     */
    public Long getExcludeId() {
        return this.excludeId;
    }

    public void setBelongId(Long belongId) {
        this.belongId = belongId;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public void setIndicatorsTypeName(String indicatorsTypeName) {
        this.indicatorsTypeName = indicatorsTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public void setExcludeId(Long excludeId) {
        this.excludeId = excludeId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IndicatorsConfigDto)) return false;
        final IndicatorsConfigDto other = (IndicatorsConfigDto) o;
        // Checking canEqual on the other object keeps equality symmetric if a subclass narrows
        // which types it accepts.
        if (!other.canEqual((Object) this)) return false;
        // Checks the two Long IDs first and then the three names, returning false at the first
        // difference; a null matches only a null. Long.equals compares values, so two separately
        // boxed Longs holding the same number match.
        final Object this$belongId = this.getBelongId();
        final Object other$belongId = other.getBelongId();
        if (this$belongId == null ? other$belongId != null : !this$belongId.equals(other$belongId)) return false;
        final Object this$excludeId = this.getExcludeId();
        final Object other$excludeId = other.getExcludeId();
        if (this$excludeId == null ? other$excludeId != null : !this$excludeId.equals(other$excludeId)) return false;
        final Object this$belongName = this.getBelongName();
        final Object other$belongName = other.getBelongName();
        if (this$belongName == null ? other$belongName != null : !this$belongName.equals(other$belongName))
            return false;
        final Object this$indicatorsTypeName = this.getIndicatorsTypeName();
        final Object other$indicatorsTypeName = other.getIndicatorsTypeName();
        if (this$indicatorsTypeName == null ? other$indicatorsTypeName != null : !this$indicatorsTypeName.equals(other$indicatorsTypeName))
            return false;
        final Object this$contractTypeName = this.getContractTypeName();
        final Object other$contractTypeName = other.getContractTypeName();
        if (this$contractTypeName == null ? other$contractTypeName != null : !this$contractTypeName.equals(other$contractTypeName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Overrides the parent's hook, so only IndicatorsConfigDto instances and their subclasses
        // can be equal to this one.
        return other instanceof IndicatorsConfigDto;
    }

    @Override
    public int hashCode() {
        // Each field adds to result as result * 59 + hash, with 43 for null. With all five fields
        // null the sequence is 1, 102, 6061, 357642, 21100921 and then 1244954382, which is still
        // below the int limit.
        final int PRIME = 59;
        // Starts from 1 instead of super.hashCode(), consistent with equals ignoring inherited
        // fields.
        int result = 1;
        final Object $belongId = this.getBelongId();
        result = result * PRIME + ($belongId == null ? 43 : $belongId.hashCode());
        final Object $excludeId = this.getExcludeId();
        result = result * PRIME + ($excludeId == null ? 43 : $excludeId.hashCode());
        final Object $belongName = this.getBelongName();
        result = result * PRIME + ($belongName == null ? 43 : $belongName.hashCode());
        final Object $indicatorsTypeName = this.getIndicatorsTypeName();
        result = result * PRIME + ($indicatorsTypeName == null ? 43 : $indicatorsTypeName.hashCode());
        final Object $contractTypeName = this.getContractTypeName();
        result = result * PRIME + ($contractTypeName == null ? 43 : $contractTypeName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists only the five added fields; inherited IndicatorsConfig values do not appear.
        return "IndicatorsConfigDto(belongId=" + this.getBelongId() + ", belongName=" + this.getBelongName() + ", indicatorsTypeName=" + this.getIndicatorsTypeName() + ", contractTypeName=" + this.getContractTypeName() + ", excludeId=" + this.getExcludeId() + ")";
    }
}
