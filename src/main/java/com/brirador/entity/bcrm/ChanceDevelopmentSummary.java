/*
 * Holds per-company counts of opportunities by stage, plus the number and total size of project
 * pools with and without follow-up, and merges such summaries field by field. Every counter starts
 * at zero, so a fresh instance acts as an empty total that addSummary can add into. Calling
 * addSummary once per row folds several summaries into one running total. companyName is not
 * merged and keeps whatever was set on the receiving object.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @ClassName: ChanceDevelopmentSummary
 *
 */
public class ChanceDevelopmentSummary extends AbstractEntity implements Serializable{

	//公司名称
	private String companyName;
	/**
	 * Starting at zero rather than null matters: addSummary unboxes this object's own counters
	 * without a null check, so a counter set to null through its setter makes the next merge throw
	 * NullPointerException.
	 */
	private Integer signedChanceCount = new Integer(0);
	//周更新线索数
	private Integer weekChanceCount = new Integer(0);
	//跟进中
	private Integer doingChanceCount = new Integer(0);
	/**
	 * Its meaning is not defined in this class; like every counter here it is only stored and
	 * summed by addSummary.
	 */
	private Integer directorChanceCount = new Integer(0);
	private Integer managerChanceCount = new Integer(0);
	private Integer talkChanceCount = new Integer(0);
	//接洽
	private Integer takeChanceCount = new Integer(0);
	//投标项目（招标)
	private Integer bidChanceCount = new Integer(0);
	/**
	 * Separate from signedChanceCount; the two are stored and summed independently.
	 */
	private Integer signChanceCount = new Integer(0);
	private Integer newChanceCount = new Integer(0);
	//停滞项目
	private Integer stopChanceCount = new Integer(0);

	//跟进中的项目池数量
	private Integer doingHouseChanceCount = new Integer(0);
	//跟进中的项目池规模合计
	private BigDecimal doingHouseSizeCount = new BigDecimal(0);
	//未跟进机会的项目池数量
	private Integer noDoingHouseChanceCount = new Integer(0);
	//未跟进机会的项目池规模合计
	private BigDecimal noDoingHouseSizeCount = new BigDecimal(0);

	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public Integer getSignedChanceCount() {
		return signedChanceCount;
	}
	public void setSignedChanceCount(Integer signedChanceCount) {
		this.signedChanceCount = signedChanceCount;
	}
	public Integer getWeekChanceCount() {
		return weekChanceCount;
	}
	public void setWeekChanceCount(Integer weekChanceCount) {
		this.weekChanceCount = weekChanceCount;
	}
	public Integer getDoingChanceCount() {
		return doingChanceCount;
	}
	public void setDoingChanceCount(Integer doingChanceCount) {
		this.doingChanceCount = doingChanceCount;
	}
	public Integer getDirectorChanceCount() {
		return directorChanceCount;
	}
	public void setDirectorChanceCount(Integer directorChanceCount) {
		this.directorChanceCount = directorChanceCount;
	}
	public Integer getManagerChanceCount() {
		return managerChanceCount;
	}
	public void setManagerChanceCount(Integer managerChanceCount) {
		this.managerChanceCount = managerChanceCount;
	}
	public Integer getTalkChanceCount() {
		return talkChanceCount;
	}
	public void setTalkChanceCount(Integer talkChanceCount) {
		this.talkChanceCount = talkChanceCount;
	}
	public Integer getTakeChanceCount() {
		return takeChanceCount;
	}
	public void setTakeChanceCount(Integer takeChanceCount) {
		this.takeChanceCount = takeChanceCount;
	}
	public Integer getBidChanceCount() {
		return bidChanceCount;
	}
	public void setBidChanceCount(Integer bidChanceCount) {
		this.bidChanceCount = bidChanceCount;
	}
	public Integer getSignChanceCount() {
		return signChanceCount;
	}
	public void setSignChanceCount(Integer signChanceCount) {
		this.signChanceCount = signChanceCount;
	}
	public Integer getNewChanceCount() {
		return newChanceCount;
	}
	public void setNewChanceCount(Integer newChanceCount) {
		this.newChanceCount = newChanceCount;
	}
	public Integer getStopChanceCount() {
		return stopChanceCount;
	}
	public void setStopChanceCount(Integer stopChanceCount) {
		this.stopChanceCount = stopChanceCount;
	}
	public Integer getDoingHouseChanceCount() {
		return doingHouseChanceCount;
	}
	public void setDoingHouseChanceCount(Integer doingHouseChanceCount) {
		this.doingHouseChanceCount = doingHouseChanceCount;
	}
	public BigDecimal getDoingHouseSizeCount() {
		return doingHouseSizeCount;
	}
	public void setDoingHouseSizeCount(BigDecimal doingHouseSizeCount) {
		this.doingHouseSizeCount = doingHouseSizeCount;
	}
	public Integer getNoDoingHouseChanceCount() {
		return noDoingHouseChanceCount;
	}
	public void setNoDoingHouseChanceCount(Integer noDoingHouseChanceCount) {
		this.noDoingHouseChanceCount = noDoingHouseChanceCount;
	}
	public BigDecimal getNoDoingHouseSizeCount() {
		return noDoingHouseSizeCount;
	}
	public void setNoDoingHouseSizeCount(BigDecimal noDoingHouseSizeCount) {
		this.noDoingHouseSizeCount = noDoingHouseSizeCount;
	}
	/**
	 * Adds each non-null counter of the argument to the matching counter of this object, leaving
	 * the argument unchanged. A null argument returns at once with no change, and each null field
	 * in the argument is skipped. Example: with this.doingChanceCount 3 and the argument's 4, the
	 * result is 7, while a null weekChanceCount in the argument leaves this.weekChanceCount as it
	 * was. Passing this object to itself doubles every counter.
	 */
	public void addSummary(ChanceDevelopmentSummary chanceDevelopmentSummary) {
		if(chanceDevelopmentSummary==null){
			return;
		}
		// Integer fields are unboxed, added as int and reboxed, so a sum above Integer.MAX_VALUE
		// wraps to a negative number instead of failing.
		if(chanceDevelopmentSummary.getSignedChanceCount()!=null){
			this.signedChanceCount = this.signedChanceCount + chanceDevelopmentSummary.getSignedChanceCount();
		}
		if(chanceDevelopmentSummary.getWeekChanceCount()!=null){//周更新线索数
			this.weekChanceCount = this.weekChanceCount + chanceDevelopmentSummary.getWeekChanceCount();
		}
		if(chanceDevelopmentSummary.getDoingChanceCount()!=null){//跟进中
			this.doingChanceCount = this.doingChanceCount + chanceDevelopmentSummary.getDoingChanceCount();
		}
		if(chanceDevelopmentSummary.getDirectorChanceCount()!=null){
			this.directorChanceCount = this.directorChanceCount + chanceDevelopmentSummary.getDirectorChanceCount();
		}
		if(chanceDevelopmentSummary.getManagerChanceCount()!=null){
			this.managerChanceCount = this.managerChanceCount + chanceDevelopmentSummary.getManagerChanceCount();
		}
		if(chanceDevelopmentSummary.getTalkChanceCount()!=null){
			this.talkChanceCount = this.talkChanceCount + chanceDevelopmentSummary.getTalkChanceCount();
		}
		if(chanceDevelopmentSummary.getTakeChanceCount()!=null){//接洽
			this.takeChanceCount = this.takeChanceCount + chanceDevelopmentSummary.getTakeChanceCount();
		}
		if(chanceDevelopmentSummary.getBidChanceCount()!=null){//投标项目（招标)
			this.bidChanceCount = this.bidChanceCount + chanceDevelopmentSummary.getBidChanceCount();
		}
		if(chanceDevelopmentSummary.getSignChanceCount()!=null){
			this.signChanceCount = this.signChanceCount + chanceDevelopmentSummary.getSignChanceCount();
		}
		if(chanceDevelopmentSummary.getNewChanceCount()!=null){
			this.newChanceCount = this.newChanceCount + chanceDevelopmentSummary.getNewChanceCount();
		}
		if(chanceDevelopmentSummary.getStopChanceCount()!=null){//停滞项目
			this.stopChanceCount = this.stopChanceCount + chanceDevelopmentSummary.getStopChanceCount();
		}
		if(chanceDevelopmentSummary.getDoingHouseChanceCount()!=null){//跟进中的项目池数量
			this.doingHouseChanceCount = this.doingHouseChanceCount + chanceDevelopmentSummary.getDoingHouseChanceCount();
		}
		if(chanceDevelopmentSummary.getDoingHouseSizeCount()!=null){//跟进中的项目池规模合计
			// BigDecimal.add returns a new exact sum without rounding, and that result replaces
			// this object's field, so the argument's value is left untouched.
			this.doingHouseSizeCount = this.doingHouseSizeCount.add(chanceDevelopmentSummary.getDoingHouseSizeCount());
		}
		if(chanceDevelopmentSummary.getNoDoingHouseChanceCount()!=null){//未跟进机会的项目池数量
			this.noDoingHouseChanceCount = this.noDoingHouseChanceCount + chanceDevelopmentSummary.getNoDoingHouseChanceCount();
		}
		if(chanceDevelopmentSummary.getNoDoingHouseSizeCount()!=null){//未跟进机会的项目池规模合计
			this.noDoingHouseSizeCount = this.noDoingHouseSizeCount.add(chanceDevelopmentSummary.getNoDoingHouseSizeCount());
		}
	}

}
