package com.brirador.dto.bcrm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable project summary that does not extend the entity. Keep serialVersionUID fixed unless
 * the serialized form changes on purpose.
 */
public class ProjectInfoDto implements Serializable {

    /**
     * Changing this value makes data serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;//私有常量
    /**
     * ID
     */

    private Long iD;
    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 区域
     */
    private String departmentName;

    /**
     * 物业类型
     */
    private String projectType;

    /**
     * 项目占地面积
     */
    private BigDecimal coversArea;

    /**
     * 项目总建筑面积(㎡)
     */
    private BigDecimal buildArea;

    /**
     * 地上建筑面积(㎡)
     */
    private BigDecimal abovegroundArea;

    /**
     * 地下建筑面积(㎡)
     */
    private BigDecimal undergroundArea;

    /**
     * 绿化面积(㎡)
     */
    private BigDecimal greenArea;

    /**
     * 总可收费面积(㎡)
     */
    private BigDecimal totalChargeArea;
    /**
     * 已交付面积(㎡)
     */
    private BigDecimal deliveredArea;

    /**
     * 车位出租率
     */
    private BigDecimal takeNum;

    /**
     * 物业类型
     */
    private String propertyType;

    /**
     * 地面车位费（元/月/个）
     */
    private BigDecimal groundParkingFee;

    /**
     * 地面车位数
     */
    private BigDecimal groundParkingNum;

    /**
     * 获取 ID
     *
     * @return ID - ID
     */
    public Long getID() {
        // The getter is named getID while the field is iD, so bean property names come from the
        // accessor names.
        return iD;
    }

    /**
     * 设置 ID
     *
     * @param id ID
     */
    public void setID(Long id) {
        // The parameter is named id but is stored in iD.
        this.iD = id;
    }

    /**
     * 获取 项目名称
     *
     * @return ProjectName - 项目名称
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 设置 项目名称
     *
     * @param projectName 项目名称
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 获取 区域
     *
     * @return DepartmentName - 区域
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * 设置 区域
     *
     * @param departmentName 区域
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * 获取 物业类型
     *
     * @return ProjectType - 物业类型
     */
    public String getProjectType() {
        // projectType and propertyType both carry the comment "物业类型", but they are separate fields
        // that are set on their own.
        return projectType;
    }

    /**
     * 设置 物业类型
     *
     * @param projectType 物业类型
     */
    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * 获取 项目占地面积
     *
     * @return CoversArea - 项目占地面积
     */
    public BigDecimal getCoversArea() {
        // Area values use BigDecimal so that decimal square-metre figures are exact. Null means no
        // value.
        return coversArea;
    }

    /**
     * 设置 项目占地面积
     *
     * @param coversArea 项目占地面积
     */
    public void setCoversArea(BigDecimal coversArea) {
        this.coversArea = coversArea;
    }

    /**
     * 获取 项目总建筑面积(㎡)
     *
     * @return BuildArea - 项目总建筑面积(㎡)
     */
    public BigDecimal getBuildArea() {
        return buildArea;
    }

    /**
     * 设置 项目总建筑面积(㎡)
     *
     * @param buildArea 项目总建筑面积(㎡)
     */
    public void setBuildArea(BigDecimal buildArea) {
        this.buildArea = buildArea;
    }

    /**
     * 获取 地上建筑面积(㎡)
     *
     * @return AbovegroundArea - 地上建筑面积(㎡)
     */
    public BigDecimal getAbovegroundArea() {
        return abovegroundArea;
    }

    /**
     * 设置 地上建筑面积(㎡)
     *
     * @param abovegroundArea 地上建筑面积(㎡)
     */
    public void setAbovegroundArea(BigDecimal abovegroundArea) {
        this.abovegroundArea = abovegroundArea;
    }

    /**
     * 获取 地下建筑面积(㎡)
     *
     * @return UndergroundArea - 地下建筑面积(㎡)
     */
    public BigDecimal getUndergroundArea() {
        return undergroundArea;
    }

    /**
     * 设置 地下建筑面积(㎡)
     *
     * @param undergroundArea 地下建筑面积(㎡)
     */
    public void setUndergroundArea(BigDecimal undergroundArea) {
        this.undergroundArea = undergroundArea;
    }

    /**
     * 获取 绿化面积(㎡)
     *
     * @return GreenArea - 绿化面积(㎡)
     */
    public BigDecimal getGreenArea() {
        return greenArea;
    }

    /**
     * 设置 绿化面积(㎡)
     *
     * @param greenArea 绿化面积(㎡)
     */
    public void setGreenArea(BigDecimal greenArea) {
        this.greenArea = greenArea;
    }

    /**
     * 获取 总可收费面积(㎡)
     *
     * @return TotalChargeArea - 总可收费面积(㎡)
     */
    public BigDecimal getTotalChargeArea() {
        // No link between total, delivered and other areas is enforced here.
        return totalChargeArea;
    }

    /**
     * 设置 总可收费面积(㎡)
     *
     * @param totalChargeArea 总可收费面积(㎡)
     */
    public void setTotalChargeArea(BigDecimal totalChargeArea) {
        this.totalChargeArea = totalChargeArea;
    }

    /**
     * 获取 已交付面积(㎡)
     *
     * @return DeliveredArea - 已交付面积(㎡)
     */
    public BigDecimal getDeliveredArea() {
        return deliveredArea;
    }

    /**
     * 设置 已交付面积(㎡)
     *
     * @param deliveredArea 已交付面积(㎡)
     */
    public void setDeliveredArea(BigDecimal deliveredArea) {
        this.deliveredArea = deliveredArea;
    }

    /**
     * 获取 车位出租率
     *
     * @return TakeNum - 车位出租率
     */
    public BigDecimal getTakeNum() {
        // Although the name says Num, the field comment gives it as a rate. It is kept as
        // BigDecimal with no scale or range check.
        return takeNum;
    }

    /**
     * 设置 车位出租率
     *
     * @param takeNum 车位出租率
     */
    public void setTakeNum(BigDecimal takeNum) {
        this.takeNum = takeNum;
    }

    /**
     * 获取 物业类型
     *
     * @return PropertyType - 物业类型
     */
    public String getPropertyType() {
        return propertyType;
    }

    /**
     * 设置 物业类型
     *
     * @param propertyType 物业类型
     */
    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * 获取 地面车位费
     *
     * @return GroundParkingFee - 地面车位费
     */
    public BigDecimal getGroundParkingFee() {
        // The fee is yuan per month per space by the field comment.
        return groundParkingFee;
    }

    /**
     * 设置 地面车位费
     *
     * @param groundParkingFee 地面车位费
     */
    public void setGroundParkingFee(BigDecimal groundParkingFee) {
        this.groundParkingFee = groundParkingFee;
    }

    /**
     * 获取 地面车位数
     *
     * @return GroundParkingNum - 地面车位数
     */
    public BigDecimal getGroundParkingNum() {
        // The count is stored as BigDecimal, not as an integer type.
        return groundParkingNum;
    }

    /**
     * 设置 地面车位数
     *
     * @param groundParkingNum 地面车位数
     */
    public void setGroundParkingNum(BigDecimal groundParkingNum) {
        this.groundParkingNum = groundParkingNum;
    }
}
