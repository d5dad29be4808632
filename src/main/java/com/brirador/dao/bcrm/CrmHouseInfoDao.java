package com.brirador.dao.bcrm;

import com.brirador.entity.bcrm.CRMHouseInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for the project, building and house hierarchy. Each level has its own insert and update,
 * and they all take the same CRMHouseInfo entity.
 */
public interface CrmHouseInfoDao {
	
	/**
	 * 添加项目
	 * @param crmHouseInfo
	 */
    void insertCommunity(CRMHouseInfo crmHouseInfo);
	
	/**
	 * 修改项目
	 * @param crmHouseInfo
	 */
	void updateCommunity(CRMHouseInfo crmHouseInfo);
	
	/**
	 * 添加楼宇
	 * @param crmHouseInfo
	 */
	void insertBuilding(CRMHouseInfo crmHouseInfo);
	
	/**
	 * 修改楼宇
	 * @param crmHouseInfo
	 */
	void updateBuilding(CRMHouseInfo crmHouseInfo);
	
	/**
	 * 添加房屋信息
	 * @param crmHouseInfo
	 */
	void insertHouse(CRMHouseInfo crmHouseInfo);

	/**
	 * 修改房屋信息
	 * @param crmHouseInfo
	 */
	void updateHouse(CRMHouseInfo crmHouseInfo);
	

	/**
	 * 根据房屋编号，查询对应房屋ID
	 * @param houseCode
	 * @return
	 */
	Long selectIDByHouseName(String houseCode);
	
	/**
	 * 根据资源ID，查询对应房屋ID
	 * @param resID
	 * @return
	 */
	Long selectIDByResID(String resID);
	
	/** 
	 * 根据ID查询房屋信息。
	 * @param houseID
	 * @return CRMHouseInfo
	 */
	CRMHouseInfo selectByID(Long houseID);

	/** 
	 * 获取最大的排序号
	 * @param parentId
	 * @return Integer
	 */
    Integer selectMaxOrderId(String parentId);

    /**
     * Builds one String from the names of the given ids and returns it as a single value.
     */
    String selectNameByIds(@Param("ids") List<Long> referList);
  
}
