/*
 * Holds overview figures for sales opportunities, with customer and project ids: opportunity
 * counts, actual and target values for contract amount, managed area and current-year entry
 * amount, and yearly actual and target counts for opportunities, establishments and bids. It also
 * holds a track date, track content and chance name. Every field has a hand-written getter and
 * setter that store and return the value unchanged. Serializable is implemented without a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * changes it.
 */
package com.brirador.dto.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesChanceOverViewDto extends AbstractEntity implements Serializable {
    private Long ID;
    private Long customerID;
    private Long projectID;
    private Integer numOpportunitiesTotal;
    private Integer numOpportunitiesThirty;
    /**
     * Actual and target amounts are BigDecimal and start as null, and nothing here defaults them
     * to zero, so any code that sums or compares them must handle null.
     */
    private BigDecimal numActualContractAmount;
    private BigDecimal numActualManageArea;
    private BigDecimal numActualCurYearEntryAmount;
    private BigDecimal numTargetContractAmount;
    private BigDecimal numTargetManageArea;
    private BigDecimal numTargetCurYearEntryAmount;
    /**
     * Yearly actual counts are Integer while the matching targets below are BigDecimal, so
     * comparing them needs a conversion: BigDecimal.valueOf(3).equals(new BigDecimal("3.0")) is
     * false because the scales differ, while compareTo returns 0.
     */
    private Integer  numActualOpportunitiesYear;
    private Integer  numActualEstablishmentYear;
    private Integer numActualBidYear;
    private BigDecimal  numTargetOpportunitiesYear;
    private BigDecimal  numTargetEstablishmentYear;
    private BigDecimal numTargetBidYear;
    /**
     * The track date is kept as a String, so no format is parsed or checked here, and any text,
     * including an empty one, is stored as given.
     */
    private String trackDate;
    private String trackContent;
    private String chanceName;

    /**
     * Count getters return the Integer wrapper, which is null until set; unboxing that null into
     * an int throws NullPointerException.
     */
    public Integer getNumOpportunitiesTotal() {
        return numOpportunitiesTotal;
    }

    public void setNumOpportunitiesTotal(Integer numOpportunitiesTotal) {
        this.numOpportunitiesTotal = numOpportunitiesTotal;
    }

    public Integer getNumOpportunitiesThirty() {
        return numOpportunitiesThirty;
    }

    public void setNumOpportunitiesThirty(Integer numOpportunitiesThirty) {
        this.numOpportunitiesThirty = numOpportunitiesThirty;
    }

    /**
     * BigDecimal is immutable, so a caller holding the returned value cannot change the amount
     * stored here.
     */
    public BigDecimal getNumActualContractAmount() {
        return numActualContractAmount;
    }

    public void setNumActualContractAmount(BigDecimal numActualContractAmount) {
        this.numActualContractAmount = numActualContractAmount;
    }

    public BigDecimal getNumActualManageArea() {
        return numActualManageArea;
    }

    public void setNumActualManageArea(BigDecimal numActualManageArea) {
        this.numActualManageArea = numActualManageArea;
    }

    public BigDecimal getNumActualCurYearEntryAmount() {
        return numActualCurYearEntryAmount;
    }

    public void setNumActualCurYearEntryAmount(BigDecimal numActualCurYearEntryAmount) {
        this.numActualCurYearEntryAmount = numActualCurYearEntryAmount;
    }

    public BigDecimal getNumTargetContractAmount() {
        return numTargetContractAmount;
    }

    public void setNumTargetContractAmount(BigDecimal numTargetContractAmount) {
        this.numTargetContractAmount = numTargetContractAmount;
    }

    public BigDecimal getNumTargetManageArea() {
        return numTargetManageArea;
    }

    public void setNumTargetManageArea(BigDecimal numTargetManageArea) {
        this.numTargetManageArea = numTargetManageArea;
    }

    public BigDecimal getNumTargetCurYearEntryAmount() {
        return numTargetCurYearEntryAmount;
    }

    public void setNumTargetCurYearEntryAmount(BigDecimal numTargetCurYearEntryAmount) {
        this.numTargetCurYearEntryAmount = numTargetCurYearEntryAmount;
    }

    public Integer getNumActualOpportunitiesYear() {
        return numActualOpportunitiesYear;
    }

    public void setNumActualOpportunitiesYear(Integer numActualOpportunitiesYear) {
        this.numActualOpportunitiesYear = numActualOpportunitiesYear;
    }

    public Integer getNumActualEstablishmentYear() {
        return numActualEstablishmentYear;
    }

    public void setNumActualEstablishmentYear(Integer numActualEstablishmentYear) {
        this.numActualEstablishmentYear = numActualEstablishmentYear;
    }

    public Integer getNumActualBidYear() {
        return numActualBidYear;
    }

    public void setNumActualBidYear(Integer numActualBidYear) {
        this.numActualBidYear = numActualBidYear;
    }

    public BigDecimal getNumTargetOpportunitiesYear() {
        return numTargetOpportunitiesYear;
    }

    public void setNumTargetOpportunitiesYear(BigDecimal numTargetOpportunitiesYear) {
        this.numTargetOpportunitiesYear = numTargetOpportunitiesYear;
    }

    public BigDecimal getNumTargetEstablishmentYear() {
        return numTargetEstablishmentYear;
    }

    public void setNumTargetEstablishmentYear(BigDecimal numTargetEstablishmentYear) {
        this.numTargetEstablishmentYear = numTargetEstablishmentYear;
    }

    public BigDecimal getNumTargetBidYear() {
        return numTargetBidYear;
    }

    public void setNumTargetBidYear(BigDecimal numTargetBidYear) {
        this.numTargetBidYear = numTargetBidYear;
    }

    public String getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(String trackDate) {
        this.trackDate = trackDate;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public String getChanceName() {
        return chanceName;
    }

    public void setChanceName(String chanceName) {
        this.chanceName = chanceName;
    }

    /**
     * Because the name begins with two capitals, JavaBeans introspection names this property ID
     * rather than iD, while the customerID and projectID accessors give properties named
     * customerID and projectID.
     */
    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Long customerID) {
        this.customerID = customerID;
    }

    public Long getProjectID() {
        return projectID;
    }

    public void setProjectID(Long projectID) {
        this.projectID = projectID;
    }
}
