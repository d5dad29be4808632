package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.CustomerChanceTrackReturnDto;
import com.brirador.dto.bcrm.CustomerChanceTrackSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.CustomerChanceTrack;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CustomerChanceTrackDao {


    /**
     * 分页查询
     * @return
     */
    List<CustomerChanceTrackReturnDto> selectByPage(@Param("customerChanceTrackSearchDto")CustomerChanceTrackSearchDto customerChanceTrackSearchDto, @Param("pageInfo")PageInfo pageInfo);

    /**
     * 根据商机ID列表查询
     * @param chanceIdList
     * @return
     */
    List<CustomerChanceTrack> getByChanceIdList(@Param("chanceIdList")List<Long> chanceIdList);

    /**
     * 数量查询
     * @param customerChanceTrackSearchDto
     * @return
     */
    Long selectCount(@Param("customerChanceTrackSearchDto")CustomerChanceTrackSearchDto customerChanceTrackSearchDto);

    /**
     * 新增
     * @param customerChanceTrack
     * @return
     */
    int insert(CustomerChanceTrack customerChanceTrack);

    /**
     * 根据主键删除
     * @param id
     */
    void deleteById(@Param("id")Long id);

    /**
     * 更新
     * @param customerChanceTrack
     */
    void update(@Param("customerChanceTrack")CustomerChanceTrack customerChanceTrack);

    /**
     * 根据主键查询
     * @param id
     * @return
     */
    CustomerChanceTrackReturnDto selectById(@Param("id")Long id);
    /**
     * 根据主键查询 实体格式
     * @param id
     * @return
     */
    CustomerChanceTrack selectChanceTrackById(@Param("id")Long id);

    /**
     * 根据id列表删除 逻辑删
     * @param ids
     */
    void deleteByIds(@Param("ids")List<Long> ids);

    /**
     * 根据id获取跟踪记录
     * @param id
     * @return
     */
    CustomerChanceTrackReturnDto getTrackByID(@Param("id")Long id);

    /**
     * 根据追踪人和客户id获取跟踪记录列表
     * @param customerChanceTrackReturnDto
     * @return
     */
    List<CustomerChanceTrackReturnDto> selectByTrackUserID(CustomerChanceTrackReturnDto customerChanceTrackReturnDto);

    /**
     * 根据商机ID获取跟踪记录列表
     * @param chanceID
     * @return
     */
    List<CustomerChanceTrackReturnDto> selectByChanceId(@Param("chanceID")Long chanceID);

}
