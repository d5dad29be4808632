/*
 * Declares no members; it is ProjectSupTransitionInfo under another type name.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectSupTransitionInfo;

public class ProjectSupTransitionInfoSearchDto extends ProjectSupTransitionInfo
{

}
