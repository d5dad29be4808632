/*
 * Pulls organizations, users, enterprises and per-user permissions from a remote platform over
 * HTTP, and writes the synced records into the local department, user and company tables. The sync
 * and permission methods read their connection settings for the enterprise from parameter group
 * 10203311, get a token from getMiddleToken, and send it as the token header on each later
 * request. The department and user syncs request pages from a stored timestamp minus one hour,
 * then save this run's start time back to that parameter. Department permission lists go through
 * JedisUtil as a one-hour cache in front of the remote call.
 */
package com.brirador.service.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.sys.SysDepartmentAndUserMiddleServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.HttpDebugUtil;
import com.brirador.dao.sys.SysCompanyDao;
import com.brirador.dao.sys.SysDepartmentDao;
import com.brirador.dao.sys.SysParamValueDao;
import com.brirador.dao.sys.SysUserDao;
import com.brirador.dto.sys.SysDepartmentPage;
import com.brirador.dto.sys.SysUserPage;
import com.brirador.entity.sys.SysCompany;
import com.brirador.entity.sys.SysDepartment;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysUser;
import com.brirador.exception.BusinessException;
import com.brirador.util.AssertUtil;
import com.brirador.util.DateTimeUtil;
import com.brirador.util.DateUtil;
import com.brirador.util.JedisUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.http.HttpClientUtil;
import com.brirador.util.http.HttpHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 应收中台基础信息中台service
 */

@Service
public class SysDepartmentAndUserMiddleServiceImpl implements SysDepartmentAndUserMiddleServiceInter {

	/**
	 * The Log4j logger dumps request and response handlers and incoming user JSON; the SLF4J
	 * logger below records errors, duplicate notes and permission calls.
	 */
	private static final Logger log = LogManager.getLogger(SysDepartmentAndUserMiddleServiceImpl.class);

	private final org.slf4j.Logger logger = LoggerFactory.getLogger(SysDepartmentAndUserMiddleServiceImpl.class);

	@Resource
	private SysParamServiceInter systemParamServiceInter;
	@Resource
	private SysParamValueDao sysParamValueDao;
	@Resource
	private SysDepartmentDao sysDepartmentDao;
	@Resource
	private SysUserDao sysUserDao;
	@Resource
	private SysCompanyDao sysCompanyDao;
	@Resource
	private JedisUtil jedisUtil;

	/**
	 * Sends a GET to the base URL plus /api/oauth/oauth/getToken, with the app id, the secret, the
	 * URL-encoded account and a 12-digit yyyyMMddHHmm timestamp, and returns resultData.token. A
	 * non-200 HTTP status throws a BusinessException carrying the response message. Any exception
	 * while reading the body ends as the parse-failure BusinessException with the raw text, and
	 * the BusinessException for a non-200 resultCode is caught by that same handler.
	 */
	@Override
	public String getMiddleToken(String userAccount, String appId, String appSecret, Long enterpriseId) {
		// Value 1 of the group is the base URL that every endpoint path below is appended to; the
		// row is dereferenced directly, so it must exist for the enterprise.
		SysParamValue urlParam = sysParamValueDao.selectByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String apiPath = urlParam.getParamValue() + "/api/oauth/oauth/getToken";

		String dateTime = DateTimeUtil.getNowDateTimeStr("yyyyMMddHHmm");
		try {
			// Only the account is URL-encoded; the other query values are appended as they are.
			apiPath += "?appid=" + appId + "&appsecret=" + appSecret + "&useraccount="
					+ URLEncoder.encode(userAccount, "utf-8") + "&timestamp=" + dateTime;
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
		}
		HttpHandler handler = new HttpHandler(apiPath, "GET");
		HttpClientUtil.connect(handler);
		log.info(handler.toString());
		if (handler.getResponseCode() == 200) {
			try {
				JSONObject result = JSONObject.parseObject(handler.getResponseText());
				// The transport status and the body's resultCode are separate checks: HTTP 200 can
				// still carry a failure code inside the JSON.
				if (!"200".equals(result.getString("resultCode"))) {
					throw new BusinessException("调用V10获取token接口失败！\n" + handler.getResponseMsg());
				}

				JSONObject resultData = result.getJSONObject("resultData");
				return resultData.getString("token");

			} catch (Exception e) {
				throw new BusinessException("调用V10获取token返回解析失败！\n" + handler.getResponseText());
			}
		} else {
			throw new BusinessException("调用V10获取token接口失败！\n" + handler.getResponseMsg());
		}
	}

	/**
	 * Incremental department sync that upserts each returned organization by department id and
	 * enterprise. The time is captured in date before any request, so the next run starts from
	 * this run's start and changes made during the run are not missed.
	 */
	public void getMiddleOrganizationBaseInfo(Long enterpriseId) {
		Date date = new Date();
		String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 4l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		// Value 6 holds the last department sync time as yyyyMMddHHmmss; the whole SysParamValue
		// is kept so that the same row can be updated at the end.
		SysParamValue mdDepDate = systemParamServiceInter.getSysParamValueByTypeIdAndValueId(10203311l, 6l, enterpriseId);
		SysCompany company = sysCompanyDao.selectSysCompanyByCompanyId(enterpriseId);//根据公司id查询
		// Value 4 is the service account used to get the token for background syncs.
		String middleToken = getMiddleToken(userAccount, appId, appSecret, enterpriseId);
		AssertUtil.notNull(middleToken, "1102", "token获取失败");
		Date dateTime = DateUtil.parseDate(mdDepDate.getParamValue(), "yyyyMMddHHmmss");
		// Moving the bound back one hour makes the pages overlap the previous run, e.g. a stored
		// ...083000 is sent as ...073000; re-fetched rows are simply updated again.
		dateTime = DateUtil.addHour(dateTime, -1);
		int pageNum = 1;
		long pageCount = 0;

		// The first page is always requested, and pageCount is refreshed from each response; with
		// pages=3 the loop fetches pages 1, 2 and 3, then stops when pageNum reaches 4.
		do {
			SysDepartmentPage sysDepartmentPage = getSysMiddleDepartmentPage(url, appClientType, middleToken, appId,pageNum,dateTime,company.getEnterpriseId());
			pageCount = sysDepartmentPage.getPages();
			pageNum++;
			// An absent or empty list only skips the upsert; pageNum has already advanced.
			if (sysDepartmentPage.getSysDepartments() != null && sysDepartmentPage.getSysDepartments().size() > 0) {
				sysDepartmentPage.getSysDepartments().forEach(v -> {
					SysDepartment dept = getSysDepartment((JSONObject) v);
					dept.setEnterpriseId(enterpriseId);
					// A department is new only when no row exists for this department id within
					// this enterprise, so the same id under another enterprise is inserted
					// separately.
					SysDepartment deptDb = sysDepartmentDao.selectSysDepartmentByDeptId(dept.getDepartmentId(), enterpriseId);
					if (deptDb == null) {
						sysDepartmentDao.insertSysDepartment(dept);
					} else {
						sysDepartmentDao.updateSysDepartment(dept);
					}
				});
			}
		} while (pageNum <= pageCount);

		// Reached only after every page succeeds; an exception earlier leaves value 6 unchanged,
		// so the next run repeats from the old bound.
		mdDepDate.setParamValue(DateUtil.formatDate(date, "yyyyMMddHHmmss"));
		sysParamValueDao.updateById(mdDepDate);
	}

	/**
	 * Returns a fresh SysDepartmentPage with no list when the HTTP status or resultCode is not
	 * 200; only a successful reply fills pages and the raw JSON list.
	 */
	private SysDepartmentPage getSysMiddleDepartmentPage(String url, String appClientType, String middleToken, String appId,
			int pageNum, Date dateTime,Long enterpriseId) {
		SysDepartmentPage sysDepartmentPage = new SysDepartmentPage();
		String token = middleToken.trim();
		String path = url + "/api/system/organization/getOrganizationBaseInfo";
		Map<String, String> headMap = new HashMap<String, String>(5);
		headMap.put("appId", appId);
		headMap.put("appClientType", appClientType);
		headMap.put("token", token);
		// The page size comes from the v10.sync.pageSize property and falls back to 100.
		Long pageSize = PropertyUtil.getValueLong("v10.sync.pageSize",100L);
		// timeStamp carries the lower update bound computed by the caller, in the same
		// yyyyMMddHHmmss form as the stored parameter.
		path += "?pageNum=" + pageNum + "&pageSize=" + pageSize+"&enterpriseId="+enterpriseId+"&timeStamp="+DateUtil.formatDate(dateTime, "yyyyMMddHHmmss");
		HttpHandler handler = new HttpHandler(path, "GET");
		handler.setRequestHeader(headMap);
		HttpClientUtil.connect(handler);
		log.info(handler.toString());
		if (handler.getResponseCode() == 200) {
			JSONObject result = JSONObject.parseObject(handler.getResponseText());
			if (result != null && "200".equals(result.getString("resultCode"))) {
				JSONObject resultData = result.getJSONObject("resultData");
				Long pages = resultData.getLong("pages");
				sysDepartmentPage.setPages(pages);
				sysDepartmentPage.setSysDepartments(resultData.getJSONArray("list"));
				return sysDepartmentPage;
			}
		}

		return sysDepartmentPage;
	}

	/**
	 * Copies remote organization fields onto a SysDepartment by chained setters; fields missing
	 * from the JSON become null. The short name and the path go into ancestorName and ancestorId
	 * as mapped.
	 */
	private SysDepartment getSysDepartment(JSONObject deptJson) {
		SysDepartment dept = new SysDepartment();
		dept.setDepartmentId(deptJson.getString("organizationId"))// 部门ID-主键
				.setFatherDepartmentId(deptJson.getString("organizationParentId"))// 父部门ID
				.setDepartmentName(deptJson.getString("organizationName"))// 部门名称
				.setAncestorName(deptJson.getString("organizationShortName"))// 部门简称
				.setDepartmentCode(deptJson.getString("organizationCode"))// 部门编码
				.setKindId(deptJson.getInteger("organizationType"))// 组织类型
				.setStatus(deptJson.getInteger("organizationEnablestate"))// 启用标识（0-不启用
																			// 1-启用）
				.setIsDelete(deptJson.getInteger("isDeleted"))// 伪删除标识（0未删除、1删除）
				.setAncestorId(deptJson.getString("organizationPath"))// 存储组织机构的路径
				.setDeptDimension(deptJson.getString("organizationDimension"))// 事业部
				.setThirdPartCode(deptJson.getString("ncCode"))// 组织机构NC编码
				.setKqyThirdPartCode(deptJson.getString("syncOrganizationId"))// 物业组织ID（与应收点检宝对应的ID）
				.setOrganizationNature(deptJson.getString("organizationNature"))// 组织机构性质
																				// 1自营
																				// 2外包
				.setCreateDate(deptJson.getDate("createTime"))// 创建时间
				.setUpdateDate(deptJson.getDate("updateTime"))// 最后更新时间
				.setOrganizationOrdercolumn(deptJson.getLong("organizationOrdercolumn"))// 排序
		;

		return dept;
	}

	/**
	 * Incremental user sync that, unlike the department sync, skips users whose account or
	 * v8UserId clashes with another local user, and reports them together at the end. Value 7
	 * holds this sync's own last-run time.
	 */
	public void getMiddleUserBaseInfo(Long enterpriseId) {
		Date date = new Date();
		String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 4l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		SysParamValue mdDepDate = systemParamServiceInter.getSysParamValueByTypeIdAndValueId(10203311l, 7l, enterpriseId);
		SysCompany company = sysCompanyDao.selectSysCompanyByCompanyId(enterpriseId);//根据公司id查询
		String middleToken = getMiddleToken(userAccount, appId, appSecret, enterpriseId);
		AssertUtil.notNull(middleToken, "1102", "token获取失败");
		Date dateTime = DateUtil.parseDate(mdDepDate.getParamValue(), "yyyyMMddHHmmss");
		dateTime = DateUtil.addHour(dateTime, -1);
		int pageNum = 1;
		long pageCount = 0;
		// newUser collects the inserts for one page, while the two repeat lists gather skipped
		// accounts across all pages for the final message.
		List<SysUser> newUser = new ArrayList<>();
		List<String> repeatV8List = new ArrayList<>();
		List<String> repeatAccountList = new ArrayList<>();
		do {
			// Cleared on each page because its contents were already batch-inserted for the
			// previous page.
			newUser.clear();
			// All local users are reloaded on each page, so users inserted from earlier pages
			// count as existing in the id list and in both duplicate maps.
			List<SysUser> userList = sysUserDao.selectAllUser(enterpriseId);

			List<Long> userIdList = userList.stream().map(SysUser::getUserId).distinct().collect(Collectors.toList());
			// Maps v8UserId to its local userId; when two local users share a v8UserId, the merge
			// function keeps the later one.
			Map<Long, Long> v8CheckMap = userList.stream().filter(v -> v.getV8UserId() != null).collect(Collectors.toMap(SysUser::getV8UserId, SysUser::getUserId, (x1, x2) -> x2));
			// Maps account to local userId; blank accounts are left out, and a repeated account
			// keeps the later user.
			Map<String, Long> userAccountMap = userList.stream().filter(v -> StringUtil.isNotBlank(v.getAccount())).collect(Collectors.toMap(SysUser::getAccount, SysUser::getUserId, (x1, x2) -> x2));

			SysUserPage sysUserPage = getSysMiddleUserPage(url, appClientType, middleToken, appId, pageNum, dateTime, company.getEnterpriseId());
			pageCount = sysUserPage.getPages();
			pageNum++;
			if (sysUserPage.getSysUsers() != null && sysUserPage.getSysUsers().size() > 0) {
				sysUserPage.getSysUsers().forEach(v -> {
					SysUser user = getSysUser((JSONObject) v, enterpriseId);
					// Users with a blank account or the placeholder 无 (any case) are dropped
					// without being reported.
					if (StringUtil.isBlank(user.getAccount()) || "无".equalsIgnoreCase(user.getAccount())) {
						return;
					}
					// A clash means the v8UserId already belongs to a different local user: if
					// local user 5 holds v8UserId 900, incoming user 7 with 900 is skipped and its
					// account is recorded, while user 5 arriving again passes.
					if (user.getV8UserId() != null && v8CheckMap.containsKey(user.getV8UserId()) && !user.getUserId().equals(v8CheckMap.get(user.getV8UserId()))) {
						String msg1 = "账号[" + user.getAccount() + "]的用户，v8userId存在重复，请手动修改V10中的v8UserId信息！";
						repeatV8List.add(user.getAccount());
						logger.debug(msg1);
						return;
					}

					// The same rule applies to the account: it may match only the user who already
					// owns it.
					if (userAccountMap.containsKey(user.getAccount()) && !user.getUserId().equals(userAccountMap.get(user.getAccount()))) {
						String msg1 = "用户[" + user.getUserName() + "]的account存在重复，请手动修改V10中的account信息！";
						repeatAccountList.add(user.getAccount());
						logger.debug(msg1);
						return;
					}

					// An existing id is updated at once, while new users wait to be inserted in
					// one batch per page.
					if (userIdList.contains(user.getUserId())) {
						sysUserDao.updateSysUser(user);
					} else {
						newUser.add(user);
					}
				});
				if (newUser.size() > 0) {
					sysUserDao.insertSysUser_batch(newUser, enterpriseId);
				}
			}
		} while (pageNum <= pageCount);

		// The stored time advances before any duplicate error is thrown, so the rows synced in
		// this run are kept and the exception only reports the skipped accounts.
		mdDepDate.setParamValue(DateUtil.formatDate(date, "yyyyMMddHHmmss"));
		sysParamValueDao.updateById(mdDepDate);
		String msg = null;
		if (repeatV8List.size() > 0) {
			msg = "以下账户的v8userId存在重复【" + StringUtil.list2Str(repeatV8List) + "】，无法同步，请手动修改V10中的v8UserId信息！";
		}
		if (repeatAccountList.size() > 0) {
			// When both kinds of duplicate occur, the account message is appended after the
			// v8UserId message in one exception.
			msg = (msg == null ? "" : msg) + "以下账户的账号存在重复【" + StringUtil.list2Str(repeatAccountList) + "】，无法同步，请手动修改V10中的账号信息！";
		}
		if (msg != null) {
			throw new BusinessException(msg);
		}
	}

	/**
	 * 用户所有组织部门权限缓存读取
	 *
	 * @param menuId       人员部门权限菜单ID
	 * @param userId       人员ID
	 * @param enterpriseId 企业id
	 * @return 组织部门ID列表
	 */
	@Override
	public List<String> getMiddleDepartmentIdPersonalHasCache(String menuId, Long userId, Long enterpriseId) {

		// A blank menu id or a missing or non-positive user id returns an empty list without
		// touching the cache or the remote service.
		if (StringUtil.isBlank(menuId) || userId == null || userId < 1) {
			return new ArrayList<>();
		}
		// The cache key pairs menu and user, e.g. menu M1 and user 42 give V10Power_M1#42.
		String key = "V10Power_" + menuId + "#" + userId;
		List<String> organizationIdList = jedisUtil.getUserPermissions(key);
		// A null result means a cache miss; whatever the remote call returns, including an empty
		// list after a failure, is passed to addUserPermissions with a 3600-second lifetime.
		if (organizationIdList == null) {
			organizationIdList = getMiddleDepartmentIdPersonal(menuId, String.valueOf(userId), enterpriseId);
			jedisUtil.addUserPermissions(key, organizationIdList, 3600);
		}
		return organizationIdList;
	}

	/**
	 * 获取个人组织部门权限列表
	 *
	 * @param menuId       v10的菜单ID
	 * @param userId       用户ID
	 * @param enterpriseId 企业ID
	 * @return 组织部门列表
	 */
	public List<String> getMiddleDepartmentIdPersonal(String menuId, String userId, Long enterpriseId) {
		// Returns the organization ids that the user may see for the function mapped from menuId,
		// or an empty list when the call or its parsing fails.
		List<String> retList = new ArrayList<>();

		/*
		 * 请求应收中台获取token
		 */
		String ip = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		// The token is issued for the target user's own account rather than the service account in
		// value 4; userId must parse as a Long, and the user must exist locally.
		SysUser loginUser = sysUserDao.selectSysUserByUserId(Long.valueOf(userId));
		String middleToken = getMiddleToken(loginUser.getAccount(), appId, appSecret, enterpriseId);

		// The remote service takes a function id, so the local menu id is translated through the
		// department DAO first.
		String funcId = sysDepartmentDao.selectFuncIdByMenuId(menuId);
		// 请求头

		Map<String, String> header = new HashMap<>(3);
		header.put("appClientType", appClientType);
		header.put("appId", appId);
		header.put("token", middleToken);

		// 请求url
		String url = ip + "/api/system/permission/list-data-perm" + "?userId=" + userId + "&funcId=" + funcId;
		logger.info("请求应收中台获取个人组织部门权限url：{}", url);
		HttpHandler handler = new HttpHandler(url, "GET");
		handler.setRequestHeader(header);
		// Only the HTTP exchange and the parsing are inside the try, so failures there are logged
		// and give the empty list, while failures in the parameter, user or token steps above
		// still propagate.
		try {
			HttpClientUtil.connect(handler);
			logger.info("menuID=[{}],funcID=[{}],请求应收中台获取个人组织部门权限返回数据：{}", menuId, funcId, JSON.toJSONString(handler));
			if (handler.getResponseCode() == 200) {
				JSONObject response = JSON.parseObject(handler.getResponseText());
				if (response != null) {
					if ("200".equals(response.getString("resultCode"))) {
						JSONObject resultData = response.getJSONObject("resultData");
						JSONArray seeOrganizationIdList = resultData.getJSONArray("seeOrganizationIdList");
						// seeOrganizationIdList is converted to strings whatever the JSON element
						// type is.
						retList = seeOrganizationIdList.toJavaList(String.class);
					} else {
						logger.error(response.getString("resultMsg"));
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return retList;
	}

	/**
	 * 获取某个菜单的按钮权限
	 */
	public JSONArray getV10ButtonPermission(String menuId, Long enterpriseId) {
		// Fetches the button permissions for one menu as the session user, and returns the raw
		// resultData array, or an empty array on failure.
		JSONArray resultData = new JSONArray();

		/* 请求应收中台获取token */
		String ip = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		// Needs a logged-in session: the user id comes from SessionUtil, and that user's account
		// is used for the token.
		SysUser loginUser = sysUserDao.selectSysUserByUserId(SessionUtil.getUserId());
		String middleToken = getMiddleToken(loginUser.getAccount(), appId, appSecret, enterpriseId);
		String funcId = sysDepartmentDao.selectFuncIdByMenuId(menuId);

		/* 请求头 */
		Map<String, String> header = new HashMap<>(3);
		header.put("appClientType", appClientType);
		header.put("appId", appId);
		header.put("token", middleToken);
		// Here funcId travels as a header, while the data-permission call above sends it in the
		// query string.
		header.put("funcId", funcId);

		/* 请求url */
		String url = ip + "/api/system/permission/list-button";
		HttpHandler handler = new HttpHandler(url, "POST");
		handler.setRequestHeader(header);

		try {
			// In debug mode no request is sent; the canned HttpDebugUtil.V10_LIST_BUTTON text is
			// parsed as if the service had returned it with status 200.
			if (HttpDebugUtil.isDebug()) {
				handler.setResponseCode(200);
				handler.setResponseText(HttpDebugUtil.V10_LIST_BUTTON);
			} else {
				HttpClientUtil.connect(handler);
			}

			logger.info("请求应收中台按钮权限:\n{}", handler);
			if (handler.getResponseCode() == 200) {
				JSONObject response = JSON.parseObject(handler.getResponseText());
				if (response != null) {
					if ("200".equals(response.getString("resultCode"))) {
						// For this endpoint resultData is itself the array, and no nested key is
						// read.
						resultData = response.getJSONArray("resultData");
					} else {
						logger.error(response.getString("resultMsg"));
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return resultData;
	}

	/**
	 * 获取v10所有菜单权限
	 * 
	 * @param enterpriseId 企业ID
	 * @return 菜单列表
	 */
	public JSONArray getV10MenuPermission(Long enterpriseId) {
		// Fetches the session user's menu tree and returns the childMenus array of resultData, or
		// an empty array on failure.
		JSONArray resultData = new JSONArray();
		
		// 请求应收中台获取token
		String ip = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		SysUser loginUser = sysUserDao.selectSysUserByUserId(SessionUtil.getUserId());
		String middleToken = getMiddleToken(loginUser.getAccount(), appId, appSecret, enterpriseId);
		
		// 请求头
		Map<String, String> header = new HashMap<>(3);
		header.put("appClientType", appClientType);
		header.put("appId", appId);
		header.put("token", middleToken);
		
		// 请求url
		String url = ip + "/api/system/permission/list-module";
		HttpHandler handler = new HttpHandler(url, "POST");
		handler.setRequestHeader(header);
		
		try {
			// Debug mode again replaces the network call with the canned V10_LIST_BUTTON text.
			if (HttpDebugUtil.isDebug()) {
				handler.setResponseCode(200);
				handler.setResponseText(HttpDebugUtil.V10_LIST_BUTTON);
			} else {
				HttpClientUtil.connect(handler);
			}
			
			logger.info("请求V10菜單权限:\n{}", handler);
			if (handler.getResponseCode() == 200) {
				JSONObject response = JSON.parseObject(handler.getResponseText());
				if (response != null) {
					if ("200".equals(response.getString("resultCode"))) {
						JSONObject data = response.getJSONObject("resultData");
						// Unlike the button call, resultData here is an object, and the returned
						// list sits under childMenus.
						resultData = data.getJSONArray("childMenus");
					} else {
						logger.error(response.getString("resultMsg"));
					}
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return resultData;
	}

	/**
	 * Same paging request as the department fetch, against the user endpoint; an empty SysUserPage
	 * comes back on any non-200 status or resultCode.
	 */
	private SysUserPage getSysMiddleUserPage(String url, String appClientType, String middleToken, String appId, int pageNum, Date dateTime,Long enterpriseId) {
		SysUserPage sysUserPage = new SysUserPage();
		String token = middleToken.trim();
		String path = url + "/api/system/user/getUserBaseInfo";
		Map<String, String> headMap = new HashMap<String, String>(5);
		headMap.put("appId", appId);
		headMap.put("appClientType", appClientType);
		headMap.put("token", token);
		Long pageSize = PropertyUtil.getValueLong("v10.sync.pageSize",100L);
		path += "?pageNum=" + pageNum + "&pageSize=" + pageSize+"&enterpriseId="+enterpriseId+"&timeStamp="+DateUtil.formatDate(dateTime, "yyyyMMddHHmmss");
		HttpHandler handler = new HttpHandler(path, "GET");
		handler.setRequestHeader(headMap);
		HttpClientUtil.connect(handler);
		log.info(handler.toString());
		if (handler.getResponseCode() == 200) {
			JSONObject result = JSONObject.parseObject(handler.getResponseText());
			if (result != null && "200".equals(result.getString("resultCode"))) {
				JSONObject resultData = result.getJSONObject("resultData");
				Long pages = resultData.getLong("pages");
				sysUserPage.setPages(pages);
				sysUserPage.setSysUsers(resultData.getJSONArray("list"));
				return sysUserPage;
			}
		}
		return sysUserPage;
	}

	private SysUser getSysUser(JSONObject userJson, Long enterpriseId) {
		SysUser user = new SysUser();
		// 日志中不输出密码
		JSONObject logJson = userJson.clone();
		logJson.remove("password");
		log.info(logJson.toJSONString());
		// Copies remote user fields onto a SysUser; userState is stored as isDifficulty and
		// isActived as the user status, as mapped.
		user.setUserId(userJson.getLong("userId"))// 用户ID-主键
				.setAccount(userJson.getString("userAccount"))// 用户账号
				.setUserName(userJson.getString("userName"))// 用户名称
				.setPassword(userJson.getString("password"))// 密码
				.setSex(userJson.getString("userSex"))// 用户性别
				.setIsDifficulty(userJson.getString("userState"))// 难度值
				.setUserStatus(userJson.getString("isActived"))// 用户状态
				.setDelStatus(userJson.getString("isDeleted"))// 删除状态
				.setDepartmentId(userJson.getString("organizationId"))// 所属部门ID
				.setOwnerCompanyId(userJson.getString("companyId"))// 所属公司ID
				.setOwnerGroupId(userJson.getString("groupId"))// 所属集团ID
				.setKqyThirdPartCode(userJson.getString("ysUserId"))// 第三方ID（与点检宝）
				.setMobilePhone(userJson.getString("userTelephone"))// 联系手机
				.setCreateTime(userJson.getDate("createTime"))// 创建时间
				.setLastUpdateDateTime(userJson.getDate("updateTime"))// 最后修改时间
				.setEnterpriseId(enterpriseId)// 企业ID
		;
		
		//若中台未返回v8UserId，则取中台返回的数字型ysUserId来同步
		user.setV8UserId(userJson.getLong("v8UserId"));
		String ysUserId = userJson.getString("ysUserId");
		// Falls back to ysUserId only when v8UserId is missing and ysUserId is numeric: "12345"
		// becomes 12345, while "A12" leaves v8UserId null.
		if(user.getV8UserId() == null && StringUtil.isNotBlank(ysUserId)&&StringUtil.isNumber(ysUserId)) {
			user.setV8UserId(Long.parseLong(ysUserId));
		}
		
		//企微ID写入
		user.setQwUserid(userJson.getString("qwuserid"));
		return user;
	}

	/**
	 * 中台企业信息同步
	 *
	 */
	public void getCompanyBaseInfo(Long enterpriseId) throws Exception {
		new Date();
		// Fetches the enterprise list with the service-account token and inserts it into the
		// company table in one call; an empty or failed fetch throws a plain Exception instead of
		// a BusinessException.
		String url = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 1l, enterpriseId);
		String appClientType = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 3l, enterpriseId);
		String userAccount = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 4l, enterpriseId);
		String appId = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 2l, enterpriseId);
		String appSecret = systemParamServiceInter.getParamValueByTypeIdAndValueId(10203311l, 5l, enterpriseId);
		String middleToken = getMiddleToken(userAccount, appId, appSecret, enterpriseId);
		AssertUtil.notNull(middleToken, "1102", "token获取失败");
		List<SysCompany> sysCompanyList = getSysCompany(url, appClientType, middleToken, appId);
		if (sysCompanyList != null && sysCompanyList.size() > 0) {
			sysCompanyDao.insertSysCompany(sysCompanyList);
		} else {
			throw new Exception("同步企业信息失败！");
		}
	}

	/**
	 * Sends a POST with headers only and maps each resultData entry's name and enterpriseId onto a
	 * new SysCompany; an empty list comes back when the status or resultCode is not 200.
	 */
	private List<SysCompany> getSysCompany(String url, String appClientType, String middleToken, String appId) {
		List<SysCompany> sysCompanyList = new ArrayList<>();
		String token = middleToken.trim();
		String path = url + "/api/soss/enterprise/getEnterpriseList";
		Map<String, String> headMap = new HashMap<String, String>(5);
		headMap.put("appId", appId);
		headMap.put("appClientType", appClientType);
		headMap.put("token", token);
		HttpHandler handler = new HttpHandler(path, "POST");
		handler.setRequestHeader(headMap);
		HttpClientUtil.connect(handler);
		log.info(handler.toString());
		if (handler.getResponseCode() == 200) {
			JSONObject result = JSONObject.parseObject(handler.getResponseText());
			if (result != null && "200".equals(result.getString("resultCode"))) {
				JSONArray resultData = result.getJSONArray("resultData");
				for (int i = 0; i < resultData.size(); i++) {
					SysCompany sysCompany = new SysCompany();
					JSONObject jsonObject = resultData.getJSONObject(i);
					sysCompany.setCompanyName(jsonObject.getString("name"));
					sysCompany.setCompanyId(jsonObject.getString("enterpriseId"));
					sysCompanyList.add(sysCompany);
				}
				return sysCompanyList;
			}
		}
		return sysCompanyList;
	}

}
