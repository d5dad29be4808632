package com.brirador.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户在某个功能上保存的查询条件
 */
@Data
public class SearchCondition implements Serializable {
    /**
     * The saved condition is one opaque string. This class neither parses nor checks it.
     */
    private static final long serialVersionUID = 1L;
    private Long id;                        //主键
    private Long userId;                    //用户id
    private Long functionId;                //功能id
    private String searchConditionName;     //查询条件名称
    private String searchCondition;         //查询条件内容
}
