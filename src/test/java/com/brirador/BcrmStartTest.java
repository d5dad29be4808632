package com.brirador;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirador.api.bcrm.BcrmCollectionPlanInter;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmCustomerInter;
import com.brirador.api.bcrm.BcrmExternalBpmInter;
import com.brirador.api.bcrm.BcrmResourcesServiceInter;
import com.brirador.api.bcrm.SalesChanceInter;
import com.brirador.api.bcrm.other.LeAoProcessInter;
import com.brirador.util.SpringContextUtil;

import org.junit.jupiter.api.Test;

/** The started program holds the bcrm layer: one service of each work package, wired by Spring. */
class BcrmStartTest {

    @Test
    void theBcrmServicesStartWithTheProgram() throws Exception {
        // This is called first so the Spring context exists before any bean lookup.
        AppServer.base();
        // Beans are looked up by the default names of their classes, and instanceof checks that
        // each implements its interface.
        assertTrue(SpringContextUtil.getBean("bcrmContractServiceImpl") instanceof BcrmContractInter);
        assertTrue(SpringContextUtil.getBean("bcrmExternalBpmServiceImpl") instanceof BcrmExternalBpmInter);
        assertTrue(SpringContextUtil.getBean("leAoProcessServiceImpl") instanceof LeAoProcessInter);
        assertTrue(SpringContextUtil.getBean("bcrmCollectionPlanServiceImpl") instanceof BcrmCollectionPlanInter);
        assertTrue(SpringContextUtil.getBean("salesChanceServiceImpl") instanceof SalesChanceInter);
        assertTrue(SpringContextUtil.getBean("bcrmCustomerServiceImpl") instanceof BcrmCustomerInter);
        assertTrue(SpringContextUtil.getBean("bcrmResourcesServiceImpl") instanceof BcrmResourcesServiceInter);
    }
}
