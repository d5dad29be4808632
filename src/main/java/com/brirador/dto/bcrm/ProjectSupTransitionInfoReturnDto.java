/*
 * Adds no members; instances carry only what ProjectSupTransitionInfo declares.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectSupTransitionInfo;

public class ProjectSupTransitionInfoReturnDto extends ProjectSupTransitionInfo
{

}
