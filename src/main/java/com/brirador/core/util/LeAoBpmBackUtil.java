/*
 * Routes a flow callback JSON to one of three LeAoProcessInter handlers, chosen by its type field,
 * but only for btid values listed in FlowSign.SIGN_LIST. The handler's boolean is returned; any
 * other btid or type gives false.
 */
package com.brirador.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.other.LeAoProcessInter;
import com.brirador.enums.bcrm.FlowTypeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LeAoBpmBackUtil {

    private static final Logger log = LoggerFactory.getLogger(LeAoBpmBackUtil.class);

    @Autowired
    private BcrmContractInter bcrmContractInter;

    @Autowired
    private LeAoProcessInter leAoProcessInter;

    /**
     * bpmJson must be non-null. For a listed btid it must also carry a data object, or
     * data.getJSONObject throws NullPointerException. The sub-objects may be absent and are then
     * passed on as null.
     */
    public boolean handleBpmBack(JSONObject bpmJson) {

		boolean result = false;


        String type = bpmJson.getString("type");
        String btid = bpmJson.getString("btid");
		log.info("开始锁住11==="+btid+"===");

		log.info("已经锁住11=="+btid+"===");
		log.info("锁住逻辑开始11=="+btid+"===");
		// A btid not in the list skips all parsing, and the method returns false.
		if (FlowSign.SIGN_LIST.contains(btid)) {
            log.info("type==" + type);
            String boid = bpmJson.getString("boid");
            String instanceid = bpmJson.getString("instanceid");
            String userid = bpmJson.getString("userid");

            JSONObject data = bpmJson.getJSONObject("data");
            JSONObject createResultData = data.getJSONObject("createResultData");
            JSONObject auditData = data.getJSONObject("auditData");
            JSONObject approveCloseData = data.getJSONObject("approveCloseData");
            JSONObject businessObject = data.getJSONObject("businessObject");
            JSONArray approvalHistoryData = data.getJSONArray("approvalHistoryData");
            log.info("createResultData==" + createResultData);
            log.info("auditData==" + auditData);
            log.info("approveCloseData==" + approveCloseData);
            log.info("approvalHistoryData==" + approvalHistoryData);

            // Each type passes only its own part of data: the creation result, the audit data with
            // the approval history, or the close data.
            if (FlowTypeEnum.CREATERESULT.getCode().equals(type)) {
                result = leAoProcessInter.handleCreatResultLogic(btid, boid, instanceid, createResultData);
            } else if (FlowTypeEnum.AUDIT.getCode().equals(type)) {
				log.info("锁住逻辑开始=="+btid+"==="+boid);

				result = leAoProcessInter.handleAuditDataLogic(btid, boid, instanceid, auditData, approvalHistoryData);
				log.info("锁住逻辑结束=="+btid+"==="+boid);

			} else if (FlowTypeEnum.APPROVECLOSE.getCode().equals(type)) {
                result = leAoProcessInter.handleApproveCloseDataLogic(btid, boid, instanceid, approveCloseData);
            }
        }
		log.info("锁住逻辑结束11=="+btid+"===");

		log.info("解锁11=="+btid+"===");

		log.info("LeAo bpm LeAoBpmBackUtil error");
        return result;

    }
}
