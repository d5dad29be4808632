/*
 * Declares the MyBatis mapper for project delivery records and the CRM house rows linked to them.
 * The SQL behind each method lives outside this interface and is found by method name. Searches
 * come in count, paged and unpaged shapes. They share a ProjectDeliverInfoSearchDto and are
 * narrowed by depIDs and, in the special variants, by start and end dates. Other methods write the
 * delivery-to-CRM link rows, read house records by parent, level or ancestor, and record month
 * checks. Each @Param name is the key the statement reads, so renaming one breaks the binding even
 * though the Java still compiles.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.DeliverInfoDto;
import com.brirador.dto.bcrm.ProjectDeliverInfoReturnDto;
import com.brirador.dto.bcrm.ProjectDeliverInfoSearchDto;
import com.brirador.dto.bcrm.ProjectMonthCheckDeliverInfoReturnDto;
import com.brirador.dto.bcrm.ProjectProjectInfoReturnDtoWY;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.DynamicColumn;
import com.brirador.entity.bcrm.CRMHouseInfo;
import com.brirador.entity.bcrm.ProjectDeliverInfo;
import com.brirador.entity.bcrm.ProjectDeliverToCRM;
import com.brirador.entity.bcrm.ProjectMonthCheckDeliverInfo;
import com.brirador.entity.bcrm.ProjectProjectInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ProjectDeliverInfoDao {

	  /**
	   * Counts matching rows using the search DTO and the DynamicColumn list, which is bound as
	   * dynamic; selectCountSpecial and selectByPageCount take no such list.
	   */
	  Long selectCount(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto, @Param("dynamic") List<DynamicColumn> dynamic);

	/**
	 * Takes the same criteria, depIDs and date bounds as selectCountSpecial plus a PageInfo, so a
	 * caller can pair the two to get one page and its total.
	 */
	List<ProjectDeliverInfoReturnDto> selectByPageSpecial(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto, @Param("page") PageInfo page ,
    @Param("depIDs") String depIDs,    @Param("startDate") Date startDate,    @Param("endDate") Date endDate);
    
    Long selectCountSpecial(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto,    @Param("depIDs") String depIDs,    @Param("startDate") Date startDate,    @Param("endDate") Date endDate);
    
	void insert(@Param("projectDeliverInfo")ProjectDeliverInfo projectDeliverInfo);
	
	void deleteById(@Param("id")Long id);
	
	void update(@Param("projectDeliverInfo")ProjectDeliverInfo projectDeliverInfo);
	
	/**
	 * The Java argument intStageID reaches the statement under the name stageID.
	 */
	void updateProjectDeliverStage(@Param("id") Long id, @Param("stageID") Integer intStageID);
	
	ProjectDeliverInfoReturnDto selectById(@Param("id")Long id, List<DynamicColumn> dynamic);
	
	/**
	 * The whole list is bound as a single parameter named ids.
	 */
	void deleteByIds(@Param("ids") List<Long> ids);

	void completeProjectDeliverInfoById(@Param("id") Long id);

	void changeProjectDeliverInfoById(@Param("id") Long id, @Param("newDate") Date newDate);

	void checkProjectDeliverInfo(@Param("projectDeliverInfo")ProjectDeliverInfo projectDeliverInfo);

	/**
	 * Rows come back as column-to-value maps rather than a DTO, so callers read each field by its
	 * column label.
	 */
	List<Map<String, Object>> selectNewDeliverArea(@Param("reportType") Integer reportType,
			@Param("date") Date date);

	/**
	 * Same shape as selectNewDeliverArea: reportType and date in, column-to-value maps out.
	 */
	List<Map<String, Object>> selectNewDeliverAmounts(@Param("reportType") Integer reportType,
			@Param("date") Date date);

	ProjectProjectInfo selectProjectInfoById(@Param("id") Long id);

	/**
	 * The entity is bound as ProjectProjectInfo with a capital P, so property paths in the
	 * statement must use that spelling.
	 */
	void insertProjectInfoToCRM(@Param("ProjectProjectInfo") ProjectProjectInfo ProjectProjectInfo);

	/**
	 * Returns a primitive int; if the statement yields no value, MyBatis throws a binding
	 * exception rather than returning zero.
	 */
	int getCRMIdByProjectName(@Param("projectName") String projectName);

	/**
	 * The id bound here is an int, the same type that getCRMIdByProjectName and
	 * selectProjectInfoByName return.
	 */
	void insertProjectInfoToPrecinct(@Param("ProjectProjectInfo") ProjectProjectInfo ProjectProjectInfo, @Param("id") int id);

	int selectProjectInfoByName(@Param("projectName") String projectName);

	void insertRelation(@Param("localUserId") Long localUserId, @Param("id") int id);

	List<DeliverInfoDto> selectDeliverInfoByProjectID(@Param("projectID") Long projectID);

	List<ProjectDeliverInfoReturnDto> selectListById(@Param("id") Long id);

	/**
	 * Both the house key and the delivery date are passed as strings, so any date formatting is
	 * done before the call.
	 */
	void updateCRM(@Param("houseID") String houseID,@Param("deliverDate")  String deliverDate);

	/**
	 * The binding names differ from the Java names: houseInfoID is bound as id, deliverID as
	 * houseID, and subID keeps its own name.
	 */
	void insertDeliverToCRM(@Param("id") Long houseInfoID,@Param("houseID")  Long deliverID,@Param("subID")  int subID);

	List<ProjectDeliverToCRM> getCRMHouseInfoIDByDeliverID(@Param("id") Long id);

	/**
	 * The houseInfoID argument is bound as id.
	 */
	String getCRMHouseInfoByDeliverID(@Param("id") Long houseInfoID);

	CRMHouseInfo getCRMHouseInfoByID(Long houseInfoID);

	void updateCRM2(@Param("houseID") Long houseID);

	void delDeliverToCRM(@Param("id") Long deliverID);

	List<Long> getDeliverToCRMByID(@Param("id") Long deliverID);

	/**
	 * Takes no arguments, so the rows returned depend only on the statement, with no paging or
	 * filter from the caller.
	 */
	List<ProjectProjectInfoReturnDtoWY> selectByPageWY();

	List<ProjectDeliverInfo> selectListByIDWY(@Param("id") Long deliverID);

	ProjectDeliverInfo getDeliverInfoByID(@Param("id") Long deliverID);

	List<CRMHouseInfo> getHouseInfoListFirstLevel();

	List<CRMHouseInfo> getHouseInfoListByLevelID(@Param("id") Long houseID);

	/**
	 * newDate is bound as houseID and houseID is bound as id, so the statement's houseID parameter
	 * holds the date string.
	 */
	void updateCRM3(@Param("houseID") String newDate, @Param("id") Long houseID);

	/**
	 * houseID is a String here, while most other methods here take house keys as Long.
	 */
	void delDeliverToCRMByDeliverIDAndHouseID(@Param("id") Long deliverID,
			@Param("houseID") String houseID);

	List<CRMHouseInfo> getHouseInfoListFirstLevelByName(@Param("name") String houseName);

	CRMHouseInfo getHouseInfoByID(@Param("id") Long houseInfoID);

	/**
	 * Differs from selectById only in letter case and takes no DynamicColumn list; MyBatis matches
	 * statement names exactly, so the two map to separate statements.
	 */
	ProjectDeliverInfoReturnDto selectByID(@Param("id")Long id);

	ProjectDeliverInfo selectProjectDeliverInfoById(@Param("id") Long id);

	List<CRMHouseInfo> getHouseNameDeliverToCRM(@Param("id") Long houseID);

	ProjectDeliverInfoReturnDto selectById2(@Param("id")Long id, List<DynamicColumn> dynamic);

	/**
	 * Returns a primitive int, so a null result from the statement makes MyBatis throw rather than
	 * return zero.
	 */
	int selectCountByDeliverName(@Param("deliverName")String deliverName);

	List<Long> getHouseInfoAlReadylist();

	List<CRMHouseInfo> getHouseInfoByParentID(@Param("id") Long houseID);

	/**
	 * The key is a primitive long, so passing a null Long fails with a NullPointerException during
	 * unboxing, before the statement runs.
	 */
	List<Long> getHouseInfoIDByParentID(@Param("id") long houseID);

	/**
	 * The month-check entity is bound under the short name p, so property paths in the statement
	 * start with p.
	 */
	void monthCheckProjectDeliverInfo(@Param("p")ProjectMonthCheckDeliverInfo projectMonthCheckDeliverInfo);

	void updateDeliverMonthCheck(@Param("id")Long id);

	/**
	 * The criteria DTO is also bound as p; tableName and isPerson are plain strings supplied by
	 * the caller.
	 */
	List<ProjectMonthCheckDeliverInfoReturnDto> selectMonthDeliverByPage(@Param("p")ProjectMonthCheckDeliverInfoReturnDto projectMonthCheckDeliverInfoReturnDto, @Param("page") PageInfo page, @Param("tableName") String tableName,@Param("isPerson") String isPerson);

	/**
	 * Takes no arguments, so the rows it touches are fixed by the statement alone.
	 */
	void updateMonthCheck();

	void insertMonthCheckDeliver(@Param("p")ProjectMonthCheckDeliverInfo projectMonthCheckDeliverInfo);

	List<ProjectDeliverInfoReturnDto> selectDeliverByMonthCheck();

	/**
	 * formatDate is bound as completeDate and passed as a String, whereas updateRootHouseInfoByID
	 * binds a Date under the same name.
	 */
	void updateHouseInfoDeliverDate(@Param("completeDate")String formatDate, @Param("id")Long id);

	List<CRMHouseInfo> getHouseInfoListByID(@Param("id") Long id);

	void updateIsInit(@Param("completeDate")String completeDate, @Param("id")Long id);

	/**
	 * Takes a primitive long and returns a primitive int, so a null key fails on unboxing and a
	 * null result makes MyBatis throw.
	 */
	int getDeliverCountByCustomerID(@Param("id") long customerID);

	List<ProjectDeliverInfoReturnDto> getCompleteProjectDeliverInfoById(@Param("projectID")Long projectID);
	/**
	 * projectID keeps its name, while contractID is bound as id.
	 */
	List<ProjectDeliverInfoReturnDto> selectListByIdAndContractID(@Param("projectID")Long projectID,@Param("id") Long contractID);

	List<DeliverInfoDto> getDeliverInfosByProjectID(@Param("projectID")Long projectID);

	List<CRMHouseInfo> getHouseInfoListByAncestorID(@Param("houseId")String houseId);

	/**
	 * The list of house ids is bound as one parameter named ids; the result is a list of Long ids.
	 */
	List<Long> getDeliverIdListByHouseInfoID(@Param("ids") List<Long> ids);

	List<CRMHouseInfo> getRootHouseInfoByID(@Param("id")long id);

	void updateRootHouseInfoByID(@Param("completeDate")Date completeDate,@Param("id")Long id);

	/**
	 * Takes the same criteria and depIDs as selectByPage but no PageInfo, giving the total that
	 * goes with a page.
	 */
	Long selectByPageCount(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto,@Param("depIDs") String depIDs);

	List<ProjectDeliverInfoReturnDto> selectByPage(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto,
			@Param("page") PageInfo page, @Param("depIDs") String depIDs);
	
	/**
	 * Takes the same arguments as selectByPage without the PageInfo, so the caller does not supply
	 * any paging.
	 */
	List<ProjectDeliverInfoReturnDto> selectByPage2(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto,
			@Param("depIDs") String depIDs);
	/**
	 * As in selectById, the unannotated dynamic list can be reached only by a positional name such
	 * as param2.
	 */
	List<ProjectDeliverInfoReturnDto> selectByProjectId(@Param("id") Long id, List<DynamicColumn> dynamic);

	/**
	 * Unpaged like selectByPage2, taking the same search DTO and depIDs.
	 */
	List<ProjectDeliverInfoReturnDto> selectProjectDeliverDetailsByPage(@Param("projectDeliverInfoSearchDto")ProjectDeliverInfoSearchDto projectDeliverInfoSearchDto,
			@Param("depIDs") String depIDs);

}
