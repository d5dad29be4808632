package com.brirador.face.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.annotation.RequestCode;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.dto.common.CommonTree;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.face.common.AbstractFace;
import com.brirador.pojo.common.RequestContent;
import com.brirador.pojo.common.ResponseContent;
import com.brirador.util.JedisUtil;
import com.brirador.util.RequestUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 数据字典
 */
@Component
public class SysParamFace extends AbstractFace
{
	private static final Logger log = LoggerFactory.getLogger(SysParamFace.class);

	/**
	 * Key for the type ID in the two getSysParamValueByTypeId endpoints only. Other endpoints read
	 * "TypeID" or "paramTypeID", so each caller must send the key its endpoint expects.
	 */
	private final String PARAM_TYPE_ID= "paramTypeId";

	@Resource
	private SysParamServiceInter paramServiceInter;

	@Resource
	private JedisUtil jedisUtil;
	
	/**
	 * 根据参数类型和参数值获取参数列表
	 * @param SysParamValue prams {
	 * 			longData typeId, '参数类型ID'
	 * 			longData valueId, '参数值ID'
	 * 			longData enterpriseId, '企业/项目ID,访问修改信息时必须提供'
	 * }
	 * @return List<SysParamValue> Request: {
	 * 			longData paramTypeId, '参数类型ID'
	 * 			stringData paramValueName, '参数值名称'
	 * 			stringData paramValue, '参数值CODE'
	 * 			longData paramValueId, '参数值ID'
	 * 			longData enterpriseId, '参数值'
	 * } Response: List<SysParamValue> paramList { 
	 * 			longData paramTypeId, '参数类型ID'
	 * 			stringData paramTypeName, '参数类型名称'
	 * 			stringData paramTypeCode, '参数类型编码'
	 * 			stringData paramValueName, '参数值名称'
	 * 			stringData paramValue, '参数值CODE'
	 * 			longData paramValueId, '参数值ID'
	 * }
	 */
	@RequestCode("SYS_getSysParamValueByTypeIdAndValueId")
	public ResponseContent getSysParamValueByTypeIdAndValueId(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData("typeId");
		Long valueId = requestContent.getLongData("valueId");
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		List<SysParamValue> paramList = new ArrayList<>();
		// The service returns one value or null. It is wrapped in a list so the response has the
		// same shape as the list endpoints. A missing value gives an empty list, not a failure.
		SysParamValue paramValue = paramServiceInter.getSysParamValueByTypeIdAndValueId(typeId, valueId, enterpriseId);
		if (paramValue != null)
		{
			paramList.add(paramValue);
		}

		return success(requestContent, paramList);
	}

	/**
	 * 根据参数类型获取参数列表
	 * @param SysParamValue prams {
	 * 			longData typeId, '参数类型ID'
	 *          longData enterpriseId, '企业/项目ID,访问修改信息时必须提供'
	 * }
	 * @return List<SysParamValue> Request: {
	 * 			longData paramTypeId, '参数类型ID'
	 * } Response: List<SysParamValue> paramList { 
	 * 			longData paramTypeId, '参数类型ID'
	 * 			stringData paramTypeName, '参数类型名称'
	 * 			stringData paramTypeCode, '参数类型编码'
	 * 			stringData paramValueName, '参数值名称'
	 * 			stringData paramValue, '参数值CODE'
	 * 			longData paramValueId, '参数值ID'
	 * }
	 */
	@RequestCode("SYS_getSysParamValueByTypeId")
	public ResponseContent getSysParamValueByTypeId(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData(PARAM_TYPE_ID);
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		return success(requestContent, paramServiceInter.getSysParamValueByTypeId(typeId, enterpriseId));
	}
	/**
	 * 根据参数类型获取参数列表（不走缓存）
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_getSysParamValueByTypeIdNoCache")
	public ResponseContent getSysParamValueByTypeIdNoCache(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData(PARAM_TYPE_ID);
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		return success(requestContent, paramServiceInter.getSysParamValueByTypeIdNoCache(typeId, enterpriseId));
	}
	/**
	 * 根据参数类型获取参数列表
	 * @param SysParamValue prams {
	 * 			longData TypeID, '参数类型'
	 *          longData enterpriseId, '企业/项目ID,访问修改信息时必须提供'
	 * }<br>
	 * @return List<SysParamValue> Request: { 
	 * 			longData TypeID, '参数类型'
	 * } Response List<SysParamValue> paramList {
	 * 			longData ParamTypeId, '参数类型'
	 * 			stringData ParamTypeName, '参数名称'
	 * 			stringData ParamTypeCode, '参数编码'
	 * 			stringData MainDescription, '主说明'
	 * 			stringData AncestorParamTypeID, '祖先参数类型'
	 * }
	 */
	@RequestCode("SYS_getAllParamByTypeID")
	public ResponseContent getAllParamByTypeId(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData("TypeID");
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		return success(requestContent, paramServiceInter.getSysParamValueTreeByTypeId(typeId, enterpriseId));
	}
	/**
	 * @param requestContent
	 * @return
	 *SYS_GetSysParamTreeByTypeID
	 */
	@RequestCode("SYS_GetSysParamTreeByTypeID")
	public ResponseContent getSysParamTreeByTypeId(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData("TypeID");
		// The enterprise comes from the session and ignores any enterpriseId in the request,
		// unlike getAllParamByTypeId, which calls the same service.
		Long enterpriseId = SessionUtil.getEnterpriseId();
		List<SysParamValue> sysParamValueList = paramServiceInter.getSysParamValueTreeByTypeId(typeId, enterpriseId);
		List<CommonTree> commonTreeList = new ArrayList<>();
		for (SysParamValue paramValue : sysParamValueList) {
			CommonTree commonTree = new CommonTree();
			commonTree.setValue(paramValue.getParamValue());
			// A value with a null paramValueId throws here and fails the whole tree.
			commonTree.setCode(paramValue.getParamValueId().toString());
			commonTree.setName(paramValue.getParamValueName());
			// Values without a father get father code "0", which makes them roots of the tree.
			commonTree.setFatherCode(paramValue.getFatherParamValueId() !=null ? paramValue.getFatherParamValueId().toString() : "0");
			commonTreeList.add(commonTree);
		}
		return success(requestContent, commonTreeList);
	}
	
	/**
	 * 根据参数类型和参数父参数类型，参数父ID获取参数列表
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_getParamByTypeIDAndValueID")
	public ResponseContent getParamByTypeIdAndValueId(RequestContent requestContent)
	{
		Long typeId = requestContent.getLongData("paramTypeID");
		String groupId = requestContent.getStringData("groupID");
		String valueIds = requestContent.getStringData("valueIds");
		String paramValueName = requestContent.getStringData("paramValueName");
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		// An enterpriseId in the request takes precedence. The session enterprise is only the
		// fallback.
		if(enterpriseId == null)
		{
			enterpriseId = SessionUtil.getEnterpriseId();
		}
		List<SysParamValue> list;
		// When groupId yields exactly two IDs, they are used as the father type ID and the father
		// value ID. Any other count, including none or three, falls back to a lookup by typeId.
		List<Long> paramIds = StringUtil.getLongList(groupId);
		int two = 2;
		if (paramIds.size() != two)
		{
			list = paramServiceInter.getSysParamValueByTypeId(typeId, enterpriseId);
			//根据参数类型和参数值名称查参数值
			if(StringUtil.isNotBlank(paramValueName))
				list = paramServiceInter.getSysParamValueByTypeIdAndLikeValueName(typeId, paramValueName, enterpriseId);
		}
		else
		{
			list = paramServiceInter.getParamByFatherTypeIdAndFatherValueId(paramIds.get(0), paramIds.get(1), enterpriseId);
		}
		List<SysParamValue> result = new ArrayList<>();
		List<String> valueId;
		// Filtering applies only on the two-ID path with valueIds given. It matches each value's
		// paramValue code, not its paramValueId. For example, valueIds "A,B" keeps only values
		// whose code is A or B.
		for (SysParamValue v : list)
		{
			if (StringUtil.isNotBlank(valueIds) && paramIds.size() == two)
			{
				valueId = StringUtil.str2List(valueIds, ",");
				if (valueId.contains(v.getParamValue()))
				{
					result.add(v);
				}
			}
		}
		// On the filtered path the filtered list is returned even when it is empty. Every other
		// path returns the unfiltered list.
		if (paramIds.size() == two && StringUtil.isNotBlank(valueIds))
		{
			return success(requestContent, result);
		}
		return success(requestContent, list);
	}

	/**
	 * 分页获取参数数据
	 * 
	 * @param SysParamValue paramValue{
	 * 			stringData ParamValueName, '参数值名称'
	 *          longData enterpriseId, '企业/项目ID,访问修改信息时必须提供'
	 * }
	 * @return List<SysParamValue> paramValueList {
	 * 			longData ParamTypeId, '参数类型ID'
	 * 			longData ParamValueId, '参数值ID'
	 * 			longData FatherParamTypeId, '父级参数类型'
	 * 			longData FatherParamValueId, '父级参数值'
	 * 			stringData ParamTypeName, '参数类型名称'
	 * 			stringData ParamTypeCode, '参数类型编码'
	 * 			stringData ParamValueName, '参数值名称'
	 * 			stringData ParamValue, '参数值CODE'
	 * 			stringData ParamText, '参数值'
	 * 			doubleData ParamFigure, '参数值'
	 *		}
	 */
	@RequestCode("SYS_getAllParamByPage")
	public ResponseContent getAllParamByPage(RequestContent requestContent)
	{
		// The service's return value is not used. The page object passed in is what gets returned,
		// so the service must fill it.
		PageInfo<SysParamValue> pageInfo = new PageInfo<SysParamValue>(requestContent);
		SysParamValue params = RequestUtil.toJavaObject(requestContent, SysParamValue.class);
		paramServiceInter.getAllParamByPage(params, pageInfo);
		return success(requestContent, pageInfo);
	}

	/**
	 * 删除参数值
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_delParamValue")
	public ResponseContent delSysParamValue(RequestContent requestContent)
	{
		SysParamValue params = RequestUtil.toJavaObject(requestContent, SysParamValue.class);
		paramServiceInter.delSysParamValue(params);
		// Runs after the write so cached SysParamValueDao reads made before it are dropped and the
		// next read sees the change. Add and modify do the same.
		jedisUtil.deleteCacheLike("com.brirador.dao.sys.SysParamValueDao*");
		return success(requestContent);
	}

	/**
	 * 新增参数值
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_addParamValue")
	public ResponseContent dddSysParam(RequestContent requestContent)
	{
		SysParamValue params = RequestUtil.toJavaObject(requestContent, SysParamValue.class);
		paramServiceInter.addParamType(params);
		jedisUtil.deleteCacheLike("com.brirador.dao.sys.SysParamValueDao*");
		return success(requestContent);
	}

	/**
	 * 修改参数值
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_modifyParamValue")
	public ResponseContent modifySysParamValue(RequestContent requestContent)
	{
		SysParamValue params = RequestUtil.toJavaObject(requestContent, SysParamValue.class);
		paramServiceInter.modifySysParam(params);
		jedisUtil.deleteCacheLike("com.brirador.dao.sys.SysParamValueDao*");
		return success(requestContent);
	}

	/**
	 * 查询祖先数据字典的ID
	 * 
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_setAncestorParamTypeId")
	public ResponseContent setAncestorParamTypeId(RequestContent requestContent)
	{
		String ids = requestContent.getStringData("id");
		paramServiceInter.setAncestorParamTypeId(ids);
		return success(requestContent);
	}

	/**
	 * 查询V9入口api地址
	 * 
	 * @param requestContent
	 * @return
	 */
	@RequestCode("SYS_getV9EntryPage")
	public ResponseContent getV9EntryPage(RequestContent requestContent)
	{
		Long enterpriseId = requestContent.getLongData("enterpriseId");
		// The entry list is read as a JSON array from paramText of the value with type 9010050010
		// and value ID 1. If that value is absent or its text is blank, null is returned.
		SysParamValue value = paramServiceInter.getSysParamValueByTypeIdAndValueId(9010050010L, 1L, enterpriseId);
		JSONArray jsonArray = null;
		if(value != null && StringUtil.isNotBlank(value.getParamText()))
		{
			jsonArray = JSONArray.parseArray(value.getParamText());
			for (int i = 0; i < jsonArray.size(); i++)
			{
				JSONObject json = jsonArray.getJSONObject(i);
				String code = json.getString("Code");
				// Only entries whose Code starts with "ns-face-" get build info. gitBranch and
				// gitBuildTime are null when that deployment's git.properties cannot be read.
				if (code != null
					&& code.startsWith("ns-face-"))
				{
					Map<String, String> gitMap = getWarBuildInfo(code);
					json.put("gitBranch", gitMap.get("gitBranch"));
					json.put("gitBuildTime", gitMap.get("gitBuildTime"));
				}
			}
		}

		return success(requestContent, jsonArray);
	}

	/**
	 * <p>
	 * 读取 git.properties 文件
	 * </p>
	 *
	 * @param warName war包名字
	 * @return git 分支, build 时间
	 */
	private Map<String, String> getWarBuildInfo(String warName)
	{
		// Returns an empty map on any failure, so callers get null for both keys rather than an
		// exception.
		Map<String, String> map = new HashMap<>(2);
		InputStream inputStream = null;
		try
		{
			// Path of this deployment's classes root. requireNonNull turns a missing resource into
			// an exception, which the catch below logs.
			String classpath =Objects.requireNonNull(this.getClass().getClassLoader().getResource("/")).getPath();
			classpath = classpath + "git.properties";
			// 将当前 war 的路径替换为目标 war 的路径
			classpath = classpath.replace("ns-face-sys", warName);

			inputStream = new FileInputStream(classpath);
			Properties properties = new Properties();
			properties.load(inputStream);
			map.put("gitBranch", properties.getProperty("git.branch"));
			map.put("gitBuildTime", properties.getProperty("git.build.time"));
		}
		catch (Exception e)
		{
			log.error("获取 git.properties 失败，", e);
		}
		finally
		{
			// Close errors are ignored so they cannot replace the result already gathered.
			try
			{
				if (inputStream != null)
				{
					inputStream.close();
				}
			}
			catch (Exception ignored)
			{
			}
		}
		return map;
	}
	
	/**
	 * 多个组参数查询
	 * @param SysParamValue prams {
	 * 			longData typeId, '参数类型ID'
	 * 			longData valueId, '参数值ID'
	 * 			longData enterpriseId, '企业/项目ID,访问修改信息时必须提供'
	 * }
	 * @return Map<reqId, List<SysParamValue>
	 */
	@RequestCode("SYS_getSysParamValueByTypeIdAndValueIdNew")
	public ResponseContent getSysParamByTypeIdAndValueIdNew(RequestContent requestContent)
	{
		// Reads the raw request JSON because reqList is a nested array. It expects an array whose
		// first element holds Request.Data.reqList, and a missing level fails with an exception.
		JSONArray reqJsons = JSONArray.parseArray(requestContent.getOriginJson());
		JSONObject reqJson = (JSONObject) reqJsons.get(0);
		JSONArray reqList = reqJson.getJSONObject("Request").getJSONObject("Data").getJSONArray("reqList");
		List<SysParamValue> paramReq = RequestUtil.toJavaObjects(reqList, SysParamValue.class);
		Map<String, List<SysParamValue>> paramList = paramServiceInter.getSysParamValueByTypeIdAndValueIdNew(paramReq);
		return success(requestContent, paramList);
	}
}
