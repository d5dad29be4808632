/*
 * Manages contract receivables settlement statements, each a header row with detail rows, from
 * creation through approval and reversal. Create and edit write the header and then pass the first
 * detail DTO to handleContractReceivablesConfirmDetail, which inserts or updates detail rows,
 * deletes listed ones and recomputes the header's received price. Submitting a statement either
 * sets status "1" directly or returns a workflow start URL, depending on a system parameter.
 * Status "2" turns each detail into an approved collection plan and then into receivables.
 * Reversal walks statements to details, plans and receivables, refuses if any receivable is on
 * account in the receivables center or has a received balance, then voids plans, writes reductions
 * and marks the statements "6".
 */
package com.brirador.service.bcrm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractHotentBpmInter;
import com.brirador.api.bcrm.BcrmReceivablesInter;
import com.brirador.api.bcrm.ContractReceivablesConfirmInter;
import com.brirador.api.sys.SysThirdApiLogServiceInter;
import com.brirador.core.util.ReceiveCenterUtil;
import com.brirador.dao.bcrm.BcrmCollectionPlanDao;
import com.brirador.dao.bcrm.BcrmReceivablesDao;
import com.brirador.dao.bcrm.ContractReceivablesConfirmDao;
import com.brirador.dao.bcrm.ContractReceivablesConfirmDetailDao;
import com.brirador.dto.bcrm.BcrmReceivablesDto;
import com.brirador.dto.bcrm.ContractReceivablesConfirmDetailDto;
import com.brirador.dto.bcrm.ContractReceivablesConfirmDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.dto.common.SysAutoColColumnDto;
import com.brirador.entity.bcrm.BcrmCollectionPlan;
import com.brirador.entity.bcrm.BcrmReceivables;
import com.brirador.entity.bcrm.BcrmReceivablesRecord;
import com.brirador.entity.bcrm.ContractReceivablesConfirm;
import com.brirador.entity.bcrm.ContractReceivablesConfirmDetail;
import com.brirador.entity.sys.SysParamValue;
import com.brirador.entity.sys.SysThirdApiLog;
import com.brirador.enums.bcrm.CollectionPlanCheckStatusEnum;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.HttpClientUtil;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose fields are only injected collaborators and the logger; the acting user
 * and enterprise are read from SessionUtil inside each method that needs them.
 */
@Service
public class ContractReceivablesConfirmServiceImpl implements ContractReceivablesConfirmInter {

    /**
     * Class logger; getPendAccount declares a local variable with the same name that hides it
     * inside that method.
     */
    private static final Logger log = LoggerFactory.getLogger(ContractReceivablesConfirmServiceImpl.class);

    @Resource
    private ContractReceivablesConfirmDao receivablesConfirmDao;
    @Resource
    private ContractReceivablesConfirmDetailDao receivablesConfirmDetailDao;
    /**
     * Gateway to the system user and parameter services, used to resolve user names and to read
     * the switches and endpoint addresses keyed by parameter type id and value id.
     */
    @Resource
    private SystemRemoteHandle systemRemoteHandle;
    @Resource
    private BcrmContractHotentBpmInter contractHotentBpmInter;
    @Resource
    private BcrmCollectionPlanInter collectionPlanInter;
    @Resource
    private BcrmCollectionPlanDao collectionPlanDao;
    @Resource
    private BcrmReceivablesDao receivablesDao;
    /**
     * Sends the negative adjusting receivable during reversal, only when the sync parameter is
     * "1".
     */
    @Resource
    private ReceiveCenterUtil receiveCenterUtil;
    /**
     * Receives the API log entry written when the receivables center request in getPendAccount
     * fails.
     */
    @Resource
    private SysThirdApiLogServiceInter sysThirdApiLogServiceInter;
    /**
     * Creates a receivable for each approved collection plan once a statement reaches status "2".
     */
    @Resource
    private BcrmReceivablesInter receivablesInter;

    /**
     * Fetches the page rows and then the total count with the same filters and column query list,
     * so both describe one filter set; dataHandle returns the rows as given.
     */
    public PageInfo<ContractReceivablesConfirmDto> getContractReceivablesConfirmByPage(ContractReceivablesConfirmDto params, PageInfo<ContractReceivablesConfirmDto> pageInfo, List<SysAutoColColumnDto> queryDtos) {
        List<ContractReceivablesConfirmDto> list = receivablesConfirmDao.selectByPage(params, pageInfo, queryDtos);
        pageInfo.setList(dataHandle(list));
        pageInfo.setTotalCount(receivablesConfirmDao.selectCount(params, queryDtos));
        return pageInfo;
    }

    @Override
    public ContractReceivablesConfirmDto getContractReceivablesConfirmById(Long id) {
        return receivablesConfirmDao.selectById(id);
    }

    /**
     * Inserts a new header with server-set defaults and then, if the request carries detail DTOs,
     * saves details and recomputes the received price.
     */
    public Message addContractReceivablesConfirm(ContractReceivablesConfirmDto params) {
        Message msg = new Message();
        ContractReceivablesConfirm confirm = new ContractReceivablesConfirm();
        BeanUtils.copyProperties(params, confirm);
        // The requested start and end dates become the calculation period; received price starts
        // at zero and is replaced by the subtotal sum once details are saved.
        confirm.setCalcStartDate(params.getStartDate());
        confirm.setCalcEndDate(params.getEndDate());
        confirm.setReceivedPrice(BigDecimal.ZERO);
        // New statements start at status "0", the only status contractReceivablesConfirmCommit
        // accepts.
        confirm.setCheckStatus("0");
        confirm.setOrganizationId(0L);
        confirm.setBillName("");
        confirm.setDeleteFlag(0);
        confirm.setChargeDate(new Date());
        confirm.setCollectionPlanDate(new Date());

        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        Long enterpriseId = SessionUtil.getEnterpriseId();
        confirm.setCreateUserId(userId);
        confirm.setCreateUserName(userName);
        confirm.setEnterpriseId(enterpriseId);
        confirm.setCreateDateTime(new Date());

        // The generated id is read back from the entity right after insert, so the DAO insert must
        // fill it in; the detail rows use it as their parent key.
        receivablesConfirmDao.insert(confirm);
        Long id = confirm.getId();
        List<ContractReceivablesConfirmDetailDto> receivablesConfirmDetailDtoList = params.getReceivablesConfirmDetailDtoList();
        if (CollectionUtils.isEmpty(receivablesConfirmDetailDtoList)) {
            msg.setSuccess(true);
            return msg;
        }
        // Only the first detail DTO is processed; it carries the whole batch of detail rows plus
        // the ids to delete.
        ContractReceivablesConfirmDetailDto detailDto = receivablesConfirmDetailDtoList.get(0);
        // The header's organization id, set to 0 above, is passed on and stamped onto newly
        // inserted detail rows.
        detailDto.setOrganizationId(confirm.getOrganizationId());
        detailDto.setReceivablesConfirmId(id);
        msg = handleContractReceivablesConfirmDetail(detailDto);
        if (!msg.isSuccess()) {
            return msg;
        }
        msg.setSuccess(true);
        return msg;
    }

    public Message editContractReceivablesConfirm(ContractReceivablesConfirmDto params) {

        Message msg = new Message();
        // The id is required because the update is keyed on it and the stored row supplies the
        // creator fields.
        if (params.getId() == null) {
            msg.setSuccess(false);
            msg.setErrMessage("结算单id不可为空！");
            return msg;
        }

        ContractReceivablesConfirmDto confirmDto = receivablesConfirmDao.selectById(params.getId());
        if (confirmDto == null) {
            msg.setSuccess(false);
            msg.setErrMessage(String.format("结算单id[%s]未找到对应结算单信息！", params.getId()));
            return msg;
        }
        ContractReceivablesConfirm confirm = new ContractReceivablesConfirm();
        BeanUtils.copyProperties(params, confirm);

        Long enterpriseId = SessionUtil.getEnterpriseId();
        // Creator fields come from the stored row rather than the request, so an edit cannot
        // change who created the statement; the enterprise is taken from the current session.
        confirm.setCreateUserId(confirmDto.getCreateUserId());
        confirm.setCreateUserName(confirmDto.getCreateUserName());
        confirm.setEnterpriseId(enterpriseId);

        // The header is written before details; when a detail DTO follows,
        // handleContractReceivablesConfirmDetail writes the received price again from the
        // subtotals, replacing any value sent in the request.
        receivablesConfirmDao.update(confirm);
        List<ContractReceivablesConfirmDetailDto> receivablesConfirmDetailDtoList = params.getReceivablesConfirmDetailDtoList();
        if (CollectionUtils.isEmpty(receivablesConfirmDetailDtoList)) {
            msg.setSuccess(true);
            return msg;
        }
        ContractReceivablesConfirmDetailDto detailDto = receivablesConfirmDetailDtoList.get(0);
        detailDto.setReceivablesConfirmId(params.getId());
        detailDto.setOrganizationId(confirm.getOrganizationId());
        msg = handleContractReceivablesConfirmDetail(detailDto);
        if (!msg.isSuccess()) {
            return msg;
        }
        msg.setSuccess(true);
        return msg;
    }

    /**
     * Hard-deletes a statement and its details after a status check; details are removed first so
     * none are left pointing at a missing header.
     */
    public Message deleteContractReceivablesConfirmById(Long id) {
        Message msg = new Message();
        ContractReceivablesConfirmDto confirmDto = receivablesConfirmDao.selectById(id);
        if (confirmDto == null) {
            msg.setSuccess(false);
            msg.setErrMessage(String.format("结算单id[%s]未找到对应结算单信息！", id));
            return msg;
        }
        // Statuses are compared as strings; "1", "2" and "5" are the states the error message
        // calls in review, approved and voided, and a deleteFlag of 1 also blocks deletion.
        List<String> cannotDelList = Arrays.asList("1", "2", "5");
        if (cannotDelList.contains(confirmDto.getCheckStatus()) || Objects.equals(1, confirmDto.getDeleteFlag())) {
            msg.setSuccess(false);
            msg.setErrMessage("\"审核中\"或\"已审核\"或\"已作废\"的结算单不允许删除");
            return msg;
        }
        //删除结算单明细表
        receivablesConfirmDetailDao.deleteByReceivablesConfirmId(id);
        //删除结算单
        receivablesConfirmDao.deleteById(id);
        msg.setSuccess(true);
        return msg;

    }

    /**
     * Inserts or updates detail rows for one statement, deletes the listed ones, then resets the
     * header's received price to the sum of the submitted rows' subtotals.
     */
    public Message handleContractReceivablesConfirmDetail(ContractReceivablesConfirmDetailDto params) {
        Message msg = new Message();
        // Without the parent id new rows could not be linked and the header could not be reloaded,
        // so the method stops before any write.
        if (params.getReceivablesConfirmId() == null) {
            msg.setSuccess(false);
            msg.setErrMessage("结算单id不可为空！");
            return msg;
        }
        List<ContractReceivablesConfirmDetail> detailList = params.getReceivablesConfirmDetailList();

        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        Long enterpriseId = SessionUtil.getEnterpriseId();
        List<BigDecimal> residualPrices = new ArrayList<>();

        if (!CollectionUtils.isEmpty(detailList)) {
            //存入新明细或修改明细
            detailList.forEach(o -> {
                // A null id marks a new row, which gets parent, organization, creator and
                // enterprise fields; a row with an id only gets update stamps, and its other
                // fields are saved as sent.
                if (o.getId() == null) {
                    o.setReceivablesConfirmId(params.getReceivablesConfirmId());
                    o.setDeleteFlag(0);
                    o.setOrganizationId(params.getOrganizationId());
                    o.setCreateUserId(userId);
                    o.setCreateUserName(userName);
                    o.setCreateDateTime(new Date());
                    o.setEnterpriseId(enterpriseId);
                    receivablesConfirmDetailDao.insert(o);
                } else {
                    o.setUpdateUserId(userId);
                    o.setUpdateUserName(userName);
                    o.setUpdateDateTime(new Date());
                    receivablesConfirmDetailDao.update(o);
                }
                // Every submitted row, new or existing, adds its subtotal; rows already stored but
                // not resent in this call are not counted.
                residualPrices.add(o.getSubtotal());
            });
        }

        //删除明细
        List<Long> toDelIds = StringUtil.getLongIds(params.getToDelIds());
        // toDelIds arrives as a string that StringUtil.getLongIds turns into Long ids; deletion
        // runs after the inserts and updates, so a row both sent and listed for deletion is
        // removed.
        if (!CollectionUtils.isEmpty(toDelIds)) {
            receivablesConfirmDetailDao.deleteBatch(toDelIds);
        }

        //结算单更新已收款
        ContractReceivablesConfirmDto confirmDto = receivablesConfirmDao.selectById(params.getReceivablesConfirmId());
        ContractReceivablesConfirm confirm = new ContractReceivablesConfirm();
        // The header is copied from the stored row, so only received price changes when it is
        // written back.
        BeanUtils.copyProperties(confirmDto, confirm);
        // The sum starts at zero, so an empty or absent list resets received price to 0; for
        // subtotals 100.00 and 50.50 it becomes 150.50.
        BigDecimal residualPrice = residualPrices.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        confirm.setReceivedPrice(residualPrice);
        receivablesConfirmDao.update(confirm);

        msg.setSuccess(true);
        return msg;
    }

    public List<ContractReceivablesConfirmDetailDto> getContractReceivablesConfirmDetailList(Long id) {
        return receivablesConfirmDetailDao.selectByReceivablesConfirmId(id);
    }

    /**
     * Submits a statement for review, either directly or by handing back a workflow start URL.
     */
    public Message contractReceivablesConfirmCommit(Long id) {
        Message msg = new Message();
        ContractReceivablesConfirmDto confirmDto = receivablesConfirmDao.selectById(id);
        if (confirmDto == null) {
            msg.setSuccess(false);
            msg.setErrMessage(String.format("结算单id[%s]未找到对应结算单信息！", id));
            return msg;
        }
        // Only status "0" may be submitted, so a statement already moved to "1" or beyond is
        // refused.
        if (!Objects.equals("0", confirmDto.getCheckStatus())) {
            msg.setSuccess(false);
            msg.setErrMessage(String.format("结算单[id=%s]审核状态不是未审核，不允许发起流程！", id));
            return msg;
        }
        Long enterpriseId = SessionUtil.getEnterpriseId();
        //判断是否对接宏天流程
        SysParamValue isHotent = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(2024052301L, 1L, enterpriseId);
        // When the switch parameter is missing or not "1", no workflow is started and the
        // statement moves straight to status "1" through
        // handleContractReceivablesConfirmCheckStatusChange.
        if (isHotent == null || !Objects.equals("1", isHotent.getParamValue())) {
            msg = handleContractReceivablesConfirmCheckStatusChange(id, "1");
            return msg;
        }
        // The flow key comes from a second parameter and is turned into a start URL; the statement
        // id is appended with "&", so that URL is expected to carry a query string already, and
        // the status stays "0" on this path.
        String flowKey = systemRemoteHandle.getSysParamServiceInter().getParamValueByTypeIdAndValueId(2024052302L, 1L, enterpriseId);
        log.info("宏天发起结算单流程接口flowKey：" + flowKey);
        //返回对应流程URL
        String pcUrl = contractHotentBpmInter.getStartProcessUrl(flowKey, enterpriseId);
        pcUrl += "&receivablesConfirmId=" + id;
        log.info("宏天发起结算单流程接口pcUrl：" + pcUrl);
        msg.setObj(pcUrl);
        msg.setSuccess(true);
        return msg;
    }

    @Override
    public Message handleContractReceivablesConfirmCheckStatusChange(Long id, String checkStatus) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        // A fresh entity with only the id and check fields is passed to update; the status is
        // written before any plan work, so it stays changed even if plan or receivable creation
        // later fails.
        ContractReceivablesConfirm confirm = new ContractReceivablesConfirm();
        confirm.setId(id);
        confirm.setCheckStatus(checkStatus);
        confirm.setCheckDateTime(new Date());
        confirm.setCheckUserId(userId);
        confirm.setCheckUserName(userName);
        receivablesConfirmDao.update(confirm);
        if (Objects.equals("2", checkStatus)) {
            //审核通过，收款计划生成
            ContractReceivablesConfirmDto confirmDto = receivablesConfirmDao.selectById(id);
            // A missing statement or one without details still returns success, since the status
            // change itself has already been written.
            if (confirmDto == null) {
                msg.setSuccess(true);
                return msg;
            }
            List<ContractReceivablesConfirmDetailDto> detailDtoList = receivablesConfirmDetailDao.selectByReceivablesConfirmId(id);
            if (CollectionUtils.isEmpty(detailDtoList)) {
                msg.setSuccess(true);
                return msg;
            }
            detailDtoList.forEach(o -> {
                List<BcrmCollectionPlan> oldPlans = collectionPlanDao.selectByReceivablesConfirmDetailId(o.getId());

                // Existing plans for a detail are reused: each gets update stamps, and those still
                // at check status 0 are approved to 2, so approving again does not create
                // duplicate plans.
                if (!CollectionUtils.isEmpty(oldPlans)) {
                    for (BcrmCollectionPlan oldPlan : oldPlans) {
                        oldPlan.setUpdateDateTime(new Date());
                        oldPlan.setUpdateUserId(userId);
                        oldPlan.setUpdateUserName(userName);
                        if (oldPlan.getCheckStatus() != null && oldPlan.getCheckStatus().intValue() == 0) {
                            oldPlan.setCheckStatus(2);
                            oldPlan.setCheckDate(new Date());
                            oldPlan.setCheckUserId(userId);
                            oldPlan.setCheckUserName(userName);
                        }
                        collectionPlanDao.update(oldPlan);
                    }
                } else {
                    // A detail with no plan gets one built from the detail and header: fee is the
                    // subtotal, due date and charge end are the settlement end date, balances
                    // start at zero, and the plan is approved at once.
                    BcrmCollectionPlan plan = new BcrmCollectionPlan();
                    plan.setReceivablesConfirmDetailId(o.getId());
                    plan.setContractId(confirmDto.getContractId());
                    plan.setEnterpriseId(confirmDto.getEnterpriseId());
                    plan.setCollectionPlanType(1);
                    plan.setCollectionPlanName(o.getCollectionPlanName());
                    plan.setCollectionPlanFee(o.getSubtotal());
                    plan.setCollectionPlanDate(o.getSettleEndDate());
                    plan.setPaidBalance(BigDecimal.ZERO);
                    plan.setBillingBalance(BigDecimal.ZERO);
                    plan.setRemark(o.getRemark());
                    plan.setCreateDateTime(new Date());
                    plan.setCreateUserId(userId);
                    plan.setCreateUserName(userName);
                    plan.setDelState(0);
                    plan.setFreeFee(BigDecimal.ZERO);
                    plan.setReceivablesType(1);
                    plan.setThisChargeStartDate(o.getSettleStartDate());
                    plan.setThisChargeEndDate(o.getSettleEndDate());
                    plan.setReFundBalance(BigDecimal.ZERO);
                    plan.setIsPushCenter(1);
                    plan.setBelongProjectId(confirmDto.getProjectId());
                    plan.setBillingTypeId(o.getBillingTypeId());
                    plan.setPaymentObjectId(confirmDto.getCustomerId());
                    //结算单对应收款计划直接审核通过
                    plan.setCheckStatus(2);
                    plan.setCheckDate(new Date());
                    plan.setCheckUserId(userId);
                    plan.setCheckUserName(userName);

                    collectionPlanDao.insertSelective(plan);
                }
            });

            //应收生成
            List<Long> confirmDetailIds = detailDtoList.stream().map(ContractReceivablesConfirmDetail::getId).collect(Collectors.toList());
            // Plans are reloaded for all details, covering both updated and newly inserted ones,
            // and each is passed to receivablesInter with receivables type 1 to create its
            // receivable.
            List<BcrmCollectionPlan> plans = collectionPlanDao.selectByReceivablesConfirmDetailIds(confirmDetailIds);
            if (!CollectionUtils.isEmpty(plans)) {
                for (BcrmCollectionPlan plan : plans) {
                    msg = receivablesInter.addByReceivablesType(plan.getId(), plan, 1);
                }
                if (!msg.isSuccess()) {
                    log.info(String.format("结算单【id=%s】应收生成失败，错误原因为：%s", id, msg.getErrMessage()));
                    return msg;
                }
            }

        }
        msg.setSuccess(true);
        return msg;
    }

    /**
     * Reverses approved statements; each lookup from statements to details, plans and receivables
     * must return rows, otherwise the call fails with a message listing the requested ids and
     * nothing is written.
     */
    public Message handleReverseContractReceivablesConfirm(List<Long> ids) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = systemRemoteHandle.getSysUserServiceInter().getSysUserNameByUserId(userId);
        Long enterpriseId = SessionUtil.getEnterpriseId();
        List<ContractReceivablesConfirmDto> confirmDtoList = receivablesConfirmDao.selectByIds(ids);
        if(CollectionUtils.isEmpty(confirmDtoList)){
            msg.setSuccess(false);
            msg.setErrMessage(String.format("调整失败：【结算单id：%s】未找到对应结算单信息", ids));
            return msg;
        }

        //查询结算单明细及回款计划
        List<ContractReceivablesConfirmDetailDto> confirmDetailDtoList = receivablesConfirmDetailDao.selectByReceivablesConfirmIds(ids);
        if(CollectionUtils.isEmpty(confirmDetailDtoList)){
            msg.setSuccess(false);
            msg.setErrMessage(String.format("调整失败：【结算单id：%s】未找到对应结算单明细信息", ids));
            return msg;
        }
        List<Long> receivablesConfirmDetailIds = confirmDetailDtoList.stream().map(ContractReceivablesConfirmDetail::getId).collect(Collectors.toList());
        // Plans are fetched for all detail ids at once; planList is used later both to void plans
        // and to map plan ids back to detail ids.
        List<BcrmCollectionPlan> planList = collectionPlanDao.selectByReceivablesConfirmDetailIds(receivablesConfirmDetailIds);
        if(CollectionUtils.isEmpty(planList)){
            msg.setSuccess(false);
            msg.setErrMessage(String.format("调整失败：【结算单id：%s】未找到对应回款计划信息", ids));
            return msg;
        }
        List<Long> collectionPlanIds = planList.stream().map(BcrmCollectionPlan::getId).collect(Collectors.toList());
        //根据回款计划查询对应应收款信息
        List<BcrmReceivablesDto> receivablesDtoList = receivablesDao.selectReceivablesByChargeIds(collectionPlanIds);
        if(CollectionUtils.isEmpty(receivablesDtoList)){
            msg.setSuccess(false);
            msg.setErrMessage(String.format("调整失败：【结算单id：%s】未找到对应应收款信息", ids));
            return msg;
        }

        //判断应收是否在中台挂账，多个应收只要存在一个挂账则不可调整
        List<Map<String, Object>> request = new ArrayList<>();
        // Each receivable becomes one request entry: its receivables-center id as chargeDetailId,
        // its own id as thirdPartyId, and its plan's project as precinctId; if no plan matches,
        // precinctId is left out.
        for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
            Map<String, Object> map = new HashMap<String, Object>() {{
                put("chargeDetailId", receivablesDto.getReceiveCenterId());
                put("thirdPartyId", receivablesDto.getId());
            }};
            for (BcrmCollectionPlan plan : planList) {
                if (plan.getId().equals(receivablesDto.getCollectionPlanId())) {
                    map.put("precinctId", plan.getBelongProjectId());
                    break;
                }
            }
            request.add(map);
        }
        // getPendAccount returns the chargeDetailIds the center reports as on account and throws
        // BusinessException when the endpoint parameter is missing or the call fails, which stops
        // the reversal before any write.
        List<String> pendAccountIds = getPendAccount(request, enterpriseId);
        if(!CollectionUtils.isEmpty(pendAccountIds)){
            //存在应收已挂账的明细，不可操作
            List<Long> pendAccountPlanIds = receivablesDtoList.stream().filter(o -> pendAccountIds.stream().anyMatch(s -> Objects.equals(s, String.valueOf(o.getReceiveCenterId())))).map(BcrmReceivables::getCollectionPlanId).distinct().collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(pendAccountPlanIds)) {
                List<Long> pendAccountConfirmDetailIds = planList.stream().filter(o -> pendAccountPlanIds.stream().anyMatch(l-> Objects.equals(l, o.getId()))).map(BcrmCollectionPlan::getReceivablesConfirmDetailId).distinct().collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(pendAccountConfirmDetailIds)){
                    List<Long> pendAccountConfirmIds = confirmDetailDtoList.stream().filter(o -> pendAccountConfirmDetailIds.stream().anyMatch(l -> Objects.equals(l, o.getId()))).map(ContractReceivablesConfirmDetail::getReceivablesConfirmId).distinct().collect(Collectors.toList());
                    if(!CollectionUtils.isEmpty(pendAccountConfirmIds)){
                        msg.setErrMessage(String.format("调整失败：已选择的结算单中存在应收中台已挂账数据【结算单id：%s】", pendAccountConfirmIds));
                        msg.setSuccess(false);
                        return msg;
                    }
                }
            }
        }

        //判断应收是否存在收款记录，有任何一笔应收有收款记录，则不可操作
        List<Long> balancedPlanIds = receivablesDtoList.stream().filter(o ->  {
            // A receivable with a received balance above zero blocks the reversal; null or zero
            // balances pass, and the blocking ids are mapped to statement ids as above.
            BigDecimal receivablesBalance = o.getReceivablesBalance();
            if(receivablesBalance != null && receivablesBalance.compareTo(BigDecimal.ZERO) > 0) {
                return true;
            }
            return false;
        }).map(BcrmReceivables::getCollectionPlanId).distinct().collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(balancedPlanIds)){
            //存在已收款的应收，不可操作

            List<Long> balancedAccountConfirmDetailIds = planList.stream().filter(o -> balancedPlanIds.stream().anyMatch(l -> Objects.equals(l, o.getId()))).map(BcrmCollectionPlan::getReceivablesConfirmDetailId).distinct().collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(balancedAccountConfirmDetailIds)) {
                List<Long> balancedAccountConfirmIds = confirmDetailDtoList.stream().filter(o -> balancedAccountConfirmDetailIds.stream().anyMatch(l -> Objects.equals(l, o.getId()))).map(ContractReceivablesConfirmDetail::getReceivablesConfirmId).distinct().collect(Collectors.toList());
                if(!CollectionUtils.isEmpty(balancedAccountConfirmIds)){
                    msg.setErrMessage(String.format("调整失败：已选择的结算单中存在已收记录，不允许调整【结算单id：%s】", balancedAccountConfirmIds));
                    msg.setSuccess(false);
                    return msg;
                }
            }
        }

        //作废回款计划
        for (BcrmCollectionPlan plan : planList) {
            // All plans of the selected statements are voided before any receivable changes; only
            // check status and check date are set on them.
            plan.setCheckStatus(CollectionPlanCheckStatusEnum.已作废.getValue());
            plan.setCheckDate(new Date());
            collectionPlanDao.updateByPrimaryKeySelective(plan);
        }
        // This parameter, read once for the whole loop, decides whether each reversed receivable
        // is also sent as a negative entry to the receivables center.
        SysParamValue isSyncV10 = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(9010050005L, 32L, enterpriseId);
        //作废对应应收款，并新增调减账单
        for (BcrmReceivablesDto receivablesDto : receivablesDtoList) {
            //调整类型:调减
            //本次应收款进行冲销处理,增加调减记录

            BcrmReceivablesRecord receivablesRecord = new BcrmReceivablesRecord();
            receivablesRecord.setEnterpriseId(enterpriseId);
            receivablesRecord.setCollectionPlanId(receivablesDto.getCollectionPlanId());
            receivablesRecord.setReceivablesId(receivablesDto.getId());
            receivablesRecord.setUpdateUserId(userId);
            receivablesRecord.setUpdateUserName(userName);
            receivablesRecord.setUpdateDate(new Date());
            // The remark amount is fee minus existing reductions, floored at zero: fee 1000 with
            // reductions 200 gives 800, reductions 1200 give 0, and null reductions count as 0.
            BigDecimal subtract = receivablesDto.getReceivablesFee().subtract(receivablesDto.getReductionsFee() == null ? BigDecimal.ZERO : receivablesDto.getReductionsFee());
            if (subtract.compareTo(BigDecimal.ZERO) < 0) {
                subtract = BigDecimal.ZERO;
            }
            receivablesRecord.setRemark("应收调减：调减金额(" + subtract + ")");
            receivablesDao.instertRecord(receivablesRecord);
            //更新调减金额
            BcrmReceivables receivables = new BcrmReceivables();
            // Reduction fee is then set to the full receivable fee, so the receivable ends up
            // fully reduced whatever its earlier reductions were.
            receivables.setId(receivablesDto.getId());
            //调减金额即应收金额
            receivables.setReductionsFee(receivablesDto.getReceivablesFee());
            receivablesDao.updateByPrimaryKeySelective(receivables);

            //按参数配置同步负数调整应收
            if(isSyncV10 != null && "1".equals(isSyncV10.getParamValue())) {
                // The DTO is reused for the negative entry after the record and update above have
                // used its original values; its id is kept as relateReceiveId, the old center id
                // becomes refChargeDetailId, both ids are cleared and the fee is negated, e.g.
                // 1000 becomes -1000.
                Long originalReceivablesId = receivablesDto.getId();
                BigDecimal negativeValue = BigDecimal.ZERO.subtract(receivablesDto.getReceivablesFee());
                receivablesDto.setReceivablesFee(negativeValue);
                receivablesDto.setRefChargeDetailId(receivablesDto.getReceiveCenterId());
                receivablesDto.setReceiveCenterId(null);
                receivablesDto.setId(null);
                receivablesDto.setCreateDateTime(new Date());
                receivablesDto.setCreateUserId(userId);
                receivablesDto.setCreateUserName(userName);
                receivablesDto.setRelateReceiveId(originalReceivablesId);
                receiveCenterUtil.sendAddReceive(receivablesDto);
            }
        }

        //结算单已调整
        for (ContractReceivablesConfirmDto confirmDto : confirmDtoList) {
            ContractReceivablesConfirm confirm = new ContractReceivablesConfirm();
            confirm.setId(confirmDto.getId());
            // Every selected statement is set to status "6", the adjusted state, with the current
            // user as checker.
            confirm.setCheckStatus("6");
            confirm.setCheckDateTime(new Date());
            confirm.setCheckUserId(userId);
            confirm.setCheckUserName(userName);
            receivablesConfirmDao.update(confirm);
        }

        msg.setSuccess(true);
        return msg;
    }

    private List<ContractReceivablesConfirmDto> dataHandle(List<ContractReceivablesConfirmDto> list) {
        return list;
    }

    /**
     * 获取挂账记录
     *
     * @param request 请求参数
     * @return 挂账chargeId集合
     */
    private List<String> getPendAccount(List<Map<String, Object>> request, Long enterpriseId) {
        // Posts the request list as a JSON array to the receivables center and collects the
        // chargeDetailIds it flags; an empty request returns an empty list without any call.
        List<String> receiveCenterIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(request)) {
            return receiveCenterIds;
        }
        String param = com.alibaba.fastjson.JSONObject.toJSONString(request);
        String apiName = "/api/bill/third/judgeAccountStatus";
        // The center base URL comes from a system parameter and the path is appended to it;
        // without the parameter the method throws instead of returning.
        SysParamValue value = systemRemoteHandle.getSysParamServiceInter().getSysParamValueByTypeIdAndValueId(10203311L, 1L, enterpriseId);
        if (value != null) {
            // This local log is an API log entity and hides the class logger for the rest of the
            // block.
            SysThirdApiLog log = new SysThirdApiLog();
            log.setReqMode(10);
            log.setReqName(apiName);
            log.setReqDate(new Date());
            log.setReqUrl(value.getParamValue() + apiName);
            log.setReqParam(param);

            boolean flag = false;
            try {
                String content = HttpClientUtil.doPostForV10(value.getParamValue() + apiName, param);
                // A blank reply sets flag, which makes the method throw the configuration error
                // after the try block rather than return ids.
                if (StringUtil.isBlank(content)) {
                    flag = true;
                }
                log.setReqReturn(content);
                JSONArray result = JSONObject.parseArray(content);
                if (!CollectionUtils.isEmpty(result)) {
                    log.setReqSuccess(1);
                    for (Object o : result) {
                        JSONObject json = (JSONObject) o;
                        // An entry counts only when resultCode is "200" and resultData is true;
                        // its chargeDetailId is collected as a string.
                        if (json != null && "200".equals(json.getString("resultCode"))
                                && json.getBoolean("resultData")) {
                            receiveCenterIds.add(json.getString("chargeDetailId"));
                        }
                    }
                } else {
                    log.setReqSuccess(0);
                }
            } catch (Exception e) {
                // Any failure is recorded through the API log service with the exception message
                // and rethrown as BusinessException with code "-100".
                e.printStackTrace();
                log.setReqSuccess(0);
                log.setReqReturn(e.getMessage());
                sysThirdApiLogServiceInter.addLog(log);
                throw new BusinessException("-100", e.getMessage());
            }
            if (flag) {
                throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置错误，接口未请求通】");
            }
            return receiveCenterIds;
        }
        throw new BusinessException("-100", "【系统设置-参数档案-10203311-（1）应收中台接口地址配置信息不存在】");
    }

}
