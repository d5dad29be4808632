/*
 * Maintains house and building rows. Single inserts and updates take the entity directly, and
 * batch inserts take a list with one enterpriseId for the whole batch. Reads cover id lookups,
 * houseId-keyed maps, paging, name lookups and a project tree. The two @MapKey reads key each row
 * by its houseId property, so rows that share a houseId leave one entry. selectHouseByPage and
 * selectHouseCount share the filter name sysMiddleHouseInfo, so a page and its total come from the
 * same condition.
 */
package com.brirador.dao.sys;

import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysMiddleHouseInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * 房屋信息 dao 定义
 *
 */
public interface SysMiddleHouseInfoDao {

    /**
     * 传入房屋信息ID和房屋信息名称，添加房屋信息
     *
     * @param sysMiddleHouseInfo
     */
    void insertMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo);

    /**
     * 传入房屋信息ID和房屋信息名称，更新房屋信息
     *
     * @param sysMiddleHouseInfo
     */
    void updateMiddleHoseInfo(SysMiddleHouseInfo sysMiddleHouseInfo);

    /**
     * 插入楼栋信息
     */
    void insertBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo);

    /**
     * 插入楼栋信息,批量插入
     */
    void insertBuildingInfoBatch(@Param("list") List<SysMiddleHouseInfo> list, @Param("enterpriseId") Long enterpriseId);

    /**
     * 插入房屋信息,批量插入
     */
    void insertHouseInfoBatch(@Param("list") List<SysMiddleHouseInfo> list, @Param("enterpriseId") Long enterpriseId);

    /**
     * 更新楼栋信息
     */
    void updateBuildingInfo(SysMiddleHouseInfo sysMiddleHouseInfo);


    /**
     * 传入房屋信息ID,查询房屋信息
     *
     * @param id
     */
    SysMiddleHouseInfo selectMiddleHoseInfo(int id);

    /**
     * 通过ID查询楼栋信息
     *
     * @param id
     */
    SysMiddleHouseInfo selectBuildingInfo(int id);

    /**
     * 查询所有ID为key的楼栋信息
     *
     * @return
     */
    @MapKey("houseId")
    Map<Integer, String> selectBuildingInfoAll(Long enterPriseId);

    /**
     * 查询所有ID为key的房屋信息
     *
     * @return
     */
    @MapKey("houseId")
    Map<Integer, String> selectHouseInfoAll(Long enterPriseId);

    /**
     * 利用条件对象分页查询房屋列表
     */
    List<SysMiddleHouseInfo> selectHouseByPage(@Param("sysMiddleHouseInfo") SysMiddleHouseInfo sysMiddleHouseInfo, @Param("page") PageInfo pageInfo);

    /**
     * 利用条件对象计数房屋列表
     */
    Long selectHouseCount(@Param("sysMiddleHouseInfo") SysMiddleHouseInfo sysMiddleHouseInfo);

    /**
     * 根据ID集合查询名称
     *
     * @param ids
     * @return
     */
    String selectNameByIds(@Param("ids") List<Long> ids);

    /**
     * 根据房屋名称返回房屋ID
     *
     * @param houseName
     * @return
     */
    String selectHouseIdByHouseName(@Param("houseName") String houseName, @Param("enterpriseId") Long enterpriseId);

    /**
     * 点击分期，查询项目下的所有楼栋
     *
     * @param houseName
     * @return
     */
    List<CommonTree> selectTreeHouseInfo(@Param("projectId") String projectId, @Param("houseName") String houseName, @Param("enterpriseId") Long enterpriseId);

    /**
     * Houses under one organizationId within an enterprise; the list is empty when none match.
     */
    List<SysMiddleHouseInfo> selectHouseInfoByOrganizationId(@Param("organizationId") Long organizationId, @Param("enterpriseId") Long enterpriseId);

    /**
     * Only enterpriseId is bound, so any narrowing beyond the enterprise happens inside the
     * statement.
     */
    List<SysMiddleHouseInfo> selectHouseTypes(@Param("enterpriseId") Long enterpriseId);

    /**
     * The Java parameter fromEnterpriseId is bound as enterpriseId, so the statement refers to it
     * by that name; like selectHouseIdByHouseName, this maps a houseName to a String id.
     */
    String selectBuildingIdByHouseName(@Param("houseName") String houseName, @Param("enterpriseId") Long fromEnterpriseId);
}
