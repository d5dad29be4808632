/*
 * Exposes the auto-column configuration operations as request handlers: each handler pulls named
 * fields, or a whole entity via RequestUtil.toJavaObject, out of the request and hands them to
 * SysAutoColInter, returning its result or a bare success. Besides the service it uses
 * SysCompanyDao to turn the session user into a company id for log lookups, and JedisUtil to clear
 * cached auto-column entries by key pattern. Handlers keep no state between calls; the injected
 * collaborators are the only instance fields.
 */
package com.brirador.face.sys;

import com.alibaba.fastjson.JSONArray;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysAutoColInter;
import com.brirador.dao.sys.SysCompanyDao;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.SysAutoCol;
import com.brirador.entity.SysAutoColColRelation;
import com.brirador.entity.SysAutoColLog;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.AssertUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SysAutoColFace extends AbstractFace {
    /**
     * Service behind the auto-column handlers; this class only maps request fields onto its
     * arguments.
     */
    @Resource
    private SysAutoColInter systemAutoColInter;
    @Resource
    private SysCompanyDao sysCompanyDao;
    /**
     * Used only by clearSystemAutoInfo to clear cached entries.
     */
    @Resource
    private JedisUtil jedisUtil;

    /**
     * 获取列表显示列表信息
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_getSystemAutoColEditInfo")
    public ResponseContent getSystemAutoColEditInfo(RequestContent requestContent) {
        String funId = requestContent.getStringData("FunctionID");
        return success(requestContent, systemAutoColInter.getSystemAutoColEditInfo(funId));
    }

    /**
     * 获取表单内容标记信息
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_getSystemAutoHtmlSignInfo")
    public ResponseContent getSystemAutoHtmlSignInfo(RequestContent requestContent) {
        String funId = requestContent.getStringData("FunctionID");
        return success(requestContent, systemAutoColInter.getSystemAutoHtmlSignInfo(funId));
    }

    /**
     * 根据自动列ID获取列信息
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_getSystemAutoColColumn")
    public ResponseContent getSystemAutoColColumn(RequestContent requestContent) {
        String autoColId = requestContent.getStringData("AutoColID");
        return success(requestContent, systemAutoColInter.getSystemAutoColColumn(autoColId));
    }

    /**
     * 根据模块ID获取模块信息
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_getSystemAutoColInfo")
    public ResponseContent getSystemAutoColInfo(RequestContent requestContent) {

        String funId = requestContent.getStringData("FunctionID");

        return success(requestContent, systemAutoColInter.getSystemAutoColInfo(funId));
    }

    /**
     * 清空自动列缓存
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_clearSystemAutoInfo")
    public ResponseContent clearSystemAutoInfo(RequestContent requestContent) {
        // Passes a prefix pattern with a trailing wildcard rather than one exact key, so all
        // SystemAutoColMap entries are targeted at once.
        jedisUtil.deleteCacheLike("SystemAutoColMap*");
        return success(requestContent);
    }

    @RequestCode(value = "Sys_checkOrAddColumn")
    public ResponseContent checkOrAddColumn(RequestContent requestContent) throws Exception {
        // The same request payload is read twice: once bound to a SysAutoCol and once for the
        // layoutDetail and AddCol fields sent alongside it.
        SysAutoCol record = RequestUtil.toJavaObject(requestContent, SysAutoCol.class);
        String layoutDetail = requestContent.getStringData("layoutDetail");
        Integer addCol = requestContent.getIntegerData("AddCol");
        // A null AddCol becomes 0, so the service never receives null for this argument.
        if (addCol == null) addCol = 0;
        return success(requestContent, systemAutoColInter.checkOrAddColumn(record, layoutDetail, addCol));
    }

    @RequestCode(value = "Sys_updateHtmlSign")
    public ResponseContent updateHtmlSign(RequestContent requestContent) {

        String autoColId = requestContent.getStringData("AutoColID");
        String colKey = requestContent.getStringData("ColKey");
        // IsCheck is passed as read; unlike AddCol above, a null here is not defaulted.
        Integer isCheck = requestContent.getIntegerData("IsCheck");

        systemAutoColInter.updateHtmlSign(autoColId, colKey, isCheck);
        return success(requestContent);
    }

    /**
     * 保存自动列数据
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_addOrEditSystemAutoColInfo")
    public ResponseContent addOrEditSystemAutoColInfo(RequestContent requestContent) {
        SysAutoCol record = RequestUtil.toJavaObject(requestContent, SysAutoCol.class);
        String layoutDetail = requestContent.getStringData("layoutDetail");
        String remark = requestContent.getStringData("LogRemark");
        // The record, its layoutDetail and LogRemark are saved in one service call whose result is
        // returned to the caller.
        return success(requestContent, systemAutoColInter.addOrEditSystemAutoColInfo(record, layoutDetail, remark));
    }


    /**
     * 回退自动列到上一版本
     *
     * @param requestContent
     * @return
     */
    @RequestCode(value = "Sys_SystemAutoCol_BackPreVersion")
    public ResponseContent backPreVersion(RequestContent requestContent) {
        String funId = requestContent.getStringData("FunctionID");
        String remark = requestContent.getStringData("Remark");

        // Rollback is keyed by FunctionID only; Remark goes to the service alongside it.
        return success(requestContent, systemAutoColInter.updateBackPreVersion(funId, remark));
    }

    @RequestCode(value = "Sys_getSystemAutoColLog")
    public ResponseContent getAutoColLog(RequestContent requestContent) {
        // The session user, not the request data, decides which company's log is read.
        Long userId = SessionUtil.getUserId();
        String functionId = requestContent.getStringData("FunctionID");
        // Checks FunctionID is non-null, with code 1044, before the company lookup and paging run.
        AssertUtil.isTrue(functionId != null, "1044", "模块ID不能为空！");
        SysAutoColLog autoColLog = RequestUtil.toJavaObject(requestContent, SysAutoColLog.class);
        Long companyId = sysCompanyDao.selectSysCompanyId(userId);
        // Log entries are keyed by function and company joined with an underscore, e.g. function
        // F01 and company 7 give F01_7; any AutoColKey bound from the request is overwritten.
        autoColLog.setAutoColKey(functionId + "_" + companyId);
        PageInfo<SysAutoColLog> page = new PageInfo(requestContent);
        // The return value of getAutoColLogPage is not used; page, built from the request and
        // passed to the service, is itself what is sent back.
        systemAutoColInter.getAutoColLogPage(page, autoColLog);
        return success(requestContent, page);
    }


    @RequestCode(value = "Sys_getColRelation")
    public ResponseContent getColRelation(RequestContent requestContent) {
        String autoColId = requestContent.getStringData("AutoColID");
        // Same non-null check and code 1044 as the log lookup, here applied to AutoColID.
        AssertUtil.isTrue(autoColId != null, "1044", "模块ID不能为空！");
        return success(requestContent, systemAutoColInter.getSystemAutoColColRelation(autoColId));
    }


    @RequestCode(value = "Sys_AddOrEditColRelation")
    public ResponseContent addOrEditColRelation(RequestContent requestContent) {
        String autoColId = requestContent.getStringData("AutoColID");
        String relationJson = requestContent.getStringData("Relation");
        AssertUtil.isTrue(autoColId != null, "1044", "模块ID不能为空！");
        // Relation is a JSON array string parsed with fastjson into SysAutoColColRelation objects,
        // one per array element.
        List<SysAutoColColRelation> colRelations = JSONArray.parseArray(relationJson, SysAutoColColRelation.class);
        systemAutoColInter.addOrEditSystemAutoColColRelation(colRelations);
        return success(requestContent);
    }

}
