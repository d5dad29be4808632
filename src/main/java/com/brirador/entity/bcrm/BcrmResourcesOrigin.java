/*
 * Holds one resource-origin record as a plain data object, with no behaviour of its own. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString from the declared fields.
 * Each location level (part, building, unit and floor) and the owning department and project is
 * stored twice, as an id and a display name, and nothing here keeps each pair in step. Deletion is
 * tracked by a state flag with a time and user rather than by removal. When fastjson serializes
 * the object, only createDateTime is written in the "yyyy-MM-dd HH:mm:ss" pattern, while the other
 * Date fields use fastjson's default date output.
 */
package com.brirador.entity.bcrm;

import com.alibaba.fastjson.annotation.JSONField;
import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <b>Description: </b>资源来源基础表<br>
 */
@Data
public class BcrmResourcesOrigin extends AbstractEntity implements Serializable {
    /**
     * Fixed at 1 so Java serialization still accepts older streams after fields are added, since
     * missing fields deserialize to null. Changing a field's type or bumping this value makes
     * previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long id;

    /**
     * 来源编号
     */
    private String resourceOriginNo;

    /**
     * 来源名称
     */
    private String resourceOriginName;

    /**
     * 来源类型
     */
    private Long resourceOriginType;

    /**
     * 业主/广场所属部门ID
     */
    private Long departmentId;

    /**
     * 业主/广场所属部门
     */
    private String departmentName;

    /**
     * 所在项目id
     */
    private Long projectId;

    /**
     * 所在项目名称
     */
    private String projectName;

    /**
     * 出售状态
     * 0:未出售 、1:已出售、2:总包代管商
     */
    private Integer resourceStatus;

    /**
     * 建筑面积
     */
    private BigDecimal area;

    /**
     * 组团
     */
    private Long part;

    /**
     * 组团名称
     */
    private String partName;

    /**
     * 楼栋
     */
    private Long building;

    /**
     * 楼栋(名称）
     */
    private String buildingName;

    /**
     * 单元id
     */
    private Long unit;

    /**
     * 单元（名称）
     */
    private String unitName;

    /**
     * 楼层
     */
    private Long floor;

    /**
     * 楼层名称
     */
    private String floorName;
    /**
     * 详细地址
     */
    private String detailAddress;
    /**
     * 计量方式1:无;2:直饮水
     */
    private Integer measurementMethod;

    /**
     * 自由变更人口及原因
     */
    private String changeReason;

    /**
     * 城市等级:字典表BCRM_CITY_LEVEL
     */
    private String cityLevel;

    /**
     * 分级区域:字典表BCRM_CLASSIFICATION_AREA
     */
    private String classificationArea;

    /**
     * 是否删除
     */
    private Integer delState;

    /**
     * 删除时间
     */
    private Date delDateTime;

    /**
     * 删除人id
     */
    private Long delUserId;

    /**
     * 删除人姓名
     */
    private String delUserName;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDateTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 修改时间
     */
    private Date updateDateTime;

    /**
     * 修改人id
     */
    private Long updateUserId;

    /**
     * 修改人姓名
     */
    private String updateUserName;

    /**
     * 变更备注
     */
    private String remark;

    /**
     * 文件id
     */
    private Long fileId;

    /**
     * 是否已使用
     * 0:未使用；1:已使用
     */
    private Integer isUsed;
}
