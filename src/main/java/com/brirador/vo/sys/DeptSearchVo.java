/*
 * Carries the filters for a department search, including whether to apply permission filtering and
 * whether to return a tree or a list.
 */
package com.brirador.vo.sys;

import com.brirador.pojo.common.AbstractEntity;
import lombok.Data;

import java.io.Serializable;

@Data
public class DeptSearchVo extends AbstractEntity implements Serializable {

    /** 菜单id **/
    private String menuId ;
    /** 机构维度 **/
    private String deptDim ;
    /** 机构类型 **/
    private String kindId ;
    /** 状态（-1：全部状态,  0：未启用，1：已启用） **/
    private String status ;
    /** 是否权限过滤（TRUE：过滤， FALSE：不过滤）**/
    private Boolean usePower ;
    /** 父机构 **/
    private String fatherDeptId ;
    /** 机构名称 **/
    private String deptName ;
    /** 查询结果类型（0-树， 1-list） **/
    private Integer searchType ;



}
