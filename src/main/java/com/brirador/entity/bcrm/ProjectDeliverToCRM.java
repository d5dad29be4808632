/*
 * Maps one delivery, by its ID, to a house-information record and a subsystem link configuration,
 * under an ID of its own. It is a bean of four Long fields with plain getters and setters, built
 * on AbstractEntity and Serializable.
 */
package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;

import java.io.Serializable;

public class ProjectDeliverToCRM extends AbstractEntity implements Serializable {

    /**
     * Field names start with a capital, unlike the accessor names, so when renaming keep each
     * getter and setter pointed at its matching field.
     */
    private Long ID;//iD 交付管理自增ID
    private Long DeliverID;//交付ID
    private Long HouseInfoID;//房屋信息id
    private Long SubConnConfigID;//子系统链接配置表id

    /**
     * 交付管理自增ID
     *
     * @return
     */
    public Long getID() {
        return ID;
    }

    /**
     * 交付管理自增ID
     *
     * @param iD
     */
    public void setID(Long iD) {
        this.ID = iD;
    }

    /**
     * 交付ID
     *
     * @return
     */
    public Long getDeliverID() {
        return DeliverID;
    }

    /**
     * 交付ID
     *
     * @param iDeliverID
     */
    public void setDeliverID(Long iDeliverID) {
        this.DeliverID = iDeliverID;
    }

    /**
     * 房屋信息id
     *
     * @return
     */
    public Long getHouseInfoID() {
        return HouseInfoID;
    }

    /**
     * 房屋信息id
     *
     * @param iHouseInfoID
     */
    public void setHouseInfoID(Long iHouseInfoID) {
        this.HouseInfoID = iHouseInfoID;
    }

    /**
     * 子系统链接配置表id
     *
     * @return
     */
    public Long getSubConnConfigID() {
        return SubConnConfigID;
    }

    /**
     * 子系统链接配置表id
     *
     * @param iSubConnConfigID
     */
    public void setSubConnConfigID(Long iSubConnConfigID) {
        this.SubConnConfigID = iSubConnConfigID;
    }
}
