/*
 * Declares no members; it is ProjectPropertyPriceInfo under another type name.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectPropertyPriceInfo;

public class ProjectPropertyPriceInfoSearchDto extends ProjectPropertyPriceInfo
{

}
