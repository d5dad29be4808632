/*
 * Extends ChangeManager with a manager user ID, a customer name and a list of subordinate user
 * IDs.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.ChangeManager;

import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ChangeManagerDto extends ChangeManager {


    /**
     * fastjson maps the JSON keys ManagerUserID and CustomerName onto these two fields, so JSON
     * input and output use those exact key spellings instead of the Java names.
     */
    @JSONField(name = "ManagerUserID")
    private Long managerUserId;

    @JSONField(name = "CustomerName")
    private String customerName;


    //下属UserId列表
    private List<Long> underLings;

    public Long getManagerUserId() {
        return managerUserId;
    }

    public void setManagerUserId(Long managerUserId) {
        this.managerUserId = managerUserId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<Long> getUnderLings() {
        return underLings;
    }

    public void setUnderLings(List<Long> underLings) {
        this.underLings = underLings;
    }

    /**
     * The hash is computed by reflection over all non-static, non-transient fields, inherited ones
     * included.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
