/*
 * Holds one precinct record as a mutable JavaBean: private nullable fields, each with a get method
 * that reads it and a set method that replaces it, and no computation or validation of its own.
 * Values enter only through the setters and leave only through the getters, so each of its own
 * fields holds exactly the last value its setter received. String setters pass null through and
 * otherwise store the trimmed text, except the two remark setters at the end, which store their
 * argument unchanged. Non-string setters keep the given reference as is, no field is derived from
 * another, and no call order is required.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the compiler supplies a no-argument one. Every field declared
 * here is a reference type (wrapper, String, Date or BigDecimal), so on a fresh instance each
 * starts as null rather than zero or empty, and each getter reports null until its setter has run.
 */
public class WyglResPrecinct extends AbstractEntity {
	/**
	 * The field keeps its all-capital name, and the accessors are getID and setID.
	 * java.beans.Introspector leaves a name unchanged when its first two letters are capitals, so
	 * bean tools based on it see this property as ID, not id.
	 */
	private Long ID;
	/**
	 * 楼盘Id
	 */
	private Long houseID;

	/**
	 * 住宅小区物理地址
	 */
	private String address;

	/**
	 * 邮政编码
	 */
	private String zipCode;

	/**
	 * 占地面积
	 */
	private Double landArea;

	/**
	 * 建筑面积
	 */
	private Double buildingArea;

	/**
	 * 绿化面积
	 */
	private Double greenArea;

	/**
	 * 绿化率
	 */
	private Double greenRate;

	/**
	 * 实有总人口 
	 */
	private Integer sumPopulation;

	/**
	 * 本地人口总数 
	 */
	private Integer sumLocal;

	/**
	 * 外来人口总数 
	 */
	private Integer sumOutlander;

	/**
	 * 法人code，员工Code
	 */
	private String rectorID;

	/**
	 * 开发商
	 */
	private String developer;

	/**
	 * 施工方
	 */
	private String builder;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 总户数
	 */
	private Integer totalHouseHolder;

	/**
	 * 地上建筑面积 
	 */
	private Double overgroundArea;

	/**
	 * 地下建筑面积 
	 */
	private Double undergroundArea;

	/**
	 * 居住面积 
	 */
	private Double houseArea;

	/**
	 * 地下车库面积 
	 */
	private Double undergroundParkArea;

	/**
	 * 容积率
	 */
	private Double floorAreaRatio;

	/**
	 * 总规模
	 */
	private String scope;

	/**
	 * 车位数
	 */
	private Integer parkingAmount;

	/**
	 * 地下车位数 
	 */
	private Integer undergroundParkingAmount;

	/**
	 * 地面车位数 
	 */
	private Integer overgroundParkingAmount;

	/**
	 * 物管所在地址 
	 */
	private String realtyManagementAddress;

	/**
	 * 物管所在面积 
	 */
	private Double realtyManagementArea;

	/**
	 * 合同起始时间
	 */
	private Date contractBeginDate;

	/**
	 * 合同结束时间
	 */
	private Date contractEndDate;

	/**
	 * 合同管理面积
	 */
	private Double contractArea;

	/**
	 * 已收费总面积 
	 */
	private Double payChargeArea;

	/**
	 * 业主委员会联系电话 
	 */
	private String telephone;

	/**
	 * 业委会成就起始时间
	 */
	private Date ownerCommitteeBeginDate;

	/**
	 * 业委会任期结束时间
	 */
	private Date ownerCommitteeEndDate;

	/**
	 * 楼盘类型
	 */
	private Integer propertyType;

	/**
	 * 交付日期
	 */
	private Date deliveryDate;

	/**
	 * 开发成本(住宅)
	 */
	private BigDecimal residentialCost;

	/**
	 * 开发成本(非住宅)
	 */
	private BigDecimal nonResidentialCost;

	/**
	 * 楼栋数
	 */
	private Integer buildingsNumber;

	/**
	 * 套数 
	 */
	private Integer setsNumber;

	/**
	 * 地下车位无偿数 
	 */
	private Integer undergroundParkingNonAmount;

	/**
	 * 地上车位无偿数 
	 */
	private Integer overgroundParkingNonAmount;

	/**
	 * 地下车位及公摊情况
	 */
	private String costInfo;

	/**
	 * 社区logo 
	 */
	private String logo;

	public Long getID() {
		return ID;
	}

	public void setID(Long iD) {
		// No this qualifier is needed: Java identifiers are case-sensitive, so the parameter iD
		// does not shadow the field ID and the plain assignment writes the field.
		ID = iD;
	}

	/**
	 * 获取楼盘Id
	 *
	 * @return HouseID - 楼盘Id
	 */
	public Long getHouseID() {
		// Returns the Long wrapper, so an id that was never set comes back as null. Assigning the
		// result to a primitive long unboxes it and throws NullPointerException in that case.
		return houseID;
	}

	/**
	 * 设置楼盘Id
	 *
	 * @param houseID 楼盘Id
	 */
	public void setHouseID(Long houseID) {
		// Any Long is accepted, including null, zero or a negative value; nothing here checks the
		// id or looks it up.
		this.houseID = houseID;
	}

	/**
	 * 获取住宅小区物理地址
	 *
	 * @return Address - 住宅小区物理地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 设置住宅小区物理地址
	 *
	 * @param address 住宅小区物理地址
	 */
	public void setAddress(String address) {
		// The null test must come first, because calling trim on null would throw
		// NullPointerException. Trimming removes leading and trailing characters up to U+0020: "
		// No. 5 Road  " is stored as "No. 5 Road", and "   " becomes the empty string, not null.
		this.address = address == null ? null : address.trim();
	}

	/**
	 * 获取邮政编码
	 *
	 * @return ZipCode - 邮政编码
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * 设置邮政编码
	 *
	 * @param zipCode 邮政编码
	 */
	public void setZipCode(String zipCode) {
		// Only the ends are trimmed, so inner spaces survive: " 310 000 " becomes "310 000".
		// String.trim does not treat the full-width space U+3000 as whitespace, so a value padded
		// with it keeps that padding.
		this.zipCode = zipCode == null ? null : zipCode.trim();
	}

	/**
	 * 获取占地面积
	 *
	 * @return LandArea - 占地面积
	 */
	public Double getLandArea() {
		return landArea;
	}

	/**
	 * 设置占地面积
	 *
	 * @param landArea 占地面积
	 */
	public void setLandArea(Double landArea) {
		// The area is a Double and is stored unchecked, so negative values, NaN or infinity are
		// accepted as given. Double is binary floating point, so a sum such as 0.1 + 0.2 gives
		// 0.30000000000000004 rather than 0.3.
		this.landArea = landArea;
	}

	/**
	 * 获取建筑面积
	 *
	 * @return BuildingArea - 建筑面积
	 */
	public Double getBuildingArea() {
		return buildingArea;
	}

	/**
	 * 设置建筑面积
	 *
	 * @param buildingArea 建筑面积
	 */
	public void setBuildingArea(Double buildingArea) {
		this.buildingArea = buildingArea;
	}

	/**
	 * 获取绿化面积
	 *
	 * @return GreenArea - 绿化面积
	 */
	public Double getGreenArea() {
		return greenArea;
	}

	/**
	 * 设置绿化面积
	 *
	 * @param greenArea 绿化面积
	 */
	public void setGreenArea(Double greenArea) {
		// Storing a green area changes nothing else. Setting greenArea to 3000 with landArea at
		// 10000 leaves greenRate at whatever was last set, null on a new object, because no rate
		// is computed here.
		this.greenArea = greenArea;
	}

	/**
	 * 获取绿化率
	 *
	 * @return GreenRate - 绿化率
	 */
	public Double getGreenRate() {
		return greenRate;
	}

	/**
	 * 设置绿化率
	 *
	 * @param greenRate 绿化率
	 */
	public void setGreenRate(Double greenRate) {
		// The rate is stored exactly as passed. The class fixes no scale for it (fraction or
		// percent) and does not compare it with greenArea or landArea.
		this.greenRate = greenRate;
	}

	/**
	 * 获取实有总人口 
	 *
	 * @return SumPopulation - 实有总人口 
	 */
	public Integer getSumPopulation() {
		return sumPopulation;
	}

	/**
	 * 设置实有总人口 
	 *
	 * @param sumPopulation 实有总人口 
	 */
	public void setSumPopulation(Integer sumPopulation) {
		// The total is independent of sumLocal and sumOutlander. With 800 local and 200 outlander
		// it still stays at its own value, for example null or 0, unless a caller sets it to 1000.
		this.sumPopulation = sumPopulation;
	}

	/**
	 * 获取本地人口总数 
	 *
	 * @return SumLocal - 本地人口总数 
	 */
	public Integer getSumLocal() {
		return sumLocal;
	}

	/**
	 * 设置本地人口总数 
	 *
	 * @param sumLocal 本地人口总数 
	 */
	public void setSumLocal(Integer sumLocal) {
		// A plain Integer holds up to 2,147,483,647. Negative counts are not rejected here.
		this.sumLocal = sumLocal;
	}

	/**
	 * 获取外来人口总数 
	 *
	 * @return SumOutlander - 外来人口总数 
	 */
	public Integer getSumOutlander() {
		return sumOutlander;
	}

	/**
	 * 设置外来人口总数 
	 *
	 * @param sumOutlander 外来人口总数 
	 */
	public void setSumOutlander(Integer sumOutlander) {
		this.sumOutlander = sumOutlander;
	}

	/**
	 * 获取法人code，员工Code
	 *
	 * @return RectorID - 法人code，员工Code
	 */
	public String getRectorID() {
		return rectorID;
	}

	/**
	 * 设置法人code，员工Code
	 *
	 * @param rectorID 法人code，员工Code
	 */
	public void setRectorID(String rectorID) {
		// Unlike ID and houseID, which are Long, this identifier is a String, so it is trimmed
		// like other text: " A01 " is stored as "A01".
		this.rectorID = rectorID == null ? null : rectorID.trim();
	}

	/**
	 * 获取开发商
	 *
	 * @return Developer - 开发商
	 */
	public String getDeveloper() {
		return developer;
	}

	/**
	 * 设置开发商
	 *
	 * @param developer 开发商
	 */
	public void setDeveloper(String developer) {
		this.developer = developer == null ? null : developer.trim();
	}

	/**
	 * 获取施工方
	 *
	 * @return Builder - 施工方
	 */
	public String getBuilder() {
		return builder;
	}

	/**
	 * 设置施工方
	 *
	 * @param builder 施工方
	 */
	public void setBuilder(String builder) {
		this.builder = builder == null ? null : builder.trim();
	}

	/**
	 * 获取备注
	 *
	 * @return Remark - 备注
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置备注
	 *
	 * @param remark 备注
	 */
	public void setRemark(String remark) {
		// This general remark is trimmed on set. The two remark fields at the end of the class are
		// stored without trimming, so the same input can be stored differently depending on which
		// setter receives it.
		this.remark = remark == null ? null : remark.trim();
	}

	/**
	 * 获取总户数
	 *
	 * @return TotalHouseHolder - 总户数
	 */
	public Integer getTotalHouseHolder() {
		return totalHouseHolder;
	}

	/**
	 * 设置总户数
	 *
	 * @param totalHouseHolder 总户数
	 */
	public void setTotalHouseHolder(Integer totalHouseHolder) {
		// The household count is not tied to setsNumber or buildingsNumber. Each is set and read
		// on its own.
		this.totalHouseHolder = totalHouseHolder;
	}

	/**
	 * 获取地上建筑面积 
	 *
	 * @return OvergroundArea - 地上建筑面积 
	 */
	public Double getOvergroundArea() {
		return overgroundArea;
	}

	/**
	 * 设置地上建筑面积 
	 *
	 * @param overgroundArea 地上建筑面积 
	 */
	public void setOvergroundArea(Double overgroundArea) {
		// The above-ground area is not added into buildingArea. Setting 9000 here and 3000 for
		// undergroundArea leaves buildingArea unchanged, for example still null.
		this.overgroundArea = overgroundArea;
	}

	/**
	 * 获取地下建筑面积 
	 *
	 * @return UndergroundArea - 地下建筑面积 
	 */
	public Double getUndergroundArea() {
		return undergroundArea;
	}

	/**
	 * 设置地下建筑面积 
	 *
	 * @param undergroundArea 地下建筑面积 
	 */
	public void setUndergroundArea(Double undergroundArea) {
		// Stored independently of overgroundArea and undergroundParkArea. No sum or share is
		// computed from them.
		this.undergroundArea = undergroundArea;
	}

	/**
	 * 获取居住面积 
	 *
	 * @return HouseArea - 居住面积 
	 */
	public Double getHouseArea() {
		return houseArea;
	}

	/**
	 * 设置居住面积 
	 *
	 * @param houseArea 居住面积 
	 */
	public void setHouseArea(Double houseArea) {
		this.houseArea = houseArea;
	}

	/**
	 * 获取地下车库面积 
	 *
	 * @return UndergroundParkArea - 地下车库面积 
	 */
	public Double getUndergroundParkArea() {
		return undergroundParkArea;
	}

	/**
	 * 设置地下车库面积 
	 *
	 * @param undergroundParkArea 地下车库面积 
	 */
	public void setUndergroundParkArea(Double undergroundParkArea) {
		this.undergroundParkArea = undergroundParkArea;
	}

	/**
	 * 获取容积率
	 *
	 * @return FloorAreaRatio - 容积率
	 */
	public Double getFloorAreaRatio() {
		return floorAreaRatio;
	}

	/**
	 * 设置容积率
	 *
	 * @param floorAreaRatio 容积率
	 */
	public void setFloorAreaRatio(Double floorAreaRatio) {
		// The ratio is taken as given, not worked out from buildingArea and landArea. With 20000
		// and 10000 it stays null until a caller sets it, for example to 2.0.
		this.floorAreaRatio = floorAreaRatio;
	}

	/**
	 * 获取总规模
	 *
	 * @return Scope - 总规模
	 */
	public String getScope() {
		return scope;
	}

	/**
	 * 设置总规模
	 *
	 * @param scope 总规模
	 */
	public void setScope(String scope) {
		// Although it is named alongside numeric measures, the scale is free text, so it is
		// trimmed like the other strings and may hold units or words.
		this.scope = scope == null ? null : scope.trim();
	}

	/**
	 * 获取车位数
	 *
	 * @return ParkingAmount - 车位数
	 */
	public Integer getParkingAmount() {
		return parkingAmount;
	}

	/**
	 * 设置车位数
	 *
	 * @param parkingAmount 车位数
	 */
	public void setParkingAmount(Integer parkingAmount) {
		// The total spaces count is independent of the underground and ground counts. With 120
		// underground and 80 ground, parkingAmount stays at its own value unless a caller sets it
		// to 200.
		this.parkingAmount = parkingAmount;
	}

	/**
	 * 获取地下车位数 
	 *
	 * @return UndergroundParkingAmount - 地下车位数 
	 */
	public Integer getUndergroundParkingAmount() {
		return undergroundParkingAmount;
	}

	/**
	 * 设置地下车位数 
	 *
	 * @param undergroundParkingAmount 地下车位数 
	 */
	public void setUndergroundParkingAmount(Integer undergroundParkingAmount) {
		// This underground count is a separate field from undergroudParkingLotAmount further down.
		// Setting one never changes the other.
		this.undergroundParkingAmount = undergroundParkingAmount;
	}

	/**
	 * 获取地面车位数 
	 *
	 * @return OvergroundParkingAmount - 地面车位数 
	 */
	public Integer getOvergroundParkingAmount() {
		return overgroundParkingAmount;
	}

	/**
	 * 设置地面车位数 
	 *
	 * @param overgroundParkingAmount 地面车位数 
	 */
	public void setOvergroundParkingAmount(Integer overgroundParkingAmount) {
		// Any Integer is stored as is, including null, which the getter returns as null.
		this.overgroundParkingAmount = overgroundParkingAmount;
	}

	/**
	 * 获取物管所在地址 
	 *
	 * @return RealtyManagementAddress - 物管所在地址 
	 */
	public String getRealtyManagementAddress() {
		return realtyManagementAddress;
	}

	/**
	 * 设置物管所在地址 
	 *
	 * @param realtyManagementAddress 物管所在地址 
	 */
	public void setRealtyManagementAddress(String realtyManagementAddress) {
		// Same null-then-trim rule as the other string setters. A null argument clears the field
		// instead of throwing.
		this.realtyManagementAddress = realtyManagementAddress == null ? null : realtyManagementAddress.trim();
	}

	/**
	 * 获取物管所在面积 
	 *
	 * @return RealtyManagementArea - 物管所在面积 
	 */
	public Double getRealtyManagementArea() {
		return realtyManagementArea;
	}

	/**
	 * 设置物管所在面积 
	 *
	 * @param realtyManagementArea 物管所在面积 
	 */
	public void setRealtyManagementArea(Double realtyManagementArea) {
		this.realtyManagementArea = realtyManagementArea;
	}

	/**
	 * 获取合同起始时间
	 *
	 * @return ContractBeginDate - 合同起始时间
	 */
	public Date getContractBeginDate() {
		return contractBeginDate;
	}

	/**
	 * 设置合同起始时间
	 *
	 * @param contractBeginDate 合同起始时间
	 */
	public void setContractBeginDate(Date contractBeginDate) {
		// java.util.Date is mutable, and the setter keeps the caller's instance. A later setTime
		// on that object also changes the value this getter returns, and the getter hands out the
		// same instance.
		this.contractBeginDate = contractBeginDate;
	}

	/**
	 * 获取合同结束时间
	 *
	 * @return ContractEndDate - 合同结束时间
	 */
	public Date getContractEndDate() {
		return contractEndDate;
	}

	/**
	 * 设置合同结束时间
	 *
	 * @param contractEndDate 合同结束时间
	 */
	public void setContractEndDate(Date contractEndDate) {
		// The end date is not compared with contractBeginDate, so an end earlier than the begin is
		// stored without complaint.
		this.contractEndDate = contractEndDate;
	}

	/**
	 * 获取合同管理面积
	 *
	 * @return ContractArea - 合同管理面积
	 */
	public Double getContractArea() {
		return contractArea;
	}

	/**
	 * 设置合同管理面积
	 *
	 * @param contractArea 合同管理面积
	 */
	public void setContractArea(Double contractArea) {
		// The managed area is not linked to payChargeArea or buildingArea. No coverage or
		// collected share is derived here.
		this.contractArea = contractArea;
	}

	/**
	 * 获取已收费总面积 
	 *
	 * @return PayChargeArea - 已收费总面积 
	 */
	public Double getPayChargeArea() {
		return payChargeArea;
	}

	/**
	 * 设置已收费总面积 
	 *
	 * @param payChargeArea 已收费总面积 
	 */
	public void setPayChargeArea(Double payChargeArea) {
		// Like the other Double areas, the value is stored unchecked, so a value larger than
		// contractArea is accepted.
		this.payChargeArea = payChargeArea;
	}

	/**
	 * 获取业主委员会联系电话 
	 *
	 * @return Telephone - 业主委员会联系电话 
	 */
	public String getTelephone() {
		return telephone;
	}

	/**
	 * 设置业主委员会联系电话 
	 *
	 * @param telephone 业主委员会联系电话 
	 */
	public void setTelephone(String telephone) {
		// Trimming clears only the ends, so separators inside the number are kept: " 0571-1234 "
		// is stored as "0571-1234".
		this.telephone = telephone == null ? null : telephone.trim();
	}

	/**
	 * 获取业委会成就起始时间
	 *
	 * @return OwnerCommitteeBeginDate - 业委会成就起始时间
	 */
	public Date getOwnerCommitteeBeginDate() {
		return ownerCommitteeBeginDate;
	}

	/**
	 * 设置业委会成就起始时间
	 *
	 * @param ownerCommitteeBeginDate 业委会成就起始时间
	 */
	public void setOwnerCommitteeBeginDate(Date ownerCommitteeBeginDate) {
		// The begin date keeps the caller's Date instance, like the other Date setters. It is not
		// checked against ownerCommitteeEndDate.
		this.ownerCommitteeBeginDate = ownerCommitteeBeginDate;
	}

	/**
	 * 获取业委会任期结束时间
	 *
	 * @return OwnerCommitteeEndDate - 业委会任期结束时间
	 */
	public Date getOwnerCommitteeEndDate() {
		return ownerCommitteeEndDate;
	}

	/**
	 * 设置业委会任期结束时间
	 *
	 * @param ownerCommitteeEndDate 业委会任期结束时间
	 */
	public void setOwnerCommitteeEndDate(Date ownerCommitteeEndDate) {
		// Any Date or null is accepted. An end before ownerCommitteeBeginDate is stored as given.
		this.ownerCommitteeEndDate = ownerCommitteeEndDate;
	}

	/**
	 * 获取楼盘类型
	 *
	 * @return PropertyType - 楼盘类型
	 */
	public Integer getPropertyType() {
		return propertyType;
	}

	/**
	 * 设置楼盘类型
	 *
	 * @param propertyType 楼盘类型
	 */
	public void setPropertyType(Integer propertyType) {
		// Stored as a bare Integer code. The class defines no allowed set of values and does not
		// check the number.
		this.propertyType = propertyType;
	}

	/**
	 * 获取交付日期
	 *
	 * @return DeliveryDate - 交付日期
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * 设置交付日期
	 *
	 * @param deliveryDate 交付日期
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * 获取开发成本(住宅)
	 *
	 * @return ResidentialCost - 开发成本(住宅)
	 */
	public BigDecimal getResidentialCost() {
		return residentialCost;
	}

	/**
	 * 设置开发成本(住宅)
	 *
	 * @param residentialCost 开发成本(住宅)
	 */
	public void setResidentialCost(BigDecimal residentialCost) {
		// BigDecimal is immutable, so sharing the reference cannot change this field later. It
		// keeps exact decimals (0.1 stays 0.1), and its equals also compares scale, so 1.0 and
		// 1.00 are unequal.
		this.residentialCost = residentialCost;
	}

	/**
	 * 获取开发成本(非住宅)
	 *
	 * @return NonResidentialCost - 开发成本(非住宅)
	 */
	public BigDecimal getNonResidentialCost() {
		return nonResidentialCost;
	}

	/**
	 * 设置开发成本(非住宅)
	 *
	 * @param nonResidentialCost 开发成本(非住宅)
	 */
	public void setNonResidentialCost(BigDecimal nonResidentialCost) {
		// Independent of residentialCost; no total cost is summed here. Null means not set.
		this.nonResidentialCost = nonResidentialCost;
	}

	/**
	 * 获取楼栋数
	 *
	 * @return BuildingsNumber - 楼栋数
	 */
	public Integer getBuildingsNumber() {
		return buildingsNumber;
	}

	/**
	 * 设置楼栋数
	 *
	 * @param buildingsNumber 楼栋数
	 */
	public void setBuildingsNumber(Integer buildingsNumber) {
		// The building count is stored as given. It is not related to setsNumber or
		// totalHouseHolder.
		this.buildingsNumber = buildingsNumber;
	}

	/**
	 * 获取套数 
	 *
	 * @return SetsNumber - 套数 
	 */
	public Integer getSetsNumber() {
		return setsNumber;
	}

	/**
	 * 设置套数 
	 *
	 * @param setsNumber 套数 
	 */
	public void setSetsNumber(Integer setsNumber) {
		// Any Integer, including null, is stored unchanged.
		this.setsNumber = setsNumber;
	}

	/**
	 * 获取地下车位无偿数 
	 *
	 * @return UndergroundParkingNonAmount - 地下车位无偿数 
	 */
	public Integer getUndergroundParkingNonAmount() {
		return undergroundParkingNonAmount;
	}

	/**
	 * 设置地下车位无偿数 
	 *
	 * @param undergroundParkingNonAmount 地下车位无偿数 
	 */
	public void setUndergroundParkingNonAmount(Integer undergroundParkingNonAmount) {
		// This count is not bounded by undergroundParkingAmount, so a value larger than the total
		// number of spaces is accepted.
		this.undergroundParkingNonAmount = undergroundParkingNonAmount;
	}

	/**
	 * 获取地上车位无偿数 
	 *
	 * @return OvergroundParkingNonAmount - 地上车位无偿数 
	 */
	public Integer getOvergroundParkingNonAmount() {
		return overgroundParkingNonAmount;
	}

	/**
	 * 设置地上车位无偿数 
	 *
	 * @param overgroundParkingNonAmount 地上车位无偿数 
	 */
	public void setOvergroundParkingNonAmount(Integer overgroundParkingNonAmount) {
		// This count is likewise not bounded by overgroundParkingAmount.
		this.overgroundParkingNonAmount = overgroundParkingNonAmount;
	}

	/**
	 * 获取地下车位及公摊情况
	 *
	 * @return CostInfo - 地下车位及公摊情况
	 */
	public String getCostInfo() {
		return costInfo;
	}

	/**
	 * 设置地下车位及公摊情况
	 *
	 * @param costInfo 地下车位及公摊情况
	 */
	public void setCostInfo(String costInfo) {
		// Free text, trimmed at both ends. A value of only spaces becomes the empty string.
		this.costInfo = costInfo == null ? null : costInfo.trim();
	}

	/**
	 * 获取社区logo 
	 *
	 * @return Logo - 社区logo 
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * 设置社区logo 
	 *
	 * @param logo 社区logo 
	 */
	public void setLogo(String logo) {
		// The value is kept as a trimmed String. Its content is not inspected or resolved here.
		this.logo = logo == null ? null : logo.trim();
	}

	/**
	 * Fields declared after methods are ordinary instance fields, because Java lets methods use
	 * them wherever they are placed. With no initializers, their position in the file has no
	 * effect on construction.
	 */
	private Double canRentArea;

	/**
	 * 自持面积
	 */
	private Double ownUseArea;

	/**
	 * 物业经营用房
	 */
	private String realtyOperateRoomAddress;

	/**
	 * 物业经营面积
	 */
	private Double realtyOperateRoomArea;

	/**
	 * 社区及经营用房
	 */
	private String communityUseRoomAddress;

	/**
	 * 社区及经营面积
	 */
	private Double communityUseRoomArea;

	/**
	 * 会议厅
	 */
	private String conferenceHallAddress;

	/**
	 * 会议厅面积
	 */
	private Double conferenceHallArea;

	/**
	 * 开发商及相关人员
	 */
	private String developerAddress;

	/**
	 * 邮政编码
	 */
	private String developerPostCode;

	/**
	 * 邮箱地址
	 */
	private String developerEmail;

	/**
	 * 项目负责人
	 */
	private String developerProjectManager;

	/**
	 * 客户服务部
	 */
	private String developerCustomerServiceDept;

	/**
	 * 工程部
	 */
	private String developerEngineeringDept;

	/**
	 * 销售部
	 */
	private String developerSalesDept;

	/**
	 * 设计单位
	 */
	private String designerEnterprise;

	/**
	 * 联系人及电话
	 */
	private String designerContract;

	/**
	 * 监理单位
	 */
	private String supervisorEnterprise;

	/**
	 * 联系人及电话
	 */
	private String supervisorContract;

	/**
	 * 应开始收费时间
	 */
	private Date receivablesDate;

	/**
	 * 物业服务电话
	 */
	private String propertyServicesTel;

	/**
	 * 物业服务传真
	 */
	private String propertyServicesFax;

	/**
	 * 物业经理电话
	 */
	private String propertyServicesManagerTel;

	/**
	 * 社区归属
	 */
	private String communityBelong;

	/**
	 * 所属街道
	 */
	private String subDistrictBelong;

	/**
	 * 水费收费方式
	 */
	private String waterChargeMode;

	/**
	 * 电费收费方式
	 */
	private String powerChargeMode;

	/**
	 * 装修1施工单位
	 */
	private String construction1Enterprise;

	/**
	 * 联系人及电话
	 */
	private String construction1Contract;

	/**
	 * 装修2施工单位
	 */
	private String construction2Enterprise;

	/**
	 * 联系人及电话
	 */
	private String construction2Contract;

	/**
	 * 装修3施工单位
	 */
	private String construction3Enterprise;

	/**
	 * 联系人及电话
	 */
	private String construction3Contract;

	/**
	 * 软装1施工单位
	 */
	private String upholsterer1Enterprise;

	/**
	 * 联系人及电话
	 */
	private String upholsterer1Contract;

	/**
	 * 软装2施工单位
	 */
	private String upholsterer2Enterprise;

	/**
	 * 联系人及电话
	 */
	private String upholsterer2Contract;

	/**
	 * 软装3施工单位
	 */
	private String upholsterer3Enterprise;

	/**
	 * 联系人及电话
	 */
	private String upholsterer3Contract;

	/**
	 * 地下车位数
	 */
	private Integer undergroudParkingLotAmount;

	/**
	 * 公寓收费标准
	 */
	private String gongyuChargesStandard;

	/**
	 * 别墅收费标准
	 */
	private String bieshuChargesStandard;

	/**
	 * 排房收费标准
	 */
	private String paifangChargesStandard;

	/**
	 * 车位收费标准
	 */
	private String cheweiChargesStandard;

	/**
	 * 商铺收费标准
	 */
	private String shangpuChargesStandard;

	/**
	 * 写字楼收费标准
	 */
	private String xiezilouChargesStandard;

	/**
	 * 理论收费标准
	 */
	private BigDecimal theoryCharges;

	public Double getCanRentArea() {
		return canRentArea;
	}

	public void setCanRentArea(Double canRentArea) {
		// Stored unchecked, like the other Double areas. It is not compared with ownUseArea or
		// buildingArea.
		this.canRentArea = canRentArea;
	}

	public Double getOwnUseArea() {
		return ownUseArea;
	}

	public void setOwnUseArea(Double ownUseArea) {
		this.ownUseArea = ownUseArea;
	}

	public String getRealtyOperateRoomAddress() {
		return realtyOperateRoomAddress;
	}

	public void setRealtyOperateRoomAddress(String realtyOperateRoomAddress) {
		// Same trim rule as the other address fields. Leading and trailing spaces are removed and
		// null stays null.
		this.realtyOperateRoomAddress = realtyOperateRoomAddress == null ? null : realtyOperateRoomAddress.trim();
	}

	public Double getRealtyOperateRoomArea() {
		return realtyOperateRoomArea;
	}

	public void setRealtyOperateRoomArea(Double realtyOperateRoomArea) {
		this.realtyOperateRoomArea = realtyOperateRoomArea;
	}

	public String getCommunityUseRoomAddress() {
		return communityUseRoomAddress;
	}

	public void setCommunityUseRoomAddress(String communityUseRoomAddress) {
		this.communityUseRoomAddress = communityUseRoomAddress == null ? null : communityUseRoomAddress.trim();
	}

	public Double getCommunityUseRoomArea() {
		return communityUseRoomArea;
	}

	public void setCommunityUseRoomArea(Double communityUseRoomArea) {
		this.communityUseRoomArea = communityUseRoomArea;
	}

	public String getConferenceHallAddress() {
		return conferenceHallAddress;
	}

	public void setConferenceHallAddress(String conferenceHallAddress) {
		this.conferenceHallAddress = conferenceHallAddress == null ? null : conferenceHallAddress.trim();
	}

	public Double getConferenceHallArea() {
		return conferenceHallArea;
	}

	public void setConferenceHallArea(Double conferenceHallArea) {
		this.conferenceHallArea = conferenceHallArea;
	}

	public String getDeveloperAddress() {
		return developerAddress;
	}

	public void setDeveloperAddress(String developerAddress) {
		this.developerAddress = developerAddress == null ? null : developerAddress.trim();
	}

	public String getDeveloperPostCode() {
		return developerPostCode;
	}

	public void setDeveloperPostCode(String developerPostCode) {
		this.developerPostCode = developerPostCode == null ? null : developerPostCode.trim();
	}

	public String getDeveloperEmail() {
		return developerEmail;
	}

	public void setDeveloperEmail(String developerEmail) {
		this.developerEmail = developerEmail == null ? null : developerEmail.trim();
	}

	public String getDeveloperProjectManager() {
		return developerProjectManager;
	}

	public void setDeveloperProjectManager(String developerProjectManager) {
		this.developerProjectManager = developerProjectManager == null ? null : developerProjectManager.trim();
	}

	public String getDeveloperCustomerServiceDept() {
		return developerCustomerServiceDept;
	}

	public void setDeveloperCustomerServiceDept(String developerCustomerServiceDept) {
		// The ternary is split across two lines only for width. It behaves exactly like the
		// single-line null-then-trim setters.
		this.developerCustomerServiceDept = developerCustomerServiceDept == null ? null
				: developerCustomerServiceDept.trim();
	}

	public String getDeveloperEngineeringDept() {
		return developerEngineeringDept;
	}

	public void setDeveloperEngineeringDept(String developerEngineeringDept) {
		this.developerEngineeringDept = developerEngineeringDept == null ? null : developerEngineeringDept.trim();
	}

	public String getDeveloperSalesDept() {
		return developerSalesDept;
	}

	public void setDeveloperSalesDept(String developerSalesDept) {
		this.developerSalesDept = developerSalesDept == null ? null : developerSalesDept.trim();
	}

	public String getDesignerEnterprise() {
		return designerEnterprise;
	}

	public void setDesignerEnterprise(String designerEnterprise) {
		this.designerEnterprise = designerEnterprise == null ? null : designerEnterprise.trim();
	}

	public String getDesignerContract() {
		return designerContract;
	}

	public void setDesignerContract(String designerContract) {
		this.designerContract = designerContract == null ? null : designerContract.trim();
	}

	public String getSupervisorEnterprise() {
		return supervisorEnterprise;
	}

	public void setSupervisorEnterprise(String supervisorEnterprise) {
		this.supervisorEnterprise = supervisorEnterprise == null ? null : supervisorEnterprise.trim();
	}

	public String getSupervisorContract() {
		return supervisorContract;
	}

	public void setSupervisorContract(String supervisorContract) {
		this.supervisorContract = supervisorContract == null ? null : supervisorContract.trim();
	}

	public Date getReceivablesDate() {
		return receivablesDate;
	}

	public void setReceivablesDate(Date receivablesDate) {
		// The Date instance is shared with the caller, as with the other Date setters. No relation
		// to contract or delivery dates is checked.
		this.receivablesDate = receivablesDate;
	}

	public String getPropertyServicesTel() {
		return propertyServicesTel;
	}

	public void setPropertyServicesTel(String propertyServicesTel) {
		this.propertyServicesTel = propertyServicesTel == null ? null : propertyServicesTel.trim();
	}

	public String getPropertyServicesFax() {
		return propertyServicesFax;
	}

	public void setPropertyServicesFax(String propertyServicesFax) {
		this.propertyServicesFax = propertyServicesFax == null ? null : propertyServicesFax.trim();
	}

	public String getPropertyServicesManagerTel() {
		return propertyServicesManagerTel;
	}

	public void setPropertyServicesManagerTel(String propertyServicesManagerTel) {
		this.propertyServicesManagerTel = propertyServicesManagerTel == null ? null : propertyServicesManagerTel.trim();
	}

	public String getCommunityBelong() {
		return communityBelong;
	}

	public void setCommunityBelong(String communityBelong) {
		this.communityBelong = communityBelong == null ? null : communityBelong.trim();
	}

	public String getSubDistrictBelong() {
		return subDistrictBelong;
	}

	public void setSubDistrictBelong(String subDistrictBelong) {
		this.subDistrictBelong = subDistrictBelong == null ? null : subDistrictBelong.trim();
	}

	public String getWaterChargeMode() {
		return waterChargeMode;
	}

	public void setWaterChargeMode(String waterChargeMode) {
		this.waterChargeMode = waterChargeMode == null ? null : waterChargeMode.trim();
	}

	public String getPowerChargeMode() {
		return powerChargeMode;
	}

	public void setPowerChargeMode(String powerChargeMode) {
		this.powerChargeMode = powerChargeMode == null ? null : powerChargeMode.trim();
	}

	public String getConstruction1Enterprise() {
		return construction1Enterprise;
	}

	public void setConstruction1Enterprise(String construction1Enterprise) {
		// The numbered construction and upholsterer pairs are six separate enterprise/contact
		// field pairs with their own accessors. Filling slot 1 does nothing to slots 2 or 3.
		this.construction1Enterprise = construction1Enterprise == null ? null : construction1Enterprise.trim();
	}

	public String getConstruction1Contract() {
		return construction1Contract;
	}

	public void setConstruction1Contract(String construction1Contract) {
		this.construction1Contract = construction1Contract == null ? null : construction1Contract.trim();
	}

	public String getConstruction2Enterprise() {
		return construction2Enterprise;
	}

	public void setConstruction2Enterprise(String construction2Enterprise) {
		this.construction2Enterprise = construction2Enterprise == null ? null : construction2Enterprise.trim();
	}

	public String getConstruction2Contract() {
		return construction2Contract;
	}

	public void setConstruction2Contract(String construction2Contract) {
		this.construction2Contract = construction2Contract == null ? null : construction2Contract.trim();
	}

	public String getConstruction3Enterprise() {
		return construction3Enterprise;
	}

	public void setConstruction3Enterprise(String construction3Enterprise) {
		this.construction3Enterprise = construction3Enterprise == null ? null : construction3Enterprise.trim();
	}

	public String getConstruction3Contract() {
		return construction3Contract;
	}

	public void setConstruction3Contract(String construction3Contract) {
		this.construction3Contract = construction3Contract == null ? null : construction3Contract.trim();
	}

	public String getUpholsterer1Enterprise() {
		return upholsterer1Enterprise;
	}

	public void setUpholsterer1Enterprise(String upholsterer1Enterprise) {
		this.upholsterer1Enterprise = upholsterer1Enterprise == null ? null : upholsterer1Enterprise.trim();
	}

	public String getUpholsterer1Contract() {
		return upholsterer1Contract;
	}

	public void setUpholsterer1Contract(String upholsterer1Contract) {
		this.upholsterer1Contract = upholsterer1Contract == null ? null : upholsterer1Contract.trim();
	}

	public String getUpholsterer2Enterprise() {
		return upholsterer2Enterprise;
	}

	public void setUpholsterer2Enterprise(String upholsterer2Enterprise) {
		this.upholsterer2Enterprise = upholsterer2Enterprise == null ? null : upholsterer2Enterprise.trim();
	}

	public String getUpholsterer2Contract() {
		return upholsterer2Contract;
	}

	public void setUpholsterer2Contract(String upholsterer2Contract) {
		this.upholsterer2Contract = upholsterer2Contract == null ? null : upholsterer2Contract.trim();
	}

	public String getUpholsterer3Enterprise() {
		return upholsterer3Enterprise;
	}

	public void setUpholsterer3Enterprise(String upholsterer3Enterprise) {
		this.upholsterer3Enterprise = upholsterer3Enterprise == null ? null : upholsterer3Enterprise.trim();
	}

	public String getUpholsterer3Contract() {
		return upholsterer3Contract;
	}

	public void setUpholsterer3Contract(String upholsterer3Contract) {
		this.upholsterer3Contract = upholsterer3Contract == null ? null : upholsterer3Contract.trim();
	}

	public Integer getUndergroudParkingLotAmount() {
		return undergroudParkingLotAmount;
	}

	public void setUndergroudParkingLotAmount(Integer undergroudParkingLotAmount) {
		// Kept apart from undergroundParkingAmount. Both may hold different numbers at once, and
		// neither setter touches the other.
		this.undergroudParkingLotAmount = undergroudParkingLotAmount;
	}

	public String getGongyuChargesStandard() {
		return gongyuChargesStandard;
	}

	public void setGongyuChargesStandard(String gongyuChargesStandard) {
		// Each charge standard for a property type is free text, trimmed on set. None is parsed
		// into a number or compared with theoryCharges.
		this.gongyuChargesStandard = gongyuChargesStandard == null ? null : gongyuChargesStandard.trim();
	}

	public String getBieshuChargesStandard() {
		return bieshuChargesStandard;
	}

	public void setBieshuChargesStandard(String bieshuChargesStandard) {
		this.bieshuChargesStandard = bieshuChargesStandard == null ? null : bieshuChargesStandard.trim();
	}

	public String getPaifangChargesStandard() {
		return paifangChargesStandard;
	}

	public void setPaifangChargesStandard(String paifangChargesStandard) {
		this.paifangChargesStandard = paifangChargesStandard == null ? null : paifangChargesStandard.trim();
	}

	public String getCheweiChargesStandard() {
		return cheweiChargesStandard;
	}

	public void setCheweiChargesStandard(String cheweiChargesStandard) {
		this.cheweiChargesStandard = cheweiChargesStandard == null ? null : cheweiChargesStandard.trim();
	}

	public String getShangpuChargesStandard() {
		return shangpuChargesStandard;
	}

	public void setShangpuChargesStandard(String shangpuChargesStandard) {
		this.shangpuChargesStandard = shangpuChargesStandard == null ? null : shangpuChargesStandard.trim();
	}

	public String getXiezilouChargesStandard() {
		return xiezilouChargesStandard;
	}

	public void setXiezilouChargesStandard(String xiezilouChargesStandard) {
		this.xiezilouChargesStandard = xiezilouChargesStandard == null ? null : xiezilouChargesStandard.trim();
	}

	public BigDecimal getTheoryCharges() {
		return theoryCharges;
	}

	public void setTheoryCharges(BigDecimal theoryCharges) {
		// This is a BigDecimal, unlike the text charge standards above, so it keeps an exact
		// decimal amount. Null means not set.
		this.theoryCharges = theoryCharges;
	}

	/**
	 * 预订违约金
	 */
	private BigDecimal reserveDefaultEarnest;
	
	/**
	 * 开盘日期
	 */
    private Date precinctOpenDate;
    /**
     * 开盘前多少天有效
     */
    private Integer beforeOpenClueValidDay;
    /**
     * 开盘后多少天有效
     */
    private Integer afterOpenClueValidDay;
    /**
     * 转客依据（0-全部;10-跟进纪录;20-来访纪录;30-首次拓客日期）
     */
    private Byte salesClueJudgeWay;
    /**
     * 渠道开盘之前有效期
     */
    private Integer channelBeforeOpenClueValidDay;
    /**
     * 渠道开盘之后有效期
     */
    private Integer channelAfterOpenClueValidDay;
    /**
     * 纬度
     */
    private Double lat;
    /**
     * 经度
     */
    private Double lng;
    /**
     * 是否可编辑退房
     */
    private Byte isCanEditReback;
    /**
     * 是否可编辑去优惠差异标准
     */
    private Byte isCanEditReserveDiscount;
    /**
     * 是否小区预约面积
     */
    private Byte isSmallReserveArea;
    /**
     * 是否协议打印可以选择
     */
    private Byte isProtocolPrint;
    /**
     * 人员设置标准
     */
    private String personStandards;
    /**
     * 是否空置情况说明
     */
    private Byte isVacancies;
	
    /**
     * 员工满意度
     */
    private Double employeeSatisfaction;
    
    /**
     * 业主满意度
     */
    private Double otherSatisfaction;
    
    /**
     * 单位物业满意度
     */
    private Double unitSatisfaction;
    
    /**
     * 物业应收款
     */
    private BigDecimal propertyReceivable;
    
    /**
     * 物业收缴率
     */
    private Double collectionRate;
    
    /**
     * 楼盘退出时间
     */
    private Date exitDate;
    
    /**
     * 数据库名称ID
     */
    private Integer DBID;
    
    /**
     * 子账号ID
     */
    private Long subID;
    
    /**
     * 是否可合并出账
     */
    private Integer isMerge;
    
    /**
     * 开发商类别
     */
    private Long developerKind;
    
    /**
     * 欠费说明
     */
    private String chargeDebtsRemark;
    
    /**
     * This remark has no doc comment. Like chargeDebtsRemark, its setter stores the String exactly
     * as passed.
     */
    private String chargeArrearsRemark;

	public BigDecimal getReserveDefaultEarnest() {
		return reserveDefaultEarnest;
	}

	public void setReserveDefaultEarnest(BigDecimal reserveDefaultEarnest) {
		// This amount is stored as an immutable BigDecimal. Zero or negative values are not
		// rejected.
		this.reserveDefaultEarnest = reserveDefaultEarnest;
	}

	public Date getPrecinctOpenDate() {
		return precinctOpenDate;
	}

	public void setPrecinctOpenDate(Date precinctOpenDate) {
		this.precinctOpenDate = precinctOpenDate;
	}

	public Integer getBeforeOpenClueValidDay() {
		return beforeOpenClueValidDay;
	}

	public void setBeforeOpenClueValidDay(Integer beforeOpenClueValidDay) {
		// The day counts are stored only. Nothing here combines them with precinctOpenDate to
		// compute a validity window.
		this.beforeOpenClueValidDay = beforeOpenClueValidDay;
	}

	public Integer getAfterOpenClueValidDay() {
		return afterOpenClueValidDay;
	}

	public void setAfterOpenClueValidDay(Integer afterOpenClueValidDay) {
		this.afterOpenClueValidDay = afterOpenClueValidDay;
	}

	public Byte getSalesClueJudgeWay() {
		return salesClueJudgeWay;
	}

	public void setSalesClueJudgeWay(Byte salesClueJudgeWay) {
		// The parameter is a Byte, so its range is -128 to 127 and every code listed on the field
		// fits. An int literal does not narrow during method invocation, so callers write
		// setSalesClueJudgeWay((byte) 30).
		this.salesClueJudgeWay = salesClueJudgeWay;
	}

	public Integer getChannelBeforeOpenClueValidDay() {
		return channelBeforeOpenClueValidDay;
	}

	public void setChannelBeforeOpenClueValidDay(Integer channelBeforeOpenClueValidDay) {
		this.channelBeforeOpenClueValidDay = channelBeforeOpenClueValidDay;
	}

	public Integer getChannelAfterOpenClueValidDay() {
		return channelAfterOpenClueValidDay;
	}

	public void setChannelAfterOpenClueValidDay(Integer channelAfterOpenClueValidDay) {
		// The channel day counts are separate from beforeOpenClueValidDay and
		// afterOpenClueValidDay. Changing one pair leaves the other as it was.
		this.channelAfterOpenClueValidDay = channelAfterOpenClueValidDay;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		// Latitude is stored unchecked, so values outside -90 to 90 are accepted. It is kept apart
		// from lng, so swapping the two arguments goes unnoticed here.
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		// Longitude is stored unchecked, so values outside -180 to 180 are accepted.
		this.lng = lng;
	}

	public Byte getIsCanEditReback() {
		return isCanEditReback;
	}

	public void setIsCanEditReback(Byte isCanEditReback) {
		// Like the other is-flags typed Byte, a caller needs a cast such as (byte) 1. Any byte
		// value is stored, because the class defines no allowed flag values.
		this.isCanEditReback = isCanEditReback;
	}

	public Byte getIsCanEditReserveDiscount() {
		return isCanEditReserveDiscount;
	}

	public void setIsCanEditReserveDiscount(Byte isCanEditReserveDiscount) {
		this.isCanEditReserveDiscount = isCanEditReserveDiscount;
	}

	public Byte getIsSmallReserveArea() {
		return isSmallReserveArea;
	}

	public void setIsSmallReserveArea(Byte isSmallReserveArea) {
		this.isSmallReserveArea = isSmallReserveArea;
	}

	public Byte getIsProtocolPrint() {
		return isProtocolPrint;
	}

	public void setIsProtocolPrint(Byte isProtocolPrint) {
		this.isProtocolPrint = isProtocolPrint;
	}

	public String getPersonStandards() {
		return personStandards;
	}

	public void setPersonStandards(String personStandards) {
		// Unlike the Byte flags around it, this is text and is trimmed on set.
		this.personStandards = personStandards == null ? null : personStandards.trim();
	}

	public Byte getIsVacancies() {
		return isVacancies;
	}

	public void setIsVacancies(Byte isVacancies) {
		this.isVacancies = isVacancies;
	}

	public Double getEmployeeSatisfaction() {
		return employeeSatisfaction;
	}

	public void setEmployeeSatisfaction(Double employeeSatisfaction) {
		// The satisfaction values are independent Doubles with no bound. The class sets no 0-to-1
		// or 0-to-100 scale.
		this.employeeSatisfaction = employeeSatisfaction;
	}

	public Double getOtherSatisfaction() {
		return otherSatisfaction;
	}

	public void setOtherSatisfaction(Double otherSatisfaction) {
		this.otherSatisfaction = otherSatisfaction;
	}

	public Double getUnitSatisfaction() {
		return unitSatisfaction;
	}

	public void setUnitSatisfaction(Double unitSatisfaction) {
		this.unitSatisfaction = unitSatisfaction;
	}

	public BigDecimal getPropertyReceivable() {
		return propertyReceivable;
	}

	public void setPropertyReceivable(BigDecimal propertyReceivable) {
		// The receivable is an exact BigDecimal, while collectionRate is a Double. Neither is
		// derived from the other.
		this.propertyReceivable = propertyReceivable;
	}

	public Double getCollectionRate() {
		return collectionRate;
	}

	public void setCollectionRate(Double collectionRate) {
		this.collectionRate = collectionRate;
	}

	public Date getExitDate() {
		return exitDate;
	}

	public void setExitDate(Date exitDate) {
		// The exit date keeps the caller's Date instance. It is not compared with deliveryDate or
		// precinctOpenDate.
		this.exitDate = exitDate;
	}

	public Integer getDBID() {
		return DBID;
	}

	public void setDBID(Integer dBID) {
		// As with ID, the parameter dBID differs from the field DBID only in case, so the
		// unqualified assignment writes the field.
		DBID = dBID;
	}

	public Long getSubID() {
		return subID;
	}

	public void setSubID(Long subID) {
		this.subID = subID;
	}

	public Integer getIsMerge() {
		return isMerge;
	}

	public void setIsMerge(Integer isMerge) {
		// Unlike the Byte-typed is-flags, this is an Integer, so setIsMerge(1) compiles without a
		// cast.
		this.isMerge = isMerge;
	}

	public Long getDeveloperKind() {
		return developerKind;
	}

	public void setDeveloperKind(Long developerKind) {
		// This is a numeric Long, distinct from the developer String. The two are set and read
		// independently.
		this.developerKind = developerKind;
	}

	public String getChargeDebtsRemark() {
		return chargeDebtsRemark;
	}

	public void setChargeDebtsRemark(String chargeDebtsRemark) {
		// There is no null check or trim here, so " x " is stored with its spaces and
		// whitespace-only text stays as given.
		this.chargeDebtsRemark = chargeDebtsRemark;
	}

	public String getChargeArrearsRemark() {
		return chargeArrearsRemark;
	}

	public void setChargeArrearsRemark(String chargeArrearsRemark) {
		// The argument is assigned directly, with no trimming. Null clears the field.
		this.chargeArrearsRemark = chargeArrearsRemark;
	}

}
