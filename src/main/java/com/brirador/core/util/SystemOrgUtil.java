/*
 * Turns a user's view permission, a list of department ids, into the organisation filter fields of
 * a search entity, and derives an entity's company and project ids from its department ancestry.
 * setSeeOrgNew starts from getSeeDataPerm and sorts the top-level permitted departments by
 * organisation nature into company, project and other id strings. initComAndPro follows ancestor
 * paths parsed by stringToListOrg. All department data comes through SystemRemoteHandle.
 */
package com.brirador.core.util;

import com.brirador.entity.sys.SysDepartment;
import com.brirador.pojo.common.AbstractEntity;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SystemOrgUtil {

    private static final Logger log = LoggerFactory.getLogger(SystemOrgUtil.class);

    @Resource
    private SystemRemoteHandle remoteHandle;

    /**
     * @Description:将查看权限封装成companyOrgId、projectOrgId、seeOrganizationId,适应新的数据权限结构，可以与SetSeeOrganization一起去掉
     * @param: searchVo
     * @return: void
     */
    public void setSeeOrgNew(AbstractEntity searchVo){
        //判断查看权范围，是否是全查看权限，如果存在全查看权限的集团，则随便传，因为所有的都会被查出来
        List<String> orgList =  getSeeDataPerm( searchVo );
        //取当前集团Id
        String groupId = remoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2023102601L,1L,searchVo.getEnterpriseId());
        if (orgList.contains(groupId)){
            //如果当前用户的查看权限包含集团Id，则不需要过滤
            return ;
        }
        List<SysDepartment> orgVoList = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentsByIds(orgList);
        //这里的抓出所有父找不到选项的值（最大的值）
        orgVoList = orgVoList.stream().filter(v->orgList.contains(v.getDepartmentId()) && !orgList.contains(v.getFatherDepartmentId())).collect(Collectors.toList());
        // After the filter only top-level permitted nodes remain. For example, with orgList [A, B]
        // where B's father is A, only A is classified.
        List<String> companyOrgList = new ArrayList<>();
        List<String> projectOrgList = new ArrayList<>();
        List<String> departmentOrgList = new ArrayList<>();
        orgVoList.forEach(v->{
            if ("regionalCompany".equals(v.getOrganizationNature())){
                //该节点是区域公司
                companyOrgList.add(v.getDepartmentId());
            } else if("propertyProject".equals(v.getOrganizationNature()) || "headquartersCenter".equals(v.getOrganizationNature())){
                //该节点是项目
                projectOrgList.add(v.getDepartmentId());
            }else {
                departmentOrgList.add(v.getDepartmentId());
            }
        });
        // Only when no top node is a regional company or project is the full permission list,
        // children included, written to seeOrganizationIdStr. companyOrgIdStr and projectOrgIdStr
        // are not set in that case.
        if (companyOrgList.isEmpty() && projectOrgList.isEmpty()){
            //如果区域和项目都没有，则按照旧方法查询
            searchVo.setSeeOrganizationIdStr(listToString(orgList));
        }else {
            // Here seeOrganizationIdStr carries only the remaining top nodes, and each string is
            // null when its list is empty.
            searchVo.setCompanyOrgIdStr(listToString(companyOrgList));
            searchVo.setProjectOrgIdStr(listToString(projectOrgList));
            searchVo.setSeeOrganizationIdStr(listToString(departmentOrgList));
        }
    }
    /**
     * Sets companyOrgId and projectOrgId from the seeOrganizationId of matching nodes among the
     * entity's departments and their ancestors. Later matches overwrite earlier ones, so the last
     * regional company and the last project in orgList win.
     */
    public void initComAndPro(AbstractEntity baseEntity) {
        List<String> orgIds = StringUtil.getStrList(baseEntity.getSeeOrganizationId());
        List<SysDepartment> orgs = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentsByIds(orgIds);
        if (orgs == null) {
            baseEntity.setProjectOrgId("0");
            baseEntity.setCompanyOrgId("0");
        }else{
            List<SysDepartment> orgList = new ArrayList<>();
            for (SysDepartment org : orgs) {
                // Each department is followed in orgList by the ancestors named in its ancestor
                // path.
                List<SysDepartment> temp = remoteHandle.getSysDepartmentServiceInter().getSysDepartmentsByIds(stringToListOrg(org.getAncestorId()));
                orgList.add(org);
                orgList.addAll(temp);
            }
            orgList.forEach(v->{
                if ("regionalCompany".equals(v.getOrganizationNature())){
                    //该节点是区域公司
                    baseEntity.setCompanyOrgId(v.getSeeOrganizationId());
                } else if("propertyProject".equals(v.getOrganizationNature()) || "headquartersCenter".equals(v.getOrganizationNature())){
                    //该节点是项目
                    baseEntity.setProjectOrgId(v.getSeeOrganizationId());
                }
            });
        }
        // A field still null after the walk, because no node had a matching nature, defaults to
        // "0".
        if (baseEntity.getProjectOrgId() == null){
            baseEntity.setProjectOrgId("0");
        }
        if (baseEntity.getCompanyOrgId() == null){
            baseEntity.setCompanyOrgId("0");
        }
    }

    /**
     * 获取用户当前权限(不含继承组织)
     */
    public List<String> getSeeDataPerm(AbstractEntity searchVo){
        // apiUserId takes precedence over the session user, so calls made without a session must
        // set it.
        Long userId = searchVo.getApiUserId() != null ? searchVo.getApiUserId() : SessionUtil.getUserId();
        List<String> organizationIdList = remoteHandle.getSysDepartmentAndUserMiddleServiceInter()
                .getMiddleDepartmentIdPersonal(searchVo.getFunctionId(),
                        userId.toString(), searchVo.getEnterpriseId());
        return organizationIdList;
    }

    /**
     * Nulls are dropped before joining with commas, so [a, null, b] gives "a,b". A null or empty
     * list gives null, while a list holding only nulls gives "".
     */
    public static String listToString(List<String> idList){
        if(idList != null && idList.size()>0){
            return StringUtils.join(idList.stream().filter(Objects::nonNull).collect(Collectors.toList()),",");
        }
        return null;
    }

    /**
     * Drops the first character, removes spaces and splits on "/", so "/1/ 2/3" gives [1, 2, 3]. A
     * trailing "/" adds no empty item, since split drops trailing empties. Blank input gives null,
     * and the returned list is fixed-size from Arrays.asList.
     */
    public static List<String> stringToListOrg(String ids) {

        if (StringUtils.isNotBlank(ids)) {
            ids = ids.substring(1, ids.length());
            String idsWithNoBlank = ids.replaceAll(" +", "");//去除所有空格
            String[] idsNoBlankArray = idsWithNoBlank.split("/");
            List<String> idsLong = Arrays.asList(idsNoBlankArray);
            return idsLong;
        }
        return null;
    }


}
