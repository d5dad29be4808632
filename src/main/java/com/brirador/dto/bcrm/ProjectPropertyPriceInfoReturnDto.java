/*
 * Adds no members; instances carry only what ProjectPropertyPriceInfo declares.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectPropertyPriceInfo;

public class ProjectPropertyPriceInfoReturnDto extends ProjectPropertyPriceInfo
{

}
