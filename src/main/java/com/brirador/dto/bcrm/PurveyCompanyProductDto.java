/*
 * Serializable holder for one product's values: identifiers and name, sale and settlement codes, a
 * tax rate, three flags each paired with a ratio, a cross ratio, a list of goods entries and a
 * separate goods string. It has no logic: each getter returns the field as stored and each setter
 * replaces it, so nulls pass through unchanged.
 */
package com.brirador.dto.bcrm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PurveyCompanyProductDto implements Serializable {

	/**
	 * Fixed serialization version; changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Integer product_id;
	private String product_no;
    private String product_name;
	private Integer sale_type;
	/**
	 * Held as BigDecimal, unlike sale_type which is an Integer, so callers must supply a
	 * BigDecimal here.
	 */
	private BigDecimal jiesuan_type;
	private BigDecimal tax_rate;
	/**
	 * consignment_sales, distribution and group_buying are Byte wrappers, so null stays distinct
	 * from every numeric value and unboxing a null one throws NullPointerException.
	 */
	private Byte consignment_sales;
    private Byte distribution;
    /**
     * The ratio fields take any BigDecimal; no scale, sign or range is enforced in this class.
     */
    private BigDecimal distribution_ratio;
    private Byte group_buying;
    private BigDecimal group_ratio;
    private BigDecimal cross_ratio;
	/**
	 * setGoods stores the caller's list reference without copying, so later changes to that list
	 * show through getGoods.
	 */
	private List<PurveyCompanyGoodsDto> goods;
	/**
	 * Nothing in this class keeps this string in step with the goods list; each is set on its own.
	 */
	private String good;
	public Integer getProduct_id() {
		return product_id;
	}
	public void setProduct_id(Integer product_id) {
		this.product_id = product_id;
	}
	public String getProduct_no() {
		return product_no;
	}
	public void setProduct_no(String product_no) {
		this.product_no = product_no;
	}
	public String getProduct_name() {
		return product_name;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public Integer getSale_type() {
		return sale_type;
	}
	public void setSale_type(Integer sale_type) {
		this.sale_type = sale_type;
	}
	public BigDecimal getJiesuan_type() {
		return jiesuan_type;
	}
	public void setJiesuan_type(BigDecimal jiesuan_type) {
		this.jiesuan_type = jiesuan_type;
	}
	public BigDecimal getTax_rate() {
		return tax_rate;
	}
	public void setTax_rate(BigDecimal tax_rate) {
		this.tax_rate = tax_rate;
	}
	public Byte getConsignment_sales() {
		return consignment_sales;
	}
	public void setConsignment_sales(Byte consignment_sales) {
		this.consignment_sales = consignment_sales;
	}
	public Byte getDistribution() {
		return distribution;
	}
	public void setDistribution(Byte distribution) {
		this.distribution = distribution;
	}
	public BigDecimal getDistribution_ratio() {
		return distribution_ratio;
	}
	public void setDistribution_ratio(BigDecimal distribution_ratio) {
		this.distribution_ratio = distribution_ratio;
	}
	public Byte getGroup_buying() {
		return group_buying;
	}
	public void setGroup_buying(Byte group_buying) {
		this.group_buying = group_buying;
	}
	public BigDecimal getGroup_ratio() {
		return group_ratio;
	}
	public void setGroup_ratio(BigDecimal group_ratio) {
		this.group_ratio = group_ratio;
	}
	public BigDecimal getCross_ratio() {
		return cross_ratio;
	}
	public void setCross_ratio(BigDecimal cross_ratio) {
		this.cross_ratio = cross_ratio;
	}
	public List<PurveyCompanyGoodsDto> getGoods() {
		return goods;
	}
	public void setGoods(List<PurveyCompanyGoodsDto> goods) {
		this.goods = goods;
	}
	public String getGood() {
		return good;
	}
	public void setGood(String good) {
		this.good = good;
	}
}
