/*
 * Serializable holder for a QR code's URL, name and list of QrCodeFont entries, with accessors,
 * equals, hashCode and toString generated by Lombok.
 */
package com.brirador.dto.common;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QrCode implements Serializable{
    private static final long serialVersionUID = 1L;
    private String qrCodeUrl;
    private String qrCodeName;
    private List<QrCodeFont> qrCodeFontList;
}
