/*
 * Declares the MyBatis mapper for supplier contacts. It offers a paged search with a count over
 * the same search DTO, create, read, update and delete of one row by ID, a batch delete, and a
 * lookup by phone, wechat and qq.
 */
package com.brirador.dao.bcrm;

import com.brirador.dto.bcrm.PurveyCompanyLinkmanReturnDto;
import com.brirador.dto.bcrm.PurveyCompanyLinkmanSearchDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.PurveyCompanyLinkman;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Purvey Company Linkman Dao
 * 供应商联系人
 */
public interface PurveyCompanyLinkmanDao {

    List<PurveyCompanyLinkmanReturnDto> selectByPage(@Param("purveyCompanyLinkmanSearchDto") PurveyCompanyLinkmanSearchDto purveyCompanyLinkmanSearchDto, @Param("page") PageInfo page);

    Long selectCount(@Param("purveyCompanyLinkmanSearchDto") PurveyCompanyLinkmanSearchDto purveyCompanyLinkmanSearchDto);

    void insert(@Param("purveyCompanyLinkman") PurveyCompanyLinkman purveyCompanyLinkman);

    void deleteById(@Param("id") Long id);

    void update(@Param("purveyCompanyLinkman") PurveyCompanyLinkman purveyCompanyLinkman);

    PurveyCompanyLinkmanReturnDto selectById(@Param("id") Long id);

    /**
     * Returns a list, so several matching contacts come back together rather than failing.
     */
    List<PurveyCompanyLinkman> selectCheck(@Param("phone") String phone,@Param("wechat") String wechat,@Param("qq") String qq);
    void deleteByIds(@Param("ids") List<Long> ids);
}
