/*
 * Lombok @Data generates accessors, equals, hashCode and toString; the query bounds are plain
 * strings.
 */
package com.brirador.dto.bcrm;

import com.brirador.entity.bcrm.CustomerLog;
import lombok.Data;

@Data
public class CustomerLogDto extends CustomerLog {
    private String customerName;
    private String queryStart;
    private String queryEnd;

}
