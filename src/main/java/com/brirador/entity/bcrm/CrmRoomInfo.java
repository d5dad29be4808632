/*
 * Holds one room record as mutable fields with a getter and setter per field, on top of whatever
 * AbstractEntity provides. Every String setter trims surrounding whitespace and passes null
 * through unchanged, while the numeric, date and identifier setters store the argument exactly as
 * given. No field is computed from another and no setter checks ranges or consistency, so any
 * relation between areas, prices and totals has to be kept by the code that fills the object.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class declares no constructor and no field initializers, so a new instance has every field
 * null, including the numeric ones, until its setter is called.
 */
public class CrmRoomInfo extends AbstractEntity {
    private Long houseID;

    private Long ID;

    private String belongFloor;

    private Long roomDetailID;

    private String houseType;

    private String ownerType;

    private String helpInput;

    private String roomStatus;

    /**
     * Areas and prices are BigDecimal so they keep exact decimal digits; the setters keep the
     * caller's scale, so 12.5 and 12.50 are stored with different scales and BigDecimal.equals
     * treats them as unequal.
     */
    private BigDecimal chargeArea;

    private BigDecimal floorSpace;

    private String houseKind;

    private Long precinctID;

    /**
     * The doup begin and end dates are independent fields; nothing here requires the begin date to
     * come before the end date.
     */
    private Date doupBeginDate;

    private Date doupEndDate;

    /**
     * chargeAreaSecond is stored on its own; setting chargeArea does not change it, and setting
     * chargeAreaSecond does not change chargeArea.
     */
    private BigDecimal chargeAreaSecond;

    private Integer rentStatus;

    private BigDecimal buildingArea;

    private BigDecimal apportionArea;

    private String houseStatus;

    private Long priceSchemeID;

    private BigDecimal salesArea;

    private BigDecimal housePrice;

    private BigDecimal gardenArea;

    private BigDecimal gardenPrice;

    /**
     * totalSum is whatever was last set; it is not recomputed when housePrice, salesArea,
     * gardenArea or gardenPrice change.
     */
    private BigDecimal totalSum;

    private BigDecimal basementArea;

    private BigDecimal giftArea;

    private Long salesMainHouseID;

    /**
     * As a Byte this holds only -128 to 127, so a caller with a wider integer must narrow it
     * before calling setSalesRelation.
     */
    private Byte salesRelation;

    /**
     * viewCount and loanCount start as null, so a caller that adds to them must handle null first,
     * because unboxing null throws NullPointerException.
     */
    private Integer viewCount;

    private Integer loanCount;

    private String lastRoomStatus;

    private BigDecimal discountRate;

    private BigDecimal floatDiscount;

    /**
     * Nothing here keeps minTotalSum at or below totalSum, or ties it to discountRate or
     * floatDiscount; each is stored independently.
     */
    private BigDecimal minTotalSum;

    private BigDecimal preSalePrice;

    private BigDecimal preSaleTotalPrice;

    /**
     * isMerge and isChargeAreaCalc are Integer, not Boolean, so any number or null can be stored;
     * this class gives no meaning to particular values.
     */
    private Integer isMerge;

    /**
     * Kept as text rather than a Date, so its setter trims it like the other strings, and nothing
     * checks that the text parses as a date.
     */
    private String minTotalModifyDate;

    private Integer DBID;

    private Long subRoomID;

    private Date lastUpdateDateTime;

    private Integer isChargeAreaCalc;

    private BigDecimal statsArea;


    public Long getHouseID() {
        return houseID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }


    public String getBelongFloor() {
        return belongFloor;
    }

    public void setBelongFloor(String belongFloor) {
        // Trimming happens on write, so the getter returns the trimmed form: "  3F " is stored as
        // "3F", and a string of only spaces becomes an empty string, not null.
        this.belongFloor = belongFloor == null ? null : belongFloor.trim();
    }

    public Long getRoomDetailID() {
        return roomDetailID;
    }

    public void setRoomDetailID(Long roomDetailID) {
        this.roomDetailID = roomDetailID;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType == null ? null : houseType.trim();
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType == null ? null : ownerType.trim();
    }

    public String getHelpInput() {
        return helpInput;
    }

    public void setHelpInput(String helpInput) {
        this.helpInput = helpInput == null ? null : helpInput.trim();
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus == null ? null : roomStatus.trim();
    }

    public BigDecimal getChargeArea() {
        return chargeArea;
    }

    public void setChargeArea(BigDecimal chargeArea) {
        this.chargeArea = chargeArea;
    }

    public BigDecimal getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(BigDecimal floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getHouseKind() {
        return houseKind;
    }

    public void setHouseKind(String houseKind) {
        this.houseKind = houseKind == null ? null : houseKind.trim();
    }

    public Long getPrecinctID() {
        return precinctID;
    }

    public void setPrecinctID(Long precinctID) {
        this.precinctID = precinctID;
    }

    public Date getDoupBeginDate() {
        return doupBeginDate;
    }

    public void setDoupBeginDate(Date doupBeginDate) {
        // The Date reference is stored as passed, so later changes the caller makes to that same
        // Date object show through getDoupBeginDate.
        this.doupBeginDate = doupBeginDate;
    }

    public Date getDoupEndDate() {
        return doupEndDate;
    }

    public void setDoupEndDate(Date doupEndDate) {
        this.doupEndDate = doupEndDate;
    }

    public BigDecimal getChargeAreaSecond() {
        return chargeAreaSecond;
    }

    public void setChargeAreaSecond(BigDecimal chargeAreaSecond) {
        this.chargeAreaSecond = chargeAreaSecond;
    }

    public Integer getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public BigDecimal getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(BigDecimal buildingArea) {
        this.buildingArea = buildingArea;
    }

    public BigDecimal getApportionArea() {
        return apportionArea;
    }

    public void setApportionArea(BigDecimal apportionArea) {
        this.apportionArea = apportionArea;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus == null ? null : houseStatus.trim();
    }

    public Long getPriceSchemeID() {
        return priceSchemeID;
    }

    public void setPriceSchemeID(Long priceSchemeID) {
        this.priceSchemeID = priceSchemeID;
    }

    public BigDecimal getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(BigDecimal salesArea) {
        this.salesArea = salesArea;
    }

    public BigDecimal getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(BigDecimal housePrice) {
        this.housePrice = housePrice;
    }

    public BigDecimal getGardenArea() {
        return gardenArea;
    }

    public void setGardenArea(BigDecimal gardenArea) {
        this.gardenArea = gardenArea;
    }

    public BigDecimal getGardenPrice() {
        return gardenPrice;
    }

    public void setGardenPrice(BigDecimal gardenPrice) {
        this.gardenPrice = gardenPrice;
    }

    public BigDecimal getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(BigDecimal totalSum) {
        this.totalSum = totalSum;
    }

    public BigDecimal getBasementArea() {
        return basementArea;
    }

    public void setBasementArea(BigDecimal basementArea) {
        this.basementArea = basementArea;
    }

    public BigDecimal getGiftArea() {
        return giftArea;
    }

    public void setGiftArea(BigDecimal giftArea) {
        this.giftArea = giftArea;
    }

    public Long getSalesMainHouseID() {
        return salesMainHouseID;
    }

    public void setSalesMainHouseID(Long salesMainHouseID) {
        this.salesMainHouseID = salesMainHouseID;
    }

    public Byte getSalesRelation() {
        return salesRelation;
    }

    public void setSalesRelation(Byte salesRelation) {
        this.salesRelation = salesRelation;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(Integer loanCount) {
        this.loanCount = loanCount;
    }

    public String getLastRoomStatus() {
        return lastRoomStatus;
    }

    public void setLastRoomStatus(String lastRoomStatus) {
        // lastRoomStatus is never filled from roomStatus here; a caller that wants the previous
        // status kept must set it before changing roomStatus.
        this.lastRoomStatus = lastRoomStatus == null ? null : lastRoomStatus.trim();
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public BigDecimal getFloatDiscount() {
        return floatDiscount;
    }

    public void setFloatDiscount(BigDecimal floatDiscount) {
        this.floatDiscount = floatDiscount;
    }

    public BigDecimal getMinTotalSum() {
        return minTotalSum;
    }

    public void setMinTotalSum(BigDecimal minTotalSum) {
        this.minTotalSum = minTotalSum;
    }

    public BigDecimal getPreSalePrice() {
        return preSalePrice;
    }

    public void setPreSalePrice(BigDecimal preSalePrice) {
        this.preSalePrice = preSalePrice;
    }

    public BigDecimal getPreSaleTotalPrice() {
        return preSaleTotalPrice;
    }

    public void setPreSaleTotalPrice(BigDecimal preSaleTotalPrice) {
        this.preSaleTotalPrice = preSaleTotalPrice;
    }

    public Integer getIsMerge() {
        return isMerge;
    }

    public void setIsMerge(Integer isMerge) {
        this.isMerge = isMerge;
    }

    public String getMinTotalModifyDate() {
        return minTotalModifyDate;
    }

    public void setMinTotalModifyDate(String minTotalModifyDate) {
        this.minTotalModifyDate = minTotalModifyDate == null ? null : minTotalModifyDate.trim();
    }

    public Integer getDBID() {
        return DBID;
    }

    public void setDBID(Integer DBID) {
        this.DBID = DBID;
    }

    public Long getSubRoomID() {
        return subRoomID;
    }

    public void setSubRoomID(Long subRoomID) {
        this.subRoomID = subRoomID;
    }

    public Date getLastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    public void setLastUpdateDateTime(Date lastUpdateDateTime) {
        // lastUpdateDateTime is not stamped automatically; it changes only when this setter is
        // called.
        this.lastUpdateDateTime = lastUpdateDateTime;
    }

    public Integer getIsChargeAreaCalc() {
        return isChargeAreaCalc;
    }

    public void setIsChargeAreaCalc(Integer isChargeAreaCalc) {
        this.isChargeAreaCalc = isChargeAreaCalc;
    }

    public BigDecimal getStatsArea() {
        return statsArea;
    }

    public void setStatsArea(BigDecimal statsArea) {
        // statsArea is not summed from buildingArea, apportionArea, basementArea or giftArea; it
        // holds whatever value was last passed in.
        this.statsArea = statsArea;
    }

}
