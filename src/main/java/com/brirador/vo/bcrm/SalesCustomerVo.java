/*
 * Mutable holder for five customer counts, read and written through plain getters and setters,
 * with no checks or defaults.
 */
package com.brirador.vo.bcrm;

public class SalesCustomerVo {


    /**
     * 总客户数
     */
    private Integer customerNo;

    /**
     * Counts are boxed Integer, so an unset count reads as null rather than zero, and callers that
     * add or compare them must handle null first.
     */
    private Integer contactNo;

    private Integer trackNo;

    private Integer unTrackNo;

    private Integer unPaidCustomerNo;

    public Integer getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(Integer customerNo) {
        this.customerNo = customerNo;
    }

    public Integer getContactNo() {
        return contactNo;
    }

    public void setContactNo(Integer contactNo) {
        this.contactNo = contactNo;
    }

    public Integer getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(Integer trackNo) {
        this.trackNo = trackNo;
    }

    public Integer getUnTrackNo() {
        return unTrackNo;
    }

    public void setUnTrackNo(Integer unTrackNo) {
        this.unTrackNo = unTrackNo;
    }

    public Integer getUnPaidCustomerNo() {
        return unPaidCustomerNo;
    }

    public void setUnPaidCustomerNo(Integer unPaidCustomerNo) {
        this.unPaidCustomerNo = unPaidCustomerNo;
    }
}
