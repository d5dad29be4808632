/*
 * Manages price-control configurations: a name, a control level, a project scope and
 * per-resource-category lowest unit prices. Add and edit validate the config, write it, and then
 * call handlePriceControlConf, which rewrites the project links and resource rows. If that call
 * fails, the surrounding transaction is marked rollback-only. Price checks look for a
 * project-level config (controlLevel 0) for a resource and fall back to a global one (controlLevel
 * 1). They flag monthly fees below the configured lowest unit price. A bpmEdit of 1 parks changed
 * prices in newLowestUnitPrice, and updatePriceControlFromNew later promotes them.
 */
package com.brirador.service.bcrm;

import com.brirador.api.bcrm.BcrmPriceControlConfServiceInter;
import com.brirador.api.sys.SysMiddleHouseInfoServiceInter;
import com.brirador.api.sys.SysParamServiceInter;
import com.brirador.core.util.ContractUtil;
import com.brirador.dao.bcrm.BcrmPriceControlConfDao;
import com.brirador.dao.bcrm.BcrmResourcesDao;
import com.brirador.dao.bcrm.CrmHouseInfoDao;
import com.brirador.dto.bcrm.BcrmPriceControlConfDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.PageInfo;
import com.brirador.entity.bcrm.PriceControlConfResource;
import com.brirador.exception.BusinessException;
import com.brirador.pojo.common.Message;
import com.brirador.util.SessionUtil;
import com.brirador.util.StringUtil;
import com.brirador.util.TransformUtil;
import com.brirador.util.json.JsonUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class BcrmPriceControlConfServiceImpl implements BcrmPriceControlConfServiceInter {
    private final static Logger log = LoggerFactory.getLogger(BcrmPriceControlConfServiceImpl.class);
    
    @Autowired
    private SysMiddleHouseInfoServiceInter sysMiddleHouseInfoService;
    
    @Autowired
    private BcrmPriceControlConfDao bcrmPriceControlConfDao;
    
    @Autowired
    private CrmHouseInfoDao crmHouseInfoDao;

    @Autowired
    private ContractUtil contractUtil;
    
    @Autowired
    private BcrmResourcesDao bcrmResourcesDao;

    @Autowired
    private SysParamServiceInter sysParamServiceInter;

    @Override
    public void getPriceControlConfByPage(BcrmPriceControlConfDto conf, PageInfo<BcrmPriceControlConfDto> pageInfo) {
        // Rows pass through assemble so that each one gets a readable approval status name.
        pageInfo.setList(assemble(bcrmPriceControlConfDao.selectPriceControlConfByPage(conf, pageInfo)));
        pageInfo.setTotalCount(bcrmPriceControlConfDao.selectPriceControlConfCount(conf, pageInfo));
    }

    @Override
    public BcrmPriceControlConfDto getPriceControlConfById(Long id) {
        return bcrmPriceControlConfDao.selectByPrimaryKey(id);
    }

    @Override
    public Message addPriceControlConf(BcrmPriceControlConfDto conf) {
        // Validation runs before anything is written, so a rejected config leaves the database
        // untouched.
        Message msg = valid(conf);
        if (msg.isSuccess() == false) {
            return msg;
        }
        
        Long userId = SessionUtil.getUserId();

        conf.setCreateUserId(userId);
        conf.setCreateUserName(contractUtil.getUserNameById(userId));
        conf.setCreateDateTime(new Date());

        // 默认状态为0
        conf.setValidState(0);
        // handlePriceControlConf reads conf.getId() after this insert to link projects and
        // resource rows to the new config.
        bcrmPriceControlConfDao.insert(conf);

        msg.setObj(conf);
        // The Message returned to the caller is the one produced by handlePriceControlConf.
        msg = handlePriceControlConf(conf);
        if (msg.isSuccess() == false) {
            // This requires an active Spring transaction around the call. It undoes the insert
            // while still returning the error message instead of throwing.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return msg;
    }
    
    @Override
    public Message editPriceControlConf(BcrmPriceControlConfDto conf) {
        Message msg = valid(conf);
        if (msg.isSuccess() == false) {
            return msg;
        }
        
        Long userId = SessionUtil.getUserId();

        conf.setUpdateUserId(userId);
        conf.setUpdateUserName(contractUtil.getUserNameById(userId));
        conf.setUpdateDateTime(new Date());
        // The selective update writes only the non-null fields of conf.
        bcrmPriceControlConfDao.updateByPrimaryKeySelective(conf);

        msg.setObj(conf);
        msg = handlePriceControlConf(conf);
        if (msg.isSuccess() == false) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return msg;
    }
    

    @Override
    public Message handlePriceControlConf(BcrmPriceControlConfDto conf) {
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();
        String userName = contractUtil.getUserNameById(userId);
        
        // 校验是否存在相同项目的价控配置
        if (StringUtil.isNotBlank(conf.getProjectId())) {
            BcrmPriceControlConfDto t = new BcrmPriceControlConfDto();
            t.setProjectId(conf.getProjectId());

            // This counts every config whose project id matches, including the config itself, so
            // it only decides whether the narrower query below is worth running.
            Long sameProjectCount = bcrmPriceControlConfDao.selectPriceControlConfCount(t, null);

            if (sameProjectCount != null && sameProjectCount > 0) {
                // The second query excludes this config and keeps only project-level configs. What
                // remains are the configs competing for the same projects.
                t.setNoneId(conf.getId());
                t.setControlLevel(0);

                List<BcrmPriceControlConfDto> list = bcrmPriceControlConfDao.selectPriceControlConfByPage(t, null);
                if (list != null && list.size() > 0) {
                    StringBuilder errMsg = new StringBuilder("价控配置存在重复管控范围：");
                    for (BcrmPriceControlConfDto f : list) {
                        // For each competing config, the overlapping project ids are resolved to
                        // names. Each one adds "confName(names)," and the trailing character is
                        // removed afterwards.
                        List<Long> ids = bcrmPriceControlConfDao.getRepetitiveProject(f.getId(), conf.getProjectId(), f.getEnterpriseId());
                        if (ids.size() > 0) {
                            String name = sysMiddleHouseInfoService.selectNameByIds(ids);
                            errMsg.append(f.getConfName()).append("(").append(name, 0, name.length()).append("),");
                        }
                    }
                    errMsg.deleteCharAt(errMsg.length() - 1);
                    msg.setErrMessage(errMsg.toString());
                    return msg;
                }
            }

            // Project links are replaced wholesale: all old links for this config are deleted
            // before the parsed id list is inserted.
            bcrmPriceControlConfDao.deleteProjectByConfId(conf.getId());
            bcrmPriceControlConfDao.insertProjectInfo(conf.getEnterpriseId(), conf.getId(), StringUtil.getLongIds(conf.getProjectId()));
        }

        // 保存资源配置
        List<PriceControlConfResource> confResourcesList = conf.getConfResourcesList();
        if (confResourcesList != null) {
            // 判断是否为原始资源
            String isOrigin = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023060801L, 1L, conf.getEnterpriseId());
            boolean priceIsChange = false;
            // 判断是否为原始资源，然后判断是否存在重复的数据
            Set<String> set = new HashSet<>();
            for (PriceControlConfResource pcr : confResourcesList) {
                // When the parameter is "1", the key is the category id followed by the origin id,
                // so category 12 with origin 3 gives "123". Otherwise the key is the category id
                // alone.
                if ("1".equalsIgnoreCase(isOrigin)) {
                    set.add(pcr.getResourcesCategoryId().toString() + pcr.getOriginId().toString());
                } else {
                    set.add(pcr.getResourcesCategoryId().toString());
                }
            }
            // 存在重复的资源配置
            if (set.size() < confResourcesList.size()) {
                msg.setErrMessage("不允许设置重复的资源配置！");
                return msg;
            }
            // 直接新增或编辑资源配置
            for (PriceControlConfResource cr : confResourcesList) {
                cr.setConfId(conf.getId());
                if (cr.getId() != null) {
                    // During an approval-flow edit, a changed price is not applied right away. For
                    // example, with 50 in the database and 60 submitted, lowestUnitPrice stays 50
                    // and newLowestUnitPrice becomes 60.
                    if (conf.getBpmEdit() == 1) {
                        PriceControlConfResource dbConfRes = bcrmPriceControlConfDao.selectConfResourceById(cr.getId());
                        // 判断金额是否修改
                        if (!TransformUtil.bigEqual(cr.getLowestUnitPrice(), dbConfRes.getLowestUnitPrice())) {
                            cr.setNewLowestUnitPrice(cr.getLowestUnitPrice());
                            cr.setLowestUnitPrice(dbConfRes.getLowestUnitPrice());
                            priceIsChange = true;
                        }
                    }
                    cr.setUpdateUserId(userId);
                    cr.setUpdateUserName(userName);
                    bcrmPriceControlConfDao.updateConfResource(cr);
                } else {
                    cr.setCreateUserId(userId);
                    cr.setCreateUserName(userName);
                    cr.setEnterpriseId(conf.getEnterpriseId());
                    bcrmPriceControlConfDao.insertConfResource(cr);
                }
            }
            // 不允许提交一模一样的价控配置
            if (conf.getBpmEdit() == 1)
                if (!priceIsChange) {
                    // This is thrown after the resource rows are written, when an approval-flow
                    // edit changed no price.
                    throw new BusinessException("金额没有修改，不允许发起资源最低价调整流程!");
                }
        }
        // 删除资源配置
        List<Long> del = StringUtil.getLongIds(conf.getToDelConfResourcesId());
        if (del.size() != 0) {
            bcrmPriceControlConfDao.deleteConfResource(del);
        }

        return msg;
    }


    @Override
    public void updatePriceControlFromNew(Long controlConfId, Long enterpriseId) {
        // Promotes pending prices. Each row whose newLowestUnitPrice is above zero has that value
        // copied into lowestUnitPrice, and the pending value is reset to zero. Null or zero means
        // nothing is pending.
        List<PriceControlConfResource> dbConfResList = bcrmPriceControlConfDao.getPriceControlConfResourcesListById(controlConfId, enterpriseId);
        for (PriceControlConfResource dbConfRes : dbConfResList) {
            if (dbConfRes.getNewLowestUnitPrice() != null && dbConfRes.getNewLowestUnitPrice().compareTo(BigDecimal.ZERO) > 0) {
                dbConfRes.setLowestUnitPrice(dbConfRes.getNewLowestUnitPrice());
                dbConfRes.setNewLowestUnitPrice(BigDecimal.ZERO);
                bcrmPriceControlConfDao.updateConfResource(dbConfRes);
            }
        }
    }

    @Override
    public void delPriceControlConfById(Long id) {
        bcrmPriceControlConfDao.deleteByPrimaryKey(id);
    }

    @Override
    public List<PriceControlConfResource> getPriceControlConfResourcesList(Long confId, Long enterpriseId) {
        // A null confId returns null without querying.
        if (confId != null) {
            return bcrmPriceControlConfDao.getPriceControlConfResourcesListById(confId, enterpriseId);
        } else {
            return null;
        }
    }
    @Override
    public PriceControlConfResource getPriceControlConfByResourcesList(Long resourceCategoryId, Long confId, Long enterpriseId) {
        if (resourceCategoryId != null) {
            return bcrmPriceControlConfDao.selectConfResourceByResourceCategoryId(resourceCategoryId, confId, enterpriseId);
        } else {
            return null;
        }
    }

    @Override
    public Long getControlConfIdByProjectId(Long projectId, Long enterpriseId) {
        if (projectId != null){
            return bcrmPriceControlConfDao.selectControlConfIdByProjectId(projectId, enterpriseId);
        }else {
            return null;
        }
    }

    @Override
    public Message changePriceControlById(BcrmPriceControlConfDto conf) {
        // A fresh DTO carrying only the id, audit fields and the non-null state fields limits the
        // selective update to those columns.
        Message msg = new Message();
        Long userId = SessionUtil.getUserId();

        BcrmPriceControlConfDto t = new BcrmPriceControlConfDto();
        t.setUpdateUserId(userId);
        t.setUpdateUserName(contractUtil.getUserNameById(userId));
        t.setUpdateDateTime(new Date());

        t.setId(conf.getId());
        if (conf.getValidState() != null) {
            t.setValidState(conf.getValidState());
        }
        if (conf.getDelState() != null) {
            t.setDelState(conf.getDelState());
        }

        bcrmPriceControlConfDao.updateByPrimaryKeySelective(t);
        msg.setObj(t);

        return msg;
    }

    private Message valid(BcrmPriceControlConfDto conf) {
        // Each failed check sets an error on the same Message: a blank name, a name duplicated by
        // another config (noneId excludes this one), or another global config with validState 0.
        Message msg = new Message();

        if (StringUtil.isBlank(conf.getConfName())) {
            msg.setErrMessage("配置不能为空！");
        }

        // 查询配置名称重复
        BcrmPriceControlConfDto t = new BcrmPriceControlConfDto();
        t.setNoneId(conf.getId());
        t.setWholeName(conf.getConfName());

        Long sameNameCount = bcrmPriceControlConfDao.selectPriceControlConfCount(t, null);
        if (sameNameCount != null && sameNameCount > 0) {
            msg.setErrMessage("配置名称重复！");
        }

        // 若是全局管控，判断是否存在重复的全局管控
        if (conf.getControlLevel() == 1) {
            // The same probe is reused, still excluding this config's id, but with the name filter
            // cleared.
            t.setWholeName(null);
            t.setControlLevel(1);
            t.setValidState(0);

            Long globalControlCount = bcrmPriceControlConfDao.selectPriceControlConfCount(t, null);

            if (globalControlCount != null && globalControlCount > 0) {
                msg.setErrMessage("已存在全局配置！");
            }
        }

        return msg;
    }

    /**
     * A null checkStatus gets no name. Code 1 is named approved, 2 is named rejected, and any
     * other code, including 0, is named pending.
     */
    private List<BcrmPriceControlConfDto> assemble(List<BcrmPriceControlConfDto> list) {
        for (BcrmPriceControlConfDto conf : list) {
            // 审批状态。0：待审批，1：审批通过，2：审批不通过
            if (conf.getCheckStatus() != null ) {
                switch (conf.getCheckStatus()) {
                    case 1:
                        conf.setCheckStatusName("审批通过");
                        break;
                    case 2:
                        conf.setCheckStatusName("审批不通过");
                        break;
                    default:
                        conf.setCheckStatusName("待审批");
                        break;
                }
            }
        }
        return list;
    }

    @Override
    public Message priceControlCheck(List<ContractResourceCategoryDto> crs) {
        Message msg = new Message();
        // The origin parameter is read once for the session's enterprise.
        String isOrigin = sysParamServiceInter.getParamValueByTypeIdAndValueId(2023060801L, 1L, SessionUtil.getEnterpriseId());
        for (ContractResourceCategoryDto cr : crs) {
            if (cr.getResourcesCategoryId() != null) {
                Map<String,Object>  check = null;
                PriceControlConfResource cfr = new PriceControlConfResource();
                // The probe resource carries the monthly fee, the category, the enterprise and
                // controlLowest 1 for the lookup.
                cfr.setLowestUnitPrice(cr.getResourceFeePerMouth());
                cfr.setControlLowest(1);
                cfr.setResourcesCategoryId(cr.getResourcesCategoryId());
                cfr.setEnterpriseId(SessionUtil.getEnterpriseId());
                // "1" makes the lookup origin-specific and "2" clears the origin. Any other value
                // leaves the origin unset.
                if ("1".equals(isOrigin)){
                    cfr.setOriginId(cr.getOriginId());
                }
                if ("2".equals(isOrigin)){
                    cfr.setOriginId(null);
                }

                BcrmPriceControlConfDto conf = new BcrmPriceControlConfDto();
                // A project-level config is looked up first. The global lookup reuses the same
                // DTO, projectId included, and runs only when no project-level match is found.
                if (cr.getProjectId() != null) {

                    conf.setProjectId(cr.getProjectId().toString());
                    conf.setControlLevel(0);

                    check = bcrmPriceControlConfDao.getPriceControlConfCheckResourcesList(conf, cfr);
                }
                if (check == null || check.isEmpty()) {
                    conf.setControlLevel(1);
                    check = bcrmPriceControlConfDao.getPriceControlConfCheckResourcesList(conf, cfr);
                }
                if (check != null && !check.isEmpty()) {
                    // A fee below the configured price is a violation: a lowest price of 100 with
                    // a fee of 95.5 reports "…-95.50)" with code 2021. A fee equal to the lowest
                    // price passes.
                    if (new BigDecimal(check.get("lowestUnitPrice").toString()).compareTo(cr.getResourceFeePerMouth()) > 0) {
                        String err = cr.getProjectName() + "(" + cr.getResourcesCategoryCode()+ "-" + cr.getResourceFeePerMouth().setScale(2,BigDecimal.ROUND_HALF_UP).toString() +")"+"违反价控配置："+ check.get("confName") +"("+ check.get("resourcesCategoryName")+ "-"+ check.get("lowestUnitPrice")+");";
                        msg.setErrMessage(err);
                        msg.setErrCode("2021");
                    }
                }
            }
        }
        return msg;
    }

    @Override
    public Message priceControlCheckWithConsultUnitPrice(List<ContractResourceCategoryDto> crs) {
        Message msg = new Message();
        for (ContractResourceCategoryDto cr : crs) {
            if (cr.getConsultUnitPrice() != null && cr.getResourceFeePerMouth() != null){
                // Only a fee strictly below the reference price is flagged. Items missing either
                // value are skipped.
                if (cr.getResourceFeePerMouth().compareTo(cr.getConsultUnitPrice()) < 0){
                    msg.setErrMessage("续签合同资源月均单价需高于参考限价,");
                    msg.setErrCode("2021");
                }
            }
        }
        return msg;
    }

    @Override
    public String getLowestPrice(PriceControlConfResource param) {
        PriceControlConfResource cfr = new PriceControlConfResource();
        BcrmPriceControlConfDto conf = new BcrmPriceControlConfDto();
        cfr.setResourcesCategoryId(param.getResourcesCategoryId());
        cfr.setOriginId(param.getOriginId());
        cfr.setControlLowest(1);
        cfr.setEnterpriseId(param.getEnterpriseId());

        Map<String, Object> check = null;
        if (param.getProjectId() != null) {

            conf.setProjectId(param.getProjectId().toString());
            conf.setControlLevel(0);

            check = bcrmPriceControlConfDao.getPriceControlConfCheckResourcesList(conf, cfr);
        }
        if (check == null || check.isEmpty()) {
            conf.setControlLevel(1);
            check = bcrmPriceControlConfDao.getPriceControlConfCheckResourcesList(conf, cfr);
        }
        return JsonUtil.toJsonString(check);
    }

    @Override
    public void updatePriceControlConfResource(PriceControlConfResource conRes) {
        bcrmPriceControlConfDao.updateConfResource(conRes);
    }
}
