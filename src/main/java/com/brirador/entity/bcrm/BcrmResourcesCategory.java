package com.brirador.entity.bcrm;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resource category entity forming a tree through fatherId, where a top-level category has
 * fatherId 0; lowestUnitPrice applies only when isControlLowest is 1, and a delState of 1 marks
 * the row as deleted rather than removing it.
 */
@Setter
@Getter
public class BcrmResourcesCategory extends AbstractEntity  implements Serializable{

    /**
     * Fixed serial version, so serialized instances stay compatible only while field changes keep
     * the same form; bump it when a field change breaks that.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** 编码 */
    private String code;

    /** 名称 */
    private String name;

    /** 父级id 顶级分类的父级id为0*/
    private Long fatherId;

    /** 是否受控最低价0否 1是 */
    private Integer isControlLowest;

    /** 最低价单价 */
    private BigDecimal lowestUnitPrice;

    /** 咨询单价 */
    private BigDecimal consultUnitPrice;

    /** 是否资源场景 0否 1是 */
    private Integer isScene;

    /** 资源性质 数据字典:BCRM_RESOURCE_NATURE */
    private String resourceNature;

    /** 计量方法 1面积 2长度 3个数 */
    private Integer measurementMethod;

    /** 测量面积 */
    private BigDecimal measurementArea;

    /** 汇总分类 数据字典:BCRM_RESOURCE_SUMMARY */
    private String summaryType;


    /** 备注 */
    private String remark;


    /** DelState 0正常 1删除 */
    private Integer delState;

    /** 删除时间 */
    private Date delDateTime;

    /** delete用户id */
    private Long delUserId;

    /** delete用户名 */
    private String delUserName;


    /** 创建时间 */
    private Date createDateTime;


    /** 创建用户id */
    private Long createUserId;

    /** 创建用户名 */
    private String createUserName;

    // 更新时间
    private Date updateDateTime;

    /** 更新用户id */
    private Long updateUserId;

    /** 更新用户名 */
    private String updateUserName;

    /** 祖先节点id */
    private String ancestorId;


    // 资源数量单位，1-米，2-个，3-其他
    private Integer resourceAmountUnit;
}
