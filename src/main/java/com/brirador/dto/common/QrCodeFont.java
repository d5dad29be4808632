package com.brirador.dto.common;

import java.awt.Color;
import java.io.Serializable;

import lombok.Data;

/**
 * 二维码图片上要写的一段文字: 位置(像素)、字号、颜色; textType 为 1 时是标题, 绘制时字号加大
 */
@Data
public class QrCodeFont implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 默认字号
     */
    public static final int DEFAULT_FONT_SIZE = 24;

    private String text;                        //文字
    private int textType;                       //文字类型: 0 普通, 1 标题
    private int startX;                         //起始横坐标
    private int startY;                         //起始纵坐标(基线)
    /**
     * This initializer runs for every constructor, so fontSize starts at 24 unless it is set
     * afterwards.
     */
    private int fontSize = DEFAULT_FONT_SIZE;   //字号
    private Color color = Color.BLACK;          //颜色

    public QrCodeFont() {
    }

    /**
     * Delegates with textType 0, which is plain text.
     */
    public QrCodeFont(String text, int startX, int startY) {
        this(text, 0, startX, startY);
    }

    /**
     * Neither fontSize nor color is set here, so the defaults of 24 and black stay.
     */
    public QrCodeFont(String text, int textType, int startX, int startY) {
        this.text = text;
        this.textType = textType;
        this.startX = startX;
        this.startY = startY;
    }
}
