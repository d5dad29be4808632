/*
 * Adds the change proof file fields to the search DTO's fields for returned change records.
 */
package com.brirador.dto.bcrm;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProjectDeliverDateChangeReturnDto extends ProjectDeliverDateChangeSearchDto {

    /** 变更证明文件*/
    private String deliverDateChangeFileName;
    private String deliverDateChangeFileStr;//返回附件文件字符串 name+index+path
}
