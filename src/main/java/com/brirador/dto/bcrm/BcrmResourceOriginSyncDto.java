/*
 * Extends BcrmResourcesOrigin with sixteen flat values so a resource and its descriptive names
 * travel in one object: organisation, area, precinct, property type, cluster, building, unit, room
 * name and short name, charging area, room type, linked house short name, remark, third-party id,
 * and department id and name. Four of these (building name, unit name, department id and
 * department name) override inherited accessors and keep their values in this class's own fields.
 * Setters store values as given and getters return them without checks. equals, hashCode and
 * toString all work over the sixteen fields declared here and ignore other inherited state.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.BcrmResourcesOrigin;

import java.math.BigDecimal;

/**
 * 类描述： BcrmResourcesOrigin Dto
 *
 */
public class BcrmResourceOriginSyncDto extends BcrmResourcesOrigin {

    /**
     * Fixed version id read by Java serialization; changing it makes instances serialized under
     * the old id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 组织
     */
    private String orgName;

    /**
     * 区域
     */
    private String areaName;

    /**
     * 片区
     */
    private String precinctName;

    /**
     * 物业类型
     */
    private String proType;

    /**
     * 小区
     */
    private String clusterName;

    /**
     * 楼栋
     */
    private String buildingName;

    /**
     * 单元
     */
    private String unitName;

    /**
     * 房号名称
     */
    private String roomName;

    /**
     * 房号短编码
     */
    private String roomShortName;

    /**
     * 计费面积
     */
    private BigDecimal chargingArea;

    /**
     * 户型
     */
    private String roomTypeName;

    /**
     * 关联房屋简称
     */
    private String linkHouseShortName;

    /**
     * 备注
     */
    private String houseRemark;


    /**
     * 第三方编号
     */
    private String thirdId;

    /**
     * 部门ID
     */
    private Long departmentId;

    /**
     * 部门名称
     */
    private String departmentName;



    public String getOrgName() {
        return this.orgName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getPrecinctName() {
        return this.precinctName;
    }

    public String getProType() {
        return this.proType;
    }

    public String getClusterName() {
        return this.clusterName;
    }

    @Override
    public String getBuildingName() {
        return this.buildingName;
    }

    @Override
    public String getUnitName() {
        return this.unitName;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getRoomShortName() {
        return this.roomShortName;
    }

    public BigDecimal getChargingArea() {
        return this.chargingArea;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public String getLinkHouseShortName() {
        return this.linkHouseShortName;
    }

    public String getHouseRemark() {
        return this.houseRemark;
    }

    public String getThirdId() {
        return this.thirdId;
    }

    @Override
    public Long getDepartmentId() {
        return this.departmentId;
    }

    @Override
    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    public void setAreaName(final String areaName) {
        this.areaName = areaName;
    }

    public void setPrecinctName(final String precinctName) {
        this.precinctName = precinctName;
    }

    public void setProType(final String proType) {
        this.proType = proType;
    }

    public void setClusterName(final String clusterName) {
        this.clusterName = clusterName;
    }

    @Override
    public void setBuildingName(final String buildingName) {
        this.buildingName = buildingName;
    }

    @Override
    public void setUnitName(final String unitName) {
        this.unitName = unitName;
    }

    public void setRoomName(final String roomName) {
        this.roomName = roomName;
    }

    public void setRoomShortName(final String roomShortName) {
        this.roomShortName = roomShortName;
    }

    /**
     * Keeps the scale it is given, so a value set as 80 and another set as 80.00 later make two
     * otherwise identical DTOs unequal.
     */
    public void setChargingArea(final BigDecimal chargingArea) {
        this.chargingArea = chargingArea;
    }

    public void setRoomTypeName(final String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setLinkHouseShortName(final String linkHouseShortName) {
        this.linkHouseShortName = linkHouseShortName;
    }

    public void setHouseRemark(final String houseRemark) {
        this.houseRemark = houseRemark;
    }

    public void setThirdId(final String thirdId) {
        this.thirdId = thirdId;
    }

    @Override
    public void setDepartmentId(final Long departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public String toString() {
        return "BcrmResourceOriginSyncDto(orgName=" + this.getOrgName() + ", areaName=" + this.getAreaName() + ", precinctName=" + this.getPrecinctName() + ", proType=" + this.getProType() + ", clusterName=" + this.getClusterName() + ", buildingName=" + this.getBuildingName() + ", unitName=" + this.getUnitName() + ", roomName=" + this.getRoomName() + ", roomShortName=" + this.getRoomShortName() + ", chargingArea=" + this.getChargingArea() + ", roomTypeName=" + this.getRoomTypeName() + ", linkHouseShortName=" + this.getLinkHouseShortName() + ", houseRemark=" + this.getHouseRemark() + ", thirdId=" + this.getThirdId() + ", departmentId=" + this.getDepartmentId() + ", departmentName=" + this.getDepartmentName() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BcrmResourceOriginSyncDto)) return false;
        final BcrmResourceOriginSyncDto other = (BcrmResourceOriginSyncDto) o;
        // Asking the other side keeps equality symmetric when a subclass overrides canEqual to
        // reject this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$departmentId = this.getDepartmentId();
        final Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId))
            return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$areaName = this.getAreaName();
        final Object other$areaName = other.getAreaName();
        if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName)) return false;
        final Object this$precinctName = this.getPrecinctName();
        final Object other$precinctName = other.getPrecinctName();
        if (this$precinctName == null ? other$precinctName != null : !this$precinctName.equals(other$precinctName))
            return false;
        final Object this$proType = this.getProType();
        final Object other$proType = other.getProType();
        if (this$proType == null ? other$proType != null : !this$proType.equals(other$proType)) return false;
        final Object this$clusterName = this.getClusterName();
        final Object other$clusterName = other.getClusterName();
        if (this$clusterName == null ? other$clusterName != null : !this$clusterName.equals(other$clusterName))
            return false;
        final Object this$buildingName = this.getBuildingName();
        final Object other$buildingName = other.getBuildingName();
        if (this$buildingName == null ? other$buildingName != null : !this$buildingName.equals(other$buildingName))
            return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$roomName = this.getRoomName();
        final Object other$roomName = other.getRoomName();
        if (this$roomName == null ? other$roomName != null : !this$roomName.equals(other$roomName)) return false;
        final Object this$roomShortName = this.getRoomShortName();
        final Object other$roomShortName = other.getRoomShortName();
        if (this$roomShortName == null ? other$roomShortName != null : !this$roomShortName.equals(other$roomShortName))
            return false;
        final Object this$chargingArea = this.getChargingArea();
        final Object other$chargingArea = other.getChargingArea();
        // BigDecimal.equals compares both value and scale, so 12.5 against 12.50 returns false
        // here even though compareTo would treat them as equal.
        if (this$chargingArea == null ? other$chargingArea != null : !this$chargingArea.equals(other$chargingArea))
            return false;
        final Object this$roomTypeName = this.getRoomTypeName();
        final Object other$roomTypeName = other.getRoomTypeName();
        if (this$roomTypeName == null ? other$roomTypeName != null : !this$roomTypeName.equals(other$roomTypeName))
            return false;
        final Object this$linkHouseShortName = this.getLinkHouseShortName();
        final Object other$linkHouseShortName = other.getLinkHouseShortName();
        if (this$linkHouseShortName == null ? other$linkHouseShortName != null : !this$linkHouseShortName.equals(other$linkHouseShortName))
            return false;
        final Object this$houseRemark = this.getHouseRemark();
        final Object other$houseRemark = other.getHouseRemark();
        if (this$houseRemark == null ? other$houseRemark != null : !this$houseRemark.equals(other$houseRemark))
            return false;
        final Object this$thirdId = this.getThirdId();
        final Object other$thirdId = other.getThirdId();
        if (this$thirdId == null ? other$thirdId != null : !this$thirdId.equals(other$thirdId)) return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BcrmResourceOriginSyncDto;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $areaName = this.getAreaName();
        result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
        final Object $precinctName = this.getPrecinctName();
        result = result * PRIME + ($precinctName == null ? 43 : $precinctName.hashCode());
        final Object $proType = this.getProType();
        result = result * PRIME + ($proType == null ? 43 : $proType.hashCode());
        final Object $clusterName = this.getClusterName();
        result = result * PRIME + ($clusterName == null ? 43 : $clusterName.hashCode());
        final Object $buildingName = this.getBuildingName();
        result = result * PRIME + ($buildingName == null ? 43 : $buildingName.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $roomName = this.getRoomName();
        result = result * PRIME + ($roomName == null ? 43 : $roomName.hashCode());
        final Object $roomShortName = this.getRoomShortName();
        result = result * PRIME + ($roomShortName == null ? 43 : $roomShortName.hashCode());
        final Object $chargingArea = this.getChargingArea();
        // BigDecimal's hash also depends on scale, which keeps it consistent with the
        // scale-sensitive equals above.
        result = result * PRIME + ($chargingArea == null ? 43 : $chargingArea.hashCode());
        final Object $roomTypeName = this.getRoomTypeName();
        result = result * PRIME + ($roomTypeName == null ? 43 : $roomTypeName.hashCode());
        final Object $linkHouseShortName = this.getLinkHouseShortName();
        result = result * PRIME + ($linkHouseShortName == null ? 43 : $linkHouseShortName.hashCode());
        final Object $houseRemark = this.getHouseRemark();
        result = result * PRIME + ($houseRemark == null ? 43 : $houseRemark.hashCode());
        final Object $thirdId = this.getThirdId();
        result = result * PRIME + ($thirdId == null ? 43 : $thirdId.hashCode());
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        return result;
    }
}
