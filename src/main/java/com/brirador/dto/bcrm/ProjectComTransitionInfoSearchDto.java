/*
 * Adds no members; gives ProjectComTransitionInfo search input a separate type.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.ProjectComTransitionInfo;

public class ProjectComTransitionInfoSearchDto extends ProjectComTransitionInfo {
}
