/*
 * Builds reminder messages for contracts nearing expiry, collection plans that are due or overdue,
 * and idle resources, and sends them through an HTTP message gateway to enterprise WeChat or to a
 * mobile channel. Each reminder method queries its DAO for matching rows, reads per-enterprise
 * system parameters, and turns each row into a message entity. Rows whose recipient cannot be
 * resolved are stored as error records; the rest go to pushMessageToQW or pushMessageToMobile.
 * Those two methods fetch one gateway token per call, send messages one at a time, and persist
 * only the failures, with status 0 and a raised push count. bcrmCollectionPlanMessage chooses
 * between a fixed 30/7/1-day plus overdue schedule and a per-reminder mode that splits each plan
 * across both channels. Apart from its logger, the class holds only injected collaborators, so
 * calls do not share state.
 */
package com.brirador.service.bcrm.message;

import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.message.BcrmMessagePushQWTemplateInter;
import com.brirador.api.sys.SysUserServiceInter;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmContractOverViewDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.message.BcrmMessageQWTemplateDao;
import com.brirador.dao.bcrm.message.BcrmMessageTemplateDao;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.BcrmContractInfoDto;
import com.brirador.dto.bcrm.BcrmResourcesDto;
import com.brirador.entity.bcrm.ContractOverViewInfo;
import com.brirador.entity.bcrm.message.BcrmMessagePushQWTemplate;
import com.brirador.entity.bcrm.message.BcrmMessagePushTemplate;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.MessageUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 企业微信应用消息推送
 */
@Service
public class BcrmMessagePushQWTemplateImpl implements BcrmMessagePushQWTemplateInter {

    private final Logger logger = LoggerFactory.getLogger(BcrmMessagePushQWTemplateImpl.class);

    /**
     * Receives every enterprise WeChat record this class stores: pushes that failed at the gateway
     * and rows rejected before sending because no recipient could be found.
     */
    @Autowired
    private BcrmMessageQWTemplateDao messageDao;

    /**
     * Resolves a signer or creator user id to a SysUser, whose qwUserid becomes the enterprise
     * WeChat recipient.
     */
    @Autowired
    private SysUserServiceInter systemUserServiceInter;

    /**
     * Source of all system parameters read here: gateway address and credentials, corp settings,
     * reminder windows and the detail-page address.
     */
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    @Autowired
    private BcrmContractOverViewDao contractOverViewDao;

    @Autowired
    private BcrmResourcesDao bcrmResourcesDao;

    @Autowired
    private BcrmCollectionPlanDao bcrmCollectionPlanDao;

    /**
     * Counterpart of messageDao for the mobile channel; it receives failed mobile pushes and
     * mobile records rejected during generation.
     */
    @Autowired
    private BcrmMessageTemplateDao mobileMessageDao;

    /**
     * 推送企业微信消息，失败时把错误信息插入数据库消息表
     */
    @Override
    public void pushMessageToQW(List<BcrmMessagePushQWTemplate> pushableMessages, Long enterprise) {
        logger.info("BcrmMessagePushQWTemplateImpl.pushMessageToQW()");
        // A null or empty list returns before any parameter lookup or token request, so nothing is
        // sent and nothing is stored.
        if (Objects.isNull(pushableMessages) || pushableMessages.size() == 0) {
            logger.info("无可推送消息！");
            return;
        }

        logger.info("可推送消息pushableMessages的数量:" + pushableMessages.size());

        //消息接口参数
        String userAccount = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 4L, enterprise);
        // Gateway settings come from parameter type 10203311 for this enterprise: value 1 is used
        // as the base address, 2 as the app id, 4 as the user account and 5 as the app secret.
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 1L, enterprise);
        String appId = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 2L, enterprise);
        String appSecret = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 5L, enterprise);

        // A blank appId, appSecret or ip drops the whole batch with only a log line; the messages
        // are neither sent nor recorded as errors. userAccount is not checked.
        if (StringUtil.isBlank(appId)) {
            logger.info("请在系统参数【10203311】中配置appId！");
            return;
        }
        if (StringUtil.isBlank(appSecret)) {
            logger.info("请在系统参数【10203311】中配置appSecret！");
            return;
        }
        if (StringUtil.isBlank(ip)) {
            logger.info("请在系统参数【10203311】中配置ip！");
            return;
        }
        // The token is requested once, before the loop, and the same value goes into the header of
        // each message in the batch.
        String getTokenUrl = ip + "/api/oauth/oauth/getToken";
        String token = MessageUtil.getToken(getTokenUrl, appId, appSecret, userAccount);

        // Collects only the messages that fail; a successful push writes nothing to the database.
        List<BcrmMessagePushQWTemplate> inserts = new ArrayList<>();

        for (BcrmMessagePushQWTemplate m : pushableMessages) {

            // A new header map is built per message, but its token and appId are the same for the
            // whole batch.
            Map<String, String> header = new HashMap<>();
            //Token
            header.put("token", token);
            //AppId
            header.put("appId", appId);
            //后台标识
            header.put("appClientType", "pc");
            //body
            JSONObject body = new JSONObject();
            //---------------------------企业微信参数------------------------------------
            body.put("corpID", m.getCorpId());
            body.put("corpSecret", m.getCorpSecret());
            body.put("agentID", m.getAgentId());

            //---------------------------推送消息体--------------------------------------------
            //消息接收用户
            body.put("toUser", m.getToUser());
            //企业id
            body.put("enterpriseID", m.getEnterpriseId());
            //机构id
            body.put("organizationID", m.getOrganizationId());

            //消息类型 1:文本卡片(title、description、url、btntxt)  其他:普通消息(content)
            if(1 == m.getQwMsgType()){
                //标题
                body.put("title", m.getTitle());
                //消息体
                body.put("description", m.getContent());
                //跳转链接
                body.put("url", m.getUrl());
                //按钮文字
                body.put("btntxt", m.getBtntxt());
            }
            else{
                //消息体
                body.put("content", m.getContent());
            }

            //-------------------------------请求开始--------------------------------------
            try {
                // The message type goes to the sender as well. For type 1 the body carries title,
                // description, url and btntxt; for any other type it carries only content.
                // Exceptions from sending or parsing are caught per message, so one failure does
                // not stop the rest of the loop.
                HttpHandler handler = MessageUtil.sendMessageToQW(ip, header, body, m.getQwMsgType());

                //接口请求成功
                if (handler.getResponseCode() == 200) {

                    //返回值
                    JSONObject result = JSONObject.parseObject(handler.getResponseText());
                    // HTTP 200 alone does not count as success; the JSON body decides. A body that
                    // fastjson parses to null, such as empty text, is treated as success and is
                    // not recorded.
                    if (result != null) {
                        logger.info("推送企业微信消息接口返回信息:" + result);
                        // Success needs resultCode to be exactly the string "200". Anything else,
                        // including a missing code, is recorded with the gateway's resultMsg as
                        // the error text.
                        if (!"200".equals(result.getString("resultCode"))) {
                            logger.error("推送企业微信消息接口调用失败：" + result.getString("resultMsg"));

                            // The push count starts at 1 when it is null and otherwise goes up by
                            // one, e.g. 2 becomes 3. The push time is reset to now, so each stored
                            // failure shows its latest attempt.
                            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                            // Status 0 marks the record as failed. The generators in this class
                            // also set 0 on records they reject, and they clear it to null on
                            // records that can be sent.
                            m.setPushStatus(0);
                            m.setErrorMsg(result.getString("resultMsg"));
                            inserts.add(m);
                        }
                    }
                } else {
                    // A non-200 HTTP status skips body parsing; the handler's response message
                    // becomes the stored error text.
                    logger.error("推送企业微信消息接口调用失败：" + handler.getResponseMsg());

                    m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                    m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                    m.setPushStatus(0);
                    m.setErrorMsg(handler.getResponseMsg());
                    inserts.add(m);
                }
            } catch (Exception e) {
                // The exception message becomes errorMsg, so the stored record carries whatever
                // text the thrown exception had.
                logger.error("推送企业微信消息接口调用失败：" + e.getMessage());
                e.printStackTrace();

                m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                m.setPushStatus(0);
                m.setErrorMsg(e.getMessage());
                inserts.add(m);
            }
        }

        // All failures of the batch are written with one insert call, which is skipped when every
        // message succeeded.
        if (inserts.size() > 0) {
            messageDao.insertMessages(inserts);
        }
    }


    /**
     * 推送移动物管消息，失败时把错误信息插入数据库消息表
     */
    @Override
    public void pushMessageToMobile(List<BcrmMessagePushTemplate> pushableMessages, Long enterprise) {
        logger.info("BcrmMessagePushQWTemplateImpl.pushMessageToMobile()");
        // Same empty-input rule as pushMessageToQW: null or empty returns at once, with no token
        // request.
        if (Objects.isNull(pushableMessages) || pushableMessages.size() == 0) {
            logger.info("无可推送消息！");
            return;
        }

        logger.info("可推送消息pushableMessages的数量:" + pushableMessages.size());

        //消息接口参数
        String userAccount = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 4L, enterprise);
        // Reads the same parameter type 10203311 as the enterprise WeChat path, so both channels
        // use one gateway address, app id and token source.
        String ip = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 1L, enterprise);
        String appId = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 2L, enterprise);
        String appSecret = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(10203311L, 5L, enterprise);

        if (StringUtil.isBlank(appId)) {
            logger.info("请在系统参数【10203311】中配置appId！");
            return;
        }
        if (StringUtil.isBlank(appSecret)) {
            logger.info("请在系统参数【10203311】中配置appSecret！");
            return;
        }
        if (StringUtil.isBlank(ip)) {
            logger.info("请在系统参数【10203311】中配置ip！");
            return;
        }
        // The token is fetched once per call and shared by every message in this batch.
        String getTokenUrl = ip + "/api/oauth/oauth/getToken";
        String token = MessageUtil.getToken(getTokenUrl, appId, appSecret, userAccount);

        // Holds only failed mobile messages, which are written to mobileMessageDao at the end.
        List<BcrmMessagePushTemplate> inserts = new ArrayList<>();

        for (BcrmMessagePushTemplate m : pushableMessages) {

            // The body sends toUser as toAccount and contractId as businessID. businessKind,
            // ticker, title and body come straight from the message entity.
            Map<String, String> header = new HashMap<>();
            //Token
            header.put("token", token);
            //AppId
            header.put("appId", appId);
            //后台标识
            header.put("appClientType", "pc");
            //body
            JSONObject body = new JSONObject();
            //---------------------------移动物管消息参数------------------------------------
            //推送用户账号
            body.put("toAccount", m.getToUser());
            //业务ID
            body.put("businessID", m.getContractId());
            //业务大类
            body.put("businessKind", m.getBusinessKind());
            //状态栏标题
            body.put("ticker", m.getTicker());
            //消息标题
            body.put("title", m.getTitle());
            //消息体
            body.put("body", m.getContent());
            //-------------------------------请求开始--------------------------------------
            try {
                // No message type is passed; mobile messages always use the same body shape.
                HttpHandler handler = MessageUtil.sendMessageToMobile(ip, header, body);

                //接口请求成功
                if (handler.getResponseCode() == 200) {

                    //返回值
                    logger.info("推送移动物管消息接口返回信息:" + handler.getResponseText());
                    // After HTTP 200, success means the raw response text equals "1". Any other
                    // text, such as an error description, is logged and stored as the error
                    // message.
                    if (!"1".equals(handler.getResponseText())) {
                        logger.error("推送移动物管消息接口调用失败：" + handler.getResponseText());

                        m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                        m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                        m.setPushStatus(0);
                        m.setErrorMsg(handler.getResponseText());
                        inserts.add(m);
                    }
                } else {
                    // A non-200 status records the handler's response message and does not read
                    // the body.
                    logger.error("推送移动物管消息接口调用失败：" + handler.getResponseMsg());

                    m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                    m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                    m.setPushStatus(0);
                    m.setErrorMsg(handler.getResponseMsg());
                    inserts.add(m);
                }
            } catch (Exception e) {
                logger.error("推送移动物管消息接口调用失败：" + e.getMessage());
                e.printStackTrace();

                // An exception while sending counts as a failure, using the same count, time and
                // status updates as the other failure branches.
                m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
                m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));
                m.setPushStatus(0);
                m.setErrorMsg(e.getMessage());
                inserts.add(m);
            }
        }

        // Failures go to mobileMessageDao, not messageDao, which keeps mobile and enterprise
        // WeChat records in separate stores.
        if (inserts.size() > 0) {
            mobileMessageDao.insertMessages(inserts);
        }
    }

    /**
     * 定时推送消息通知(企业微信应用通知)
     *
     * @param enterpriseId
     */
    @Override
    public void bcrmContractWarn(Long enterpriseId) {
        // The record is the query filter: a 30-day window by default, replaced by parameter type
        // 2023071002 value 4 when that row exists.
        ContractOverViewInfo record = new ContractOverViewInfo();
        //即将到期预览时间
        record.setExpireDays(30);
        SysParamValue sysParam = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071002L, 4L, enterpriseId);
        if (Objects.nonNull(sysParam)) {
            // A row that exists must hold an integer string; Integer.parseInt throws on anything
            // else, and the call ends before any query.
            record.setExpireDays(Integer.parseInt(sysParam.getParamValue()));
        }
        // A null enterpriseId falls back to the session's enterprise for the query, the parameter
        // lookups below and the push.
        if (Objects.isNull(enterpriseId)) {
            enterpriseId = SessionUtil.getEnterpriseId();
        }
        record.setEnterpriseId(enterpriseId);

        // size() is called on the result directly, so the DAO is expected to return a list,
        // possibly empty, never null.
        List<BcrmContractInfoDto> bcrmContractInfoDtos = contractOverViewDao.selectContractAboutExpireWarnQW(record);
        if (bcrmContractInfoDtos.size() == 0) {
            logger.info("没有需要提醒的合同！");
            return;
        }

        // Corp id, secret and agent id come from type 2023071002 values 1 to 3, and the
        // detail-page address from type 2023071201 value 1. getParamValue is called on each
        // returned row with no null check, so these rows must exist.
        String corpId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071002L, 1L, enterpriseId).getParamValue();
        String corpSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071002L, 2L, enterpriseId).getParamValue();
        String agentId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071002L, 3L, enterpriseId).getParamValue();
        String messageDetailQW = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071201L, 1L, enterpriseId).getParamValue();

        // A blank corpId, corpSecret or agentId ends the call. The contracts found are neither
        // pushed nor stored as errors, so nothing records that the run was skipped.
        if (StringUtil.isBlank(corpId)) {
            logger.info("企微应用-合同提醒的corpId为null,请在系统参数【2023071002】中配置corpId！");
            return;
        }
        logger.info("企微应用-合同提醒的corpId:" + corpId);
        if (StringUtil.isBlank(corpSecret)) {
            logger.info("企微应用-合同提醒秘钥corpSecret为null,请在系统参数【2023071002】中配置corpSecret！");
            return;
        }
        // The secret is masked in the log, unlike corpId and agentId.
        logger.info("企微应用-合同提醒的corpSecret:******");
        if (StringUtil.isBlank(agentId)) {
            logger.info("企微应用-合同提醒agentId为null,请在系统参数【2023071002】中配置agentId！");
            return;
        }
        logger.info("企微应用-合同提醒的agentId:" + agentId);
        // When a detail-page address exists, messages are text cards (type 1) that link to it.
        // Without one they are type 2, which pushMessageToQW sends as plain content because it
        // treats any value other than 1 that way.
        Integer qwMsgType = 1;
        if (StringUtil.isBlank(messageDetailQW)) {
            qwMsgType = 2;
        }

        List<BcrmMessagePushQWTemplate> messageList = new ArrayList<>();
        List<BcrmMessagePushQWTemplate> errorList = new ArrayList<>();
        BcrmMessagePushQWTemplate m = null;
        String content = "合同名称为【%s】还有30天到期，请及时跟进续约及费用结算情况。";
        for (BcrmContractInfoDto b : bcrmContractInfoDtos) {
            // One message per contract. Each gets its own recipient from the contract's signer,
            // looked up below.
            m = new BcrmMessagePushQWTemplate();
            //实体表Id
            m.setEntityId(b.getId());
            //消息模块,1:合同
            m.setMsgMod(1);
            m.setQwMsgType(qwMsgType);
            m.setTitle("您有一个名称为【" + b.getContractName() + "】的合同即将到期，请及时处理");
            m.setContent(String.format(content, b.getContractName()));
            // The link is built by joining strings, with title and content added as query
            // parameters. pushMessageToQW sends the url only for type 1, so for plain messages it
            // is only kept on any stored record.
            String url = messageDetailQW + "?title=合同【" + b.getContractName() + "】即将到期提醒&content=" + String.format(content, b.getContractName());
            m.setUrl(url);
            logger.info("合同提醒-企业微信消息跳转的url：" + url);
            //企业微信部分
            m.setCorpId(corpId);
            m.setCorpSecret(corpSecret);
            m.setAgentId(agentId);
            m.setEnterpriseId(b.getEnterpriseId());

            //推送次数、时间
            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));

            //签约人id为空时记录错误
            Long userId = b.getSignUserId();
            if (Objects.isNull(userId)) {
                logger.info("合同提醒-entityId对应的合同中签约人id[signUserId]为空！");
                m.setErrorMsg("entityId对应的合同中签约人id[signUserId]为空！");
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }

            //根据userId取出用户信息
            SysUser user = systemUserServiceInter.getUserByUserId(userId);
            //如果没有该用户跳过
            if (Objects.isNull(user)) {
                logger.info(String.format("合同提醒-合同签约人id[signUserId]为[%s]对应的用户不存在！", userId));
                m.setErrorMsg(String.format("合同签约人id[signUserId]为[%s]对应的用户不存在！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }

            if (StringUtil.isBlank(user.getQwUserid())) {
                logger.info(String.format("合同提醒-合同签约人id[signUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setErrorMsg(String.format("合同签约人id[signUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }

            // The qwUserid is used as given as the toUser value sent to the gateway.
            m.setToUser(user.getQwUserid());
            messageList.add(m);
            logger.info("合同提醒-messageList 企业微信号【%s】：" + user.getQwUserid());
        }

        logger.info("合同提醒-errorList的数量：" + errorList.size());
        // Rejected records are stored before the push. pushMessageToQW stores its own failures
        // later with a separate insert.
        if (errorList.size() > 0) {
            logger.info(String.format("合同提醒-errorList的数量：", errorList.size()));
            messageDao.insertMessages(errorList);
        }
        logger.info("合同提醒-messageList的数量：" + messageList.size());

        // messageList can be empty when every contract was rejected; pushMessageToQW then returns
        // at its empty check.
        pushMessageToQW(messageList, enterpriseId);
    }

    /**
     * 定时推送消息通知(企业微信应用通知)
     *
     * @param enterpriseId
     */
    @Override
    public void bcrmCollectionPlanMessage(Long enterpriseId) {
        // A missing row is treated as a blank value.
        // Only the exact value "1" selects the per-reminder mode; any other value, including
        // blank, uses the fixed 30/7/1-day and overdue reminders.
        SysParamValue modeParam = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 6L, enterpriseId);
        String sysPraram = Objects.isNull(modeParam) ? null : modeParam.getParamValue();
        // 开启时按提醒人分别推送移动物管和企业微信消息
        if("1".equals(sysPraram)){
            // In per-reminder mode, expireDays -1 gets the advance-reminder wording in
            // bcrmCollectionPlanWarnYF, and 0 gets the same-day wording.
            this.bcrmCollectionPlanWarnYF(enterpriseId,-1,null);
            // 当日提醒
            this.bcrmCollectionPlanWarnYF(enterpriseId,0,null);
        }else{
            //到期前30、7、1天提醒
            this.bcrmCollectionPlanWarn(enterpriseId, 30, null);
            // Each of the four calls runs its own query, parameter checks and push. A missing corp
            // setting is therefore logged once per call, and one call's results do not affect the
            // next.
            this.bcrmCollectionPlanWarn(enterpriseId, 7, null);
            this.bcrmCollectionPlanWarn(enterpriseId, 1, null);
            //逾期提醒
            this.bcrmCollectionPlanWarn(enterpriseId, null, 1);
        }

    }

    /**
     * 回款计划提醒方法
     *
     * @param enterpriseId
     * @param expireDays   需要提醒的未来时间
     * @param isOverDue    需要提醒的过去时间
     */
    @Override
    public void bcrmCollectionPlanWarn(Long enterpriseId, Integer expireDays, Integer isOverDue) {
        // isOverDue is passed to the query as given. When both it and expireDays are null,
        // expireDays becomes 30, so (null, null) behaves like the 30-day call.
        ContractOverViewInfo record = new ContractOverViewInfo();
        record.setOverDue(isOverDue);
        if (Objects.isNull(isOverDue) && Objects.isNull(expireDays)) {
            expireDays = 30;
        }
        record.setExpireDays(expireDays);

        // A null enterpriseId falls back to the session's enterprise before the query and
        // parameter lookups.
        if (Objects.isNull(enterpriseId)) {
            enterpriseId = SessionUtil.getEnterpriseId();
        }
        record.setEnterpriseId(enterpriseId);

        // CollectionUtils.isEmpty covers a null result as well as an empty one.
        List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = bcrmCollectionPlanDao.selectContractCollectionPlanWarnQw(record);
        if (CollectionUtils.isEmpty(bcrmCollectionPlanDtos)) {
            logger.info("没有需要提醒的回款计划！");
            return;
        }

        // Collection-plan reminders use parameter type 2023071003 values 1 to 3, plus the shared
        // detail-page address. Each row is dereferenced directly and must exist.
        String corpId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 1L, enterpriseId).getParamValue();
        String corpSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 2L, enterpriseId).getParamValue();
        String agentId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 3L, enterpriseId).getParamValue();
        String messageDetailQW = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071201L, 1L, enterpriseId).getParamValue();

        // A blank corp setting ends the call without storing any record for the plans found.
        if (StringUtil.isBlank(corpId)) {
            logger.info("企微应用-回款提醒的corpId为null,请在系统参数【2023071003】中配置corpId！");
            return;
        }
        logger.info("企微应用-回款提醒的corpId:" + corpId);
        if (StringUtil.isBlank(corpSecret)) {
            logger.info("企微应用-回款提醒秘钥corpSecret为null,请在系统参数【2023071003】中配置corpSecret！");
            return;
        }
        logger.info("企微应用-回款提醒的corpId:" + corpId);
        if (StringUtil.isBlank(agentId)) {
            logger.info("企微应用-回款提醒agentId为null,请在系统参数【2023071003】中配置agentId！");
            return;
        }
        logger.info("企微应用-回款提醒的corpId:" + corpId);
        // Same rule as contracts: type 1 text card when a detail address exists, otherwise type 2
        // plain content.
        Integer qwMsgType = 1;
        if (StringUtil.isBlank(messageDetailQW)) {
            qwMsgType = 2;
        }

        List<BcrmMessagePushQWTemplate> messageList = new ArrayList<>();
        List<BcrmMessagePushQWTemplate> errorList = new ArrayList<>();
        BcrmMessagePushQWTemplate m = null;
        //默认为到期提醒
        String subTitle = "提前提醒(未来一个月的应收款):";
        String titleEnd = "即将到期";
        //逾期提醒
        if (Objects.nonNull(isOverDue)) {
            subTitle = "逾期提醒:";
            titleEnd = "已逾期";
        } else {
            // Unboxing here cannot meet null: this branch runs only when isOverDue is null, and in
            // that case a null expireDays was already set to 30.
            switch (expireDays) {
                case 1:
                    subTitle = "提前提醒(未来一天的应收款):";
                    break;
                case 7:
                    subTitle = "提前提醒(未来一周的应收款):";
                    break;
                default:
                    break;
            }
        }

        for (BcrmCollectionPlanDto b : bcrmCollectionPlanDtos) {
            m = new BcrmMessagePushQWTemplate();
            //实体表Id
            m.setEntityId(b.getId());
            //消息模块,2:回款计划
            m.setMsgMod(2);
            m.setQwMsgType(qwMsgType);

            // The title joins subtitle, contract name and ending. For the 7-day call it reads as
            // the one-week subtitle followed by the contract and the "due soon" ending.
            String title = subTitle + "您有一条合同【" + b.getContractName() + "】下的回款计划" + titleEnd + "，请及时处理";
            m.setTitle(title);

            // Content adds the planned collection date, formatted as yyyy-MM-dd, and the unpaid
            // balance to the title text.
            String content = subTitle + "您有一条合同【" + b.getContractName() + "】下的回款计划" + titleEnd +
                    ",计划回款日期为【" + DateUtil.formatDate(b.getCollectionPlanDate(), "yyyy-MM-dd") + "】,应收款为【" + b.getUnPaidBalance() + "】,请您及时跟进回款情况。";
            m.setContent(content);
            // The title and content go unencoded into the query string of the detail address.
            String url = messageDetailQW + "?title=" + title + "&content=" + content;
            m.setUrl(url);
            logger.info("回款提醒-企业微信消息跳转的url：" + url);
            //企业微信部分
            m.setCorpId(corpId);
            m.setCorpSecret(corpSecret);
            m.setAgentId(agentId);
            m.setEnterpriseId(b.getEnterpriseId());
            //推送次数、时间
            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));

            //创建人id为空时记录错误
            Long userId = b.getCreateUserId();
            if (Objects.isNull(userId)) {
                logger.info("entityId对应的回款计划的创建人id[createUserId]为空！");
                m.setErrorMsg("entityId对应的回款计划的创建人id[createUserId]为空！");
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            //根据userId取出用户信息
            SysUser user = systemUserServiceInter.getUserByUserId(userId);
            //如果没有该用户跳过
            if (Objects.isNull(user)) {
                logger.info(String.format("回款计划的创建人id[createUserId]为[%s]对应的用户不存在！", userId));
                m.setErrorMsg(String.format("回款计划的创建人id[createUserId]为[%s]对应的用户不存在！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            if (StringUtil.isBlank(user.getQwUserid())) {
                logger.info(String.format("回款计划的创建人id[createUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setErrorMsg(String.format("回款计划的创建人id[createUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            m.setToUser(user.getQwUserid());
            messageList.add(m);
            logger.info("回款提醒-messageList 企业微信号【%s】：" + user.getQwUserid());

        }

        // Rejected records are inserted before the push; the error count is logged only when some
        // exist.
        if (errorList.size() > 0) {
            logger.info("回款提醒-errorList的数量：" + errorList.size());
            messageDao.insertMessages(errorList);
        }
        logger.info("回款提醒-messageList的数量：" + messageList.size());
        pushMessageToQW(messageList, enterpriseId);
    }

    //***************************按提醒人分别发送企业微信和移动物管消息***********************

    /**
     * 按提醒人推送回款计划提醒
     *
     * @param enterpriseId
     * @param expireDays   需要提醒的未来时间
     * @param isOverDue    需要提醒的过去时间
     */
    @Override
    public void bcrmCollectionPlanWarnYF(Long enterpriseId, Integer expireDays, Integer isOverDue) {
        // Same defaulting as bcrmCollectionPlanWarn: when both arguments are null, expireDays
        // becomes 30.
        ContractOverViewInfo record = new ContractOverViewInfo();
        record.setOverDue(isOverDue);
        if (Objects.isNull(isOverDue) && Objects.isNull(expireDays)) {
            expireDays = 30;
        }
        record.setExpireDays(expireDays);

        if (Objects.isNull(enterpriseId)) {
            enterpriseId = SessionUtil.getEnterpriseId();
        }
        record.setEnterpriseId(enterpriseId);

        // Uses a different query than bcrmCollectionPlanWarn; reminders, remindType and accounts
        // come from these rows.
        List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos = bcrmCollectionPlanDao.selectContractCollectionPlanWarnYF(record);
        if (CollectionUtils.isEmpty(bcrmCollectionPlanDtos)) {
            logger.info("没有需要提醒的回款计划！");
            return;
        }

        // Only the wording is chosen here. isOverDue affects the query but not the text.
        String subTitle = "回款计划-提前提醒:";
        String titleEnd = "即将到期";
        //当日提醒
        if (expireDays==0) {
            // Only expireDays exactly 0 selects the same-day wording; -1, 30 and any other value
            // keep the advance wording.
            subTitle = "回款计划-当日提醒:";
            titleEnd = "截止今日到期";
        }

        // All parameter reads, message building and pushing for per-reminder mode happen in
        // dealWithCollectionPlan.
        dealWithCollectionPlan(bcrmCollectionPlanDtos,enterpriseId,subTitle,titleEnd);

    }

    /**
     * Reads channel configuration, splits each plan into mobile and enterprise WeChat messages
     * according to its remindType, then pushes both channels and stores rejected records per
     * channel.
     */
    private void dealWithCollectionPlan(List<BcrmCollectionPlanDto> bcrmCollectionPlanDtos, Long enterpriseId, String subTitle, String titleEnd) {

        // These rows are dereferenced directly, as are the two below, so each parameter row must
        // exist even when its value is blank.
        String corpId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 1L, enterpriseId).getParamValue();
        String corpSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 2L, enterpriseId).getParamValue();
        String agentId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 3L, enterpriseId).getParamValue();
        String messageDetailQW = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071201L, 1L, enterpriseId).getParamValue();
        //跳转链接用的userId 和 移动物管业务大类
        String userId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 4L, enterpriseId).getParamValue();
        // Value 4 supplies the userId used in contract-mobile links, and value 5 the mobile
        // business kind, both from type 2023071003.
        String businessKind = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071003L, 5L, enterpriseId).getParamValue();

        //未配置时给默认值
        if (StringUtil.isBlank(userId)) {
            // Blank values fall back to "1" for the link userId and "224" for businessKind.
            // businessKind is later parsed as an integer.
            userId="1";
        }
        if (StringUtil.isBlank(businessKind)) {
            businessKind="224";
        }

        //1.企业微信提醒参数校验:
        if (StringUtil.isBlank(corpId)) {
            // A blank corpId, corpSecret or agentId ends the method before any message is built
            // for either channel, so mobile reminders are skipped as well.
            logger.info("企微应用-回款提醒的corpId为null,请在系统参数【2023071003】中配置corpId！");
            return;
        }
        logger.info("企微应用-回款提醒的corpId:" + corpId);
        if (StringUtil.isBlank(corpSecret)) {
            logger.info("企微应用-回款提醒秘钥corpSecret为null,请在系统参数【2023071003】中配置corpSecret！");
            return;
        }
        logger.info("企微应用-回款提醒的corpSecret:******");
        if (StringUtil.isBlank(agentId)) {
            logger.info("企微应用-回款提醒agentId为null,请在系统参数【2023071003】中配置agentId！");
            return;
        }
        logger.info("企微应用-回款提醒的agentId:" + agentId);
        // Type 1 text card when a detail address exists, otherwise type 2 plain content, as in the
        // other reminder methods.
        Integer qwMsgType = 1;
        if (StringUtil.isBlank(messageDetailQW)) {
            qwMsgType = 2;
        }

        //2.数据组装
        List<BcrmMessagePushQWTemplate> qwMessageList = new ArrayList<>();
        // Two lists per channel: sendable messages and records rejected during generation. Each
        // channel is pushed and stored separately below.
        List<BcrmMessagePushTemplate> messageList = new ArrayList<>();
        List<BcrmMessagePushQWTemplate> qwErrorList = new ArrayList<>();
        List<BcrmMessagePushTemplate> errorList = new ArrayList<>();
        for (BcrmCollectionPlanDto b : bcrmCollectionPlanDtos) {
                // 根据remindType字段判断是往移动物管还是往企微应用
                // 提醒方式 1.移动通知 2.企微通知
                if (StringUtil.isBlank(b.getRemindType())) {
                    // A plan with a blank remindType produces nothing, not even an error record.
                    continue;
                }
                // remindType is matched by substring. "1,2" feeds both branches below, "2" only
                // enterprise WeChat, and a value with neither digit yields nothing.
                String remindType = b.getRemindType();
                // 移动物管
                if (remindType.contains("1")) {
                    List<BcrmMessagePushTemplate> ms = this.generateMobileMessage(b, subTitle,titleEnd,businessKind);
                    for (BcrmMessagePushTemplate m : ms) {
                        // The generators clear pushStatus on sendable copies and set it to 0 on
                        // rejected records, so a non-null status marks an error.
                        if (Objects.nonNull(m.getPushStatus())) {
                            errorList.add(m);
                            continue;
                        }
                        messageList.add(m);
                    }
                }
                //企业微信：每个企业微信账号生成一条消息
                if (remindType.contains("2")) {
                    List<BcrmMessagePushQWTemplate> ms = this.generateQwMessage(b,subTitle,titleEnd,qwMsgType,messageDetailQW,corpId,corpSecret,agentId,userId);
                    // Error records go to qwErrorList for storage; copies with a null status are
                    // queued for pushMessageToQW.
                    if (!CollectionUtils.isEmpty(ms)) {
                        for (BcrmMessagePushQWTemplate m : ms) {
                            if (Objects.nonNull(m.getPushStatus())) {
                                qwErrorList.add(m);
                                continue;
                            }
                            qwMessageList.add(m);
                        }
                    }
                }
        }

        //3.分别请求移动物管和企微接口,并记录错误消息
        try {
            // Mobile is handled first. Its try/catch keeps an exception there from stopping the
            // enterprise WeChat push below.
            logger.info("移动物管-回款提醒-messageList的数量：" + messageList.size());
            pushMessageToMobile(messageList, enterpriseId);
            if (errorList.size() > 0) {
                logger.info("移动物管-回款提醒-errorList的数量：" + errorList.size());
                mobileMessageDao.insertMessages(errorList);
            }
        } catch (Exception e) {
            logger.info("移动物管-回款提醒 出现问题");
            e.printStackTrace();
        }
        // The enterprise WeChat push runs in its own try/catch. An exception is only logged, so
        // error records not yet inserted are lost for that run.
        try {
            logger.info("企业微信-回款提醒-messageList的数量：" + qwMessageList.size());
            pushMessageToQW(qwMessageList, enterpriseId);
            if (qwErrorList.size() > 0) {
                logger.info("企业微信-回款提醒-errorList的数量：" + qwErrorList.size());
                messageDao.insertMessages(qwErrorList);
            }
        } catch (Exception e) {
            logger.info("企业微信-回款提醒 出现问题");
            e.printStackTrace();
        }

    }

    /**
     * 生成回款计划的企业微信消息，每个企业微信账号一条
     * @param b
     * @param subTitle
     * @param titleEnd
     * @param qwMsgType
     * @param messageDetailQW
     * @param corpId
     * @param corpSecret
     * @param agentId
     * @param userId
     * @return
     */
    private List<BcrmMessagePushQWTemplate> generateQwMessage(BcrmCollectionPlanDto b, String subTitle, String titleEnd, Integer qwMsgType, String messageDetailQW, String corpId, String corpSecret, String agentId,  String userId) {
        // Returns either a single error record or one message per enterprise WeChat account listed
        // on the plan.
        List<BcrmMessagePushQWTemplate> mlist = new ArrayList<>();
        //待推送的消息对象
        BcrmMessagePushQWTemplate m = new BcrmMessagePushQWTemplate();
        //实体表Id
        m.setEntityId(b.getId());
        //消息模块,2:回款计划
        m.setMsgMod(2);
        // An exception while building, such as in date formatting, is caught below and becomes a
        // single error record holding the exception text instead of propagating.
        try {
            m.setQwMsgType(qwMsgType);

            // Unlike bcrmCollectionPlanWarn, the title is just the subtitle; the contract and plan
            // names appear only in the content.
            String title = subTitle;
            m.setTitle(title);

            // Content names the contract and the plan, the planned date as yyyy-MM-dd, and the
            // unpaid balance.
            String content = "您有一条合同【" + b.getContractName() + "】下的回款计划【" + b.getCollectionPlanName() + "】"+ titleEnd +
                    ",计划回款日期为【" + DateUtil.formatDate(b.getCollectionPlanDate(), "yyyy-MM-dd") + "】,应回款为【" + b.getUnPaidBalance() + "】,请您及时跟进回款情况。";
            m.setContent(content);
            //自定义链接
            String url = messageDetailQW + "?title=" + title + "&content=" + content;

            //合同移动端链接时改为带合同id的跳转地址
            if(StringUtil.isNotBlank(messageDetailQW) && messageDetailQW.contains("ContractMobile")){
                // When the detail address contains "ContractMobile", the link changes to a
                // contract link, e.g. base?contractId=42&type=service&userId=1, using the
                // configured or default userId.
                url = messageDetailQW+"?contractId="+b.getContractId()+"&type=service&userId="+userId;
            }

            m.setUrl(url);
            logger.info("回款提醒-企业微信消息跳转的url：" + url);

            //---------------------------推送企业微信消息必要参数------------------------------------
            m.setCorpId(corpId);
            m.setCorpSecret(corpSecret);
            m.setAgentId(agentId);
            m.setEnterpriseId(b.getEnterpriseId());

            //---------------------------推送记录相关------------------------------------
            //推送次数、时间
            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
            // The push count and time are set on the template, so every copy made below inherits
            // them.
            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));


            //---------------------------提醒人校验------------------------------------
            String userIds = b.getReminders();
            //提醒人为空时记录错误并返回
            if (StringUtil.isBlank(userIds) || userIds.split(",").length==0) {
                // reminders is only checked for presence; recipients come from qwUserid. split
                // drops trailing empty strings, so ",," gives an empty array and counts as empty.
                String errorMsg = String.format("id为%s的回款计划的提醒人为空！",b.getId());
                logger.info(errorMsg);
                m.setErrorMsg(errorMsg);
                m.setPushStatus(0);
                mlist.add(m);
                return mlist;
            }

            //提醒人的企业微信账号,逗号分隔
            String qwUserIds = b.getQwUserid();
            logger.info("回款提醒-messageList 企业微信号【%s】：" + qwUserIds);

            // As in the empty-reminder case above, this path sets pushStatus, so
            // dealWithCollectionPlan puts the record in the error list.
            if (StringUtil.isBlank(qwUserIds) || qwUserIds.split(",").length==0) {
                String errorMsg = String.format("id为%s的回款计划的提醒人的企业微信账号为空！", b.getId());
                logger.info(errorMsg);
                m.setErrorMsg(errorMsg);
                m.setPushStatus(0);
                mlist.add(m);
                return mlist;
            }

            // One copy per comma-separated account, used as split without trimming. For example,
            // "a,b" produces two messages addressed to a and b.
            String[] qwUserIdArr = qwUserIds.split(",");
            for (String s : qwUserIdArr) {
                BcrmMessagePushQWTemplate msg = new BcrmMessagePushQWTemplate();
                // BeanUtils.copyProperties copies every matching property from the template, and
                // then the recipient is set.
                BeanUtils.copyProperties(m,msg);
                msg.setToUser(s);
                // Clearing pushStatus marks the copy as sendable for dealWithCollectionPlan.
                msg.setPushStatus(null);
                mlist.add(msg);
            }

        }catch (Exception e) {
            // The partly built template is returned as the single error record, with status 0 and
            // the exception text.
            e.printStackTrace();
            m.setErrorMsg("生成提醒处理逻辑报错："+e.getMessage());
            m.setPushStatus(0);
            mlist.add(m);
        }
        return mlist;
    }


    /**
     * 生成回款计划的移动物管消息，每个账号一条
     * @param b
     * @param subTitle
     * @param titleEnd
     * @param businessKind
     * @return
     */
    private List<BcrmMessagePushTemplate> generateMobileMessage(BcrmCollectionPlanDto b, String subTitle, String titleEnd, String businessKind) {
        // Returns either a single error record or one message per account in the plan's account
        // list.
        List<BcrmMessagePushTemplate> mlist = new ArrayList<>();
        //待推送的消息对象
        BcrmMessagePushTemplate m = new BcrmMessagePushTemplate();
        //实体表Id
        m.setEntityId(b.getId());
        //消息模块,2:回款计划
        m.setMsgMod(2);
        try {
            String title = subTitle;
            m.setTitle(title);

            String content = "您有一条合同【" + b.getContractName() + "】下的回款计划【" + b.getCollectionPlanName() + "】"+ titleEnd +
                    ",计划回款日期为【" + DateUtil.formatDate(b.getCollectionPlanDate(), "yyyy-MM-dd") + "】,应回款为【" + b.getUnPaidBalance() + "】,请您及时跟进回款情况。";
            // The rest of the build also runs inside the try, so a non-numeric businessKind makes
            // Integer.parseInt throw and the plan becomes one error record.
            m.setContent(content);

            //---------------------------推送移动物管消息必要参数------------------------------------
            m.setEnterpriseId(b.getEnterpriseId());
            //业务ID
            m.setContractId(b.getContractId());
            //业务大类
            m.setBusinessKind(Integer.parseInt(businessKind));
            //状态栏标题
            m.setTicker(title);

            // The count and time are set before copying, so every per-account copy inherits them.
            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));

            // As in the enterprise WeChat generator, reminders is only checked for presence;
            // recipients come from account.
            String userIds = b.getReminders();

            //提醒人为空时记录错误并返回
            if (StringUtil.isBlank(userIds) || userIds.split(",").length == 0) {
                String errorMsg = String.format("id为%s的回款计划的提醒人为空！", b.getId());
                logger.info(errorMsg);
                m.setErrorMsg(errorMsg);
                m.setPushStatus(0);
                mlist.add(m);
                return mlist;
            }
            String accounts = b.getAccount();
            logger.info("回款提醒-messageList 账号【%s】：" + accounts);

            // As in the enterprise WeChat generator, this branch sets pushStatus, so
            // dealWithCollectionPlan stores the record as an error.
            if (StringUtil.isBlank(accounts) || accounts.split(",").length == 0) {
                String errorMsg = String.format("id为%s的回款计划的提醒人的账号为空！", b.getId());
                logger.info(errorMsg);
                m.setErrorMsg(errorMsg);
                m.setPushStatus(0);
                mlist.add(m);
                return mlist;
            }

            // Each copy's toUser is one account, which pushMessageToMobile sends as toAccount.
            String[] accountsArr = accounts.split(",");
            for (String s : accountsArr) {
                BcrmMessagePushTemplate msg = new BcrmMessagePushTemplate();
                // Copies every matching property from the template; pushStatus is then cleared so
                // the copy counts as sendable.
                BeanUtils.copyProperties(m,msg);
                msg.setToUser(s);
                msg.setPushStatus(null);
                mlist.add(msg);
            }

        }catch (Exception e) {
            // Any build exception returns the template alone as an error record with status 0.
            e.printStackTrace();
            m.setErrorMsg("生成提醒处理逻辑报错："+e.getMessage());
            m.setPushStatus(0);
            mlist.add(m);
        }
        return mlist;
    }

    /**
     * 定时推送消息通知(资源盘活管理)
     *
     * @param enterpriseId
     */
    @Override
    public void bcrmResourcesWarn(Long enterpriseId) {
        // Here the query filter is a JSONObject map: a 90-day expireDays by default, replaced by
        // parameter type 2023071004 value 4 when that row exists.
        JSONObject record = new JSONObject();
        //闲置预览时间
        record.put("expireDays", 90);
        //定时器推送的提醒天数参数
        SysParamValue sysParam = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071004L, 4L, enterpriseId);
        if (Objects.nonNull(sysParam)) {
            // A row that exists must hold an integer string, or Integer.parseInt throws before the
            // query runs.
            record.put("expireDays", Integer.parseInt(sysParam.getParamValue()));
        }
        //获取公司id
        if (Objects.isNull(enterpriseId)) {
            // A null enterpriseId falls back to the session's enterprise, which is then used in
            // the map and in the lookups below.
            enterpriseId = SessionUtil.getEnterpriseId();
        }
        record.put("enterpriseId", enterpriseId);

        //查询需要提醒的闲置资源
        List<BcrmResourcesDto> bcrmResourcesDtos = bcrmResourcesDao.selectResourcesWarnQW(record);
        // size() is called directly, so the DAO must return a list, possibly empty.
        if (bcrmResourcesDtos.size() == 0) {
            logger.info("没有需要提醒的闲置资源！");
            return;
        }

        // Idle-resource reminders use type 2023071004 values 1 to 3, plus the shared detail-page
        // address. Each row is dereferenced directly and must exist.
        String corpId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071004L, 1L, enterpriseId).getParamValue();
        String corpSecret = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071004L, 2L, enterpriseId).getParamValue();
        String agentId = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071004L, 3L, enterpriseId).getParamValue();
        String messageDetailQW = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2023071201L, 1L, enterpriseId).getParamValue();

        // A blank corp setting ends the call; the resources found are neither sent nor recorded.
        if (StringUtil.isBlank(corpId)) {
            logger.info("企微应用-闲置资源提醒的corpId为null,请在系统参数【2023071004】中配置corpId！");
            return;
        }
        if (StringUtil.isBlank(corpSecret)) {
            logger.info("企微应用-闲置资源提醒秘钥corpSecret为null,请在系统参数【2023071004】中配置corpSecret！");
            return;
        }

        if (StringUtil.isBlank(agentId)) {
            logger.info("企微应用-闲置资源提醒agentId为null,请在系统参数【2023071004】中配置agentId！");
            return;
        }

        //有跳转地址时用文本卡片，否则用普通消息
        Integer qwMsgType = 1;
        // Type 2 means pushMessageToQW sends only the content, without the link.
        if (StringUtil.isBlank(messageDetailQW)) {
            qwMsgType = 2;
        }

        //需要发送消息的列表
        List<BcrmMessagePushQWTemplate> messageList = new ArrayList<>();
        //异常列表:不发送消息，只记录异常信息
        List<BcrmMessagePushQWTemplate> errorList = new ArrayList<>();
        BcrmMessagePushQWTemplate m = null;
        for (BcrmResourcesDto b : bcrmResourcesDtos) {
            // One message per resource, tagged with module 3 and the resource's own enterprise id.
            m = new BcrmMessagePushQWTemplate();
            //实体表Id
            m.setEntityId(b.getId());
            //消息模块,3:资源盘活
            m.setMsgMod(3);
            m.setQwMsgType(qwMsgType);
            m.setTitle("您有一个编号为【" + b.getResourceNo() + "】的闲置资源，请及时处理");

            String content = ("资源类型为【"+b.getCategoryName()+"】资源编号为【" + b.getResourceNo() + "】的闲置资源，截止至目前已经闲置3个月或以上，请您及时跟进资源盘活情况。");

            m.setContent(content);

            // The link carries the resource number in its title parameter and the full content,
            // joined without encoding.
            String url = messageDetailQW + "?title=编号为【" + b.getResourceNo() + "】的闲置资源提醒&content=" + content;
            m.setUrl(url);

            logger.info("闲置资源提醒-企业微信消息跳转的url：" + url);
            //企业微信部分
            m.setCorpId(corpId);
            m.setCorpSecret(corpSecret);
            m.setAgentId(agentId);
            m.setEnterpriseId(b.getEnterpriseId());

            //推送次数、时间
            m.setPushTimes(Objects.isNull(m.getPushTimes()) ? 1 : m.getPushTimes() + 1);
            m.setPushTime(DateUtil.parseDate(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mms:ss"), "yyyy-MM-dd HH:mms:ss"));

            //创建人id为空时记录错误
            Long userId = b.getCreateUserId();
            // The recipient is the resource's creator, resolved through SysUser to qwUserid. Any
            // missing link makes the message an error record that is never sent.
            if (Objects.isNull(userId)) {
                logger.info("entityId对应的资源的创建人id[createUserId]为空！");
                m.setErrorMsg("entityId对应的资源的创建人id[createUserId]为空！");
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            //根据userId取出用户信息
            SysUser user = systemUserServiceInter.getUserByUserId(userId);
            //如果没有该用户跳过
            if (Objects.isNull(user)) {
                logger.info(String.format("资源创建人id[createUserId]为[%s]对应的用户不存在！", userId));
                m.setErrorMsg(String.format("资源创建人id[createUserId]为[%s]对应的用户不存在！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            if (StringUtil.isBlank(user.getQwUserid())) {
                logger.info(String.format("资源创建人id[createUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setErrorMsg(String.format("资源创建人id[createUserId]为[%s]对应的用户的企业微信号【qwUserid】为空！", userId));
                m.setPushStatus(0);
                errorList.add(m);
                continue;
            }
            m.setToUser(user.getQwUserid());
            messageList.add(m);
            logger.info("闲置资源提醒-messageList 企业微信号【%s】：" + user.getQwUserid());
        }

        // Rejected records are stored before the push, in a separate insert from the push
        // failures.
        if (errorList.size() > 0) {
            logger.info("闲置资源提醒-errorList的数量：" + errorList.size());
            messageDao.insertMessages(errorList);
        }
        logger.info("闲置资源提醒-messageList的数量：" + messageList.size());

        // An empty messageList is passed on as well; pushMessageToQW returns at its empty check.
        pushMessageToQW(messageList, enterpriseId);
    }
}
