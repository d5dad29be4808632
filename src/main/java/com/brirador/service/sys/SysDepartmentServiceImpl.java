/*
 * Answers department queries for the rest of the system by passing each call to SysDepartmentDao,
 * with a few steps of its own. Most methods return the DAO result unchanged. The two name/id
 * lookups return null for a blank argument instead of querying. getSysDepartmentByZtree is the one
 * method with real logic: it scopes the search to the session's enterprise, then uses the
 * department-user middle service to flag or drop nodes the current user has no rights to.
 * getSysDepartmentsMapByIds reshapes the id lookup into a map keyed by department id.
 */
package com.brirador.service.sys;

import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysDepartmentServiceInter;
import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.dto.sys.DeptNode;
import com.brirador.dto.sys.NodeForDeptSelect;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.vo.sys.DeptSearchVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDepartmentServiceImpl implements SysDepartmentServiceInter{
	@Autowired
	private SysDepartmentDao sysDepartmentDao;
	@Autowired
	private SysDepartmentAndUserMiddleServiceInter sysDepartmentAndUserMiddleServiceInter;
	
	
	/**
	 * 查找组织中心
	 * @param departmentId 部门id
	 * @param enterpriseId 公司id
	 * @return
	 */
	@Override
	public SysDepartment getSysDepartmentByDeptId(String departmentId,Long enterpriseId){
		// A blank department id short-circuits to null with no query; enterpriseId is passed
		// through as given, even when null.
		if(StringUtil.isBlank(departmentId)){
			return null;
		}
		return this.sysDepartmentDao.selectSysDepartmentByDeptId(departmentId,enterpriseId);
	}

    public SysDepartment selectSysDepartmentByAncestorName(String ancestorName) {
        // Blank ancestor names return null rather than reaching the DAO.
        if (StringUtil.isBlank(ancestorName)) {
            return null;
        }

        return this.sysDepartmentDao.selectSysDepartmentByAncestorName(ancestorName);
    }

	@Override
	public List<DeptNode> getSysDepartmentByZtree(DeptSearchVo deptSearchVo){
		// Overwrites any enterprise id the caller put in the search object with the session's, so
		// the tree is always limited to the logged-in enterprise; the caller's object is changed
		// too.
		deptSearchVo.setEnterpriseId(SessionUtil.getEnterpriseId());
		List<DeptNode> deptNodeList = this.sysDepartmentDao.selectSysDepartmentByZtree(deptSearchVo);
		// Filtering runs only when usePower is explicitly true; null or false returns the DAO list
		// as is.
		if(deptSearchVo.getUsePower() != null && deptSearchVo.getUsePower()){
			List<DeptNode> result = new ArrayList<DeptNode>();
			// Ids of the departments the current user holds for this menu in this enterprise;
			// membership in this list decides each node's fate below.
			List<String> organizationIdList = this.sysDepartmentAndUserMiddleServiceInter.getMiddleDepartmentIdPersonalHasCache(deptSearchVo.getMenuId(), 
					SessionUtil.getUserId(), deptSearchVo.getEnterpriseId());
			for(DeptNode node : deptNodeList){
				// A node outside the permitted list gets hasPower 0 and is kept unless searchType
				// is 1, where it is dropped. With nodes A and B and only A permitted, searchType 1
				// gives [A], while a null searchType gives [A, B with hasPower 0]. Permitted nodes
				// keep whatever hasPower the DAO set.
				if(!organizationIdList.contains(node.getDepartmentId())){
					node.setHasPower(0);
					if((deptSearchVo.getSearchType() == null || deptSearchVo.getSearchType() != 1)){
						result.add(node);	
					}
				}else{
					result.add(node);	
				}
			}
			return result;
		}
		return deptNodeList;
	}
	
	@Override
	public List<NodeForDeptSelect> getAllDepartListTree(DeptSearchVo deptSearchVo){
		return this.sysDepartmentDao.selectAllDepartListTree(deptSearchVo);
	}
	
	
	@Override
	public String getDepartmentNamesById(Integer companyId) {
		// companyId is sent to the DAO as a string; a null companyId throws NullPointerException
		// here.
		return this.sysDepartmentDao.getDepartmentNamesById(companyId.toString());
	}

	@Override
	public List<SysDepartment> getSysDepartmentsByIds(List<String> ids){
		List<SysDepartment> list = this.sysDepartmentDao.selectByIds(ids);
		return list;
	}
	@Override
	public List<SysDepartment> getAllSysDepartments(){
		List<SysDepartment> list = this.sysDepartmentDao.selectAllDept();
		return list;
	}

	@Override
	public Map<String, SysDepartment> getSysDepartmentsMapByIds(List<String> ids) {
		// The same DAO query as getSysDepartmentsByIds, but indexed by departmentId for direct
		// lookup.
		List<SysDepartment> list = this.sysDepartmentDao.selectByIds(ids);
		Map<String, SysDepartment> results = new HashMap<String, SysDepartment>();
		for (SysDepartment dept : list) {
			// If two rows share a department id, the later one replaces the earlier; HashMap keeps
			// no order of ids.
			results.put(dept.getDepartmentId(), dept);
		}
		return results;
	}

	@Override
	public SysDepartment selectDepartmentByDepIDAndLayer(@Param("depID") String depID,
			@Param("layer") Integer layer){

		return sysDepartmentDao.selectDepartmentByDepIDAndLayer(depID, layer);
	}

	@Override
	public SysDepartment getDepartmentById(String departmentId) {
		return this.sysDepartmentDao.selectById(departmentId);
	}

	@Override
	public SysDepartment getDepartmentByCode(String departmentCode){
		return this.sysDepartmentDao.selectByCode(departmentCode);
	}
	@Override
	public List<Long> getAllDepartmentIdsByFatherId(String fatherId) {
		return this.sysDepartmentDao.selectAllDepartmentIdsByFatherId(fatherId);
	}
	@Override
	public List<SysDepartment> selectDepartmentByLayer(@Param("layer") Integer layer) {
		return this.sysDepartmentDao.selectDepartmentByLayer(layer);
	}
	@Override
	public List<String> getDepartmentIdByOrganizationKind(@Param("layer") Integer OrganizationKindNum) {
		return this.sysDepartmentDao.getDepartmentIdByOrganizationKind(OrganizationKindNum);
	}
	@Override
	public SysDepartment selectByDepartmentID(String ID) {
		return this.sysDepartmentDao.selectByDepartmentID(ID);
	}
	
	public SysDepartment selectByDepartmentIdGetLayerArea(String departmentID) {
		return this.sysDepartmentDao.selectByDepartmentIdGetLayerArea(departmentID);
	}
	 @Override
	public List<SysDepartment> selectDepartmentInProject(String departmentId,
			String ancestrylineage) {
		 return this.sysDepartmentDao.selectDepartmentInProject(departmentId, ancestrylineage);
	 }
	    @Override
		public List<DeptNode> getSysDepartmentZtreeByFatherId(DeptSearchVo deptSearchVo){
			return this.sysDepartmentDao.selectSysDepartmentZtreeByFatherId(deptSearchVo);
		}
	 @Override
		public String selectFuncIdByMenuId(String menuId){
			return this.sysDepartmentDao.selectFuncIdByMenuId(menuId);
		}
}
