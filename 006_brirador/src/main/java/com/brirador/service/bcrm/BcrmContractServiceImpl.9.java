package com.brirador.service.bcrm;
import com.brirador.api.bcrm.BcrmContractInter;
import com.brirador.api.bcrm.BcrmContractResourcesServiceInter;
import com.brirador.dto.bcrm.BcrmCollectionPlanDto;
import com.brirador.dto.bcrm.ContractResourceCategoryDto;
import com.brirador.dto.common.SysFile;
import com.brirador.rmi.SystemRemoteHandle;
import com.brirador.util.DateUtil;
import com.brirador.util.StringUtil;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Fills placeholders in a contract's HTML content with rows for resources, collection plans and
 * attached files. The desktop variants write one table row per record. The mobile variants write
 * one stacked block of label/value rows per record.
 */
@Service
public class BcrmContractServiceImpl implements BcrmContractInter {
    @Autowired
    private BcrmContractResourcesServiceInter bcrmContractResourcesServiceInter;
    @Autowired
    private SystemRemoteHandle systemRemoteHandle;

    /**
     * Mobile layout for the resource list. Each resource category becomes a numbered header row
     * followed by two-column label/value rows, all inserted after the element with id
     * "resourceList".
     */
    private void handleResourceCategoryTemplateMobile(
            Long contractID,
            Long enterpriseId,
            org.jsoup.nodes.Document contentDoc,
            Long changeId,
            String kingdeeBillType) {
        ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
        resourceSearch.setContractId(contractID);
        resourceSearch.setEnterpriseId(enterpriseId);
        // A resource contract change bill is looked up by its change id alone. The contract id is
        // cleared so the query returns the categories recorded on the change rather than those on
        // the current contract.
        if ("resourceContractChange".equals(kingdeeBillType)) {
            resourceSearch.setContractId(null);
            resourceSearch.setContractChangeId(changeId);
        }
        List<ContractResourceCategoryDto> resourceCategoryList = bcrmContractResourcesServiceInter.getContractResourcesInfoByContractId(resourceSearch);
        // If the template has no "resourceList" element, nothing is inserted, but the resource
        // query above has already run.
        org.jsoup.nodes.Element resourceElement = contentDoc.getElementById("resourceList");
        if (Objects.nonNull(resourceElement)) {
            StringBuilder resourceHTML = new StringBuilder();
            // Record numbers start at 1 and rise by one per record, in the order the service
            // returned them.
            int i = 1;
            for (ContractResourceCategoryDto resourceCategoryDto : resourceCategoryList) {
                resourceHTML.append("<tr height=30px><th bgcolor= '#e69900' colspan='3' align='left'>序号" + i++ + "</th></tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>业务类型</td>");
                resourceHTML.append("<td  align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getResourcesCategoryName())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>所属项目</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getProjectName())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源个数</td>");
                // The resource count is the number of comma-separated names. For example,
                // "A1,A2,A3" gives 3. String.split drops trailing empty parts, so "A1,A2," gives
                // 2, and an empty string gives 1.
                resourceHTML.append("<td align='right'>共" + resourceCategoryDto.getResourcesDetailsName().split(",").length + "个</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>服务开始日期</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getStartDate())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>服务结束日期</td>");
                resourceHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getEndDate())) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源总金额</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getResourceFee()) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>资源月均单价</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getResourceFeePerMouth()) + "</td>");
                resourceHTML.append("</tr>");
                resourceHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>最低限价/参考限价</td>");
                resourceHTML.append("<td align='right'>" + StringUtil.toString(resourceCategoryDto.getLowestUnitPrice())
                        + " / " + StringUtil.toString(resourceCategoryDto.getConsultUnitPrice()) + "</td>");
                resourceHTML.append("</tr>");
            }
            // The rows are inserted as siblings after the placeholder, which itself stays in the
            // document. An empty list inserts an empty string.
            resourceElement.after(resourceHTML.toString());
        }
    }

    /**
     * Mobile layout for the collection plans. One numbered block is written per plan, and a single
     * totals row is added when the list is not empty.
     */
    private void handleCollectionPlanTemplateMobile(
            String kingdeeBillType,
            List<BcrmCollectionPlanDto> collectionPlanDtoList,
            org.jsoup.nodes.Document contentDoc) {
        org.jsoup.nodes.Element planElement = contentDoc.getElementById("collectionPlanList");
        if (Objects.nonNull(planElement)) {
            StringBuilder planHTML = new StringBuilder();
            int i = 1;
            BigDecimal sumCollectionPlanFee = BigDecimal.ZERO;
            BigDecimal sumpaidBalance = BigDecimal.ZERO;
            BigDecimal sumUnPaidBalance = BigDecimal.ZERO;
            // The list is walked even when it is empty. Only the totals row is guarded by an
            // emptiness check.
            for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
                if (planDto.getPaidBalance1() != null) {
                    // When paidBalance1 is present, the unpaid amount is overwritten on the DTO
                    // itself, so callers see the new value afterwards. For example, paidBalance1
                    // 500 minus reductions 120 gives unpaid 380, and a null reduction counts as 0.
                    // This must run before the sums below so the unpaid total uses the recomputed
                    // figure.
                    planDto.setUnPaidBalance(planDto.getPaidBalance1().subtract((planDto.getSumReductionsFee() == null ? BigDecimal.ZERO : planDto.getSumReductionsFee())));
                }
                //各统计金额
                sumCollectionPlanFee = sumCollectionPlanFee.add((planDto.getCollectionPlanFee() == null ? BigDecimal.ZERO : planDto.getCollectionPlanFee()));
                // Null amounts count as zero in every total, so one missing value never breaks the
                // sum.
                sumpaidBalance = sumpaidBalance.add((planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()));
                sumUnPaidBalance = sumUnPaidBalance.add((planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()));
                planHTML.append("<tr height=30px><th bgcolor= '#e69900' colspan='3' align='left'>序号" + i++ + "</th></tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>回款计划名称</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getCollectionPlanName())) + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>所属项目</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getBelongDepartmentName())) + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>收费项目</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getPayService())) + "</td>");
                planHTML.append("</tr>");
                // Bill types starting with "serviceContract" get the receivables split row and,
                // further down, the sync row. Other bill types leave both out.
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>应收拆分方式</td>");
                    planHTML.append("<td align='right'>" + getReceivablesName(planDto) + "</td>");
                    planHTML.append("</tr>");
                }
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>计划回款金额</td>");
                planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getCollectionPlanFee()) + "</td>");
                planHTML.append("</tr>");
                //非Stop，Change不展示已回款、未回款
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>已回款金额</td>");
                    planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()) + "</td>");
                    planHTML.append("</tr>");
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>未回款金额</td>");
                    planHTML.append("<td align='right'>" + StringUtil.toString(planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()) + "</td>");
                    planHTML.append("</tr>");
                }

                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>计划回款日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getCollectionPlanDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>开始日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getThisChargeStartDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>结束日期</td>");
                planHTML.append("<td align='right'>" + DateUtil.formatDate(planDto.getThisChargeEndDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("</tr>");
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>备注</td>");
                planHTML.append("<td align='right'>" + escapeHtml(StringUtil.null2Str(planDto.getRemark())) + "</td>");
                planHTML.append("</tr>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>是否同步中台</td>");
                    planHTML.append("<td align='right'>" + getIsPushCenterName(planDto) + "</td>");
                    planHTML.append("</tr>");
                }
            }
            //返回合计
            if (!CollectionUtils.isEmpty(collectionPlanDtoList)) {
                //合计
                String hj = "计划回款金额：" + sumCollectionPlanFee;
                // The paid and unpaid totals appear only for bill types ending in "Stop" or
                // "Change", matching the per-plan rows. BigDecimal concatenation keeps the scale,
                // so a sum of 100.50 prints as "100.50".
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    hj = hj + ";"
                            + "已回款金额：" + sumpaidBalance + ";"
                            + "未回款金额：" + sumUnPaidBalance;
                }
                planHTML.append("<tr height=30px align='left'><td width='30%' style='font-weight:bold'>合计</td>");
                planHTML.append("<td align='right'>" + hj + "</td>");
                planHTML.append("</tr>");
            }
            planElement.after(planHTML.toString());
        }
    }

    /**
     * Desktop layout for the resource list. Each category becomes one table row. The cell order
     * here must match the header columns in the template.
     */
    private void handleResourceCategoryTemplate(
            Long contractID,
            Long enterpriseId,
            org.jsoup.nodes.Document contentDoc,
            Long changeId,
            String kingdeeBillType) {
        ContractResourceCategoryDto resourceSearch = new ContractResourceCategoryDto();
        resourceSearch.setContractId(contractID);
        resourceSearch.setEnterpriseId(enterpriseId);

        // Same rule as the mobile variant: a resource contract change bill queries by change id
        // with the contract id cleared.
        if ("resourceContractChange".equals(kingdeeBillType)) {
            resourceSearch.setContractId(null);
            resourceSearch.setContractChangeId(changeId);
        }

        List<ContractResourceCategoryDto> resourceCategoryList = bcrmContractResourcesServiceInter
                .getContractResourcesInfoByContractId(resourceSearch);

        org.jsoup.nodes.Element resourceElement = contentDoc.getElementById("resourceList");
        if (Objects.nonNull(resourceElement)) {
            StringBuilder resourceHTML = new StringBuilder();
            for (ContractResourceCategoryDto resourceCategoryDto : resourceCategoryList) {
                resourceHTML.append("<tr height=30px align='left'>");

                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getResourcesCategoryName())) + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getProjectName())) + "</td>");
                // Same count rule as the mobile variant: the number of comma-separated names, with
                // trailing empty parts dropped by split.
                resourceHTML.append("<td>共" + resourceCategoryDto.getResourcesDetailsName().split(",").length + "个" + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getStartDate())) + "</td>");
                resourceHTML.append("<td>" + escapeHtml(StringUtil.null2Str(resourceCategoryDto.getEndDate())) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getResourceFee()) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getResourceFeePerMouth()) + "</td>");
                resourceHTML.append("<td>" + StringUtil.toString(resourceCategoryDto.getLowestUnitPrice())
                        + " / " + StringUtil.toString(resourceCategoryDto.getConsultUnitPrice()) + "</td>");

                resourceHTML.append("</tr>");
            }
            resourceElement.after(resourceHTML.toString());
        }
    }

    /**
     * Adds one link row per file attached under the given file id, inserted after the element
     * named by elementID. The file list is fetched even when that element is absent.
     */
    private void handleFileTemplate(String baseUrl, Long contractFile, org.jsoup.nodes.Document contentDoc, String elementID) {
        List<SysFile> fileList = systemRemoteHandle.getSysFileServiceInter().getFilesByFileId(contractFile);

        org.jsoup.nodes.Element fileElement = contentDoc.getElementById(elementID);
        if (Objects.nonNull(fileElement)) {
            StringBuilder fileHTML = new StringBuilder();
            for (SysFile file : fileList) {
                // The download path is appended to baseUrl as given, so baseUrl should not end
                // with a slash, or the result holds "//".
                String downloadURL = baseUrl + "/ns-face-sys/rest/file/download/" + file.getId();
                // The URL sits inside a double-quoted JavaScript string, and that script sits
                // inside a single-quoted onclick attribute.
                String openURL = "window.open(\"" + downloadURL + "\")";
                fileHTML.append("<tr height=30px align='left'>");
                // Escaping the whole script turns its double quotes into &quot;. The browser
                // decodes the entities back before running the handler, so the window.open call
                // stays intact.
                fileHTML.append("<td style='font-weight:bold' colspan='12'><a href='javascript:void(0)' onclick='" + escapeHtml(openURL) + "'>" + escapeHtml(file.getFileName()) + "</a></td>");
                fileHTML.append("</tr>");
            }
            fileElement.after(fileHTML.toString());
        }
    }

    /**
     * Desktop layout for the collection plans. Every plan is one table row, and its optional cells
     * follow the same bill-type rules as the totals row.
     */
    private void handleCollectionPlanTemplate(
            String kingdeeBillType,
            List<BcrmCollectionPlanDto> collectionPlanDtoList,
            org.jsoup.nodes.Document contentDoc) {

        org.jsoup.nodes.Element planElement = contentDoc.getElementById("collectionPlanList");

        BigDecimal sumCollectionPlanFee = BigDecimal.ZERO;
        BigDecimal sumpaidBalance = BigDecimal.ZERO;
        BigDecimal sumUnPaidBalance = BigDecimal.ZERO;
        if (Objects.nonNull(planElement)) {
            StringBuilder planHTML = new StringBuilder();
            for (BcrmCollectionPlanDto planDto : collectionPlanDtoList) {
                if (planDto.getPaidBalance1() != null) {
                    // This overwrites the unpaid amount on the DTO before it is summed and shown,
                    // exactly as the mobile variant does.
                    planDto.setUnPaidBalance(planDto.getPaidBalance1().subtract((planDto.getSumReductionsFee() == null ? BigDecimal.ZERO : planDto.getSumReductionsFee())));
                }
                //各统计金额
                sumCollectionPlanFee = sumCollectionPlanFee.add((planDto.getCollectionPlanFee() == null ? BigDecimal.ZERO : planDto.getCollectionPlanFee()));
                sumpaidBalance = sumpaidBalance.add((planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()));
                sumUnPaidBalance = sumUnPaidBalance.add((planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()));
                planHTML.append("<tr height=30px align='left'>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getCollectionPlanName())) + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getBelongDepartmentName())) + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getPayService())) + "</td>");
                // Optional cells must be added under the same conditions in both the plan rows and
                // the totals row. Otherwise the columns shift against the header.
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td>" + getReceivablesName(planDto) + "</td>");
                }
                planHTML.append("<td>" + StringUtil.toString(planDto.getCollectionPlanFee()) + "</td>");

                //非Stop，Change不展示已回款、未回款
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<td>" + StringUtil.toString(planDto.getPaidBalance() == null ? BigDecimal.ZERO : planDto.getPaidBalance()) + "</td>");
                    planHTML.append("<td>" + StringUtil.toString(planDto.getUnPaidBalance() == null ? BigDecimal.ZERO : planDto.getUnPaidBalance()) + "</td>");
                }

                planHTML.append("<td>" + DateUtil.formatDate(planDto.getCollectionPlanDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + DateUtil.formatDate(planDto.getThisChargeStartDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + DateUtil.formatDate(planDto.getThisChargeEndDate(), "yyyy-MM-dd") + "</td>");
                planHTML.append("<td>" + escapeHtml(StringUtil.null2Str(planDto.getRemark())) + "</td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td>" + getIsPushCenterName(planDto) + "</td>");
                }
                planHTML.append("</tr>");
            }
            //返回合计
            if (!CollectionUtils.isEmpty(collectionPlanDtoList)) {
                // The totals row mirrors the plan row cell for cell. It has blanks for name,
                // department and charge item, an optional receivables blank, the fee total,
                // optional paid and unpaid totals, four blanks for the three dates and the remark,
                // and an optional sync blank.
                planHTML.append("<tr height=30px align='left'>");
                planHTML.append("<td>合计</td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td></td>");
                }
                planHTML.append("<td>" + StringUtil.toString(sumCollectionPlanFee) + "</td>");
                if (kingdeeBillType.endsWith("Stop") || kingdeeBillType.endsWith("Change")) {
                    planHTML.append("<td>" + StringUtil.toString(sumpaidBalance) + "</td>");
                    planHTML.append("<td>" + StringUtil.toString(sumUnPaidBalance) + "</td>");
                }
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                planHTML.append("<td></td>");
                if (kingdeeBillType.startsWith("serviceContract")) {
                    planHTML.append("<td></td>");
                }
                planHTML.append("</tr>");
            }

            planElement.after(planHTML.toString());
        }
    }

    /**
     * Maps the seal flag for display. Only 1 gives "是". Null, 2 and any other value give "否".
     */
    private String getIsSealUsedName(Integer isSealUsed) {
        String isSealUsedName = "否";

        if (Objects.nonNull(isSealUsed)) {
            switch (isSealUsed.toString()) {
                case "1":
                    isSealUsedName = "是";
                    break;
                case "2":
                    isSealUsedName = "否";
                    break;
                default:
                    break;
            }
        }

        return isSealUsedName;
    }

    /**
     * Replaces &, <, >, double quote and single quote with entities, so the text is safe to place
     * both in element text and inside quoted attributes. Null is returned as null rather than as
     * an empty string.
     */
    private String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

}
