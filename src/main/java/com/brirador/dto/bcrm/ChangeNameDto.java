/*
 * Extends CustomerChangeName with a manager user ID, read and written under the JSON key
 * ManagerUserID, and a list of subordinate user IDs.
 */
package com.brirador.dto.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.entity.bcrm.CustomerChangeName;

import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ChangeNameDto extends CustomerChangeName {

    @JSONField(name = "ManagerUserID")
    private Long managerUserId;

    //下属UserId列表
    private List<Long> underLings;

    public Long getManagerUserId() {
        return managerUserId;
    }

    public void setManagerUserId(Long managerUserId) {
        this.managerUserId = managerUserId;
    }

    public List<Long> getUnderLings() {
        return underLings;
    }

    public void setUnderLings(List<Long> underLings) {
        this.underLings = underLings;
    }

    /**
     * The hash is built by reflection over every non-static, non-transient field, the parent's
     * included, so changing any field changes the value.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
