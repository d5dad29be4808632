package com.brirador.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户在某个功能的列表中隐藏的列
 */
@Data
public class SysGridColumnHidden implements Serializable {
    /**
     * hiddenColumn is a single string. This class does not split it into columns.
     */
    private static final long serialVersionUID = 1L;
    private Long id;                //主键
    private Long userId;            //用户id
    private Long functionId;        //功能id
    private String hiddenColumn;    //隐藏的列
}
