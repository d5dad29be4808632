package com.brirador.dto.bcrm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lombok.Data;

import java.sql.Timestamp;

/**
 * 流程引擎回传数据
 */
@Data
public class BcrmHotentReturnDto {
	
	/**
	 * This is the only typed time field; createTime and completeTime below stay as received
	 * strings and are never parsed here.
	 */
	private Timestamp timestamp;  // 流入时间
	
	private String procDefId;  //  流程ID
    
	private String flowKey;  //  流程Key
    
	private String instId;  //  流程实例ID
    
	private String taskId;  //  流程任务ID
    
	private String nodeId;  //  流程节点ID
    
	private String nodeName;  //  节点名称
    
	private String eventType;  //  事件类型
    
	private String actionName;  //  动作名称
    
	private String businesskey;  //  业务唯一key
    
	private String sysCode;  //  请求来源
    
	private String procDefName;  //  流程定义名称
    
	private String nodeType;  //  节点类型
    
	private String createTime;  //  流程实例创建时间
    
	private String completeTime;  //  节点处理完成时间
    
	private String subject;  //  流程实例Title
    
	/**
	 * creator, assignee and candidate keep the received JSON as loose objects, so a field missing
	 * from the payload reads as absent rather than failing binding.
	 */
	private JSONObject creator;  //  创建人对象（json字段）
    
	private JSONObject assignee;  //  当前活动节点处理人，可能为空（json字段）
    
	private JSONArray candidate;  //  当前活动节点的处理人候选人集合(json字段)
    
	private String boData;  //  回传的BO数据（json字段）
    
}
