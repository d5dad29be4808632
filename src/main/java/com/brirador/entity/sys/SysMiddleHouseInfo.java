/*
 * Holds one house record as a mutable bean of identifiers, names, area and price amounts, a
 * delivery timestamp and region codes, each read and written through a getter and setter pair.
 * Instances extend AbstractEntity and are Serializable, and fastjson reads the annotation on
 * deliverTime when it serializes the bean. equals, hashCode and toString are all built from the
 * same getters over every instance field declared here, so changing a field through a setter
 * changes equality, the hash and the printed form together. Four identifiers are primitive ints
 * that start at 0 and can never be null, while every other field is an object type that starts as
 * null.
 */
package com.brirador.entity.sys;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Two separate instances whose fields match compare equal and hash alike, because of the three
 * overrides at the end of the class. That matters once they are put in sets or used as map keys.
 * Changing a field of an instance already stored in a hash-based collection moves its hash, and
 * the collection can then fail to find it.
 */
public class SysMiddleHouseInfo extends AbstractEntity implements Serializable {

    /**
     * Fixed version stamp for Java serialization; while it stays 1L, streams written before a
     * compatible field change can still be read, and changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an instance that was never assigned an id holds null here; equals treats two null
     * ids as matching, so two unassigned instances with identical other fields compare equal.
     */
    private Long id;
    /**
     * Primitive int that defaults to 0 when never set; equals compares it with != and hashCode
     * adds it directly, so for houseId 5 the first hash step is 1*59+5 = 64.
     */
    private int houseId;
    /**
     * Long rather than long, so absence is stored as null, which adds the constant 43 in hashCode
     * instead of a real hash.
     */
    private Long organizationId;
    /**
     * 房屋名称
     */
    private String houseName;

    /**
     * Plain int with no range check in its setter; any int value is stored and takes part in
     * equality and hashing, and an unset record reads 0.
     */
    private int isDeleted;
    /*组织名*/
    private String departmentName;

    /**
     * Compared by String.equals and hashed by String.hashCode, so a difference in case or
     * whitespace alone makes two records unequal.
     */
    private  String ancestorName;

    /**
     * 楼盘id
     */
    private int precinctId;

    /**
     * Primitive like houseId and precinctId, so a record whose parentId was never set reads 0 and
     * cannot be told apart from one explicitly set to 0.
     */
    private int parentId;

    /**
     * 房屋编号
     */
    private String houseNo;

    /**
     * 装修单价
     */
    private BigDecimal decoratePrice;

    /**
     * 总套数
     */
    private Integer totalHouse;

    /**
     * 交付时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Timestamp deliverTime;

    /**
     * 产权面积
     */
    private BigDecimal chargingArea;

    /**
     * 房号
     */
    private String roomShortName;

    /**
     * 是否集团一致
     */
    private Integer isOneOwner;

    /**
     * V8 地址表houseId
     */
    private Long v8HouseId;

    /**
     * 地址简称
     */
    private String shortName;

    /**
     * 城市级别
     */
    private Integer cityLevel;

    /**
     * 是否中心数据
     */
    private Integer isCenterData;

    /**
     * 第三方的房屋id
     */
    private String thirdId;

    /**
     * 地址全名
     */
    private String proShortName;

    /**
     * 房屋类别
     */
    private String houseType;
    /**
     * 房屋户型
     */
    private String precinctFormat;

    /**
     * 房屋类别名称
     */
    private String houseTypeName;

    /**
     * 房屋户型名称
     */
    private String precinctFormatName;

    /**
     * 建筑面积
     */
    private BigDecimal deliverArea;

    /**
     * 省编号
     */
    private String provinceId;

    /**
     * 市编号
     */
    private String cityId;

    /**
     * 区域编号
     */
    private String areaId;

    /**
     * Getters hand back the stored references without copying; String, Long, Integer and
     * BigDecimal values cannot be changed through them, but the Timestamp from getDeliverTime can.
     */
    public Long getId() {
        return this.id;
    }

    public int getHouseId() {
        return this.houseId;
    }

    public Long getOrganizationId() {
        return this.organizationId;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getAncestorName() {
        return this.ancestorName;
    }

    public int getPrecinctId() {
        return this.precinctId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public BigDecimal getDecoratePrice() {
        return this.decoratePrice;
    }

    public Integer getTotalHouse() {
        return this.totalHouse;
    }

    /**
     * Returns the bean's own Timestamp object, so calling setTime or setNanos on the result
     * changes this bean's deliverTime and with it equals and hashCode. When fastjson writes this
     * field, the annotation limits the output to year, month and day, so the time of day is not
     * written to JSON.
     */
    public Timestamp getDeliverTime() {
        return this.deliverTime;
    }

    public BigDecimal getChargingArea() {
        return this.chargingArea;
    }

    public String getRoomShortName() {
        return this.roomShortName;
    }

    public Integer getIsOneOwner() {
        return this.isOneOwner;
    }

    public Long getV8HouseId() {
        return this.v8HouseId;
    }

    public String getShortName() {
        return this.shortName;
    }

    public Integer getCityLevel() {
        return this.cityLevel;
    }

    public Integer getIsCenterData() {
        return this.isCenterData;
    }

    public String getThirdId() {
        return this.thirdId;
    }

    public String getProShortName() {
        return this.proShortName;
    }

    public String getHouseType() {
        return this.houseType;
    }

    public String getPrecinctFormat() {
        return this.precinctFormat;
    }

    public String getHouseTypeName() {
        return this.houseTypeName;
    }

    public String getPrecinctFormatName() {
        return this.precinctFormatName;
    }

    public BigDecimal getDeliverArea() {
        return this.deliverArea;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getAreaId() {
        return this.areaId;
    }

    /**
     * Setters store the argument as given, with no validation, null check or copy; passing null to
     * a boxed field clears it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes a primitive int, so a caller passing a null Integer fails with NullPointerException
     * while unboxing, before this method runs.
     */
    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setAncestorName(String ancestorName) {
        this.ancestorName = ancestorName;
    }

    public void setPrecinctId(int precinctId) {
        this.precinctId = precinctId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * Keeps the BigDecimal with its scale, so storing 5.0 here while another record holds 5.00
     * makes equals report the two records as different.
     */
    public void setDecoratePrice(BigDecimal decoratePrice) {
        this.decoratePrice = decoratePrice;
    }

    /**
     * Boxed Integer, so null is accepted and kept as absence, unlike the int parameter of
     * setHouseId.
     */
    public void setTotalHouse(Integer totalHouse) {
        this.totalHouse = totalHouse;
    }

    /**
     * Keeps the caller's Timestamp instance itself, so later changes the caller makes to that
     * object show up in this bean.
     */
    public void setDeliverTime(Timestamp deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setChargingArea(BigDecimal chargingArea) {
        this.chargingArea = chargingArea;
    }

    public void setRoomShortName(String roomShortName) {
        this.roomShortName = roomShortName;
    }

    public void setIsOneOwner(Integer isOneOwner) {
        this.isOneOwner = isOneOwner;
    }

    public void setV8HouseId(Long v8HouseId) {
        this.v8HouseId = v8HouseId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCityLevel(Integer cityLevel) {
        this.cityLevel = cityLevel;
    }

    public void setIsCenterData(Integer isCenterData) {
        this.isCenterData = isCenterData;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setProShortName(String proShortName) {
        this.proShortName = proShortName;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setPrecinctFormat(String precinctFormat) {
        this.precinctFormat = precinctFormat;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public void setPrecinctFormatName(String precinctFormatName) {
        this.precinctFormatName = precinctFormatName;
    }

    public void setDeliverArea(BigDecimal deliverArea) {
        this.deliverArea = deliverArea;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Compares every instance field through its getter, first the four primitive ints with != and
     * then each object field with a null-safe equals, and returns false at the first mismatch.
     * There is no call to super.equals, so any state held in AbstractEntity does not affect the
     * result.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal to itself without any field checks.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing
        // NullPointerException; unrelated types are rejected the same way.
        if (!(o instanceof SysMiddleHouseInfo)) return false;
        SysMiddleHouseInfo other = (SysMiddleHouseInfo) o;
        // Lets the other object refuse this comparison: a subclass that overrides canEqual to
        // require its own type fails against a plain SysMiddleHouseInfo in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // Primitive fields compare by value and need no null handling; a 0 left by an unset field
        // matches another unset field.
        if (this.getHouseId() != other.getHouseId()) return false;
        if (this.getIsDeleted() != other.getIsDeleted()) return false;
        if (this.getPrecinctId() != other.getPrecinctId()) return false;
        if (this.getParentId() != other.getParentId()) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Null-safe pattern used for each object field below: null matches only null, and
        // otherwise the left value's equals decides. For example, an id of null against 7L returns
        // false, while 7L against 7L moves on to organizationId.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$organizationId = this.getOrganizationId();
        Object other$organizationId = other.getOrganizationId();
        if (this$organizationId == null ? other$organizationId != null : !this$organizationId.equals(other$organizationId))
            return false;
        Object this$totalHouse = this.getTotalHouse();
        Object other$totalHouse = other.getTotalHouse();
        if (this$totalHouse == null ? other$totalHouse != null : !this$totalHouse.equals(other$totalHouse))
            return false;
        Object this$isOneOwner = this.getIsOneOwner();
        Object other$isOneOwner = other.getIsOneOwner();
        if (this$isOneOwner == null ? other$isOneOwner != null : !this$isOneOwner.equals(other$isOneOwner))
            return false;
        Object this$v8HouseId = this.getV8HouseId();
        Object other$v8HouseId = other.getV8HouseId();
        if (this$v8HouseId == null ? other$v8HouseId != null : !this$v8HouseId.equals(other$v8HouseId))
            return false;
        Object this$cityLevel = this.getCityLevel();
        Object other$cityLevel = other.getCityLevel();
        if (this$cityLevel == null ? other$cityLevel != null : !this$cityLevel.equals(other$cityLevel))
            return false;
        Object this$isCenterData = this.getIsCenterData();
        Object other$isCenterData = other.getIsCenterData();
        if (this$isCenterData == null ? other$isCenterData != null : !this$isCenterData.equals(other$isCenterData))
            return false;
        Object this$houseName = this.getHouseName();
        Object other$houseName = other.getHouseName();
        if (this$houseName == null ? other$houseName != null : !this$houseName.equals(other$houseName))
            return false;
        Object this$departmentName = this.getDepartmentName();
        Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        Object this$ancestorName = this.getAncestorName();
        Object other$ancestorName = other.getAncestorName();
        if (this$ancestorName == null ? other$ancestorName != null : !this$ancestorName.equals(other$ancestorName))
            return false;
        Object this$houseNo = this.getHouseNo();
        Object other$houseNo = other.getHouseNo();
        if (this$houseNo == null ? other$houseNo != null : !this$houseNo.equals(other$houseNo)) return false;
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different here even
        // though compareTo calls them equal; the same holds for chargingArea and deliverArea
        // below.
        Object this$decoratePrice = this.getDecoratePrice();
        Object other$decoratePrice = other.getDecoratePrice();
        if (this$decoratePrice == null ? other$decoratePrice != null : !this$decoratePrice.equals(other$decoratePrice))
            return false;
        // Timestamp.equals compares down to the nanosecond, so two delivery times that differ only
        // in the fractional second are unequal.
        Object this$deliverTime = this.getDeliverTime();
        Object other$deliverTime = other.getDeliverTime();
        if (this$deliverTime == null ? other$deliverTime != null : !this$deliverTime.equals(other$deliverTime))
            return false;
        Object this$chargingArea = this.getChargingArea();
        Object other$chargingArea = other.getChargingArea();
        if (this$chargingArea == null ? other$chargingArea != null : !this$chargingArea.equals(other$chargingArea))
            return false;
        Object this$roomShortName = this.getRoomShortName();
        Object other$roomShortName = other.getRoomShortName();
        if (this$roomShortName == null ? other$roomShortName != null : !this$roomShortName.equals(other$roomShortName))
            return false;
        Object this$shortName = this.getShortName();
        Object other$shortName = other.getShortName();
        if (this$shortName == null ? other$shortName != null : !this$shortName.equals(other$shortName))
            return false;
        Object this$thirdId = this.getThirdId();
        Object other$thirdId = other.getThirdId();
        if (this$thirdId == null ? other$thirdId != null : !this$thirdId.equals(other$thirdId)) return false;
        Object this$proShortName = this.getProShortName();
        Object other$proShortName = other.getProShortName();
        if (this$proShortName == null ? other$proShortName != null : !this$proShortName.equals(other$proShortName))
            return false;
        Object this$houseType = this.getHouseType();
        Object other$houseType = other.getHouseType();
        if (this$houseType == null ? other$houseType != null : !this$houseType.equals(other$houseType))
            return false;
        Object this$precinctFormat = this.getPrecinctFormat();
        Object other$precinctFormat = other.getPrecinctFormat();
        if (this$precinctFormat == null ? other$precinctFormat != null : !this$precinctFormat.equals(other$precinctFormat))
            return false;
        Object this$houseTypeName = this.getHouseTypeName();
        Object other$houseTypeName = other.getHouseTypeName();
        if (this$houseTypeName == null ? other$houseTypeName != null : !this$houseTypeName.equals(other$houseTypeName))
            return false;
        Object this$precinctFormatName = this.getPrecinctFormatName();
        Object other$precinctFormatName = other.getPrecinctFormatName();
        if (this$precinctFormatName == null ? other$precinctFormatName != null : !this$precinctFormatName.equals(other$precinctFormatName))
            return false;
        Object this$deliverArea = this.getDeliverArea();
        Object other$deliverArea = other.getDeliverArea();
        if (this$deliverArea == null ? other$deliverArea != null : !this$deliverArea.equals(other$deliverArea))
            return false;
        Object this$provinceId = this.getProvinceId();
        Object other$provinceId = other.getProvinceId();
        if (this$provinceId == null ? other$provinceId != null : !this$provinceId.equals(other$provinceId))
            return false;
        Object this$cityId = this.getCityId();
        Object other$cityId = other.getCityId();
        if (this$cityId == null ? other$cityId != null : !this$cityId.equals(other$cityId)) return false;
        Object this$areaId = this.getAreaId();
        Object other$areaId = other.getAreaId();
        if (this$areaId == null ? other$areaId != null : !this$areaId.equals(other$areaId)) return false;
        // Reached only when all thirty instance fields matched.
        return true;
    }

    /**
     * Hook for equals that returns true for this class and any subclass; a subclass must override
     * it together with equals to narrow equality to its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SysMiddleHouseInfo;
    }

    /**
     * Folds the same thirty fields that equals checks into one int, in the same order, multiplying
     * the running value by 59 before adding each field. Objects that are equal therefore always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked start: with houseId 5 and isDeleted 0, result goes 1*59+5 = 64, then 64*59+0 =
        // 3776, and so on for each later field.
        int result = 1;
        // Int fields are added as their own value, and a negative value lowers the sum. Int
        // overflow wraps around as Java defines, so large values still give a repeatable hash,
        // which may end up negative.
        result = result * 59 + this.getHouseId();
        result = result * 59 + this.getIsDeleted();
        result = result * 59 + this.getPrecinctId();
        result = result * 59 + this.getParentId();
        Object $id = this.getId();
        // A null object field adds 43 in place of a hash code, so a null id and an id of 43L add
        // the same amount; equals still tells the two apart.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $organizationId = this.getOrganizationId();
        result = result * 59 + ($organizationId == null ? 43 : $organizationId.hashCode());
        Object $totalHouse = this.getTotalHouse();
        result = result * 59 + ($totalHouse == null ? 43 : $totalHouse.hashCode());
        Object $isOneOwner = this.getIsOneOwner();
        result = result * 59 + ($isOneOwner == null ? 43 : $isOneOwner.hashCode());
        Object $v8HouseId = this.getV8HouseId();
        result = result * 59 + ($v8HouseId == null ? 43 : $v8HouseId.hashCode());
        Object $cityLevel = this.getCityLevel();
        result = result * 59 + ($cityLevel == null ? 43 : $cityLevel.hashCode());
        Object $isCenterData = this.getIsCenterData();
        result = result * 59 + ($isCenterData == null ? 43 : $isCenterData.hashCode());
        Object $houseName = this.getHouseName();
        result = result * 59 + ($houseName == null ? 43 : $houseName.hashCode());
        Object $departmentName = this.getDepartmentName();
        result = result * 59 + ($departmentName == null ? 43 : $departmentName.hashCode());
        Object $ancestorName = this.getAncestorName();
        result = result * 59 + ($ancestorName == null ? 43 : $ancestorName.hashCode());
        Object $houseNo = this.getHouseNo();
        result = result * 59 + ($houseNo == null ? 43 : $houseNo.hashCode());
        Object $decoratePrice = this.getDecoratePrice();
        // BigDecimal.hashCode depends on scale as well as value, matching its equals, so 1.0 and
        // 1.00 also hash differently here.
        result = result * 59 + ($decoratePrice == null ? 43 : $decoratePrice.hashCode());
        Object $deliverTime = this.getDeliverTime();
        result = result * 59 + ($deliverTime == null ? 43 : $deliverTime.hashCode());
        Object $chargingArea = this.getChargingArea();
        result = result * 59 + ($chargingArea == null ? 43 : $chargingArea.hashCode());
        Object $roomShortName = this.getRoomShortName();
        result = result * 59 + ($roomShortName == null ? 43 : $roomShortName.hashCode());
        Object $shortName = this.getShortName();
        result = result * 59 + ($shortName == null ? 43 : $shortName.hashCode());
        Object $thirdId = this.getThirdId();
        result = result * 59 + ($thirdId == null ? 43 : $thirdId.hashCode());
        Object $proShortName = this.getProShortName();
        result = result * 59 + ($proShortName == null ? 43 : $proShortName.hashCode());
        Object $houseType = this.getHouseType();
        result = result * 59 + ($houseType == null ? 43 : $houseType.hashCode());
        Object $precinctFormat = this.getPrecinctFormat();
        result = result * 59 + ($precinctFormat == null ? 43 : $precinctFormat.hashCode());
        Object $houseTypeName = this.getHouseTypeName();
        result = result * 59 + ($houseTypeName == null ? 43 : $houseTypeName.hashCode());
        Object $precinctFormatName = this.getPrecinctFormatName();
        result = result * 59 + ($precinctFormatName == null ? 43 : $precinctFormatName.hashCode());
        Object $deliverArea = this.getDeliverArea();
        result = result * 59 + ($deliverArea == null ? 43 : $deliverArea.hashCode());
        Object $provinceId = this.getProvinceId();
        result = result * 59 + ($provinceId == null ? 43 : $provinceId.hashCode());
        Object $cityId = this.getCityId();
        result = result * 59 + ($cityId == null ? 43 : $cityId.hashCode());
        Object $areaId = this.getAreaId();
        result = result * 59 + ($areaId == null ? 43 : $areaId.hashCode());
        return result;
    }

    /**
     * Lists all thirty fields in declaration order as name=value pairs inside
     * SysMiddleHouseInfo(...). Null fields print as the text null, and deliverTime prints through
     * Timestamp.toString, not in the yyyy-MM-dd JSON format.
     */
    @Override
    public String toString() {
        return "SysMiddleHouseInfo(id=" + this.getId() + ", houseId=" + this.getHouseId() + ", organizationId=" + this.getOrganizationId() + ", houseName=" + this.getHouseName() + ", isDeleted=" + this.getIsDeleted() + ", departmentName=" + this.getDepartmentName() + ", ancestorName=" + this.getAncestorName() + ", precinctId=" + this.getPrecinctId() + ", parentId=" + this.getParentId() + ", houseNo=" + this.getHouseNo() + ", decoratePrice=" + this.getDecoratePrice() + ", totalHouse=" + this.getTotalHouse() + ", deliverTime=" + this.getDeliverTime() + ", chargingArea=" + this.getChargingArea() + ", roomShortName=" + this.getRoomShortName() + ", isOneOwner=" + this.getIsOneOwner() + ", v8HouseId=" + this.getV8HouseId() + ", shortName=" + this.getShortName() + ", cityLevel=" + this.getCityLevel() + ", isCenterData=" + this.getIsCenterData() + ", thirdId=" + this.getThirdId() + ", proShortName=" + this.getProShortName() + ", houseType=" + this.getHouseType() + ", precinctFormat=" + this.getPrecinctFormat() + ", houseTypeName=" + this.getHouseTypeName() + ", precinctFormatName=" + this.getPrecinctFormatName() + ", deliverArea=" + this.getDeliverArea() + ", provinceId=" + this.getProvinceId() + ", cityId=" + this.getCityId() + ", areaId=" + this.getAreaId() + ")";
    }
}
